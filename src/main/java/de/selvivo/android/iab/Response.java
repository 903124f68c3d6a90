// Stand-in for the Play billing helper: Play billing is not available on this host, so billing always reports unavailable.
package de.selvivo.android.iab;

/**
 * Billing result codes with the message each one reports.
 */
public enum Response {
    OK("Success"),
    USER_CANCELED("User canceled"),
    BILLING_UNAVAILABLE("Billing service unavailable on device"),
    ITEM_UNAVAILABLE("Item unavailable"),
    DEVELOPER_ERROR("Developer error"),
    ERROR("Error"),
    ITEM_ALREADY_OWNED("Item already owned"),
    ITEM_NOT_OWNED("Item not owned"),
    IABHELPER_UNKNOWN_ERROR("Unknown error");

    private final String message;

    Response(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
