package de.selvivo.android.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.selvivo.android.SignedInTest;
import de.selvivo.android.module.course.LearnCourseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@Config(qualifiers = "h1400dp")
public class DiscoverTest extends SignedInTest {

    @Test
    public void discoverLeadsFromSubportalsToACoursesShopPageWithDescriptionAndReviews() {
        Activity shop = openShop("Cardiology");
        waitForText(shop, "Heart Failure");
        assertTrue(texts(shop).toString(), texts(shop).containsAll(List.of("Cardiology", "Start course",
                "Heart and circulation.", "30m 00s", "Solid", "Could be longer.", "The Heart Cycle", "Arrhythmias")));

        click(shop, "Show more");
        Activity description = nextScreen();
        assertTrue(texts(description).contains("Heart and circulation."));

        click(shop, "Reviews");
        Activity reviews = nextScreen();
        waitFor(() -> count("GET " + API + "course/reviews/cardiology.json") == 1);
        settle();
        assertTrue(texts(reviews).containsAll(List.of("Solid", "Could be longer.")));
        assertEquals(1, count("GET " + API + "subportal/medicine.json"));
        assertEquals(1, count("GET " + API + "course/content/cardiology.json?is_discovery=1"));
    }

    @Test
    public void theShopLocksSoldLecturesAndItsStartTakesTheCourseOnTrial() {
        Activity shop = openShop("Cardiology");
        waitForText(shop, "Heart Failure");
        click(shop, "The Heart Cycle");
        assertEquals(0, ShadowToast.shownToastCount());
        click(shop, "Heart Failure");
        assertEquals(1, ShadowToast.shownToastCount());

        click(shop, "Start course");
        Activity course = nextScreen();
        assertEquals(LearnCourseActivity.class, course.getClass());
        assertTrue(server.received().toString(), server.received().contains(
                "POST " + API + "personal-area/courses/try.json {\"courses\":[\"102\"]}"));
        waitFor(() -> count("GET " + API + "course/102/relation.json") == 1);
        settle();
        // on trial the course page stays instead of the shop, and its free lecture can be started
        assertTrue(texts(course).toString(), texts(course).containsAll(List.of("Start course", "The Heart Cycle")));
        assertFalse(texts(course).contains("Reviews"));
    }
}
