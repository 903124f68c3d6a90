package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.model.Bookmark;

/**
 * The bookmark list was renamed; it is shown with its new title.
 */
public class ShowBookmarkListEvent {

    private final Bookmark bookmark;

    public ShowBookmarkListEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }
}
