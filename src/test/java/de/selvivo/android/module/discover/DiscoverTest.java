/*
 * Tests the discover path from a subportal to a course's shop page, with its description,
 * duration, reviews and lecture titles. Show more and Reviews each open a screen of their own, and
 * the server must receive one request each for the subportal, the course content in discovery mode
 * and the reviews.
 */
package de.selvivo.android.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.selvivo.android.SignedInTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

@Config(qualifiers = "h1400dp")
public class DiscoverTest extends SignedInTest {

    @Test
    public void discoverLeadsFromSubportalsToACoursesShopPageWithDescriptionAndReviews() {
        Activity shop = openShop("Cardiology");
        // The lecture titles load after the page opens, so the check waits for one of them first.
        waitForText(shop, "Heart Failure");
        assertTrue(texts(shop).toString(), texts(shop).containsAll(List.of("Cardiology", "Start course",
                "Heart and circulation.", "30m 00s", "Solid", "Could be longer.", "The Heart Cycle", "Arrhythmias")));

        click(shop, "Show more");
        Activity description = nextScreen();
        assertTrue(texts(description).contains("Heart and circulation."));

        click(shop, "Reviews");
        Activity reviews = nextScreen();
        // The reviews screen loads its reviews itself; the check waits for that request before
        // reading its texts.
        waitFor(() -> count("GET " + API + "course/reviews/cardiology.json") == 1);
        settle();
        assertTrue(texts(reviews).containsAll(List.of("Solid", "Could be longer.")));
        assertEquals(1, count("GET " + API + "subportal/medicine.json"));
        assertEquals(1, count("GET " + API + "course/content/cardiology.json?is_discovery=1"));
    }
}
