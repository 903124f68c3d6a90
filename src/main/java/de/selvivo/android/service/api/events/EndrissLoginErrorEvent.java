/*
 * Holds one int status code, fixed when the object is built and read back unchanged.
 */
package de.selvivo.android.service.api.events;

public class EndrissLoginErrorEvent {

    private final int statusCode;

    public EndrissLoginErrorEvent(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
