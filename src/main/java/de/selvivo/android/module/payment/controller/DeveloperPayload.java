package de.selvivo.android.module.payment.controller;

/**
 * Sent with a purchase as JSON, so that a store purchase can later be matched to its user.
 */
public class DeveloperPayload {

    private String userId;
    private String packageName;
    private String sku;
    private String price;
    private int priceMicros;
    private String currencyCode;

    public DeveloperPayload(String userId, String packageName, String sku, String price, int priceMicros, String currencyCode) {
        this.userId = userId;
        this.packageName = packageName;
        this.sku = sku;
        this.price = price;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }

    public String getUserId() {
        return userId;
    }
}
