package de.selvivo.android.module.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.R;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.payment.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class QbankTest extends MedicalScreens {

    /** The medical home with the given tab fragment in its container, as its bottom bar would show it. */
    private HomeMedActivity home(Fragment tab) {
        HomeMedActivity home = openHome();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tab).commitNow();
        settle();
        return home;
    }

    private static WebView webView(HomeMedActivity home) {
        return home.findViewById(R.id.qbank_webview);
    }

    @Test
    public void pickedQbankOpensItsTestConfiguratorAndPreviousTestsInTheWebView() {
        logInOnly();
        QbankFragment qbank = new QbankFragment();
        HomeMedActivity home = home(qbank);
        int mark = server.received().size();

        click(home, "Select a question bank");
        View picker = dialogView();
        assertTrue(texts(picker).toString(), texts(picker).containsAll(List.of("Preclinic Qbank", "Clinic Qbank")));
        click(picker, "Clinic Qbank");
        click(picker, "Create test");

        assertEquals(List.of("GET /api/en/v16/android/qbanks"), since(mark));
        assertEquals(server.baseUrl() + "android/v16/qbank/configurator#/qbank/22", shadowOf(webView(home)).getLastLoadedUrl());

        HomeMedActivity again = home(new QbankFragment());
        assertEquals(server.baseUrl() + "android/v16/qbank/configurator#/qbank/22", shadowOf(webView(again)).getLastLoadedUrl());
        assertTrue(texts(again).toString(), texts(again).contains("Clinic Qbank"));
        click(again, "Choose curriculum");
        click(dialogView(), "Previous tests");
        assertEquals(server.baseUrl() + "android/v16/qbank/previous-tests#/qbank/22", shadowOf(webView(again)).getLastLoadedUrl());
    }

    @Test
    public void pricingLinksAndSubscribeNowOpenThePaywallAndAResendLinkResendsTheMail() {
        logInOnly();
        HomeMedActivity home = home(new QbankFragment());
        click(home, "Select a question bank");
        View picker = dialogView();
        click(picker, "Preclinic Qbank");
        click(picker, "Create test");
        WebView web = webView(home);
        int mark = server.received().size();

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "pricing"));
        assertEquals(PaymentActivity.class.getName(), started().getComponent().getClassName());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "auth/resend/ack/mail"));
        settle();
        assertTrue(since(mark).toString(), since(mark).get(0).startsWith("POST /api/en/v16/android/auth/resend-ack-mail"));
        assertEquals("We have sent the e-mail again to demo@example.com.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "android/v16/qb-test#test/1"));

        HomeMedActivity unpaid = home(new SubscribeNowQbankFragment());
        click(unpaid, "Subscribe now");
        assertEquals(PaymentActivity.class.getName(), started().getComponent().getClassName());
    }
}
