/*
 * Captures List<Note> so Gson can deserialize a JSON array into notes. The constructor argument is
 * ignored.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Note;

import java.util.List;

class ApiService$13 extends TypeToken<List<Note>> {
	ApiService$13(ApiService service) {}
}
