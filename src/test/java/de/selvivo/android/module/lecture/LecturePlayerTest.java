/*
 * Tests the lecture screen's player on top of LectureScreens, where a real player runs on the
 * local server's stream and play() and tick() drive its clock. Each test opens a lecture, directly
 * or from its course page, and steps time forward to check what plays. The cases are pause, seek
 * and quality change, progress that is saved and resumed, the offer of the next lecture at the
 * end, a locked lecture, a phone call, and a lecture the server does not know. phone() sends the
 * phone-state broadcast that the player reacts to.
 */
package de.selvivo.android.module.lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;

import de.selvivo.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The lecture screen and its player. */
public class LecturePlayerTest extends LectureScreens {

    @Test
    public void aFreeLecturePlaysAndTheUserPausesSeeksAndSwitchesQuality() {
        logInOnly();
        LectureActivity screen = open(LectureActivity.class, lectureIntent(lecture("l_1001", "Shoulder Joint")));
        play(1500);
        assertTrue(service.isPlaying());
        assertTrue(service.getCurrentPosition() > 0);
        assertTrue(texts(screen).containsAll(List.of("Shoulder Joint", "720p", "Bones")));

        screen.findViewById(R.id.pause).performClick();
        // tick() lets the pause take effect before the position is read.
        tick();
        int paused = service.getCurrentPosition();
        play(1000);
        assertFalse(service.isPlaying());
        // While paused, a second of play leaves the position unchanged.
        assertEquals(paused, service.getCurrentPosition());
        // The second tap resumes playback for the seek below.
        screen.findViewById(R.id.pause).performClick();

        seek(screen, 400);
        play(1000);
        // 400 thousandths land at 120 s, inside the "Ligaments" chapter.
        assertEquals(120, seconds());
        assertTrue(texts(screen).contains("Ligaments"));

        click(screen, "720p");
        // The quality button opens a list; choosing 360p makes the player fetch that file, which
        // the wait below confirms.
        choose("360p");
        run();
        waitFor(() -> count("GET /files/video/1001/360p.mp4") > 0);
        play(1000);
        assertTrue(texts(screen).contains("360p"));
        assertTrue(service.isPlaying());
        // Switching keeps the position: still 120 s or later.
        assertTrue(seconds() >= 120);
    }

    @Test
    public void progressIsSavedToTheServerAndResumedOnTheNextOpening() throws Exception {
        LectureActivity screen = openFromCoursePage("Medical Terminology", "Greek and Latin Roots");
        play(1000);
        // the first position is saved a wall-clock second before the next
        tick();
        tick();
        // The seek lands at 23 s, since 2 s of play later the position is 25 s.
        seek(screen, 100);
        tick();
        play(2000);
        assertEquals(25, seconds());
        back(screen);
        sync();
        // Exactly one progress request carries second=23, whatever its time value.
        assertEquals(1, server.received().stream()
                .filter(r -> r.matches("POST /api/en/v16/android/player/progress lecture_id=l_1008&time=\\d+&second=23&")).count());

        // Returning to the course page restarts it, and its "Continue" starts the lecture with the
        // saved 23 s as the resume time.
        returnTo(coursePage);
        click(coursePage, "Continue");
        LectureActivity again = openNext();
        assertEquals(23, again.getIntent().getIntExtra("resume_player_time", 0));
        play(1000);
        assertTrue(texts(again).contains("Greek and Latin Roots"));
        assertEquals(23, seconds());
    }

    @Test
    public void theEndOfAVideoOffersTheNextLectureOfTheCourse() {
        LectureActivity screen = openFromCoursePage("Medical Terminology", "Greek and Latin Roots");
        play(1000);
        // 995 thousandths put the position near the end, so 2 s later the next-lecture view is
        // shown.
        seek(screen, 995);
        play(2000);
        assertTrue(screen.findViewById(R.id.view_next_lecture).isShown());
        play(6000);
        // After 6 s more the next lecture of course 103 is started. peekNextStartedActivity leaves
        // the intent in place for openNext().
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals("l_1009", next.getStringExtra("arg_lecture_uid"));
        assertEquals("103", next.getStringExtra("arg_course_uid"));
        LectureActivity nextScreen = openNext();
        play(1000);
        assertTrue(texts(nextScreen).contains("Prefixes and Suffixes"));
        assertTrue(service.isPlaying());
    }

    @Test
    public void aLockedLectureShowsItsBuyPathToAnUnpaidUser() {
        logInOnly();
        LectureActivity screen = open(LectureActivity.class, lectureIntent(lecture("l_1002", "Elbow and Forearm")));
        assertTrue(texts(screen).contains("This lecture is a premium feature"));
        // Tapping the price gives a toast here, because in-app purchases are not available in the
        // test environment.
        click(screen, "1,99 €");
        assertEquals("In-app purchases are not available on this device.", ShadowToast.getTextOfLatestToast());
        // Nothing is prepared or fetched for a locked lecture.
        assertFalse(service.isMediaPlayerPrepared());
        assertEquals(0, count("GET /files/video/1002"));
    }

    @Test
    public void aPhoneCallPausesThePlayerAndItsEndResumesIt() {
        logInOnly();
        open(LectureActivity.class, lectureIntent(lecture("l_1001", "Shoulder Joint")));
        play(1000);
        // Ringing pauses the player and freezes the position; idle resumes it, after which the
        // position moves past the frozen one.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        int position = service.getCurrentPosition();
        play(1000);
        assertFalse(service.isPlaying());
        assertEquals(position, service.getCurrentPosition());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        play(1000);
        assertTrue(service.isPlaying());
        assertTrue(service.getCurrentPosition() > position);
    }

    @Test
    public void aLectureTheServerDoesNotKnowShowsThatItIsNotAccessible() {
        logInOnly();
        // l_1099 is unknown to the local server, so the screen shows a toast and starts no player
        // service.
        open(LectureActivity.class, lectureIntent(lecture("l_1099", "Gone")));
        assertEquals("The content is not accessible.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).peekNextStartedService());
    }

    private void phone(String state) {
        // run() after the broadcast delivers any service intents the app starts in response.
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        run();
    }
}
