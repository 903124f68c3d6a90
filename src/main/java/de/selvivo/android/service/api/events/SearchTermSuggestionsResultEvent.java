package de.selvivo.android.service.api.events;

import de.selvivo.android.module.search.entities.SearchSuggestion;

import java.util.List;

/**
 * Suggestions for a search term; empty when they could not be loaded.
 */
public class SearchTermSuggestionsResultEvent {

    private final List<SearchSuggestion> suggestions;

    public SearchTermSuggestionsResultEvent(List<SearchSuggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SearchSuggestion> getSuggestions() {
        return suggestions;
    }
}
