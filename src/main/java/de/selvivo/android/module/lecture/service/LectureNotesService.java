/*
 * Fetches and stores off the main thread, then signals on the main thread. doInBackground builds
 * the notes address from the lecture uid, parses the "notes" array of the reply into Note objects
 * and passes them to Note.insertOrReplace with that same uid. onPostExecute only tells the
 * listener that the work has ended, so the listener must read the stored notes to see the outcome.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Note;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONObject;

/**
 * Fetches the notes of one lecture and replaces the stored ones. The listener, if any, is called
 * with null whether or not the fetch succeeded.
 */
public class LectureNotesService extends AsyncTask<String, Void, Void> {

    private static final String LOG_TAG = LectureNotesService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<Void> communicationService;

    public LectureNotesService(CommunicationService<Void> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        // The same uid both builds the request address and keys the stored notes, so the notes are
        // stored under the lecture that was asked for.
        String lectureUid = params[0];
        try {
            RequestResponse response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getLectureNotesUrl(context, lectureUid));
            if (response != null && response.getStatusCode() == HttpURLConnection.HTTP_OK
                    && response.getResult() != null) {
                JSONObject jsonResponse = new JSONObject(response.getResult());
                if (jsonResponse.has("notes")) {
                    // The org.json value is turned back into text so Gson can read it; the
                    // TypeToken keeps the List<Note> element type, which a plain class literal
                    // would lose to erasure.
                    List<Note> notes = new Gson().fromJson(jsonResponse.get("notes").toString(),
                            new TypeToken<List<Note>>() {}.getType());
                    // A "notes" value of JSON null parses to null and is skipped, leaving the
                    // stored notes untouched.
                    if (notes != null) {
                        Note.insertOrReplace(notes, lectureUid);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure before insertOrReplace leaves the stored notes as they were.
            Log.e(LOG_TAG, "Can not load the lecture notes.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(null);
        }
    }
}
