/*
 * Posts the topic id from the first argument to user-med-topic.json and reports the outcome as a
 * ResponseStatusCode to a callback on the UI thread. The body sent is a JSON object with a single
 * integer "topic_id" field. Only a 200 reply whose JSON has "status" equal to "OK" counts as
 * CONTENT_ACCESSIBLE; a 500 gives SERVER_INTERNAL_ERROR, while failed requests and other status
 * codes give NO_CONTENT_ACCESSIBLE.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchCurriculumService extends AsyncTask<String, Void, ResponseStatusCode> {
    private static final String LOG_TAG = SwitchCurriculumService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<ResponseStatusCode> communicationService;

    public SwitchCurriculumService(CommunicationService<ResponseStatusCode> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(String... strings) {
        RequestResponse response = null;

        // Default for failed requests, unlisted status codes and replies without an OK status.
        ResponseStatusCode remoteServerResponse = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;

        try {
            JsonObject jsonAddTestObject = new JsonObject();
            // A missing or non-numeric first argument throws here; the catch below then leaves
            // response null, so the default code is returned. For example "12" is sent as
            // {"topic_id":12}.
            jsonAddTestObject.addProperty("topic_id", Integer.parseInt(strings[0]));

            response = HttpConnectionProvider.getInstance().executeHttpPost(WSConfig.getApiRequestUriForPlatformBy(context, "user-med-topic.json"), jsonAddTestObject.toString());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (response != null) {
            switch (response.getStatusCode()) {
                case 200 : {
                    String testContent = response.getResult();

                    try {
                        JSONObject jsonAddTestResult = new JSONObject(testContent);

                        // The status must be exactly "OK"; any other value, or no status field,
                        // keeps the default.
                        if (jsonAddTestResult.has("status") && ((String) jsonAddTestResult.get("status")).equals("OK")) {
                            remoteServerResponse = ResponseStatusCode.CONTENT_ACCESSIBLE;
                        }
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "Can not parse the result.", e);
                    }

                    break;
                }
                // 403 and 404 set the same value as the default.
                case 403 :
                case 404 : {
                    remoteServerResponse = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;

                    break;
                }
                case 500 : {
                    Log.e(LOG_TAG, "Internal server error while requesting the add course for testing service.");

                    remoteServerResponse = ResponseStatusCode.SERVER_INTERNAL_ERROR;

                    break;
                }
            }
        }

        return remoteServerResponse;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode responseStatusCode) {
        // Without a callback the result is dropped.
        if (communicationService != null) {
            communicationService.onRequestCompleted(responseStatusCode);
        }
    }
}
