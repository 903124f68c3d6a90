/*
 * Inherits the item list of ProgressResponseEvent and adds nothing; its type distinguishes it.
 */
package de.selvivo.android.module.home.events;

public class RecommendedLecturesCardResponseEvent extends ProgressResponseEvent {
}
