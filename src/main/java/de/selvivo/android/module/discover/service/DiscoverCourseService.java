/*
 * Fetches one course from the API on a background thread and hands the result to a
 * CommunicationService callback on the UI thread. doInBackground fills the constructor's
 * serviceCall format string with the first parameter and issues a GET through
 * HttpConnectionProvider. A 200 body is parsed into a Course with Gson and tagged with a
 * ResponseStatusCode. Each failure becomes a Course that carries only a status code, except a
 * request that threw or returned null, which yields null, and onPostExecute forwards whatever came
 * back.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

public class DiscoverCourseService extends AsyncTask<String, Integer, Course> {

    private static final String LOG_TAG = DiscoverCourseService.class.getSimpleName();
    private final Activity context;
    private final CommunicationService<Course> communicationService;
    private final String serviceCall;

    /**
     * serviceCall must be a format pattern with one %s slot, which receives the course title when
     * the task runs.
     */
    public DiscoverCourseService(CommunicationService<Course> communicationService, Activity context, String serviceCall) {
        this.context = context;
        this.communicationService = communicationService;
        this.serviceCall = serviceCall;
    }

    @Override
    protected Course doInBackground(String... params) {
        // A missing or empty parameter array leaves the title empty. With a pattern such as
        // course/%s.json and the title anatomy, the path becomes course/anatomy.json.
        String title = (params != null && params.length > 0) ? params[0] : "";

        String serviceUrl = String.format(serviceCall, title);

        RequestResponse requestResponse = null;

        try {
            // Any exception from building the URI or running the request is only logged.
            // requestResponse then stays null and the method falls through to return null.
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, serviceUrl));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (requestResponse != null) {
            if (requestResponse.getStatusCode() == 200) {

                String serverResponse = requestResponse.getResult();

                if (serverResponse != null) {
                    try {

                        // transform json to course
                        Course course = new Gson().fromJson(serverResponse, Course.class);

                        // Gson returns null for an empty body. Throwing here sends that case into
                        // the generic handler below, so it is reported like any other parse
                        // failure.
                        if (course == null) {
                            throw new NullPointerException();
                        }

                        // set required properties
                        course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                        // The second parameter becomes the course UId. With fewer than two
                        // parameters this index throws, and the generic handler returns
                        // NO_CONTENT_ACCESSIBLE.
                        course.setUId(params[1]);

                        return course;

                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is treated as the server blocking the user and gets the
                        // dedicated blocked status.
                        Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                        // server block users
                        return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                    } catch (Exception e) {
                        // Unexpected failures go to Crashlytics with user id, username, title and
                        // raw response; a missing user is labelled unknown.
                        User user = SelvivoApplication.getInstance().getLoggedInUser();

                        String userId = user != null ? user.getUId() : "Unknown user";
                        String username = user != null ? user.getUsername() : "Unknown username";
                        Exception exception = new Exception(String.format("An error has occur while requesting API. User ID: %s Username: %s. Normalized title: %s Course content and server response: %s", userId, username, title, serverResponse), e);
                        Log.e(LOG_TAG, "Can not execute the service API call. " + exception.getMessage(), e);
                        Crashlytics.logException(exception);

                        return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                    }
                }
            }
            // Reached for any non-200 status, or for a 200 with a null body.
            Log.e(LOG_TAG, String.format("User - No access. Title course: %s Status code: %s API reponse: %s", title, requestResponse.getStatusCode(), requestResponse.getResult()));
            return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        }

        return null;
    }


    /**
     * Runs on the UI thread after doInBackground and forwards its result unchanged, so the
     * callback must handle a null course.
     */
    protected void onPostExecute(Course course) {
        communicationService.onRequestCompleted(course);
    }
}
