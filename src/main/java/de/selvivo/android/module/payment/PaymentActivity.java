/*
 * Shows the purchase screen for one stored course and runs its in-app purchase. onCreate reads the
 * course from Realm and picks one of three layouts. buy starts the purchase through
 * PaymentController and records payment data for the product. onActivityResult passes the billing
 * result to the controller, and the outcome arrives in onPurchaseFinishedListener, which updates
 * the stored payment data and starts verification. The IPaymentCallbacks methods below track the
 * sale, show a message and close the screen with RESULT_OK.
 */
package de.selvivo.android.module.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.Response;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.module.course.callbacks.IPaymentCallbacks;
import de.selvivo.android.module.payment.controller.PaymentController;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import io.realm.Realm;

/**
 * Purchase wall of the course given as "arg_course_uid": an in-app purchase when the course allows
 * one, its page on the web site otherwise. A verified purchase ends with RESULT_OK.
 */
public class PaymentActivity extends RequestedOrientationActivity implements PaymentCommunicationService<SkuDetails>, IPaymentCallbacks {

    /**
     * Request code passed to the purchase flow. onActivityResult lets the controller claim results
     * before the superclass sees them.
     */
    private static final int REQUEST_BUY = 10003;

    private PaymentController paymentController;

    /**
     * A detached copy of the stored course, or null when the extra is missing or no stored course
     * has that uId.
     */
    private Course course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paymentController = new PaymentController(this);

        String courseUid = getIntent().getStringExtra("arg_course_uid");
        if (courseUid != null) {
            // copyFromRealm returns an unmanaged object, which stays readable after the
            // try-with-resources block closes the Realm; a managed result would not.
            try (Realm realm = Realm.getDefaultInstance()) {
                Course storedCourse = realm.where(Course.class).equalTo("uId", courseUid).findFirst();
                if (storedCourse != null) {
                    course = realm.copyFromRealm(storedCourse);
                }
            }
        }

        TextView title = findViewById(R.id.title);
        TextView text = findViewById(R.id.text);
        Button buyButton = findViewById(R.id.action_buy);

        // Without a course, the screen explains that the purchase is unavailable and hides the
        // button, so buy and the purchase callbacks, which read course, are not reached from this
        // screen.
        if (course == null) {
            title.setText(R.string.information_buy_course_in_web_title);
            text.setText(R.string.payment_item_unavailable);
            buyButton.setVisibility(View.GONE);
        } else if (course.isInAppPurchaseEnabled()) {
            title.setText(course.getTitle());
            text.setText(course.getPrice());
            buyButton.setOnClickListener(view -> buy());
        } else {
            title.setText(course.getTitle());
            text.setText(R.string.information_buy_course_in_web_text);
            buyButton.setText(R.string.button_buy_course_on_web_site);
            // Courses without in-app purchase open their page in the browser, addressed by the
            // normalized title.
            buyButton.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(WSConfig.getUriToLockCourse(this, course.getNormalizedTitle())))));
        }
    }

    private void buy() {
        String alertMessage = null;
        try {
            paymentController.buy(this, course, REQUEST_BUY);
            // Runs only when buy did not throw, so payment data is recorded only for purchases
            // that started. onPurchaseFinishedListener later looks up that record by product id.
            new PaymentUtils().savePaymentDataForProduct(SelvivoApplication.getInstance().getLoggedInUser(), course.getProductId());
        } catch (PaymentController.CannotProcessPaymentException e) {
            alertMessage = paymentController.convertErrorToHumanReadable(this, e.getResult());
        } catch (Exception e) {
            alertMessage = getString(R.string.payment_billing_unavailable);
        }

        // CannotProcessPaymentException maps to the controller's text for its result, and any
        // other exception maps to a generic billing message. A null or empty text shows no toast.
        if (alertMessage != null && !alertMessage.isEmpty()) {
            Toast.makeText(this, alertMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!paymentController.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        paymentController.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaymentPreparationFinished(Inventory inventory) {
    }

    @Override
    public void onPurchaseFinishedListener(IabResult result, Purchase purchase, SkuDetails productDetails) {
        PaymentUtils paymentUtils = new PaymentUtils();
        try (Realm realm = Realm.getDefaultInstance()) {
            // The record is matched against the product id in lower case.
            PaymentUserData paymentUserData = realm.where(PaymentUserData.class)
                    .equalTo("productId", course.getProductId().toLowerCase())
                    .findFirst();
            realm.executeTransaction(transactionRealm -> {
                // A failed result or a missing record is stored as USER_CANCELED when the user
                // cancelled and as PENDING otherwise, and the error is shown. All of these writes
                // run in one Realm transaction.
                if (result.isFailure() || paymentUserData == null) {
                    paymentUtils.updatePaymentStatusTo(this, paymentUserData,
                            result.getResponse() == Response.USER_CANCELED ? PaymentStatus.USER_CANCELED : PaymentStatus.PENDING);
                    String alertMessage = paymentController.convertErrorToHumanReadable(this, result);
                    if (alertMessage != null && !alertMessage.isEmpty()) {
                        Toast.makeText(this, alertMessage, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // On success the order id and token are kept, and the status stays PENDING
                    // until verification, which receives the title, product id, price and the
                    // currency EUR.
                    paymentUserData.setOrderId(purchase.getOrderId());
                    paymentUserData.setToken(purchase.getToken());
                    paymentUtils.updatePaymentStatusTo(this, paymentUserData, PaymentStatus.PENDING);
                    paymentUtils.verifyPurchaseWithContext(this, paymentUserData, course.getTitle(),
                            course.getProductId(), course.getPrice(), "EUR");
                }
            });
        }
    }

    @Override
    public void trackSuccessfulPayment(int transactionId, String sku, String name, String priceString, String currency) {
        // priceString must be a plain decimal for Double.valueOf: "9.99" gives 9.99, while "9,99"
        // throws NumberFormatException. Tax and shipping are passed as 0.0.
        SelvivoApplication.getInstance().trackTransaction(transactionId, "Google In App Product",
                Double.valueOf(priceString), 0.0, 0.0, currency);
    }

    @Override
    public void updateViewAfterSuccessfulPayment() {
        // Tells the caller that the purchase went through, then closes the purchase screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSuccessfulPaymentNotification() {
        Toast.makeText(this, R.string.message_successfull_payment, Toast.LENGTH_LONG).show();
    }
}
