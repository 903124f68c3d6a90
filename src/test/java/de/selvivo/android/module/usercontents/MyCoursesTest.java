/*
 * Robolectric tests of the signed-in My courses screen. Courses come from the accessible overview
 * request, and a pull-to-refresh asks for it again, showing courses newly opened by payment. While
 * offline, a course card without downloads shows an overlay and ignores clicks. Cards are found by
 * walking up from the view showing the course title to its CardView.
 */
package de.selvivo.android.module.usercontents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.cardview.widget.CardView;

import de.selvivo.android.R;
import de.selvivo.android.SignedInTest;
import de.selvivo.android.module.course.LearnCourseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1400dp")
public class MyCoursesTest extends SignedInTest {

    @Test
    public void myCoursesShowsTheUsersCoursesAndAPullRefreshesThem() throws Exception {
        HomeActivity home = signIn();
        waitForText(home, "Medical Terminology");
        assertTrue(texts(home).contains("0% learned"));
        assertFalse(texts(home).contains("Cardiology"));
        // One overview request after sign-in; the second one after the refresh shows that the pull
        // asked the server again rather than reusing the list.
        assertEquals(1, count("GET " + API + "overview/accessible.json?user_learn_progress=1"));

        // Paying opens more courses on the server, so Cardiology appears only if the refresh
        // fetched a new list.
        server.setPaid(EMAIL, true);
        pullToRefresh(home);
        waitForText(home, "Cardiology");
        assertTrue(texts(home).containsAll(java.util.List.of("Anatomy Basics", "Medical Terminology")));
        assertEquals(2, count("GET " + API + "overview/accessible.json?user_learn_progress=1"));
    }

    @Test
    public void offlineCoursesWithoutDownloadsAreCoveredAndCannotBeOpened() {
        HomeActivity home = signIn();
        waitForText(home, "Medical Terminology");
        assertEquals(View.GONE, overlay(home, "Medical Terminology").getVisibility());

        setOnline(false);
        assertEquals(View.VISIBLE, overlay(home, "Medical Terminology").getVisibility());
        card(home, "Medical Terminology").performClick();
        settle();
        // No activity was started, so the covered card ignored the click.
        assertNull(shadowOf(app()).getNextStartedActivity());

        setOnline(true);
        assertEquals(View.GONE, overlay(home, "Medical Terminology").getVisibility());
        card(home, "Medical Terminology").performClick();
        assertEquals(LearnCourseActivity.class, nextScreen().getClass());
    }

    private static View card(HomeActivity home, String title) {
        View view = find(home.getWindow().getDecorView(), title);
        // Climbs parents until it reaches a CardView, so the title must sit inside a card;
        // otherwise the loop runs past the view tree and the cast fails.
        while (!(view instanceof CardView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View overlay(HomeActivity home, String title) {
        // The overlay is looked up inside that card only, so each course card has its own.
        return card(home, title).findViewById(R.id.diasabled_overlay_view);
    }
}
