package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A search term the user submitted, offered again as a suggestion. The term is the key, so it is
 * stored once.
 */
public class SearchSuggestion extends RealmObject {

    @PrimaryKey
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
