/*
 * Downloads one lecture's comments on a background thread, stores them in Realm as that lecture's
 * new comment list, then notifies an optional callback on the main thread. The lecture uid is the
 * first execute argument and is used both in the request path and to find the stored lecture.
 * Request, parse and storage failures are logged, and the callback receives null whatever the
 * outcome, so any data has to be read back from Realm.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The comments service class is used to get and process the comments from server.
 */
public class LectureCommentsService extends AsyncTask<String, Void, Void> {

    private static final String LOG_TAG = LectureCommentsService.class.getSimpleName();

    private Context context;
    private CommunicationService<Void> communicationService;

    public LectureCommentsService(CommunicationService<Void> communicationService,
                                  Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected Void doInBackground(String... params) {
        RequestResponse serverResponse = null;
        // With no argument the uid is empty, so the request path becomes lectures//comments.
        String lectureUid = params != null && params.length > 0 ? params[0] : "" ;

        try {
            serverResponse = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, "lectures/%s/comments", lectureUid)));
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        // A null response means the request threw; then nothing is parsed and only onPostExecute
        // follows.
        if (serverResponse != null) {
            String apiResult = serverResponse.getResult();
            // Any status other than 200, or a null body, goes to the else branch and is logged
            // together with the uid and the server's reply.
            if (serverResponse.getStatusCode() == HttpURLConnection.HTTP_OK && apiResult != null) {
                try {
                    // Determine it the result is a JSON object or an error message.
                    JSONObject jsonResponse = new JSONObject(apiResult);
                    // The body must be a JSON object, or JSONException is caught by the generic
                    // handler below. A 200 body without a comments key is ignored without a log.
                    if (jsonResponse.has("comments")) {
                        Gson gson = new Gson();
                        List<Comment> comments = gson.fromJson(jsonResponse.get("comments").toString(),
                                new TypeToken<List<Comment>>(){}.getType());

                        if (comments != null) {
                            // Process the comments.
                            insertOrReplace(comments, lectureUid);
                        }
                    }
                }
                catch(JsonSyntaxException jse) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", jse);
                }
                catch(Exception e){
                    Log.e(LOG_TAG, "Can not execute the service API call. " + e.getMessage(), e);
                }
            }
            else {
                Log.e(LOG_TAG, String.format(Locale.US, "User - No access. Title course: %s Status code: %s API reponse: %s", lectureUid, serverResponse.getStatusCode(), serverResponse.getResult()));            }
        }

        return null;
    }

    private void insertOrReplace(final List<Comment> comments, final String lectureUid) {
        // try-with-resources closes the Realm instance opened on this background thread once the
        // transaction has finished.
        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);

            realm.executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {
                    // deleteAllFromRealm removes the old comment objects from the database, not
                    // only from the list. For example, if A and B are stored and the server sends
                    // B and C, B is deleted and re-created and the lecture ends with B and C while
                    // A is gone.
                    lecture.getComments().deleteAllFromRealm();

                    RealmList<Comment> comments1 = new RealmList<>();
                    for (Comment comment : comments) {
                        // Each stored copy is written with its synchronized flag set to true.
                        comment.setSynchronized(true);
                        comments1.add(realm.copyToRealmOrUpdate(comment));
                    }

                    lecture.setComments(comments1);
                }
            });
        }
    }

    /**
     * After the API call completes run the callback method.
     *
     * @param result The result parameter is the one passed by the doInBackground method of the AsyncTask class.
     */
    @Override
    protected void onPostExecute(Void result) {
        // This runs on the main thread after doInBackground, so the callback may touch the UI;
        // without a callback nothing happens.
        if (communicationService != null){
            communicationService.onRequestCompleted(null); // There is no Data Object available to be processed.
        }
    }
}
