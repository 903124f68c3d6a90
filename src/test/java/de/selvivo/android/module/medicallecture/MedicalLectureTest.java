/*
 * Plays the medical flavour's lecture screen and checks its tabs and subtitles, the mid-video quiz
 * popup, notes, and what an unpaid lecture withholds. Each test goes through open(uid, title),
 * which signs in and starts playback before any check. The player's state is read from service and
 * the requests from the server's log. The h1400dp qualifier gives a 1400dp-tall screen.
 */
package de.selvivo.android.module.medicallecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.LectureScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The medical flavour's lecture screen, started from the intent MedicalLectureModule builds. */
@Config(qualifiers = "h1400dp")
public class MedicalLectureTest extends LectureScreens {

    /**
     * Overloads the inherited open(Class, Intent): signs in, opens the lecture and plays 1000 so
     * playback has started.
     */
    private MedicalVideoLectureActivity open(String uid, String title) {
        logInOnly();
        MedicalVideoLectureActivity screen = open(MedicalVideoLectureActivity.class, medicalLectureIntent(lecture(uid, title)));
        play(1000);
        return screen;
    }

    @Test
    public void theLectureShowsItsTabsPlaysAndSwitchesSubtitles() {
        MedicalVideoLectureActivity screen = open("l_1001", "Shoulder Joint");
        assertTrue(service.isPlaying());
        assertTrue(texts(screen).containsAll(List.of("Shoulder Joint", "Video", "Questions", "Topic reviews", "CC", "720p")));
        // Subtitles start on; each CC tap flips them and shows a toast naming the new state.
        assertTrue(service.areSubtitlesShown());
        click(screen, "CC");
        assertEquals("Subtitles off", ShadowToast.getTextOfLatestToast());
        assertFalse(service.areSubtitlesShown());
        click(screen, "CC");
        assertEquals("Subtitles on", ShadowToast.getTextOfLatestToast());
        assertTrue(service.areSubtitlesShown());

        click(screen, "Questions");
        // Switching to the Questions tab pauses playback.
        assertFalse(service.isPlaying());
        assertTrue(texts(screen).containsAll(List.of("0 of 1 questions answered", "Start quiz", "Which bone forms the socket of the shoulder joint?")));
        click(screen, "Topic reviews");
        assertTrue(texts(screen).containsAll(List.of("Shoulder review", "Key facts about the shoulder.")));
        // The topic reviews come from one request keyed by lecture id 1001.
        assertEquals(1, count("GET /api/en/v16/android/lecture/topic-reviews/id/1001.json"));
    }

    @Test
    public void theInVideoQuizPopsUpAtItsTime() {
        MedicalVideoLectureActivity screen = open("l_1001", "Shoulder Joint");
        // Same timing as the lecture screen's popup: the seek to 498, a tick and a further play
        // reach the question's time and pause the player.
        seek(screen, 498);
        tick();
        play(1500);
        assertFalse(service.isPlaying());
        Intent popup = shadowOf(app()).peekNextStartedActivity();
        assertEquals(List.of(5001), popup.getSerializableExtra("question_ids_lis"));
        Activity quiz = next();
        assertEquals(List.of("Which bone forms the socket of the shoulder joint?", "Scapula", "Humerus", "Check answer",
                "Question 1/1"), texts(quiz));
    }

    @Test
    public void aNoteIsAddedAtTheCurrentTimeAndSaved() throws Exception {
        MedicalVideoLectureActivity screen = open("l_1001", "Shoulder Joint");
        seek(screen, 400);
        play(500);
        // The notes card's header icon opens the note editor; run() lets it appear before it is
        // looked up.
        screen.findViewById(R.id.card_notes).findViewById(R.id.header_icon).performClick();
        run();
        View editor = screen.findViewById(R.id.add_note_action_view);
        type(editor, "Rotator cuff");
        // The note is stamped 02:00, a time taken from the playback position the seek and play
        // reached.
        assertTrue(texts(screen.findViewById(R.id.card_notes)).containsAll(List.of("02:00", "Rotator cuff")));
        sync();
        // The note is posted to the lecture's notes by its uid l_1001; the expected line stops
        // after the content.
        assertEquals(1, count("POST /api/en/v16/android/lectures/l_1001/notes {\"content\":\"Rotator cuff\","));
    }

    @Test
    public void aLectureOfAnUnpaidUserPlaysNothingAndPlaysOncePaid() {
        MedicalVideoLectureActivity screen = open("l_1002", "Elbow and Forearm");
        assertTrue(texts(screen).contains("Elbow and Forearm"));
        // For the unpaid lecture the player is never prepared and no video path for 1002 is
        // requested, at any quality.
        assertFalse(service.isMediaPlayerPrepared());
        assertEquals(0, count("GET /files/video/1002"));

        server.setPaid(EMAIL, true);
        // After paying, the lecture is opened as a new screen, which then plays.
        open(MedicalVideoLectureActivity.class, medicalLectureIntent(lecture("l_1002", "Elbow and Forearm")));
        play(1000);
        assertTrue(service.isPlaying());
        // Paid playback fetches the 720p file, the quality the screen shows.
        assertEquals(1, count("GET /files/video/1002/720p.mp4"));
    }
}
