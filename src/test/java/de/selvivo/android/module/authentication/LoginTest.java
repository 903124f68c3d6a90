/*
 * Runs the login screen against the local server. A good login stores the user and opens the main
 * screen. Each kind of mistake shows its own alert and leaves no user, and under a French device
 * locale the forgotten-password link loads the English reset page.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class LoginTest extends AppTest {

    @Test
    public void goodLoginStoresTheUserAndOpensTheMainScreen() {
        Activity main = logIn(EMAIL, PASSWORD);

        assertEquals(HomeActivity.class, main.getClass());
        assertEquals("demo@example.com", app().getLoggedInUser().getUsername());
        // The form is sent URL-encoded, so the at sign of the address appears as %40.
        assertTrue(server.received().toString(), server.received().stream().anyMatch(r ->
                r.startsWith("POST /api/en/v16/android/login.json ") && r.contains("email=demo%40example.com")));
    }

    @Test
    public void eachMistakeGetsItsMessageAndKeepsTheLoginScreen() {
        Activity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        // The request count is taken before the attempts, so the first check can show that an
        // empty field sends nothing.
        int requests = server.received().size();

        logIn(login, "demo@example.com", "");
        assertEquals("Error: Please enter your e-mail address and your password.", alert());
        assertEquals("an empty field sends nothing", requests, server.received().size());

        // A made-up address gets the same message as a wrong password for a known one.
        logIn(login, "nobody-" + System.nanoTime() + "@example.com", "any-pass");
        assertEquals("Login failed: The e-mail address or password is wrong.", alert());

        logIn(login, "demo@example.com", "wrong-pass");
        assertEquals("Login failed: The e-mail address or password is wrong.", alert());

        // Five failed attempts on a fresh address come first, then a sixth must get the
        // too-many-attempts alert; the unique address keeps other attempts from counting toward
        // it.
        String email = "locked-" + System.nanoTime() + "@example.com";
        for (int i = 0; i < 5; i++) {
            logIn(login, email, "wrong-pass");
        }
        logIn(login, email, "wrong-pass");
        assertEquals("Too many attempts: Too many failed logins. Please try again later.", alert());

        assertNull(next());
        assertNull(app().getLoggedInUser());
    }

    @Test
    @Config(qualifiers = "fr")
    public void forgotPasswordOpensTheResetPageInEnglishForAnUnlistedDeviceLanguage() {
        Activity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, "Forgot password?");

        Activity page = next();
        assertEquals(ForgotPasswordActivity.class, page.getClass());
        assertTrue(texts(page).toString(), texts(page).contains("Forgot password?"));
        assertEquals(server.baseUrl() + "en/password/forgotten",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
