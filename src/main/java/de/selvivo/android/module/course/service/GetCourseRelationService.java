/*
 * Loads the user's relation to one course on a background thread and delivers it as a Course to
 * the listener. On success, the parsed object gets the uid that was asked for, receives an empty
 * learn progress if none was sent, and is marked CONTENT_UPDATED. Unparsable JSON gives
 * NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED. Any other failure gives NO_CONTENT_ACCESSIBLE.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

/**
 * Fetches the user's relation to a course ({"relation":{"state":…},"learnProgress":{…}}) and hands
 * it over as a Course with CONTENT_UPDATED.
 */
public class GetCourseRelationService extends AsyncTask<String, Integer, Course> {
    private static final String LOG_TAG = GetCourseRelationService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<Course> communicationService;

    public GetCourseRelationService(CommunicationService<Course> communicationService, Activity context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Course doInBackground(String... params) {
        // Read before the try block, so a missing argument throws outside the handlers below.
        String courseUid = params[0];
        // This placeholder is returned when the status is not 200, the body is null, or Gson
        // returns null.
        Course course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);

        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL(WSConfig.WS_COURSE_DATA, courseUid)));

            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                Course relation = new Gson().fromJson(response.getResult(), Course.class);
                // A body of literal null, or an empty body, makes Gson return null. In that case
                // the placeholder above is kept.
                if (relation != null) {
                    course = relation;
                    // The body does not have to carry the uid. Setting it from the argument ties
                    // the result to the request.
                    course.setUId(courseUid);
                    // A missing learnProgress is replaced by an empty CourseLearnProgress, so the
                    // delivered Course never has a null progress.
                    if (course.getCourseLearnProgress() == null) {
                        course.setCourseLearnProgress(new CourseLearnProgress());
                    }
                    course.setRequestStatusCode(ResponseStatusCode.CONTENT_UPDATED);
                }
            }
        } catch (JsonSyntaxException e) {
            Log.e(LOG_TAG, "Can not parse the JSON response.", e);
            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return course;
    }

    @Override
    protected void onPostExecute(Course course) {
        // Runs on the main thread, and only if a listener was given.
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
