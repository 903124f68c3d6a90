package de.selvivo.android.model;

/**
 * How a course or lecture can be obtained, stored and sent by the server as its code.
 */
public enum PurchasableState {
    FREE_FOR_ALL("free_for_all"),
    FREE_FOR_LOGGED_IN("free_for_logged_in"),
    IN_COURSE_ONLY("in_course_only"),
    PURCHASABLE("purchasable");

    private final String purchasableStateCode;

    PurchasableState(String purchasableStateCode) {
        this.purchasableStateCode = purchasableStateCode;
    }

    public String getPurchasableStateCode() {
        return purchasableStateCode;
    }

    /**
     * Matches the code ignoring case; an unknown code gives null.
     */
    public static PurchasableState valueFor(String purchasableStateCode) {
        for (PurchasableState state : values()) {
            if (state.purchasableStateCode.equalsIgnoreCase(purchasableStateCode)) {
                return state;
            }
        }
        return null;
    }
}
