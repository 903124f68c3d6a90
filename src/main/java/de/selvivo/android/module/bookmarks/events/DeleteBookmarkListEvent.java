/*
 * Carries one Bookmark, fixed at construction, which receivers read back through getBookmark; a
 * null argument is not rejected.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.model.Bookmark;

/**
 * The bookmark list was deleted.
 */
public class DeleteBookmarkListEvent {

    private final Bookmark bookmark;

    public DeleteBookmarkListEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }
}
