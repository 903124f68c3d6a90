/*
 * Robolectric test of the unlock-content screen, started by its module name after sign-in. It
 * loads the user once and offers the payment wall. When the user is fetched again on resume and
 * has paid, the screen finishes itself.
 */
package de.selvivo.android.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.SignedInTest;
import de.selvivo.android.module.payment.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class UnlockContentTest extends SignedInTest {

    @Test
    public void theUnlockScreenOffersThePaymentWallAndClosesOnceTheUserHasAccess() {
        waitForText(signIn(), "Medical Terminology");
        ActivityController<UnlockContentActivity> controller = Robolectric.buildActivity(UnlockContentActivity.class,
                new Intent().setClassName(app(), ModuleIdentifier.UNLOCK_CONTENT.getName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        controllers.add(controller);
        UnlockContentActivity unlock = controller.get();
        // Waiting for exactly one user.json request ties the first checks to the load done while
        // the controller was set up.
        waitFor(() -> count("GET " + API + "user.json") == 1);
        settle();
        assertTrue(texts(unlock).toString(), texts(unlock).containsAll(List.of("Unlock content", "Unlock course")));
        assertFalse(unlock.isFinishing());

        click(unlock, "Unlock course");
        Activity wall = nextScreen();
        assertEquals(PaymentActivity.class, wall.getClass());
        assertTrue(texts(wall).toString(), texts(wall).contains("This item is not available for purchase."));

        server.setPaid(EMAIL, true);
        // Pausing and resuming makes the screen ask for the user again; the second user.json
        // request carries the paid state, after which the screen finishes.
        controller.pause().resume();
        waitFor(() -> count("GET " + API + "user.json") == 2);
        waitFor(unlock::isFinishing);
    }
}
