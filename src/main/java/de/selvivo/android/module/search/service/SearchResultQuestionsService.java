/*
 * Runs a question search against the web service on a background thread and hands the parsed list
 * to a caller-supplied callback on the main thread. doInBackground URL-encodes the search term and
 * builds the request URI from the endpoint pattern, then lets WSConfig adjust it for the platform
 * before an HTTP GET. From the JSON body it reads the questions array nested under "data".
 * onPostExecute then passes whatever list resulted, possibly null, to the CommunicationService.
 */
package de.selvivo.android.module.search.service;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultQuestionsService extends
        AsyncTask<Void, Void, List<Question>> {

    private static final String LOG_TAG = SearchResultQuestionsService.class
            .getSimpleName();

    /**
     * Receives the result in onPostExecute, and its type parameter fixes the payload as a list of
     * Question.
     */
    private final CommunicationService<List<Question>> communicationService;

    private final Context context;

    /**
     * A null term skips the network call entirely, and the task then delivers null.
     */
    private String searchTerm;

    public SearchResultQuestionsService(
            CommunicationService<List<Question>> communicationService,
            Context context, String searchTerm) {
        this.communicationService = communicationService;
        this.context = context;
        this.searchTerm = searchTerm;
    }

    @Override
    protected List<Question> doInBackground(Void... params) {

        // Stays null unless a 200 response carries data.questions, so every failure path ends with
        // null handed to the callback.
        List<Question> questions = null;

        RequestResponse response = null;
        try {
            if (searchTerm != null) {
                String searchString = null;
                try {
                    // UTF-8 is always supported on Java platforms. Spaces become "+" and reserved
                    // characters become percent escapes, so "blood pressure" turns into
                    // "blood+pressure".
                    searchString = URLEncoder.encode(searchTerm, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String uri = WSConfig.buildServiceURL(getWsQuestionsSearch(),
                        searchString);

                // A second pass lets WSConfig rewrite the built URI for the current platform using
                // the context, and the GET uses the rewritten form.
                uri = WSConfig.getApiRequestUriForPlatformBy(context, uri);
                response = HttpConnectionProvider.getInstance()
                        .executeHttpGet(uri);
            }
        } catch (Exception exc) {
            // Any exception from building the URI or from the GET is logged and leaves response
            // null, so the status switch below is skipped.
            Log.e(LOG_TAG, "Can not execute the API Call.", exc);
        }

        if (response != null) {
            // Only 200 is parsed. The listed error codes are logged, and any other code passes
            // silently with questions still null.
            switch (response.getStatusCode()) {
                case 200:

                    String resultString = response.getResult();
                    if (resultString != null) {
                        Log.v(LOG_TAG, "Result of questions: " + resultString);
                        try {
                            // A malformed body, or a "data" value that is not an object, raises
                            // JSONException, which is printed and leaves questions null.
                            JSONObject jsonObject = new JSONObject(resultString);

                            if (jsonObject.has("data")) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");

                                if (jsonData.has("questions")) {
                                    // Re-serialising the questions node with toString lets Gson
                                    // parse it apart from org.json. The anonymous TypeToken
                                    // subclass keeps List<Question> at runtime, so Gson builds
                                    // Question elements rather than maps.
                                    Gson gson = new Gson();
                                    questions = gson.fromJson(
                                            jsonData.get("questions").toString(),
                                            new TypeToken<List<Question>>() {
                                            }.getType());
                                }

                            }
                        } catch (JsonSyntaxException jsonExc) {
                            Log.e(LOG_TAG, "Can not parse the JSON response",
                                    jsonExc);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 401:
                case 403:
                case 404:
                case 500:
                case 501:
                    Log.e(LOG_TAG, String.format(
                            "Lecture service error has occur. Code: %d. Result: %s", response.getStatusCode(),
                            response.getResult()));
                    break;
            }
        }

        return questions;
    }

    /**
     * Returns an endpoint path pattern with a single %s placeholder for the search query.
     */
    private String getWsQuestionsSearch() {
        String wsQuestionsSearch;
        // Only the dedicated partner build uses the restricted search endpoint
        if (TextUtils.equals("de.selvivo.android", "de.selvivo.android.Endriss")) {
            wsQuestionsSearch = "restricted/search/question?q=%s";
        } else {
            wsQuestionsSearch = "search/question/selvivo_com?q=%s";
        }
        return wsQuestionsSearch;
    }

    @Override
    protected void onPostExecute(List<Question> result) {
        // Runs on the main thread after doInBackground, so the callback may touch views, and it is
        // called even when result is null.
        communicationService.onRequestCompleted(result);
    }

}
