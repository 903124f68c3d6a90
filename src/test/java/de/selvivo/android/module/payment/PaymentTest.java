/*
 * Opens the single-course payment wall for an unpaid signed-in user and checks two ways a purchase
 * ends: a device without billing, and a store purchase the server refuses to verify. Outcomes are
 * read from toasts, the server's request log, the default shared preferences and the
 * PaymentUserData record in Realm. The h1400dp qualifier gives a 1400dp-tall screen.
 */
package de.selvivo.android.module.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.SignedInTest;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.Response;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@Config(qualifiers = "h1400dp")
public class PaymentTest extends SignedInTest {

    @Test
    public void thePaymentWallOffersTheCourseButWithoutBillingThePurchaseEndsUnpaid() {
        PaymentActivity wall = openWall();
        assertTrue(texts(wall).toString(), texts(wall).containsAll(List.of("Cardiology", "14.99", "Buy")));

        click(wall, "Buy");
        assertEquals("In-app purchases are not available on this device.", ShadowToast.getTextOfLatestToast());
        assertFalse(wall.isFinishing());
        // Without billing the app never reaches verification and stores no payment record.
        assertEquals(0, count("POST " + API + "purchase/verify.json"));
        // A Realm instance from getDefaultInstance must be closed; try-with-resources does that.
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(PaymentUserData.class).findFirst());
        }
    }

    @Test
    public void aPurchaseTheServerDoesNotVerifyUnlocksNothing() {
        PaymentActivity wall = openWall();
        // Stores a payment record for course_102 first, so the listener's result has a record to
        // update, checked below.
        new PaymentUtils().savePaymentDataForProduct(app().getLoggedInUser(), "course_102");
        // what the store would report for a purchase made on a device with billing
        wall.onPurchaseFinishedListener(new IabResult(Response.OK),
                new Purchase("course_102", "GPA.5678", "purchase-token", "{\"userId\":\"1\"}"), null);
        // The POST is logged before the app has handled the reply; settle() lets the reply, a 403
        // here, be processed.
        waitFor(() -> count("POST " + API + "purchase/verify.json") == 1);
        settle();

        // The refused verification leaves its status code, 403, in the default shared preferences.
        assertEquals(403, PreferenceManager.getDefaultSharedPreferences(app())
                .getInt(AppSharedPreferences.FAILED_PAYMENT_STATUS_CODE, -1));
        assertFalse(wall.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wall).getResultCode());
        // The refusal shows no toast and the wall stays open.
        assertNull(ShadowToast.getTextOfLatestToast());
        try (Realm realm = Realm.getDefaultInstance()) {
            PaymentUserData purchase = realm.where(PaymentUserData.class).findFirst();
            // The record stays PENDING and keeps the store's order id.
            assertEquals(PaymentStatus.PENDING, purchase.getStatus());
            assertEquals("GPA.5678", purchase.getOrderId());
        }
    }

    /** The unpaid user looks at a course in the shop, then the wall opens as the mediator opens it. */
    private PaymentActivity openWall() {
        // Waiting for Start course makes sure the Cardiology shop page has loaded before the wall
        // opens for course 102.
        waitForText(openShop("Cardiology"), "Start course");
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        Intent intent = new Intent().setClassName(app(), ModuleIdentifier.PAYMENT.getName())
                .putExtra("arg_course_uid", "102").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launch(PaymentActivity.class, intent);
    }
}
