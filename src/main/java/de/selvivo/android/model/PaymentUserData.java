/*
 * Realm record of one purchase, holding order, token and user strings plus a payment status kept
 * as the int code of PaymentStatus. saveStatus and getStatus convert between the enum and that
 * int, while setStatus writes a raw code as given.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentUserData extends RealmObject {

    protected Long id;
    private String orderId;
    private String token;
    private String userId;
    /**
     * productId is the primary key, so Realm keeps at most one record per product; id is an
     * ordinary field.
     */
    @PrimaryKey
    private String productId;
    private int status;
    private boolean isTrackedFailedPayment;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isTrackedFailedPayment() {
        return isTrackedFailedPayment;
    }

    public void setTrackedFailedPayment(boolean trackedFailedPayment) {
        isTrackedFailedPayment = trackedFailedPayment;
    }

    public void saveStatus(PaymentStatus status) {
        this.status = status.getPaymentStatus();
    }

    /**
     * A record whose status was never set holds 0 and reads as PENDING; a code with no constant,
     * such as setStatus(7), reads as null.
     */
    public PaymentStatus getStatus() {
        return PaymentStatus.valueFor(status);
    }
}
