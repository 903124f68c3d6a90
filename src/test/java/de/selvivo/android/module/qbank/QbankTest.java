/*
 * Robolectric tests of the question bank tab on the medical home. Picking a curriculum in a dialog
 * loads the qbank list from the API once. The tab's WebView is then pointed at the test
 * configurator or the previous-tests page for the chosen qbank. The WebView client takes pricing
 * and resend-mail links itself and lets test pages load. Each test logs in, then reaches the tab
 * through qbankTab, and the WebView is looked up afresh on each home instance.
 */
package de.selvivo.android.module.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.R;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.payment.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class QbankTest extends MedicalScreens {

    /** The medical home on its question bank tab. */
    private HomeMedActivity qbankTab() {
        HomeMedActivity home = openHome();
        click(home, "Question bank");
        return home;
    }

    private static WebView webView(HomeMedActivity home) {
        return home.findViewById(R.id.qbank_webview);
    }

    @Test
    public void pickedQbankOpensItsTestConfiguratorAndPreviousTestsInTheWebView() {
        logInOnly();
        HomeMedActivity home = qbankTab();
        // Requests received so far are counted here, so the one-element list below means that
        // opening the picker and creating a test made exactly one API call.
        int mark = server.received().size();

        click(home, "Choose curriculum");
        View picker = dialogView();
        assertTrue(texts(picker).toString(), texts(picker).containsAll(List.of("Preclinic Qbank", "Clinic Qbank")));
        click(picker, "Clinic Qbank");
        click(picker, "Create test");

        assertEquals(List.of("GET /api/en/v16/android/qbanks"), since(mark));
        // The chosen qbank travels in the URL fragment after #/qbank/, and the previous-tests page
        // below reuses the same fragment.
        assertEquals(server.baseUrl() + "android/v16/qbank/configurator#/qbank/22", shadowOf(webView(home)).getLastLoadedUrl());

        // The second home must still show the chosen qbank and load its URL, so the choice is kept
        // beyond the first screen instance.
        HomeMedActivity again = qbankTab();
        assertEquals(server.baseUrl() + "android/v16/qbank/configurator#/qbank/22", shadowOf(webView(again)).getLastLoadedUrl());
        assertTrue(texts(again).toString(), texts(again).contains("Clinic Qbank"));
        click(again, "Choose curriculum");
        click(dialogView(), "Previous tests");
        assertEquals(server.baseUrl() + "android/v16/qbank/previous-tests#/qbank/22", shadowOf(webView(again)).getLastLoadedUrl());
    }

    @Test
    public void pricingLinksOpenThePaywallAndAResendLinkResendsTheMail() {
        logInOnly();
        HomeMedActivity home = qbankTab();
        click(home, "Choose curriculum");
        View picker = dialogView();
        click(picker, "Preclinic Qbank");
        click(picker, "Create test");
        WebView web = webView(home);

        // Calling shouldOverrideUrlLoading directly is how a link tap reaches the app here; true
        // means the app took the URL and the WebView does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "pricing"));
        waitForScreen();
        assertEquals(SubscriptionActivity.class.getName(), started().getComponent().getClassName());
        // Counted after the paywall opened, so the check below sees only what the resend link
        // sent.
        int mark = server.received().size();

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "auth/resend/ack/mail"));
        settle();
        assertTrue(since(mark).toString(), since(mark).get(0).startsWith("POST /api/en/v16/android/auth/resend-ack-mail"));
        assertEquals("We have sent the e-mail again to demo@example.com.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A qb-test page is not intercepted: false lets the WebView load it itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "android/v16/qb-test#test/1"));
    }
}
