/*
 * Event passing a ResponseStatusCode to its receivers. The value is set once in the constructor
 * and never changes.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.service.response.ResponseStatusCode;

public class AutoLoginEvent {

    private final ResponseStatusCode response;

    public ResponseStatusCode getResponse() {
        return response;
    }

    public AutoLoginEvent(ResponseStatusCode response) {
        this.response = response;
    }
}
