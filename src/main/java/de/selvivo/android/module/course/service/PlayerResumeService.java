/*
 * Loads the last playback position of a course from the server and saves it to the local Realm
 * database as that course's ResumeLecture. doInBackground runs a GET against the URL given to the
 * constructor, reads the "uid" and "lastPosition" fields of the JSON reply, maps lastPosition with
 * Gson and passes it to insertOrReplace, which swaps it into the stored course. Failures are
 * logged and leave the result null; onPostExecute forwards the result to the callback on the UI
 * thread.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import org.json.JSONObject;

public class PlayerResumeService extends AsyncTask<Void, Integer, ResumeLecture> {
    private static final String LOG_TAG = PlayerResumeService.class.getSimpleName();

    private String serviceRequestUrl;
    private final Context context;
    private final CommunicationService<ResumeLecture> communicationService;

    public PlayerResumeService(CommunicationService<ResumeLecture> communicationService, final Context context, final String serviceRequestUrl) {
        this.context = context;
        this.communicationService = communicationService;
        this.serviceRequestUrl = serviceRequestUrl;
    }

    /**
     * Does nothing when no course with this uid is stored. Deleting the old lecture, copying the
     * new one and relinking it run in one transaction, so an exception inside rolls all three
     * steps back together.
     */
    public static ResumeLecture insertOrReplace(final String courseUid, final ResumeLecture resumeLecture) {
        try(Realm realm = Realm.getDefaultInstance()) {
            Course course = realm.where(Course.class).equalTo("uId", courseUid).findFirst();

            if (course != null) {
                realm.executeTransaction(transactionRealm -> {
                    // delete current resumeLecture in course object
                    final ResumeLecture currentResumeLecture = course.getResumeLecture();
                    // The previous lecture is deleted rather than just unlinked, so replaced
                    // positions do not pile up as orphan rows.
                    if (currentResumeLecture != null) {
                        currentResumeLecture.deleteFromRealm();
                    }

                    // set new resume lecture
                    ResumeLecture savedResumeLecture = transactionRealm.copyToRealmOrUpdate(resumeLecture);
                    course.setResumeLecture(savedResumeLecture);

                    transactionRealm.copyToRealmOrUpdate(course);
                });
            }
        }

        return null;
    }

    @Override
    protected ResumeLecture doInBackground(Void... strings) {
        // Stays null for non-200 replies, missing fields, an empty lastPosition and any exception.
        ResumeLecture resumeLecture = null;

        try {
            RequestResponse response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(
                            WSConfig.getApiRequestUriForPlatformBy(context, serviceRequestUrl)
                    );

            if (response != null && response.getStatusCode() == 200) {
                String jsonResponse = response.getResult();

                try {
                    JSONObject result = new JSONObject(jsonResponse);

                    Log.d(LOG_TAG, "Result:" + result);

                    // A reply lacking either field ends here with no result.
                    if (!result.has("uid") || !result.has("lastPosition")) {
                        return resumeLecture;
                    }

                    // getJSONObject throws if lastPosition is not an object, which the general
                    // catch below logs.
                    JSONObject lastPosition = result.getJSONObject("lastPosition");
                    String courseUid = result.getString("uid");

                    // An empty object {} means no saved position, so nothing is stored.
                    if (lastPosition.length() == 0) {
                        return resumeLecture;
                    }

                    resumeLecture = new Gson().fromJson(lastPosition.toString(), ResumeLecture.class);

                    if (resumeLecture != null) {
                        resumeLecture = insertOrReplace(courseUid, resumeLecture);
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "An error occur.", e);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return resumeLecture;
    }

    @Override
    protected void onPostExecute(ResumeLecture resumeLecture) {
        // Called without a null check, so the callback given to the constructor must not be null.
        communicationService.onRequestCompleted(resumeLecture);
    }
}
