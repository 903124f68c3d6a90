/*
 * Captures List<String> so Gson can deserialize a JSON string array. The argument is unused.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ApiService$4 extends TypeToken<List<String>> {
	ApiService$4(ApiService service) {}
}
