/*
 * Downloads the reviews of one course on a background thread and passes them to a
 * CommunicationService callback on the UI thread. doInBackground builds the
 * course/reviews/<title>.json path with WSConfig and performs a GET. It pulls the reviews array
 * out of the body with org.json and converts it to Review objects with Gson. Every failure path
 * returns an empty list rather than null, and onPostExecute forwards the result to
 * onRequestCompleted.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Review;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewsService extends AsyncTask<String, Integer, List<Review>> {

    private static final String LOG_TAG = ReviewsService.class.getSimpleName();
    private final Activity context;
    private final CommunicationService<List<Review>> communicationService;

    public ReviewsService(Activity context, CommunicationService<List<Review>> communicationService) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected List<Review> doInBackground(String... params) {
        // Without parameters the title is empty, and it is still inserted into the path.
        String title = (params != null && params.length > 0) ? params[0] : "";

        RequestResponse requestResponse = null;

        try {
            // Building the path sits inside the try, so a failure there is logged the same way as
            // a failed request.
            String serviceUrl = WSConfig.buildServiceURL("course/reviews/%s.json", title);
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, serviceUrl));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        // This one empty list is the fallback result for every failure path below.
        List<Review> reviewsResponse = new ArrayList<>();

        if (requestResponse != null) {
            if (requestResponse.getStatusCode() == 200) {

                String serverResponse = requestResponse.getResult();

                if (serverResponse != null) {
                    try {

                        // transform json to reviews
                        JSONObject jsonObject = new JSONObject(serverResponse);

                        // A missing reviews key or a malformed body makes org.json throw
                        // JSONException. That is not a JsonSyntaxException, so it reaches the
                        // generic handler and Crashlytics.
                        JSONArray reviewObjects = jsonObject.getJSONArray("reviews");
                        Type listType = new TypeToken<List<Review>>() {
                        }.getType();
                        // The array is serialised back to text so that Gson can map it with the
                        // List<Review> TypeToken type.
                        List<Review> reviews = new Gson().fromJson(reviewObjects.toString(), listType);
                        return reviews;
                    } catch (JsonSyntaxException e) {
                        // Here a JsonSyntaxException can only come from Gson mapping the array. It
                        // is logged without a Crashlytics report.
                        Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                        return reviewsResponse;
                    } catch (Exception e) {
                        // The report carries user id, username, title and raw response; a
                        // logged-out user is labelled unknown.
                        User user = SelvivoApplication.getInstance().getLoggedInUser();

                        String userId = user != null ? user.getUId() : "Unknown user";
                        String username = user != null ? user.getUsername() : "Unknown username";
                        Exception exception = new Exception(String.format("An error has occur while requesting API. User ID: %s Username: %s. Normalized title: %s Course content and server response: %s", userId, username, title, serverResponse), e);
                        Log.e(LOG_TAG, "Can not execute the service API call. " + exception.getMessage(), e);
                        Crashlytics.logException(exception);

                        return reviewsResponse;
                    }
                }
            }
            // Reached for non-200 statuses or a null body; the empty list is returned after
            // logging.
            Log.e(LOG_TAG, String.format("User - No access. Title course: %s Status code: %s API reponse: %s", title, requestResponse.getStatusCode(), requestResponse.getResult()));
        }

        return reviewsResponse;
    }

    /**
     * Runs on the UI thread with the list produced by doInBackground.
     */
    protected void onPostExecute(List<Review> reviews) {
        communicationService.onRequestCompleted(reviews);
    }


}
