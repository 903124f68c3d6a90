/*
 * Holds the Bookmark list given to its constructor and returns that same reference, so later
 * changes to the list show through.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.model.Bookmark;

import java.util.List;

/**
 * Opens the screen with all bookmark lists.
 */
public class ShowBookmarksEvent {

    private final List<Bookmark> bookmarks;

    public ShowBookmarksEvent(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public List<Bookmark> getBookmarks() {
        return bookmarks;
    }
}
