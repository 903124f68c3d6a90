// Stand-in for the Play billing helper: Play billing is not available on this host, so billing always reports unavailable.
package de.selvivo.android.iab.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Products known to the store and the user's purchases. Without Play billing the store knows no
 * product and holds no purchase.
 */
public class Inventory {

    public SkuDetails getSkuDetails(String sku) {
        return null;
    }

    public Purchase getPurchase(String sku) {
        return null;
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>();
    }
}
