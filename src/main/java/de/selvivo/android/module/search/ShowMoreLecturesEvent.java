package de.selvivo.android.module.search;

/**
 * Asks for the next page of lecture results.
 */
public class ShowMoreLecturesEvent {
}
