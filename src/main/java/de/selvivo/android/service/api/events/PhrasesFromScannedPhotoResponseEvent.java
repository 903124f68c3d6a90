package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;

/**
 * Phrases found on a scanned page; null when the page showed no text.
 */
public class PhrasesFromScannedPhotoResponseEvent {

    private final PhrasesResponse response;

    public PhrasesFromScannedPhotoResponseEvent(PhrasesResponse response) {
        this.response = response;
    }

    public PhrasesResponse getResponse() {
        return response;
    }
}
