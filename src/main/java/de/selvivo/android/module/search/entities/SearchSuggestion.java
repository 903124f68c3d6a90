package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One search term suggested by the search host for a typed prefix.
 */
public class SearchSuggestion {

    @SerializedName("suggestion")
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
