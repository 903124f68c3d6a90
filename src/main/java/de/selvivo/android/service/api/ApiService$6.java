/*
 * Captures List<Bookmark> so Gson can deserialize a JSON array into bookmarks. The argument is
 * ignored.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Bookmark;

import java.util.List;

class ApiService$6 extends TypeToken<List<Bookmark>> {
	ApiService$6(ApiService service) {}
}
