/*
 * Maps each payment outcome to a fixed int code so it can be stored as a plain int and restored by
 * linear lookup.
 */
package de.selvivo.android.model;

public enum PaymentStatus {
    PENDING(0), FAILED(1), USER_CANCELED(2), SUCCESSFUL(3);

    private int code;

    PaymentStatus(int code) {
        this.code = code;
    }

    public int getPaymentStatus() {
        return code;
    }

    /**
     * Unknown codes yield null.
     */
    public static PaymentStatus valueFor(int status) {
        for (PaymentStatus paymentStatus : values()) {
            if (paymentStatus.code == status)
                return paymentStatus;
        }
        return null;
    }
}
