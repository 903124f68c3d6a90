/*
 * Checks the onboarding slider: it shows three slide texts, and its three buttons lead to the
 * topics, login and register screens.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.AppTest;
import de.selvivo.android.module.onbording.TopicsActivity;

import org.junit.Test;

import java.util.List;

public class SliderTest extends AppTest {

    @Test
    public void slidesAndTheThreeWaysOn() {
        // The slider is launched directly with an explicit intent, so no login state or launcher
        // logic takes part.
        Activity slider = launch(SliderActivity.class, new Intent(app(), SliderActivity.class));
        assertTrue(texts(slider).toString(), texts(slider).containsAll(List.of("Learn with short video lectures.",
                "Test yourself with quizzes.", "Take your courses offline.")));

        // The three clicks all happen on the same slider activity, and each is checked against the
        // activity started right after it, so the slider must stay usable after starting another
        // screen.
        click(slider, "Discover topics");
        assertEquals(TopicsActivity.class, next().getClass());
        click(slider, "Log in");
        assertEquals(LoginActivity.class, next().getClass());
        click(slider, "Register");
        assertEquals(RegisterActivity.class, next().getClass());
    }
}
