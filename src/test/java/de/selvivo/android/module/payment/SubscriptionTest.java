/*
 * Opens the subscription wall as the free-trial screen's Subscribe now opens it, and checks which
 * screen appears and what it shows. An unpaid demo user gets the plan cards, priced from the
 * stored subscription configuration. A paid one gets the subscribed screen, or the plans again
 * when the status can't be fetched.
 */
package de.selvivo.android.module.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import de.selvivo.android.FreeTrialOnDemandModule_Factory;
import de.selvivo.android.MedicalScreens;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.service.api.ApiService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SubscriptionTest extends MedicalScreens {

    @Test
    public void thePlanCardsShowTheStoredPricesAndSubscribingEndsUnpaid() {
        demoUser(false);
        ApiService.startSubscriptionConfigurationsAction(app());
        // The configuration must be fetched before the wall opens, since the cards show the stored
        // prices.
        waitFor(() -> count("GET " + API + "configuration/subscription/.json") == 1);
        Activity wall = openPaymentWall();
        assertEquals(SubscriptionActivity.class, wall.getClass());
        // Per-month prices are derived: 49.99 / 3 = 16.663 shows as 16.66, and 149.99 / 12 =
        // 12.499 shows as 12.50; the one-month plan has no per-month line.
        assertEquals(List.of("Flexible", "1 month: € 19.99", "Best value", "3 months: € 49.99", "€ 16.66 per month",
                "Best price", "12 months: € 149.99", "€ 12.50 per month"), texts(wall).subList(0, 8));

        click(wall, "12 months: € 149.99");
        assertEquals("In-app purchases are not available on this device.", ShadowToast.getTextOfLatestToast());
        assertFalse(wall.isFinishing());
        readAccess();
        // Tapping a plan without billing leaves the user without access and sends no verification.
        assertFalse(hasAccess());
        assertEquals(0, count("POST " + API + "purchase/verify.json"));
    }

    @Test
    public void aSubscriberSeesTheNextPaymentDateAndAnUnknownStateOpensThePlans() {
        demoUser(false);
        server.setPaid(EMAIL, true);
        Activity subscribed = openPaymentWall();
        assertEquals(SubscribedUserActivity.class, subscribed.getClass());
        assertTrue(texts(subscribed).toString(), texts(subscribed).contains("Your subscription is active. Next payment: 2099-01-01"));

        // Port 1 on the loopback address is unreachable, so the status request fails; with the
        // status unknown, the plans open instead of the subscribed screen.
        System.setProperty("selvivo.server", "http://127.0.0.1:1/");
        assertEquals(SubscriptionActivity.class, openPaymentWall().getClass());
    }

    /** The payment wall as the paywall's "Subscribe now" opens it. */
    private Activity openPaymentWall() {
        Bundle bundle = new Bundle();
        // View state 0 is the free-trial screen that shows Subscribe now.
        bundle.putInt("free_trial_on_demand_view_state", 0);
        click(launch(FreeTrialOnDemandActivity.class,
                FreeTrialOnDemandModule_Factory.create(application, genericModule).get().buildIntent(bundle)), "Subscribe now");
        return nextScreen();
    }
}
