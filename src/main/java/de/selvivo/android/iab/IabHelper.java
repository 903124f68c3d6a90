// Stand-in for the Play billing helper: Play billing is not available on this host, so billing always reports unavailable.
package de.selvivo.android.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.selvivo.android.iab.listener.OnIabPurchaseFinishedListener;
import de.selvivo.android.iab.listener.OnIabSetupFinishedListener;
import de.selvivo.android.iab.listener.QueryInventoryFinishedListener;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.ItemType;

import java.util.List;

/**
 * In-app billing helper. Setup reports BILLING_UNAVAILABLE, so the helper is never set up and
 * every query or purchase is refused with an IllegalStateException: nothing is ever bought.
 */
public class IabHelper {

    private static final String LOG_TAG = IabHelper.class.getSimpleName();

    private boolean debugLogging;
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (debugLogging) {
            Log.d(LOG_TAG, "Billing service unavailable on device.");
        }
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(Response.BILLING_UNAVAILABLE));
        }
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus) {
        checkSetupDone("queryInventory");
        return null;
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
    }

    public void launchPurchaseFlow(Activity activity, String sku, ItemType itemType, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        checkSetupDone("launchPurchaseFlow");
    }

    /**
     * No purchase flow is ever started, so no result belongs to the helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void checkSetupDone(String operation) {
        checkNotDisposed();
        throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }
}
