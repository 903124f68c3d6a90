package de.selvivo.android.service;

/**
 * Callback through which a background service hands its result back to the caller.
 */
public interface CommunicationService<T> {
    void onRequestCompleted(T result);
}
