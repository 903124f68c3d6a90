/*
 * Fetches the topic reviews for one lecture or course from the platform API on a background
 * thread, stores them on the matching Realm object, and hands the parsed list to a callback.
 * doInBackground builds the URL from the type string and the first id, runs an HTTP GET, and on a
 * 200 response parses the "topicReviews" field with Gson before calling insertOrReplace.
 * onPostExecute then runs on the main thread and passes the list to the CommunicationService. The
 * list is null when the request failed, the body was empty, or the key was absent. The type string
 * is both a URL path segment and the selector in insertOrReplace, so only "lecture" and "course"
 * lead to a stored result.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * execute takes the entity id as an Integer, and the parsed review list becomes the result
 * delivered to onPostExecute.
 */
public class TopicReviewsService extends AsyncTask<Integer, Integer, List<TopicReview>> {

    private static final String LOG_TAG = TopicReviewsService.class.getSimpleName();
    /**
     * Receives the result in onPostExecute; when null, the result is simply dropped.
     */
    private CommunicationService<List<TopicReview>> communicationService;
    /**
     * Used twice: as the path prefix of the request and as the entity selector in insertOrReplace,
     * which handles only "lecture" and "course".
     */
    private String type;
    /**
     * Needed only to resolve the platform-specific API URI.
     */
    private Context context;

    public TopicReviewsService(CommunicationService<List<TopicReview>> communicationService, Context context, String type) {

        this.communicationService = communicationService;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<TopicReview> doInBackground(Integer... ids) {

        // Only the first id is used; with no id or a null array the request goes out for id 0.
        int id = 0;
        if (ids != null && ids.length > 0) {
            id = ids[0];
        }

        // Stays null unless a 200 response with a parsable "topicReviews" field arrives, so
        // callers must treat null as "no data or failure".
        List<TopicReview> topicReviewList = null;
        RequestResponse requestResponse = null;

        try {

            // Locale.US keeps %d in ASCII digits whatever the device locale; e.g. type "lecture"
            // and id 42 give "lecture/topic-reviews/id/42.json", which WSConfig turns into the
            // request URI.
            String meUrl = WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, "%s/topic-reviews/id/%d.json", type, id));
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet((meUrl));
        } catch (Exception error) {
            // Any failure while building the URL or connecting is logged and leaves
            // requestResponse null, which skips all response handling and returns null.
            Log.e(LOG_TAG, "", error);
        }

        if (requestResponse != null) {

            int statusCode = requestResponse.getStatusCode();
            switch (statusCode) {
                case 200: // success

                    String jsonStringResult = requestResponse.getResult();
                    if (jsonStringResult != null) {

                        try {

                            // The body is parsed as a JSONObject first so the key can be checked
                            // and its value pulled out as a raw JSON string for Gson.
                            JSONObject jsonObject = new JSONObject(jsonStringResult);

                            if (jsonObject.has("topicReviews")) {

                                // The anonymous TypeToken subclass keeps the generic
                                // List<TopicReview> type at runtime so Gson builds TopicReview
                                // elements rather than maps.
                                Type collectionType = new TypeToken<List<TopicReview>>() {
                                }.getType();

                                String topicReviews = jsonObject.getString("topicReviews");
                                Gson gson = new Gson();

                                topicReviewList = gson.fromJson(topicReviews, collectionType);

                                // Persisting happens here on the background thread before the list
                                // is returned.
                                insertOrReplace(String.valueOf(id), topicReviewList, type);
                            }

                        } catch (JsonSyntaxException error) {
                            // Malformed review data leaves topicReviewList null.
                            Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", error);

                        } catch (Exception error) {
                            // Any other failure lands here, including a JSONException or an
                            // exception from insertOrReplace; in the latter case the list was
                            // already assigned and is still returned.
                            Log.e(LOG_TAG, "An error occure while requesting JSON object.", error);
                            Crashlytics.logException(new Exception(String.format("An error occur while requesting server response: %s", jsonStringResult), error));

                        }
                    } else {
                        Log.d(LOG_TAG, "No data: " + requestResponse.getResult());
                    }


                    break;
                // A 204 yields null just like a failure, so the callback cannot tell "no reviews"
                // from an error.
                case 204: // success but no content

                    Log.d(LOG_TAG, "No data: " + requestResponse.getResult());
                    break;

                // Every other status code is logged the same way and yields null.
                default:
                    Log.e(LOG_TAG, "No authentication: " + requestResponse.getResult());
                    break;
            }
        }

        return topicReviewList;
    }

    @Override
    protected void onPostExecute(List<TopicReview> topicReviewsBo) {

        if (communicationService != null) {

            communicationService.onRequestCompleted(topicReviewsBo);
        }
    }

    /**
     * Writes the reviews onto the stored Lecture or Course whose uId matches; for any other type,
     * or when no matching row exists, nothing is written. It opens its own default Realm in
     * try-with-resources, so it can run on the calling thread and the instance is closed
     * afterwards.
     */
    public static void insertOrReplace(String id, List<TopicReview> topicReviews, String type) {

        try (Realm realm = Realm.getDefaultInstance()) {


            switch (type) {

                case "lecture":
                    // Lectures are looked up by the key from Lecture.getLuid(id), not by the raw
                    // id as courses are.
                    Lecture lecture = realm.where(Lecture.class).equalTo("uId", Lecture.getLuid(id)).findFirst();
                    if (lecture != null) {
                        Lecture finalLecture = lecture;
                        // Realm only allows changes to managed objects inside a transaction, and
                        // executeTransaction commits them together.
                        realm.executeTransaction(realm1 -> {
                            finalLecture.updateTopicReviews(topicReviews);
                            realm1.copyToRealmOrUpdate(finalLecture);
                        });
                    }
                    break;

                case "course":
                    // Courses are matched directly on the raw id string.
                    Course course = realm.where(Course.class).equalTo("uId", id).findFirst();
                    if (course != null) {
                        realm.executeTransaction(realm1 -> {
                            course.updateTopicReviews(topicReviews);
                            realm1.copyToRealmOrUpdate(course);
                        });
                    }
                    break;

            }
        }
    }
}
