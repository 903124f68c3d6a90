package de.selvivo.android.ui;

/**
 * A screen that can load its content again when the user taps the no-connection view.
 */
public interface INetworkConnectionDelegate {
    void init();
}
