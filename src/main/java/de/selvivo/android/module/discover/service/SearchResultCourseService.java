/*
 * Runs a search request off the main thread. doInBackground builds a JSON body from the first
 * SearchRawData, posts it to the platform URL for serviceCall plus serviceSuffix, and maps the
 * response to a Course carrying a status code. onPostExecute then hands that Course, or null, to
 * the communication service on the main thread.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.SearchRawData;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

/**
 * Posts the search term and page ({"term":…,"page":…}) to the search service and hands over the
 * found courses and lectures as one Course ({"courses":[…],"lectures":[…]}).
 */
public class SearchResultCourseService extends AsyncTask<SearchRawData, Integer, Course> {
    private static final String LOG_TAG = SearchResultCourseService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<Course> communicationService;
    private final String serviceCall;
    private final String serviceSuffix;

    public SearchResultCourseService(CommunicationService<Course> communicationService, Activity context,
                                     String serviceCall, String serviceSuffix) {
        this.communicationService = communicationService;
        this.context = context;
        this.serviceCall = serviceCall;
        this.serviceSuffix = serviceSuffix;
    }

    @Override
    protected Course doInBackground(SearchRawData... params) {
        RequestResponse response = null;

        // Any failure here, including a call with no parameters, is caught and logged and leaves
        // response null, which makes the task deliver null.
        try {
            JsonObject body = new JsonObject();
            body.addProperty("term", params[0].getTerm());
            // Example body: {"term":"anatomy","page":2}.
            body.addProperty("page", params[0].getPage());

            response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, serviceCall + serviceSuffix), body.toString());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (response == null) {
            return null;
        }

        // Only status 200 with a result is parsed; any other status falls through to
        // NO_CONTENT_ACCESSIBLE.
        if (response.getStatusCode() == 200 && response.getResult() != null) {
            try {
                Course result = new Gson().fromJson(response.getResult(), Course.class);
                // A null parse result falls through to NO_CONTENT_ACCESSIBLE below.
                if (result != null) {
                    result.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                    return result;
                }
            } catch (JsonSyntaxException e) {
                Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                // Malformed JSON gets its own status, distinct from a missing or unusable result.
                return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
            }
        }

        return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
    }

    @Override
    protected void onPostExecute(Course course) {
        // Without a communication service the result is dropped.
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
