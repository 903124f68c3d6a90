// Stand-in for the Play billing helper: Play billing is not available on this host, so billing always reports unavailable.
package de.selvivo.android.iab.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store details of a product, kept as their JSON (with price, price_amount_micros and
 * price_currency_code).
 */
public class SkuDetails {

    private final String json;
    private final String price;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.price = new JSONObject(json).optString("price");
    }

    public String getJson() {
        return json;
    }

    public String getPrice() {
        return price;
    }
}
