/*
 * Sends one subscription code to the server on a background thread and reports success or failure
 * to the listener. The code is inserted into the WS_TRY_SUBSCRIPTION path, and the body is an
 * empty JSON object. Only HTTP 200 gives CONTENT_ACCESSIBLE. Everything else, including
 * exceptions, gives NO_CONTENT_ACCESSIBLE.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

/**
 * Posts to personal-area/try/subscription/<code>.json to try the subscription with the given code.
 */
public class AddSubscriptionForCoursesService extends AsyncTask<String, Integer, ResponseStatusCode> {
    private static final String LOG_TAG = AddSubscriptionForCoursesService.class.getSimpleName();

    /**
     * The Context is only used to resolve the platform-specific request URI.
     */
    private final Context context;
    private final CommunicationService<ResponseStatusCode> communicationService;

    public AddSubscriptionForCoursesService(CommunicationService<ResponseStatusCode> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(String... params) {
        // Failure is the default, so a thrown exception and every non-200 reply look the same to
        // the listener.
        ResponseStatusCode statusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;

        try {
            // params[0] is the code inserted by buildServiceURL. The body "{}" is posted as a
            // literal string.
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL(WSConfig.WS_TRY_SUBSCRIPTION, params[0])), "{}");

            // Unlike AddCoursesService, a 500 reply is not reported separately here.
            if (response != null && response.getStatusCode() == 200) {
                statusCode = ResponseStatusCode.CONTENT_ACCESSIBLE;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return statusCode;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode statusCode) {
        // Runs on the main thread. A null listener makes the task fire-and-forget.
        if (communicationService != null) {
            communicationService.onRequestCompleted(statusCode);
        }
    }
}
