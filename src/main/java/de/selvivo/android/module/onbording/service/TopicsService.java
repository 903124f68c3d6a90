/*
 * Background request for the onboarding topics at an endpoint chosen by the caller. It reuses
 * TopicsCoursesService.requestCourses for the GET and the parsing, then passes the result to the
 * CommunicationService on the main thread.
 */
package de.selvivo.android.module.onbording.service;

import android.app.Activity;
import android.os.AsyncTask;

import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;

/**
 * Loads the onboarding topics ({"courses":[…]}) from the given endpoint. The result carries the
 * topics as its courses.
 */
public class TopicsService extends AsyncTask<Void, Integer, Course> {

    private static final String LOG_TAG = TopicsService.class.getSimpleName();

    private final CommunicationService<Course> communicationService;

    private final Activity context;

    private final String endpoint;

    public TopicsService(CommunicationService<Course> communicationService, Activity context, String endpoint) {
        this.communicationService = communicationService;
        this.context = context;
        this.endpoint = endpoint;
    }

    @Override
    protected Course doInBackground(Void... params) {
        // Unlike TopicsCoursesService, a missing answer is not turned into null: the callback
        // receives a Course with status NO_SERVER_RESPONSE.
        return TopicsCoursesService.requestCourses(context, endpoint, LOG_TAG);
    }

    @Override
    protected void onPostExecute(Course result) {
        communicationService.onRequestCompleted(result);
    }
}
