/*
 * Tests the paywall screen FreeTrialOnDemandActivity, launched through unlock() with the intent
 * its module builds for a view-state number. The first test steps a user without access through
 * several states, checking each state's heading, text and buttons, then has the free trial refused
 * and the screen refreshed. The second test covers an unconfirmed new user, who gets a resend-mail
 * button, the path to the subscription screen, and a paid user for whom the paywall closes at
 * once.
 */
package de.selvivo.android.module.freetrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import de.selvivo.android.FreeTrialOnDemandModule_Factory;
import de.selvivo.android.MedicalScreens;
import de.selvivo.android.R;
import de.selvivo.android.module.payment.SubscriptionActivity;

import org.junit.Test;

import java.util.List;

public class FreeTrialOnDemandTest extends MedicalScreens {

    /**
     * The heading shared by states 0 and 1; only their body text differs.
     */
    private static final String BOOKMARKS = "Bookmarks are a premium feature";

    @Test
    public void eachCallersStateShowsItsOfferAndTheTrialIsRefused() {
        demoUser(false);
        assertEquals(List.of(BOOKMARKS, "Subscribe to save lectures and courses in bookmark lists.", "Try for free", "Subscribe now"),
                texts(unlock(0)));
        assertEquals(List.of("The book matcher is a premium feature",
                "Subscribe to find the lectures for every page of your books.", "Try for free", "Subscribe now"), texts(unlock(5)));
        assertEquals(List.of("These questions are a premium feature", "Subscribe to answer all questions.", "Try for free",
                "Subscribe now"), texts(unlock(6)));
        // State 7 offers no free trial: only "Subscribe now" follows the text.
        assertEquals(List.of("Downloads are a premium feature", "Subscribe to download lectures and watch them offline.",
                "Subscribe now"), texts(unlock(7)));

        Activity offer = unlock(1);
        assertEquals(List.of(BOOKMARKS, "Subscribe to add items to your bookmark lists.", "Try for free", "Subscribe now"),
                texts(offer));
        // The read count is taken before the tap so the check below proves that the refused trial
        // did not re-read the user's access.
        long accessReads = count("GET " + API + "user.json");
        click(offer, "Try for free");
        // Exactly one trial request is sent for the tap.
        waitFor(() -> count("POST " + API + "user-free-trial") == 1);
        settle();
        // After the refusal the call-to-action button is disabled and access is unchanged.
        assertFalse(offer.findViewById(R.id.action_cta).isEnabled());
        assertEquals(accessReads, count("GET " + API + "user.json"));
        assertFalse(hasAccess());

        // The refresh icon restores the same texts and re-enables the button, but access still
        // stays off.
        offer.findViewById(R.id.action_refresh_imageview).performClick();
        waitFor(() -> offer.findViewById(R.id.action_cta).isEnabled());
        assertEquals(List.of(BOOKMARKS, "Subscribe to add items to your bookmark lists.", "Try for free", "Subscribe now"),
                texts(offer));
        assertFalse(hasAccess());
    }

    @Test
    public void anUnconfirmedUserIsOfferedTheMailAndASubscriberIsLetThrough() {
        // newUser() returns the e-mail address, which the resend confirmation dialog quotes back.
        String email = newUser();
        Activity offer = unlock(0);
        assertEquals(List.of(BOOKMARKS, "Please confirm your e-mail address first. We have sent you a link.", "Resend e-mail",
                "Subscribe now"), texts(offer));
        click(offer, "Resend e-mail");
        waitFor(() -> dialogTexts().contains("We have sent the e-mail again to " + email + "."));
        // One tap sends exactly one resend request.
        assertEquals(1, count("POST " + API + "auth/resend-ack-mail"));

        click(offer, "Subscribe now");
        // "Subscribe now" closes the paywall and opens SubscriptionActivity.
        assertTrue(offer.isFinishing());
        assertEquals(SubscriptionActivity.class, nextScreen().getClass());

        // Once the server marks the user as paid and access is read again, the paywall finishes as
        // soon as it is launched.
        server.setPaid(email, true);
        readAccess();
        assertTrue(unlock(0).isFinishing());
    }

    /** The paywall as a caller without access opens it (e.g. a bookmark list: state 0). */
    private Activity unlock(int state) {
        // The state travels as the int extra "free_trial_on_demand_view_state". The generated
        // factory builds the module with the test's application and genericModule, so the intent
        // is the one the app itself builds.
        Bundle bundle = new Bundle();
        bundle.putInt("free_trial_on_demand_view_state", state);
        return launch(FreeTrialOnDemandActivity.class,
                FreeTrialOnDemandModule_Factory.create(application, genericModule).get().buildIntent(bundle));
    }
}
