/*
 * Drives the app from its launcher the way a user does: the first screen must be the slider, its
 * "Log in" text opens the login screen, and a good login with the shared test account must open
 * the main screen.
 */
package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;

import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsSliderThenLoginOpensMainScreenWithItsTabs() {
        Activity slider = launcher();
        assertEquals(SliderActivity.class, slider.getClass());

        click(slider, "Log in");
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        logIn(login, EMAIL, PASSWORD);

        Activity main = next();
        assertEquals(HomeActivity.class, main.getClass());
        List<String> texts = texts(main);
        // Passing the whole text list as the message shows every text found on the main screen
        // when a tab or course title is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("My courses", "Discover", "Settings", "Medical Terminology")));
    }
}
