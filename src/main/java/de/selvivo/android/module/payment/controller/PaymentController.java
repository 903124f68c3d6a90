/*
 * Drives in-app billing through an IabHelper and reports outcomes to a
 * PaymentCommunicationService. The constructor starts an AsyncTask whose getHelper builds the
 * helper off the main thread and starts setup. On success it queries the inventory, and
 * inventoryListener hands that inventory to the service. buy and subscribe look up the SKU's
 * details, serialize a developer payload to JSON and launch the purchase flow.
 * purchaseFinishedListener then passes the result, with the details of the last requested SKU, to
 * the service. The hosting activity must forward its results to handleActivityResult and call
 * onDestroy to release the helper; convertErrorToHumanReadable maps billing results to user
 * messages.
 */
package de.selvivo.android.module.payment.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.iab.IabHelper;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.Response;
import de.selvivo.android.iab.listener.OnConsumeFinishedListener;
import de.selvivo.android.iab.listener.OnConsumeMultiFinishedListener;
import de.selvivo.android.iab.listener.OnIabPurchaseFinishedListener;
import de.selvivo.android.iab.listener.OnIabSetupFinishedListener;
import de.selvivo.android.iab.listener.QueryInventoryFinishedListener;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.ItemType;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PaymentController {

    private static final String LOG_TAG = PaymentController.class.getSimpleName();

    /**
     * Assigned by getHelper on the worker thread and again in onPostExecute; it is null before
     * that and after onDestroy, and buy and subscribe need it to be non-null.
     */
    private IabHelper paymentHelper;
    /**
     * The last inventory seen; both the async query listener and each buy or subscribe call
     * overwrite it.
     */
    private Inventory inventoryPurchases;

    private PaymentCommunicationService<SkuDetails> paymentCommunicationService;

    /**
     * Details of the SKU from the most recent buy or subscribe call; handed to the service when a
     * purchase result arrives, so it pairs with the last launched flow.
     */
    private SkuDetails requestedProductSkuDetails;

    public OnConsumeMultiFinishedListener consumeMultiFinishedListener = new OnConsumeMultiFinishedListener() {
        @Override
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {

        }
    };
    /**
     * Only logs the outcome; no state changes on consumption.
     */
    public OnConsumeFinishedListener mConsumeFinishedListener = new OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(LOG_TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
        }
    };
    /**
     * Passed to launchPurchaseFlow by both buy and subscribe; it adds requestedProductSkuDetails
     * to the outcome before forwarding.
     */
    public final OnIabPurchaseFinishedListener purchaseFinishedListener = new OnIabPurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase paymentPurchaseResult) {
            paymentCommunicationService.onPurchaseFinishedListener(result, paymentPurchaseResult, requestedProductSkuDetails);
        }
    };

    private QueryInventoryFinishedListener inventoryListener = new QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(LOG_TAG, "onQueryInventoryFinished");
            // The inventory is stored before the failure check, so a failed query still replaces
            // the field; only a successful one reaches the service.
            inventoryPurchases = inventory;

            if (result.isFailure()) {
                Log.e(LOG_TAG, "Failed to query inventory: " + result);
                return;
            }

            paymentCommunicationService.onPaymentPreparationFinished(inventory);
        }
    };

    public PaymentController(PaymentCommunicationService<SkuDetails> paymentCommunicationService) {
        this.paymentCommunicationService = paymentCommunicationService;
        // Setup runs asynchronously, so the helper is not ready when the constructor returns.
        init();
    }

    private void init() {
        // Only errors raised while scheduling the task reach this catch; getHelper handles its own
        // failures on the worker thread.
        try {
            new AsyncTask<Void, Void, IabHelper>() {
                @Override
                protected IabHelper doInBackground(Void... voids) {
                    return getHelper();
                }

                @Override
                protected void onPostExecute(IabHelper iabHelper) {
                    // Runs on the main thread and stores the same helper that getHelper already
                    // put in the field.
                    paymentHelper = iabHelper;
                    super.onPostExecute(iabHelper);
                }
            }.execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not retrieve the IN APP Billing helper.");
        }
    }

    public IabHelper getPaymentHelperInstance() {
        return paymentHelper;
    }

    private IabHelper getHelper() {
        // The helper must be built off the main thread; the AsyncTask in init satisfies this.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("Cannot call iab helper on main thread");
        }

        // Creates the helper only once; later calls return the existing instance.
        if (paymentHelper == null) {
            try {
                paymentHelper = new IabHelper(SelvivoApplication.getInstance(), "YOUR_BASE64_ENCODED_PUBLIC_KEY");
                paymentHelper.enableDebugLogging(false);

                OnIabSetupFinishedListener mGotInventoryListener = new OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        // The inventory is queried only after successful setup; on failure nothing
                        // is queried and the service is never notified.
                        if (!result.isFailure() && paymentHelper != null) {
                            Log.d(LOG_TAG, "Setup successful. Querying inventory.");

                            try {
                                paymentHelper.queryInventoryAsync(false, null, null, inventoryListener);
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "Can not query Inventory async", e);
                            }
                        }
                    }
                };

                paymentHelper.startSetup(mGotInventoryListener);
            } catch (Exception | NoClassDefFoundError e) {
                Log.e(LOG_TAG, "Can not initialize the payment helper", e);
            }
        }
        return paymentHelper;
    }

    public void buy(Activity activity, Course course, int activityRequestCode) throws CannotProcessPaymentException {
        buy(activity, course.getProductId(), activityRequestCode);
    }

    public void buy(Activity activity, Lecture lecture, int activityRequestCode) throws CannotProcessPaymentException {
        buy(activity, lecture.getProductId(), activityRequestCode);
    }

    public void buy(Activity activity, String sku, int activityRequestCode) throws CannotProcessPaymentException {
        // The lowercased SKU is used for the query, the payload and the purchase flow alike.
        sku = sku.toLowerCase();
        User u = SelvivoApplication.getInstance().getLoggedInUser();
        String priceCurrencyCode = "";
        int price = 0;
        try {
            List<String> additionalSkuList = new ArrayList<>();
            additionalSkuList.add(sku);
            // Requests details for this one SKU as an in-app item (second argument); subscribe
            // passes it as a subscription (third argument) instead.
            inventoryPurchases = paymentHelper.queryInventory(true, additionalSkuList, null);
            requestedProductSkuDetails = inventoryPurchases.getSkuDetails(sku);

            if (requestedProductSkuDetails != null) {
                JSONObject jsonObject = new JSONObject(requestedProductSkuDetails.getJson());
                // price_amount_micros is the price times 1,000,000, e.g. 4.99 becomes 4990000.
                // Values above Integer.MAX_VALUE (prices over about 2147.48) make parseInt throw,
                // and the catch below absorbs that.
                price = Integer.parseInt(jsonObject.get("price_amount_micros").toString());
                priceCurrencyCode = jsonObject.get("price_currency_code").toString();
            }

        } catch (Exception e) {
            // Any failure above still lets the purchase proceed; fields not yet parsed keep their
            // defaults of 0 and an empty currency.
            Log.e(LOG_TAG, "Can not retrieve the developer payload.", e);
        }

        // A logged-in user is required here. The payload carries user id, package name, SKU,
        // formatted price, micros and currency, and Gson turns it into the JSON string sent with
        // the purchase.
        DeveloperPayload developerPayload = new DeveloperPayload(u.getUId(), "de.selvivo.android",
                sku,
                (requestedProductSkuDetails != null) ? requestedProductSkuDetails.getPrice() : "", price, priceCurrencyCode);

        String payload = new Gson().toJson(developerPayload);

        try {
            // Only IllegalStateException is translated. It is reported as BILLING_UNAVAILABLE,
            // which convertErrorToHumanReadable maps to the billing-unavailable message.
            paymentHelper.launchPurchaseFlow(activity, sku, ItemType.INAPP, activityRequestCode, purchaseFinishedListener, payload);
        } catch (IllegalStateException e) {
            Log.d(LOG_TAG, "", e);
            throw new CannotProcessPaymentException(new IabResult(Response.BILLING_UNAVAILABLE));
        }
    }

    /**
     * Same steps as buy, but the SKU is queried as a subscription and the flow is launched with
     * ItemType.SUBS.
     */
    public void subscribe(Activity activity, String sku, int activityRequestCode) throws CannotProcessPaymentException {
        sku = sku.toLowerCase();
        User u = SelvivoApplication.getInstance().getLoggedInUser();
        String priceCurrencyCode = "";
        int price = 0;
        try {
            List<String> additionalSkuList = new ArrayList<>();
            additionalSkuList.add(sku);
            inventoryPurchases = paymentHelper.queryInventory(true, null, additionalSkuList);
            requestedProductSkuDetails = inventoryPurchases.getSkuDetails(sku);

            if (requestedProductSkuDetails != null) {
                JSONObject jsonObject = new JSONObject(requestedProductSkuDetails.getJson());
                price = Integer.parseInt(jsonObject.get("price_amount_micros").toString());
                priceCurrencyCode = jsonObject.get("price_currency_code").toString();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not retrieve the developer payload.", e);
        }
        DeveloperPayload developerPayload = new DeveloperPayload(u.getUId(), "de.selvivo.android",
                sku,
                (requestedProductSkuDetails != null) ? requestedProductSkuDetails.getPrice() : "", price, priceCurrencyCode);

        String payload = new Gson().toJson(developerPayload);

        try {
            paymentHelper.launchPurchaseFlow(activity, sku, ItemType.SUBS, activityRequestCode, purchaseFinishedListener, payload);
        } catch (IllegalStateException e) {
            Log.d(LOG_TAG, "", e);
            throw new CannotProcessPaymentException(new IabResult(Response.BILLING_UNAVAILABLE));
        }
    }

    /**
     * Converts the result to an human readable message.
     *
     * @param context The context for getting the human readable message from the string resources.
     * @param result  The result to convert.
     * @return The human readable message. Null if no message built for this result.
     */
    public String convertErrorToHumanReadable(Context context, IabResult result) {
        // A missing result gets the generic error text rather than null.
        if (result == null) {
            return context.getString(R.string.title_error_dialog);
        }

        Response response = result.getResponse();
        Log.d(LOG_TAG, "Result: " + result);
        // A result without a response code yields no message.
        if (response == null) {
            return null;
        }

        // A null return means nothing is shown: user cancellation, developer errors and unlisted
        // responses. ERROR, DEVELOPER_ERROR, IABHELPER_UNKNOWN_ERROR and ITEM_NOT_OWNED are also
        // sent to Crashlytics.
        switch (response) {
            case ERROR:
                Crashlytics.logException(new CannotProcessPaymentException(result));
                return context.getString(R.string.title_error_dialog);
            case USER_CANCELED:
                Log.d(LOG_TAG, "User cancelled: " + result);
                return null;
            case BILLING_UNAVAILABLE:
                return context.getString(R.string.payment_billing_unavailable);
            case ITEM_UNAVAILABLE:
                return context.getString(R.string.payment_item_unavailable);
            case DEVELOPER_ERROR:
                Log.d(LOG_TAG, "Result. Dev error:  " + result);
                Crashlytics.logException(new CannotProcessPaymentException(result));
                return null;
            case ITEM_ALREADY_OWNED:
                return context.getString(R.string.payment_item_already_owned);
            case IABHELPER_UNKNOWN_ERROR:
                Crashlytics.logException(new CannotProcessPaymentException(result));
                return context.getString(R.string.title_error_dialog);
            case ITEM_NOT_OWNED:
                Crashlytics.logException(new CannotProcessPaymentException(result));
                return context.getString(R.string.payment_item_not_owned);
            default:
                return null;
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False when there is no helper (before setup or after onDestroy), meaning the result was
        // not handled here.
        return paymentHelper != null && paymentHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        Log.d(LOG_TAG, "Destroying Payment helper.");
        try {
            if (paymentHelper != null) {
                // Nulling the field after dispose makes handleActivityResult return false and lets
                // a later getHelper build a new helper.
                paymentHelper.dispose();
                paymentHelper = null;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not dispose the payment helper.", e);
        }
    }

    public static final class CannotProcessPaymentException extends Exception {

        private static final long serialVersionUID = -5760373399068936730L;

        /**
         * Null when the exception was built from a plain message.
         */
        private IabResult result;

        public CannotProcessPaymentException(String detailMessage) {
            super(detailMessage);
        }

        public CannotProcessPaymentException(IabResult result) {
            // The message is taken from the result, so result must be non-null here.
            super(result.getMessage());
            this.result = result;
        }

        /**
         * Returns the result which caused the exception if set.
         *
         * @return The result. Null if not available.
         */
        public IabResult getResult() {
            return result;
        }
    }
}
