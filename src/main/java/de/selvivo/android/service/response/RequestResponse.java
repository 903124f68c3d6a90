package de.selvivo.android.service.response;

/**
 * HTTP status code and body of one blocking request.
 */
public class RequestResponse {

    private final int statusCode;
    private final String result;

    public RequestResponse(int statusCode, String result) {
        this.statusCode = statusCode;
        this.result = result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResult() {
        return result;
    }
}
