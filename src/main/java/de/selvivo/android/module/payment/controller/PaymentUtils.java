/*
 * Keeps purchase records in the default Realm and checks them with the server.
 * savePaymentDataForProduct first saves a record as pending. verifyPurchaseWithContext later sends
 * the record's fields, built by getPaymentPostParameters, through PaymentVerificationService. Once
 * a non-negative transaction id comes back, it finds the stored record by its product id, marks it
 * successful and calls the screen's payment callbacks. The injected mediator and preferences are
 * set in the constructor.
 */
package de.selvivo.android.module.payment.controller;

import android.content.Context;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.callbacks.IPaymentCallbacks;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Stores the payment record of a purchase and has it verified by the server.
 */
public class PaymentUtils {

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    public PaymentUtils() {
        // Injection runs in the constructor, so a plain new PaymentUtils() already has both fields
        // set.
        SelvivoApplication.getInstance().component().inject(this);
    }

    /**
     * Hex SHA-256 of the user id followed by the access id.
     */
    public String generateSecurityToken(String userId, String accessUId) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The ids are joined with no separator and encoded as UTF-8; userId "u1" and accessUId
        // "42" hash the string "u142".
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((userId + accessUId).getBytes("UTF-8"));
        StringBuilder token = new StringBuilder();
        for (byte b : hash) {
            // Each byte becomes two lowercase hex digits, with a leading zero where needed, and
            // negative bytes print unsigned (-1 as "ff"), so a 32-byte digest gives 64 characters.
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    public Map<String, Object> getPaymentPostParameters(PaymentUserData paymentUserData) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(Constants.PARAM_PAYMENT_USERID, paymentUserData.getUserId());
        parameters.put(Constants.PARAM_PAYMENT_PRODUCT_ID, paymentUserData.getProductId());
        parameters.put(Constants.PARAM_PAYMENT_ORDER_ID, paymentUserData.getOrderId());
        parameters.put(Constants.PARAM_PAYMENT_TOKEN, paymentUserData.getToken());
        parameters.put(Constants.PARAM_SOURCE_OS, Constants.PARAM_SOURCE_ANDROID);
        return parameters;
    }

    /**
     * Records a pending purchase of the product (lower-cased id) for the user.
     */
    public void savePaymentDataForProduct(User user, String productId) {
        PaymentUserData paymentUserData = new PaymentUserData();
        paymentUserData.setUserId(user.getUId());
        // verifyPurchaseWithContext later uses this stored, lower-cased id to find the record.
        paymentUserData.setProductId(productId.toLowerCase());
        paymentUserData.saveStatus(PaymentStatus.PENDING);

        try (Realm realm = Realm.getDefaultInstance()) {
            // copyToRealmOrUpdate overwrites a record with the same primary key instead of adding
            // a second one.
            realm.executeTransaction(transactionRealm -> transactionRealm.copyToRealmOrUpdate(paymentUserData));
        }
    }

    /**
     * Must run inside a write transaction when the record is managed. A missing record is ignored.
     */
    public void updatePaymentStatusTo(Context context, PaymentUserData paymentUserData, PaymentStatus status) {
        if (paymentUserData != null) {
            paymentUserData.saveStatus(status);
        }
    }

    /**
     * Sends the purchase to the server. A transaction id marks the record successful and is
     * reported to the screen; otherwise the record stays pending for the next sync.
     */
    public <T extends Context & IPaymentCallbacks> void verifyPurchaseWithContext(T context, PaymentUserData paymentUserData,
                                                                                   String title, String productId,
                                                                                   String price, String currency) {
        Map<String, Object> parameters = getPaymentPostParameters(paymentUserData);
        // The id is captured as a String so the callback can query its own Realm instance rather
        // than reuse the passed object.
        String recordId = paymentUserData.getProductId();

        new PaymentVerificationService(transactionId -> {
            // A null or negative id leaves the record pending and calls nothing on the screen; 0
            // counts as success.
            if (transactionId != null && transactionId >= 0) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(transactionRealm -> {
                        // Only the first record with this product id is updated.
                        PaymentUserData storedData = transactionRealm.where(PaymentUserData.class)
                                .equalTo("productId", recordId)
                                .findFirst();
                        if (storedData != null) {
                            storedData.saveStatus(PaymentStatus.SUCCESSFUL);
                        }
                    });
                }
                // These callbacks run after the transaction has committed and the Realm has been
                // closed.
                context.trackSuccessfulPayment(transactionId, productId, title, price, currency);
                context.updateViewAfterSuccessfulPayment();
                context.showSuccessfulPaymentNotification();
            }
        }, context).execute(parameters);
    }
}
