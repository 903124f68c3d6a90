/*
 * Loads questions from a configurable endpoint in the background, stores them in Realm for a
 * lecture (or, for an exam, a course), and hands the parsed list to the callback on the main
 * thread. The endpoint is built from the url template and the uid passed to execute, while storage
 * uses the uid given to the constructor, and the two are independent. The callback receives null
 * when the request, the status or the parsing fails.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LectureQuestionsService extends AsyncTask<String, Integer, List<Question>> {

    private static final String LOG_TAG = LectureQuestionsService.class.getSimpleName();

    private final Context context;
    /**
     * This is the path template passed to WSConfig.buildServiceURL together with the execute
     * argument.
     */
    private String url;
    /**
     * This flag is consulted only when no lecture is stored under lectureUid, and it then lets the
     * uid be looked up as a course's.
     */
    private boolean isExam;
    private final CommunicationService<List<Question>> communicationService;
    /**
     * This uid is used for storage only; the uid given to execute shapes the URL alone.
     */
    private String lectureUid;

    public LectureQuestionsService(CommunicationService<List<Question>> communicationService,
                                   Context context, String lectureUid, String url, boolean isExam) {
        this.communicationService = communicationService;
        this.context = context;
        this.url = url;
        this.isExam = isExam;
        this.lectureUid = lectureUid;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<Question> doInBackground(String... lectureUid) {
        List<Question> questions = null;
        RequestResponse serverResponse = null;

        try {
            // A null first argument skips the request. A null or empty argument array throws here
            // and is caught below. In both cases the response stays null.
            serverResponse = (lectureUid[0] != null) ?
                    HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL(url, lectureUid[0]))) : null;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "", ex);
        }

        if (serverResponse != null) {
            // Only 200 is parsed; 401, 403, 404, 500 and 501 are logged, and any other status
            // passes without a log. Every case except a parsed 200 returns null.
            switch (serverResponse.getStatusCode()) {
                case HttpURLConnection.HTTP_OK:
                    String apiResult = serverResponse.getResult();
                    if (apiResult != null) {
                        try {
                            // Determine it the result is a JSON object or an error message.
                            JSONObject jsonResponse = new JSONObject(apiResult);
                            // Questions must sit at data.questions; a body lacking either key
                            // yields null and stores nothing.
                            if (jsonResponse.has("data") && jsonResponse.getJSONObject("data").has("questions")) {
                                Gson gson = new Gson();
                                questions = gson.fromJson(jsonResponse.getJSONObject("data").get("questions").toString(),
                                        new TypeToken<List<Question>>(){}.getType());
                                if (questions != null) {
                                    // The returned list holds the objects Gson built, not the
                                    // managed copies stored by insertOrReplace.
                                    insertOrReplace(questions, this.lectureUid);
                                }

                            }
                        } catch (JsonSyntaxException ex) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", ex);
                        } catch (JSONException ex) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", ex);
                        }
                    }
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_NOT_FOUND:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                    Log.e(LOG_TAG, String.format(Locale.US, "Lecture service error has occur. Code: %d. Result: %s", serverResponse.getStatusCode(), serverResponse.getResult()));
                    break;
            }
        }

        return questions;
    }

    /**
     * Replaces all of the lecture's questions in one transaction; for an exam the uid is a
     * course's, whose question list is replaced. Nothing happens when neither is stored.
     * Questions with a primary key that is already stored are updated in place.
     */
    public void insertOrReplace(final List<Question> questions, final String lectureUid){
        try (Realm realm = Realm.getDefaultInstance()) {
            // The lecture is looked up before the transaction on the same Realm instance, so its
            // managed object stays usable inside execute.
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);

            realm.executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {
                    // A stored lecture takes precedence even when isExam is true, and its old
                    // question objects are deleted from the database before the new ones are
                    // copied.
                    if (lecture != null){
                        lecture.getQuestions().deleteAllFromRealm();

                        RealmList<Question> questions1 = new RealmList<>();
                        for (Question question : questions) {
                            questions1.add(realm.copyToRealmOrUpdate(question));
                        }
                        lecture.setQuestions(questions1);
                    } else if (isExam) {
                        // In the course branch, previous questions are only dropped from the list,
                        // not deleted from the database.
                        Course course = Course.getCourse(realm, lectureUid);
                        if (course != null) {
                            RealmList<Question> questions1 = new RealmList<>();
                            for (Question question : questions) {
                                questions1.add(realm.copyToRealmOrUpdate(question));
                            }
                            course.setQuestions(questions1);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onPostExecute(List<Question> result) {
        // This runs on the main thread with doInBackground's result, which is null on any failure;
        // communicationService is not checked, so it must be non-null.
        communicationService.onRequestCompleted(result);
    }
}
