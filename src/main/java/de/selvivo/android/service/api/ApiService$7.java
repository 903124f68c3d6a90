/*
 * Captures List<Item> as a separate token for course items. The ApiService argument is never read.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

class ApiService$7 extends TypeToken<List<Item>> {
	ApiService$7(ApiService service) {}
}
