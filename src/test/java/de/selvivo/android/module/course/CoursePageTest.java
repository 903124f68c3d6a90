/*
 * Tests the course page: its progress line, chapters and final exam, and where the main button
 * leads with no progress, with saved progress and on a trial. It also checks offline behaviour,
 * where lectures that are not downloaded are greyed out and save-offline mode shows a switch on
 * each lecture. Each test signs in or starts from the shop, then checks the screens and intents
 * that follow and the requests the server received.
 */
package de.selvivo.android.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.selvivo.android.R;
import de.selvivo.android.SignedInTest;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@Config(qualifiers = "h1400dp")
public class CoursePageTest extends SignedInTest {

    @Test
    public void theCoursePageShowsChaptersLecturesAndTheExamAndStartsTheFirstLecture() {
        // The user is made paying first, so no lecture of the course is locked.
        server.setPaid(EMAIL, true);
        Activity course = openCourse(signIn(), "Anatomy Basics");
        assertTrue(texts(course).toString(), texts(course).containsAll(List.of("Anatomy Basics", "0% learned",
                "Start course", "Upper Limb", "Lower Limb", "Final exam: Anatomy Basics")));
        // The chapter is expanded before its lectures are checked, since only its title is listed
        // at first.
        click(course, "Upper Limb");
        assertTrue(texts(course).containsAll(List.of("Shoulder Joint", "Elbow and Forearm")));

        click(course, "Start course");
        Intent lecture = nextIntent();
        assertEquals(LectureActivity.class.getName(), lecture.getComponent().getClassName());
        // With 0% learned, Start course opens the first lecture of the course.
        assertEquals("l_1001", lecture.getStringExtra("arg_lecture_uid"));

        click(course, "Final exam: Anatomy Basics");
        Intent exam = nextIntent();
        assertEquals(QuizOverviewActivity.class.getName(), exam.getComponent().getClassName());
        // The exam opens the quiz overview with these extras for its fragment and for course 101.
        assertEquals("final_exam_view", exam.getStringExtra("arg_fragment_intance"));
        assertEquals("101", exam.getStringExtra("arg_course_uid"));
        assertEquals(1, count("GET " + API + "course/content/anatomy-basics.json?user_learn_progress=1&is_discovery=0"));
    }

    @Test
    public void withProgressTheMainButtonContinuesAtTheLastPosition() throws Exception {
        server.setPaid(EMAIL, true);
        HomeActivity home = signIn();
        // Watching l_1009 up to second 120 and syncing sends one progress POST, which the course
        // page then shows as 22% learned.
        watched("l_1009", 120);
        sync();
        waitFor(() -> count("POST " + API + "player/progress") == 1);

        Activity course = openCourse(home, "Medical Terminology");
        assertTrue(texts(course).toString(), texts(course).containsAll(List.of("22% learned", "Continue")));
        click(course, "Continue");
        Intent lecture = nextIntent();
        // Continue asks the server for the last position and resumes that lecture at second 120.
        assertEquals(1, count("GET " + API + "course/103/last-position.json"));
        assertEquals("l_1009", lecture.getStringExtra("arg_lecture_uid"));
        assertEquals(120, lecture.getIntExtra("resume_player_time", -1));
    }

    @Test
    public void onTrialSoldLecturesStayLockedAndAfterTheFreeOnesTheButtonOffersToBuy() throws Exception {
        Activity shop = openShop("Cardiology");
        waitForText(shop, "Start course");
        click(shop, "Start course");
        Activity course = nextScreen();
        // Starting the course from the shop begins a trial for course 102, and the page then loads
        // which lectures the trial may open.
        assertEquals(1, count("POST " + API + "personal-area/courses/try.json {\"courses\":[\"102\"]}"));
        waitFor(() -> count("GET " + API + "course/102/relation.json") == 1);
        settle();

        click(course, "Heart Failure");
        // A locked lecture starts no activity and shows one toast instead.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
        click(course, "Start course");
        assertEquals("l_1005", nextIntent().getStringExtra("arg_lecture_uid"));

        // Once the free lecture l_1005 is watched to second 540 and the progress is synced, a
        // refresh turns the main button into Unlock course, which opens payment for course 102.
        watched("l_1005", 540);
        sync();
        waitFor(() -> count("POST " + API + "player/progress") == 1);
        pullToRefresh(course);
        waitForText(course, "Unlock course");
        click(course, "Unlock course");
        Intent wall = nextIntent();
        assertEquals(PaymentActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("102", wall.getStringExtra("arg_course_uid"));
    }

    @Test
    public void offlineOnlyDownloadedLecturesOpenAndSaveOfflineModeShowsSwitches() {
        Activity course = openCourse(signIn(), "Medical Terminology");
        // The course is opened online first, so only the offline rendering of a lecture that is
        // not downloaded is checked.
        setOnline(false);
        View lecture = row(course, "Greek and Latin Roots", R.id.course_lecture_view);
        assertEquals(View.VISIBLE, lecture.findViewById(R.id.diasabled_overlay_view).getVisibility());
        click(course, "Greek and Latin Roots");
        assertNull(shadowOf(app()).getNextStartedActivity());

        setOnline(true);
        // Back online, save-offline mode removes the overlay and shows the offline switch on every
        // listed lecture, and the Start course button is hidden.
        shadowOf(course).clickMenuItem(R.id.action_save_offline);
        settle();
        assertTrue(texts(course).contains("Select lectures to save offline"));
        assertFalse(texts(course).contains("Start course"));
        for (String title : List.of("Greek and Latin Roots", "Prefixes and Suffixes")) {
            View row = row(course, title, R.id.course_lecture_view);
            assertEquals(View.GONE, row.findViewById(R.id.diasabled_overlay_view).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.offline_on_off).getVisibility());
        }
    }
}
