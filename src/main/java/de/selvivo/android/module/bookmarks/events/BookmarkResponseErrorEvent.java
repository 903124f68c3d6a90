/*
 * Holds no data; receivers can tell only its type.
 */
package de.selvivo.android.module.bookmarks.events;

public class BookmarkResponseErrorEvent {
}
