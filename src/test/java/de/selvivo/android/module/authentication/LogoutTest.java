package de.selvivo.android.module.authentication;

import static de.selvivo.android.module.authentication.Sessions.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.settings.SettingsScreen;

import org.junit.Test;

public class LogoutTest extends AppTest {

    private static final String LOGOUT = "GET /api/en/v16/android/logout.json";

    @Test
    public void logoutChosenInSettingsEndsTheSessionAndShowsTheSlider() {
        Activity main = logIn("demo@example.com", "demo-pass-1");
        click(main, "Settings");
        int mark = server.received().size();
        SettingsScreen.tap(main, "Log out");

        assertEquals(LogoutActivity.class, next().getClass());
        assertEquals(SliderActivity.class, next().getClass());
        assertFalse(String.valueOf(alert()).startsWith("You have been logged out"));
        assertTrue(server.received().subList(mark, server.received().size()).contains(LOGOUT));
        assertNull(app().getLoggedInUser());
    }

    @Test
    public void unauthorizedAnswerForcesTheLogoutAndTheSliderSaysWhy() throws Exception {
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.email)).setText("expired-" + System.nanoTime() + "@example.com");
        ((EditText) register.findViewById(R.id.password)).setText("new-pass-1");
        ((CheckBox) register.findViewById(R.id.accept_agreement_checkbox)).setChecked(true);
        register.findViewById(R.id.authentication_button).performClick();
        Activity confirm = next();
        Sessions.endOnServer(app(), server);

        confirm.findViewById(R.id.action_refresh_imageview).performClick();

        assertEquals(LogoutActivity.class, next().getClass());
        assertEquals(SliderActivity.class, next().getClass());
        assertEquals("You have been logged out: You were offline too long. Please log in again.", alert());
        assertNull(app().getLoggedInUser());
    }
}
