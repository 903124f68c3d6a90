/*
 * Sends the answers off the main thread. doInBackground turns the stored endpoint into a full
 * platform address, posts the JSON body and parses a 200 or 201 reply into an AnswerItem.
 * onPostExecute passes that item, or null, to the listener on the main thread.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.net.HttpURLConnection;

/**
 * Posts the JSON of a UserQuestionsData to the given endpoint. The listener gets the parsed reply,
 * or null when the answers were not saved.
 */
public class SaveAnswersService extends AsyncTask<Void, Void, AnswerItem> {

    private static final String LOG_TAG = SaveAnswersService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<AnswerItem> communicationService;
    /**
     * A relative endpoint; getApiRequestUriForPlatformBy turns it into the full address when the
     * task runs.
     */
    private final String endpoint;
    private final String json;

    public SaveAnswersService(CommunicationService<AnswerItem> communicationService, Context context,
                              String endpoint, String json) {
        this.communicationService = communicationService;
        this.context = context;
        this.endpoint = endpoint;
        this.json = json;
    }

    @Override
    protected AnswerItem doInBackground(Void... voids) {
        try {
            RequestResponse response = HttpConnectionProvider.getInstance()
                    .executeHttpPost(WSConfig.getApiRequestUriForPlatformBy(context, endpoint), json);
            // Both 200 and 201 count as saved, provided the body is not null.
            if (response != null && (response.getStatusCode() == HttpURLConnection.HTTP_OK
                    || response.getStatusCode() == HttpURLConnection.HTTP_CREATED) && response.getResult() != null) {
                // A "null" body parses to null, which the listener cannot tell apart from a
                // failure.
                return new Gson().fromJson(response.getResult(), AnswerItem.class);
            }
            // Also reached on a 200 or 201 with a null body, in which case the log shows the
            // success code.
            Log.e(LOG_TAG, "Answers not saved: " + (response != null ? response.getStatusCode() : "no response"));
        } catch (Exception e) {
            // Network errors and Gson parse errors alike end in a null result.
            Log.e(LOG_TAG, "Can not save the answers.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(AnswerItem answerItem) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(answerItem);
        }
    }
}
