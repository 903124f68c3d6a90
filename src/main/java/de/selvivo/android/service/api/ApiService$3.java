/*
 * Captures List<Question> so Gson can deserialize a JSON array into questions. The argument is
 * ignored.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Question;

import java.util.List;

class ApiService$3 extends TypeToken<List<Question>> {
	ApiService$3(ApiService service) {}
}
