// Stand-in for the Play billing helper: Play billing is not available on this host, so billing always reports unavailable.
package de.selvivo.android.iab.listener;

import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.model.Purchase;

public interface OnIabPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
