/*
 * Marker with no state: sending an instance is the entire message.
 */
package de.selvivo.android.service.api.events;

public class LogoutUserEvent {
}
