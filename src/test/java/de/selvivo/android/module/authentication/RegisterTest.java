/*
 * Checks registration on its own screen. A new account waits on the confirmation screen, whose
 * refresh tries the login again and moves on only after the mail link has been opened. A server
 * that is down must still end the wait, and an unchecked agreement or a taken address get their
 * alerts.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.usercontents.HomeActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class RegisterTest extends AppTest {

    @Test
    public void newAccountWaitsOnTheConfirmScreenUntilTheMailLinkIsOpened() throws Exception {
        String email = "new-" + System.nanoTime() + "@example.com";
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        int mark = server.received().size();
        register(register, email, "new-pass-1", true);

        Activity confirm = next();
        assertEquals(ConfirmAccountActivity.class, confirm.getClass());
        assertTrue(texts(confirm).toString(), texts(confirm).contains(
                "Welcome " + email + "! Please confirm your account with the link in the e-mail we sent you."));
        // Only requests after the mark count here; the sign-up must end with a JSON login carrying
        // the new address and password.
        assertTrue(since(mark).toString(), since(mark).stream().anyMatch(r -> r.startsWith("POST " + API + "login.json {")
                && r.contains("\"email\":\"" + email + "\"") && r.contains("\"password\":\"new-pass-1\"")));
        assertNull("not confirmed yet", next());

        // Every request now gets 503, so the refresh's login fails and the progress view must be
        // hidden again.
        HttpServer down = Sessions.answering(503, "");
        try {
            System.setProperty("selvivo.server", "http://127.0.0.1:" + down.getAddress().getPort() + "/");
            confirm.findViewById(R.id.action_refresh_imageview).performClick();
            settle();
            assertEquals("a failed login ends the wait", View.GONE, confirm.findViewById(R.id.progress_view).getVisibility());
        } finally {
            down.stop(0);
            // Restoring the address in finally keeps later steps and tests on the local server
            // even when an assert fails.
            System.setProperty("selvivo.server", server.baseUrl());
        }

        Sessions.confirmOnServer(server, email);
        confirm.findViewById(R.id.action_refresh_imageview).performClick();

        // After confirmation, the same refresh logs in and opens the main screen.
        assertEquals(HomeActivity.class, next().getClass());
    }

    @Test
    public void uncheckedAgreementAndTakenEmailGetTheirMessages() {
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));

        register(register, "other-" + System.nanoTime() + "@example.com", "new-pass-1", false);
        assertEquals("Error: Please accept the terms of use and the privacy policy.", alert());

        register(register, "demo@example.com", "new-pass-1", true);
        assertEquals("Error: The e-mail address or password is wrong.", alert());
        assertNull(next());
    }
}
