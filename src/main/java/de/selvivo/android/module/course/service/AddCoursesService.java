/*
 * Posts a list of course uids on a background thread and reduces the HTTP reply to a
 * ResponseStatusCode for the listener. The request body is built with Gson's JsonArray and
 * JsonObject. A reply of 200 gives CONTENT_ACCESSIBLE and a reply of 500 gives
 * SERVER_INTERNAL_ERROR. Every other outcome, including exceptions, ends as NO_CONTENT_ACCESSIBLE.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.util.List;

/**
 * Posts {"courses":[uid…]} to add the courses to the user's personal area.
 */
public class AddCoursesService extends AsyncTask<List<String>, Integer, ResponseStatusCode> {
    private static final String LOG_TAG = AddCoursesService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<ResponseStatusCode> communicationService;

    public AddCoursesService(CommunicationService<ResponseStatusCode> communicationService, Activity context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @SafeVarargs
    @Override
    protected final ResponseStatusCode doInBackground(List<String>... params) {
        // This default is returned for exceptions, a null response, and any status other than 200
        // or 500.
        ResponseStatusCode statusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;

        try {
            JsonArray courses = new JsonArray();
            // An empty list still results in a post, with the body {"courses":[]}.
            for (String uid : params[0]) {
                courses.add(uid);
            }
            JsonObject body = new JsonObject();
            body.add("courses", courses);

            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_ADD_COURSES_TO_PA), body.toString());

            if (response != null) {
                // Only 200 and 500 are told apart. A 403, for example, keeps
                // NO_CONTENT_ACCESSIBLE.
                if (response.getStatusCode() == 200) {
                    statusCode = ResponseStatusCode.CONTENT_ACCESSIBLE;
                } else if (response.getStatusCode() == 500) {
                    statusCode = ResponseStatusCode.SERVER_INTERNAL_ERROR;
                }
            }
        } catch (Exception e) {
            // This also catches a missing params[0], which throws before any request is sent.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return statusCode;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode statusCode) {
        // Delivered on the main thread, and only if a listener was given.
        if (communicationService != null) {
            communicationService.onRequestCompleted(statusCode);
        }
    }
}
