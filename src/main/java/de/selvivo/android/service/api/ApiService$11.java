/*
 * Captures the generic type List<Phase> for Gson deserialization. The ApiService argument is never
 * used.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Phase;

import java.util.List;

class ApiService$11 extends TypeToken<List<Phase>> {
	ApiService$11(ApiService service) {}
}
