package de.selvivo.android.service.api.events;

import de.selvivo.android.module.search.entities.SearchResult;

/**
 * Lectures found for a book page or scanned phrases; null when the answer held no hits.
 */
public class SearchResultsEvent {

    private final SearchResult result;

    public SearchResultsEvent(SearchResult result) {
        this.result = result;
    }

    public SearchResult getResult() {
        return result;
    }
}
