/*
 * Pairs the topic review entries of one search with its query; the search fragment posts it on the
 * EventBus with a list that is never null.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.module.search.entities.SearchEntry;

import java.util.List;

/**
 * Topic reviews found for a search term.
 */
public class SearchResultEvent {

    /**
     * Stored and returned as the same list with no copy, so a change by one receiver is seen by
     * all.
     */
    private final List<SearchEntry> topicReviews;
    private final String searchCriteria;

    public SearchResultEvent(List<SearchEntry> topicReviews, String searchCriteria) {
        this.topicReviews = topicReviews;
        this.searchCriteria = searchCriteria;
    }

    public List<SearchEntry> getTopicReviews() {
        return topicReviews;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }
}
