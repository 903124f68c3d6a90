package de.selvivo.android.module.phase;

/**
 * The user picked another curriculum phase; it is stored in the preferences.
 */
public class SelectedPhaseEvent {
}
