/*
 * Loads the subportal list from the subportals.json endpoint on a background thread and delivers
 * it to a CommunicationService callback on the UI thread. doInBackground starts with a container
 * Course marked NO_CONTENT_ACCESSIBLE and downloads the JSON. It reads the array under the
 * subportals key into Course objects with Gson and stores them on the container as a RealmList.
 * Every outcome only changes the container's status code, so onPostExecute never receives null.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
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

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Requests all provided courses by the API. The response is handed over to the parent activity via the CommunicationService interface.
 */
public class DiscoverService extends AsyncTask<Void, Integer, Course> {
    private static final String LOG_TAG = DiscoverService.class.getSimpleName();
    private final Activity context;
    private final CommunicationService<Course> communicationService;

    public DiscoverService(CommunicationService<Course> communicationService, Activity context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Course doInBackground(Void... params) {

        RequestResponse requestResponse = null;
        // The container carries the status and, on success, the child courses. Starting it as
        // NO_CONTENT_ACCESSIBLE covers a request that failed outright.
        Course course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        try {

            // Exceptions are only logged, with an empty message. A null requestResponse skips
            // straight to the final return.
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, "subportals.json"));
        } catch (Exception e) {
            Log.e(LOG_TAG, "", e);
        }

        if (requestResponse != null) {

            if (requestResponse.getStatusCode() == 200) {

                String result = requestResponse.getResult();

                if (result != null) {
                    try {

                        // The anonymous TypeToken subclass keeps the List<Course> element type at
                        // runtime, which Gson needs to build Course objects rather than generic
                        // maps.
                        Type listType = new TypeToken<List<Course>>() {
                        }.getType();

                        JsonParser jsonParser = new JsonParser();

                        // The body must be a JSON object. A top-level array or primitive makes
                        // getAsJsonObject throw, and the generic handler below catches it.
                        JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();

                        Gson gson = new Gson();

                        List<Course> courses = gson.fromJson(jsonObject.get("subportals"), listType);

                        // setCourses takes a RealmList, so the parsed plain list is copied into
                        // one.
                        RealmList<Course> courses1 = new RealmList<>();
                        courses1.addAll(courses);
                        course.setCourses(courses1);
                        course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);

                        return course;
                    } catch (JsonSyntaxException e) {
                        Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", e);
                        // Unparseable JSON is read as the server blocking access.
                        course.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        // server block users
                        return course;
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "An error occure while requesting JSON object.", e);
                        // Any other failure is reported to Crashlytics together with the raw
                        // response, and it is also mapped to the blocked status.
                        Crashlytics.logException(new Exception(String.format("An error occure while requesting server responce: %s", result), e));
                        course.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        return course;
                    }
                }
            }
            // Non-200 statuses and null bodies end here with the plain no-access status.
            Log.e(LOG_TAG, "No authentication: " + requestResponse.getResult());
            course.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        }
        return course;
    }

    /**
     * Runs on the UI thread and hands the container to the callback.
     */
    protected void onPostExecute(Course course) {
        communicationService.onRequestCompleted(course);
    }


}
