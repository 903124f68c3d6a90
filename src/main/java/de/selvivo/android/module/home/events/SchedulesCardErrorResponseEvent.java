/*
 * Empty class with no members; an instance conveys nothing but its type.
 */
package de.selvivo.android.module.home.events;

public class SchedulesCardErrorResponseEvent {
}
