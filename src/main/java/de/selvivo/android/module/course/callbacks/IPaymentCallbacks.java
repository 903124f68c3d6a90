package de.selvivo.android.module.course.callbacks;

/**
 * Called back once a purchase has been verified.
 */
public interface IPaymentCallbacks {
    void trackSuccessfulPayment(int transactionId, String sku, String name, String priceString, String currency);

    void updateViewAfterSuccessfulPayment();

    void showSuccessfulPaymentNotification();
}
