/*
 * Carries one ScanResponse, set in the constructor and read back unchanged; null is stored as
 * given.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.ScanResponse;

public class TextFromScannedPhotoResponseEvent {

    private final ScanResponse response;

    public TextFromScannedPhotoResponseEvent(ScanResponse response) {
        this.response = response;
    }

    public ScanResponse getResponse() {
        return response;
    }
}
