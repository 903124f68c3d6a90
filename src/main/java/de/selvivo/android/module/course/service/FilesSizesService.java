/*
 * Asks the server for the file sizes of one course's lectures and writes them onto the stored
 * Lecture objects. The request body is built with Gson. The reply is read with org.json, and all
 * sizes go into Realm in a single transaction. The listener then receives CONTENT_ACCESSIBLE if
 * the sizes were stored, or NO_CONTENT_ACCESSIBLE otherwise.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts {"course": uid} to lectures/filesizes.json and stores the returned sizes
 * ({"lectures":{lectureUid: bytes}}) on the lectures.
 */
public class FilesSizesService extends AsyncTask<String, Integer, ResponseStatusCode> {
    private static final String LOG_TAG = FilesSizesService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<ResponseStatusCode> communicationService;

    public FilesSizesService(CommunicationService<ResponseStatusCode> communicationService, Activity context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(String... params) {
        // NO_CONTENT_ACCESSIBLE stays the result unless the transaction below completes.
        ResponseStatusCode statusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;

        try {
            JsonObject body = new JsonObject();
            // params[0] is the course uid, so the body becomes {"course":"<uid>"}.
            body.addProperty("course", params[0]);

            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_COURSES_FILE_SIZES), body.toString());

            if (response != null && response.getStatusCode() == 200) {
                // If the body is not JSON or has no "lectures" object, a JSONException is thrown.
                // It is caught below, nothing is written, and the status stays as it was.
                JSONObject sizes = new JSONObject(response.getResult()).getJSONObject("lectures");

                try (Realm realm = Realm.getDefaultInstance()) {
                    // All sizes are written in one transaction. If it throws, Realm cancels it and
                    // no lecture keeps a partial update.
                    realm.executeTransaction(transactionRealm -> {
                        // The lambda can read sizes because the variable is effectively final.
                        // keys() yields each lecture uid of the reply once.
                        Iterator<String> lectureUIds = sizes.keys();
                        while (lectureUIds.hasNext()) {
                            String lectureUId = lectureUIds.next();
                            Lecture lecture = Lecture.getLecture(transactionRealm, lectureUId);
                            // A uid the server returns that has no stored lecture is skipped
                            // without any error.
                            if (lecture != null) {
                                // optInt yields 0 for a value that is not numeric.
                                // CourseUtils.areFileSizesRetrieved treats 0 as a size not yet
                                // retrieved.
                                lecture.setFileSize(sizes.optInt(lectureUId));
                            }
                        }
                    });
                }
                // This line is reached only after the transaction has committed.
                statusCode = ResponseStatusCode.CONTENT_ACCESSIBLE;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return statusCode;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode statusCode) {
        // Hands the status to the listener on the main thread.
        if (communicationService != null) {
            communicationService.onRequestCompleted(statusCode);
        }
    }
}
