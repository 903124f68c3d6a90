/*
 * Runs a GET for the user's active content on a background thread and turns the result into a
 * status code. The "courses" array is read with Gson. Each course is then passed to
 * CoursesContentService.updateData, and one Realm transaction sets or clears the accessible-area
 * flag on every stored course. The returned Course only carries a request status, and
 * onPostExecute hands it to the listener on the main thread. There are four outcomes: no response
 * gives NO_SERVER_RESPONSE, a non-200 or empty reply gives NO_CONTENT_ACCESSIBLE, unparsable JSON
 * gives NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED, and success gives CONTENT_ACCESSIBLE.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the courses the user can access ({"courses":[Course…]}) and marks exactly those as the
 * user's courses in Realm.
 */
public class ActiveContentService extends AsyncTask<Void, Integer, Course> {
    private static final String LOG_TAG = ActiveContentService.class.getSimpleName();

    /**
     * The Activity is only used to build the platform-specific request URI.
     */
    private final Activity context;
    private final CommunicationService<Course> communicationService;

    public ActiveContentService(CommunicationService<Course> communicationService, Activity context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Course doInBackground(Void... params) {
        // NO_SERVER_RESPONSE is kept when the call throws or returns null. Only the status code of
        // this Course is meaningful to the listener.
        Course result = new Course(ResponseStatusCode.NO_SERVER_RESPONSE);
        RequestResponse response = null;

        try {
            response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_USER_ACTIVE_CONTENT));
        } catch (Exception e) {
            // The failure is only logged. response stays null, so the code skips straight to
            // returning the initial status.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (response != null) {
            // A status other than 200, or a null body, leaves the stored courses untouched and
            // reports NO_CONTENT_ACCESSIBLE.
            if (response.getStatusCode() == 200 && response.getResult() != null) {
                try {
                    JsonObject jsonObject = new JsonParser().parse(response.getResult()).getAsJsonObject();
                    // If the "courses" key is missing, get() returns null and Gson then returns
                    // null. The fallback below turns that into an empty list, which clears the
                    // flag on every stored course.
                    List<Course> courses = new Gson().fromJson(jsonObject.get("courses"),
                            new TypeToken<List<Course>>() {}.getType());
                    saveUserCourses(courses != null ? courses : new ArrayList<>());
                    result.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                } catch (JsonSyntaxException | IllegalStateException e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                    result.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                }
            } else {
                result.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
        }

        return result;
    }

    /**
     * Works in two phases: first each course is written through CoursesContentService.updateData
     * with true, then all stored courses are flagged by uid. Example: the server returns A and B
     * while Realm holds A, B and C; afterwards A and B are flagged true and C false.
     */
    private void saveUserCourses(List<Course> courses) {
        List<String> uIds = new ArrayList<>();
        for (Course course : courses) {
            CoursesContentService.updateData(course, true);
            uIds.add(course.getUId());
        }

        // Try-with-resources closes this thread's Realm instance once the transaction has
        // committed.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                for (Course course : transactionRealm.where(Course.class).findAll()) {
                    // Every stored course is visited, not just those returned. The flag is
                    // therefore reset for any course missing from the reply, and the uid
                    // comparison is exact string equality.
                    course.setInAccessibleArea(uIds.contains(course.getUId()));
                }
            });
        }
    }

    @Override
    protected void onPostExecute(Course course) {
        // Runs on the main thread. With a null listener the result is dropped.
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
