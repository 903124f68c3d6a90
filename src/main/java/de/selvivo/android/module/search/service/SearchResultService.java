/*
 * Runs one search request off the main thread and reports the outcome to a CommunicationService.
 * doInBackground builds the request URI from type, query, from and size, fetches it, and parses
 * only the hits object of a 200 reply into a SearchResult. onPostExecute then passes that value,
 * null included, to onRequestCompleted on the main thread. As with any AsyncTask, each task object
 * can be executed once.
 */
package de.selvivo.android.module.search.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import org.json.JSONObject;

/**
 * Requests one page of search hits of one type from the search host. The result is null on any
 * failure.
 */
public class SearchResultService extends AsyncTask<Void, Void, SearchResult> {

    private static final String LOG_TAG = SearchResultService.class.getSimpleName();

    private final CommunicationService<SearchResult> communicationService;
    private final String type;
    private final String query;
    private final int from;
    private final int size;

    public SearchResultService(CommunicationService<SearchResult> communicationService, Context context,
                               String type, String query, int from, int size) {
        this.communicationService = communicationService;
        this.type = type;
        this.query = query;
        this.from = from;
        this.size = size;
    }

    @Override
    protected SearchResult doInBackground(Void... params) {
        SearchResult searchResult = null;

        // A null query ends the task before any request is made, and the listener still receives
        // null.
        if (query == null) {
            return null;
        }

        try {
            RequestResponse response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getSearchUri(type, query, from, size));

            // A 200 reply without a hits key leaves searchResult null. A null response falls
            // through both branches and is not logged.
            if (response != null && response.getStatusCode() == 200) {
                JSONObject result = new JSONObject(response.getResult());
                if (result.has("hits")) {
                    searchResult = new Gson().fromJson(result.getJSONObject("hits").toString(), SearchResult.class);
                }
            } else if (response != null) {
                Log.e(LOG_TAG, String.format("Search service error. Code: %d", response.getStatusCode()));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return searchResult;
    }

    @Override
    protected void onPostExecute(SearchResult searchResult) {
        communicationService.onRequestCompleted(searchResult);
    }
}
