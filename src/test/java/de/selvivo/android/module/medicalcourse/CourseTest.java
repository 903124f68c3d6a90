/*
 * Opens course screens through the intent the course-level module builds and checks what they show
 * and request, for unpaid and paid users. Tests store server.received().size() as a mark before
 * opening a course and read since(mark), so only the requests made by that opening are checked.
 * The paid test switches the account on the test server and switches it back in finally. The
 * lifecycle test checks that a stopped and restarted course keeps a single content observer on the
 * sync URI.
 */
package de.selvivo.android.module.medicalcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.MedicalCourseLevelModule_Factory;
import de.selvivo.android.MedicalScreens;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.payment.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

public class CourseTest extends MedicalScreens {

    /**
     * Puts the course uid, the title and tab 0, the first tab, into a bundle and launches
     * CourseActivity with the intent the module factory builds from it.
     */
    private CourseActivity open(String uid, String title) {
        Bundle course = new Bundle();
        course.putString("arg_course_uid", uid);
        course.putString("title", title);
        course.putInt("tab", 0);
        return launch(CourseActivity.class, MedicalCourseLevelModule_Factory.create(application, genericModule).get().buildIntent(course));
    }

    @Test
    public void courseShowsItsLecturesQuestionsAndTopicReviewsAndAsksAnUnpaidUserToSubscribe() {
        logInOnly();
        // Requests logged before this point are left out of since(mark).
        int mark = server.received().size();
        CourseActivity course = open("101", "Anatomy Basics");

        assertTrue(texts(course).toString(), texts(course).containsAll(List.of("Anatomy Basics", "Videos", "Questions",
                "Topic reviews", "Upper Limb", "Lower Limb", "Subscribe now")));
        // Opening course 101 fetches the course, the progress of courses 111 and 112 in one query,
        // and the user's bookmarked courses.
        assertTrue(since(mark).toString(), since(mark).containsAll(List.of("GET /api/en/v16/android/courses/101",
                "GET /api/en/v16/android/progress/trinity/courses?&courses[]=111&courses[]=112",
                "GET /api/en/v16/android/bookmarked/courses")));

        click(course, "Questions");
        assertTrue(texts(course).toString(), texts(course).containsAll(List.of("Upper Limb", "2 questions", "0 of 1 questions answered")));
        // Subscribe now belongs to the Videos tab: the Questions tab shows question counts without
        // it.
        assertFalse(texts(course).contains("Subscribe now"));

        click(course, "Topic reviews");
        assertTrue(texts(course).toString(), texts(course).contains("Shoulder review"));

        click(course, "Videos");
        click(course, "Subscribe now");
        // An unpaid user's Subscribe now leads to SubscriptionActivity.
        assertEquals(SubscriptionActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void bookmarkingAndTheContinueButtonNeedAccess() {
        logInOnly();
        CourseActivity course = open("111", "Upper Limb");
        assertTrue(texts(course).toString(), texts(course).containsAll(List.of("Shoulder Joint", "Free", "Elbow and Forearm")));
        // Unpaid, the bookmark icon opens the free-trial screen in view state 1 instead of the
        // bookmark lists.
        bookmarkFirstRow(course);
        Intent unlock = started();
        assertEquals(FreeTrialOnDemandActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(1, unlock.getIntExtra("free_trial_on_demand_view_state", -1));

        // finally sets the account back to unpaid even when an assertion fails, so the paid flag
        // doesn't outlast this test.
        try {
            becomePaid();
            int mark = server.received().size();
            CourseActivity paid = open("111", "Upper Limb");
            assertFalse(texts(paid).toString(), texts(paid).contains("Subscribe now"));
            assertFalse(texts(paid).contains("Free"));
            // Once paid, opening the course also fetches its last position, used by the continue
            // button.
            assertTrue(since(mark).toString(), since(mark).contains("GET /api/en/v16/android/course/111/last-position.json"));
            bookmarkFirstRow(paid);
            Intent lists = started();
            assertEquals(MultipleBookmarkSelectionListActivity.class.getName(), lists.getComponent().getClassName());
            // The first row is Shoulder Joint, whose item id 1001 is handed to the bookmark lists.
            assertEquals(1001, lists.getIntExtra("bookmarkedItemId", -1));
        } finally {
            server.setPaid(EMAIL, false);
        }
    }

    @Test
    public void aCourseLeftAndOpenedAgainWatchesForChangesOnceAndALeftOneStaysQuiet() {
        logInOnly();
        open("101", "Anatomy Basics");
        ActivityController<?> course = controllers.get(controllers.size() - 1);
        // Leaving and coming back must not register a second observer: after restart and resume
        // there is exactly one on SyncAdapter.CONTENT_URI.
        course.pause().stop().start().resume();
        assertEquals(1, shadowOf(app().getContentResolver()).getContentObservers(SyncAdapter.CONTENT_URI).size());

        course.pause().stop().destroy();
        // Idling the main looper after destroy runs the work the screen had posted; the test fails
        // if that throws on the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first tab's delayed tint
    }

    /** Taps the bookmark icon of the first row, the handler the row binds to it. */
    private void bookmarkFirstRow(CourseActivity course) {
        // findViewByPosition returns null for a row that isn't laid out, so this needs row 0 on
        // screen.
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.bookmark_icon_view).performClick();
    }
}
