// Stand-in for the Play billing helper: Play billing is not available on this host, so billing always reports unavailable.
package de.selvivo.android.iab;

/**
 * Outcome of a billing operation.
 */
public class IabResult {

    private final Response response;

    public IabResult(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public String getMessage() {
        return response.getMessage();
    }

    public boolean isSuccess() {
        return response == Response.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
