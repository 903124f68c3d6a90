/*
 * Performs one GET off the main thread and hands a single string back on the main thread.
 * doInBackground requests the address given as the first execute argument and reads the "url"
 * field from a JSON reply. onPostExecute then passes whatever that returned to the listener.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Resolves the download URL of a learning material: the server answers it with the address of
 * the file ("url"). The listener gets that address, or null on failure.
 */
public class DownloadDmlsService extends AsyncTask<String, Void, String> {

    private static final String LOG_TAG = DownloadDmlsService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<String> communicationService;

    public DownloadDmlsService(CommunicationService<String> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // params[0] must be the complete request address; executing with no argument throws
            // here, and the catch below turns that into a null result.
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(params[0]);
            // Any status other than 200, or a null body, falls through to the null return without
            // a log entry.
            if (response != null && response.getStatusCode() == HttpURLConnection.HTTP_OK
                    && response.getResult() != null) {
                JSONObject jsonResponse = new JSONObject(response.getResult());
                if (jsonResponse.has("url")) {
                    return jsonResponse.getString("url");
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not resolve the learning material URL.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String url) {
        // The listener is optional; with none, the result is dropped.
        if (communicationService != null) {
            communicationService.onRequestCompleted(url);
        }
    }
}
