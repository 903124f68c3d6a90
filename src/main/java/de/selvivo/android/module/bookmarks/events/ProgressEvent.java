package de.selvivo.android.module.bookmarks.events;

/**
 * An item was added to or removed from a bookmark list.
 */
public class ProgressEvent {
}
