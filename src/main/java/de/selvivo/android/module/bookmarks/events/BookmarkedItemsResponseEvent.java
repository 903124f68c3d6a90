/*
 * Pairs a list of items, fixed at construction, with a scope string that can be changed later.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

/**
 * The user's bookmarked items of one scope, "course" or "lecture".
 */
public class BookmarkedItemsResponseEvent {

    private final List<Item> response;
    /**
     * Not final and not set by the constructor, so it stays null until setScope is called.
     */
    private String scope;

    public BookmarkedItemsResponseEvent(List<Item> response) {
        this.response = response;
    }

    public List<Item> getResponse() {
        return response;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
