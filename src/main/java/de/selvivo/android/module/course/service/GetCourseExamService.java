/*
 * Fetches a course's exam data on a background thread and delivers either a Course that contains
 * an exam, or null. The request URI is built from the WS_COURSE_EXAM template and params[0]. The
 * whole body is mapped onto Course with Gson. Every failure is reduced to null and logged when an
 * exception occurs.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

/**
 * Fetches the final exam state of a course by its normalized title ({"exam":{…}}). Delivers null
 * when no exam could be read.
 */
public class GetCourseExamService extends AsyncTask<String, Integer, Course> {
    private static final String LOG_TAG = GetCourseExamService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<Course> communicationService;

    public GetCourseExamService(CommunicationService<Course> communicationService, Activity context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Course doInBackground(String... params) {
        try {
            // params[0] fills the WS_COURSE_EXAM template. A missing argument throws, is caught
            // below, and yields null.
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL(WSConfig.WS_COURSE_EXAM, params[0])));

            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                // Gson fills only the fields that Course declares. Keys unknown to Course are
                // ignored.
                Course course = new Gson().fromJson(response.getResult(), Course.class);
                // A 200 reply without an exam counts as a failure and falls through to null.
                if (course != null && course.getExam() != null) {
                    return course;
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        // null covers an exception, a non-200 status, an empty body and a missing exam alike. The
        // listener must be able to handle null.
        return null;
    }

    @Override
    protected void onPostExecute(Course course) {
        // Passes the course, or null, to the listener on the main thread.
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
