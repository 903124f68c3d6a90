/*
 * Covers two ways a session ends. Logout chosen in settings calls the server and returns to the
 * slider with no message. A 401 from the server forces the logout screen and then the slider with
 * an explanation.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.settings.SettingsScreen;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class LogoutTest extends AppTest {

    private static final String LOGOUT = "GET /api/en/v16/android/logout.json";

    @Test
    public void logoutChosenInSettingsEndsTheSessionAndShowsTheSlider() {
        Activity main = logIn(EMAIL, PASSWORD);
        click(main, "Settings");
        // The mark is taken after opening Settings, so only requests caused by the tap are
        // searched for the logout call.
        int mark = server.received().size();
        SettingsScreen.tap(main, "Log out");

        assertEquals(LogoutActivity.class, next().getClass());
        assertEquals(SliderActivity.class, next().getClass());
        // String.valueOf keeps a missing alert (null) from failing here; only a forced logout may
        // show this text.
        assertFalse(String.valueOf(alert()).startsWith("You have been logged out"));
        assertTrue(since(mark).contains(LOGOUT));
        assertNull(app().getLoggedInUser());
    }

    @Test
    public void unauthorizedAnswerForcesTheLogoutAndTheSliderSaysWhy() throws Exception {
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        register(register, "expired-" + System.nanoTime() + "@example.com", "new-pass-1", true);
        Activity confirm = next();
        HttpServer refusing = Sessions.answering(401, "");
        try {
            // Points the app at a server answering 401 to everything; the finally block restores
            // the local server's address whatever happens.
            System.setProperty("selvivo.server", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
            confirm.findViewById(R.id.action_refresh_imageview).performClick();

            assertEquals(LogoutActivity.class, next().getClass());
            assertEquals(SliderActivity.class, next().getClass());
        } finally {
            refusing.stop(0);
            System.setProperty("selvivo.server", server.baseUrl());
        }
        assertEquals("You have been logged out: You were offline too long. Please log in again.", alert());
        assertNull(app().getLoggedInUser());
    }
}
