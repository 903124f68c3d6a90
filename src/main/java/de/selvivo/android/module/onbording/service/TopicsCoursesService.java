/*
 * Background request for the courses that belong to a set of topic UIDs. doInBackground builds the
 * query from the UIDs. requestCourses performs the GET and turns the reply into a Course that
 * carries a status code. onPostExecute then hands the outcome to the CommunicationService on the
 * main thread. requestCourses is package-visible and is also used by TopicsService.
 */
package de.selvivo.android.module.onbording.service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.Constants;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.net.URLEncoder;

/**
 * Loads the courses of the given topic UIDs ({"courses":[…]}). The result is null when no answer
 * arrived.
 */
public class TopicsCoursesService extends AsyncTask<String, Integer, Course> {

    private static final String LOG_TAG = TopicsCoursesService.class.getSimpleName();

    private final CommunicationService<Course> communicationService;

    private final Activity context;

    public TopicsCoursesService(CommunicationService<Course> communicationService, Activity context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Course doInBackground(String... topicUids) {
        String endpoint;
        try {
            // The UIDs are joined with commas and URL-encoded as one value, so "a" and "b" become
            // a%2Cb. An encoding failure is logged and returns null, the same as a missing answer.
            endpoint = WSConfig.WS_TOPICS_COURSES + "?" + Constants.PARAM_TOPICS_UID + "="
                    + URLEncoder.encode(TextUtils.join(",", topicUids), "UTF-8");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not encode the topics.", e);
            return null;
        }

        Course result = requestCourses(context, endpoint, LOG_TAG);
        // requestCourses always returns a Course, and only the no-answer case becomes null here.
        // Other failures reach the callback as a Course carrying their status.
        return result.getRequestStatusCode() == ResponseStatusCode.NO_SERVER_RESPONSE ? null : result;
    }

    @Override
    protected void onPostExecute(Course result) {
        communicationService.onRequestCompleted(result);
    }

    /**
     * GETs the endpoint and reads its body as a Course holding the list. CONTENT_ACCESSIBLE on
     * success; NO_SERVER_RESPONSE, NO_CONTENT_ACCESSIBLE or blocked access otherwise.
     */
    static Course requestCourses(Context context, String endpoint, String logTag) {
        // Stays null when the call throws, so a thrown error and a null reply both map to
        // NO_SERVER_RESPONSE.
        RequestResponse response = null;
        try {
            response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, endpoint));
        } catch (Exception e) {
            Log.e(logTag, "Can not execute the API Call.", e);
        }

        if (response == null) {
            return new Course(ResponseStatusCode.NO_SERVER_RESPONSE);
        }

        // Only status 200 with a body counts as success. A 404, a 204 or a null body gives
        // NO_CONTENT_ACCESSIBLE.
        if (response.getStatusCode() != 200 || response.getResult() == null) {
            return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        }

        try {
            Course course = new Gson().fromJson(response.getResult(), Course.class);
            // JSON that parses but has no courses list is treated like a refused reply. A syntax
            // error is logged and reported as blocked access.
            if (course == null || course.getCourses() == null) {
                return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
            course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
            return course;
        } catch (JsonSyntaxException e) {
            Log.e(logTag, "Can not parse the JSON response.", e);
            return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
        }
    }
}
