package de.selvivo.android.module.payment.service;

import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;

/**
 * Callbacks of PaymentController: the billing inventory once set up, and the end of a purchase
 * flow with the details of the product that was requested.
 */
public interface PaymentCommunicationService<T> {

    void onPaymentPreparationFinished(Inventory inventory);

    void onPurchaseFinishedListener(IabResult result, Purchase purchase, T productDetails);
}
