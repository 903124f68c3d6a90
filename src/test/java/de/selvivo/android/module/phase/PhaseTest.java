/*
 * Opens the phase screen through the module factory's intent and checks the curriculum picker, the
 * courses loaded for the chosen phase, and what the screen offers when they can't load. The
 * selvivo.server system property is switched between an unreachable address on port 1 and the test
 * server to make loading fail or succeed. setOnline decides whether the failure shows the offline
 * retry view or a message.
 */
package de.selvivo.android.module.phase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.PhaseModule_Factory;
import de.selvivo.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PhaseTest extends MedicalScreens {

    private PhaseActivity open() {
        return launch(PhaseActivity.class, PhaseModule_Factory.create(application, genericModule).get().buildIntent());
    }

    @Test
    public void curriculumPickedInThePickerShowsItsCoursesQuestionsAndOpensACourse() {
        logInOnly();
        PhaseActivity phase = open();
        int mark = server.received().size();

        click(phase, "Choose curriculum");
        View picker = dialogView();
        assertTrue(texts(picker).toString(), texts(picker).containsAll(List.of("Preclinic", "Clinic")));
        // Choosing Preclinic saves topic 1 for the user and loads the courses of phase 1.
        click(picker, "Preclinic");

        List<String> texts = texts(phase);
        assertTrue(texts.toString(), texts.containsAll(List.of("Preclinic", "Videos", "Questions", "Topic reviews",
                "Anatomy Basics", "Medical Terminology", "0 of 2 questions answered")));
        assertTrue(since(mark).toString(), since(mark).containsAll(List.of("GET /api/en/v16/android/curriculum/phases",
                "POST /api/en/v16/android/user-med-topic.json {\"topic_id\":1}",
                "GET /api/en/v16/android/trinity/courses/phase/1.json")));

        click(phase, "Anatomy Basics");
        Intent course = started();
        assertEquals("101", course.getStringExtra("arg_course_uid"));
        // The course opens with the extras CourseTest builds by hand: uid 101 and tab 0.
        assertEquals(0, course.getIntExtra("tab", -1));
    }

    @Test
    public void coursesThatCannotLoadOfferARetryOfflineAndAMessageOnline() {
        logInOnly();
        System.setProperty("selvivo.server", "http://127.0.0.1:1/");
        setOnline(false);
        PhaseActivity phase = open();
        View retry = phase.findViewById(R.id.trinity_no_internet_connection);
        // Offline, with the server unreachable, the retry view shows.
        assertEquals(View.VISIBLE, retry.getVisibility());

        System.setProperty("selvivo.server", server.baseUrl());
        int mark = server.received().size();
        // Coming back online with the server restored reloads phase 1's courses by itself and
        // hides the retry view.
        setOnline(true);
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(since(mark).toString(), since(mark).contains("GET /api/en/v16/android/trinity/courses/phase/1.json"));

        System.setProperty("selvivo.server", "http://127.0.0.1:1/");
        // Online but with the server unreachable again, a retry fails with a toast instead of the
        // offline view.
        retry.performClick();
        settle();
        assertEquals("The courses couldn't be loaded.", ShadowToast.getTextOfLatestToast());
    }
}
