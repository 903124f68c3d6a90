/*
 * Wraps a list of Bookmark objects given at construction; getResponse returns that same list
 * reference, not a copy.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.model.Bookmark;

import java.util.List;

public class BookmarksResponseEvent {

    private final List<Bookmark> response;

    public BookmarksResponseEvent(List<Bookmark> response) {
        this.response = response;
    }

    public List<Bookmark> getResponse() {
        return response;
    }
}
