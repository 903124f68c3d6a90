/*
 * Adds no members to ProgressResponseEvent; only its type sets it apart.
 */
package de.selvivo.android.module.home.events;

public class CurriculumCardResponseEvent extends ProgressResponseEvent {
}
