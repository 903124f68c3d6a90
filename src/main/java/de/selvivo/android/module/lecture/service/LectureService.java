/*
 * Loads, stores and reports in three steps. doInBackground calls the lecture endpoint and maps the
 * outcome to a ResponseStatusCode; on success it merges the parsed lecture into Realm through
 * updateData before returning. onPostExecute hands the result to the listener on the main thread.
 * Every path returns a Lecture, so the listener reads the status from it rather than checking for
 * null.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.util.Locale;

/**
 * Loads one lecture by its numeric id, stores it in Realm under its "l_" uid and hands the
 * listener a Lecture carrying the request status code. Callers read the stored lecture back from
 * Realm.
 */
public class LectureService extends AsyncTask<Integer, Void, Lecture> {

    private static final String LOG_TAG = LectureService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<Lecture> communicationService;
    private final boolean isWhiteLabel;

    public LectureService(CommunicationService<Lecture> communicationService, Context context, boolean isWhiteLabel) {
        this.communicationService = communicationService;
        this.context = context;
        this.isWhiteLabel = isWhiteLabel;
    }

    @Override
    protected Lecture doInBackground(Integer... params) {
        int lectureId = params[0];
        // Stays the result when building the address or sending the request throws, or when the
        // provider returns no response.
        Lecture lecture = new Lecture(ResponseStatusCode.NO_SERVER_RESPONSE);
        RequestResponse response = null;

        try {
            // isWhiteLabel only picks which endpoint format the id is placed into.
            String endpoint = WSConfig.buildServiceURL(
                    isWhiteLabel ? WSConfig.WS_LECTURE_FORMAT_WL : WSConfig.WS_LECTURE_FORMAT,
                    String.valueOf(lectureId));
            response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, endpoint));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (response != null) {
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK && response.getResult() != null) {
                try {
                    lecture = new Gson().fromJson(response.getResult(), Lecture.class);
                    // Gson yields null for an empty or "null" body; throwing routes that case into
                    // the generic catch, so it reports NO_CONTENT_ACCESSIBLE.
                    if (lecture == null) {
                        throw new NullPointerException();
                    }
                    // The uid must be set before updateData, which looks the stored lecture up by
                    // it.
                    lecture.setUId(Lecture.getLuid(lectureId));
                    updateData(lecture);
                    // Set only after the store succeeds; a Realm failure reaches the generic catch
                    // instead and replaces the lecture with a NO_CONTENT_ACCESSIBLE one.
                    lecture.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                } catch (JsonSyntaxException e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                    lecture = new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can not execute the service API call.", e);
                    lecture = new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                }
            } else {
                // Any non-200 status, or a 200 with a null body, counts as no access; the log
                // records both the status and the body.
                Log.e(LOG_TAG, String.format(Locale.US, "User - No access. Lecture: %d Status code: %d API reponse: %s",
                        lectureId, response.getStatusCode(), response.getResult()));
                lecture = new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
        }

        return lecture;
    }

    /**
     * Merges the lecture into the stored one with the same uid, or stores it when there is none.
     */
    private void updateData(final Lecture lecture) {
        // Opened and closed on the background thread, because a Realm instance belongs to the
        // thread that opened it.
        try (Realm realm = Realm.getDefaultInstance()) {
            // executeTransaction runs synchronously and cancels the transaction if the lambda
            // throws, so the exception reaches the catch in doInBackground.
            realm.executeTransaction(transactionRealm -> {
                Lecture localLecture = Lecture.getLecture(transactionRealm, lecture.getUId());
                if (localLecture != null) {
                    localLecture.update(transactionRealm, lecture);
                } else {
                    // Both branches write only to the stored copy; the lecture object that
                    // doInBackground returns stays unmanaged, which is why callers read the
                    // lecture back from Realm.
                    transactionRealm.copyToRealmOrUpdate(lecture);
                }
            });
        }
    }

    @Override
    protected void onPostExecute(Lecture lecture) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(lecture);
        }
    }
}
