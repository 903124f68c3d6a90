/*
 * Tests the cards below the lecture player on the free "Shoulder Joint" lecture (l_1001):
 * chapters, notes, questions (the comments card) and learning material. Each test opens the
 * lecture through openShoulderJoint(), which plays one second, then acts through the screen and
 * waits with run() or sync() before counting the server's requests. menu() picks an item of a
 * card's overflow menu through its listener, tapInPopup() taps the popup window that androidx
 * draws, confirm() accepts a dialog, and downloadAsTheSystemDoes() stands in for the system
 * download manager.
 */
package de.selvivo.android.module.lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import de.selvivo.android.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** The lecture screen's cards. */
public class LectureCardsTest extends LectureScreens {

    /**
     * Set by openShoulderJoint(); menu() and tapInPopup() read it, so each test has to call
     * openShoulderJoint() first.
     */
    private LectureActivity screen;

    private void openShoulderJoint() {
        logInOnly();
        screen = open(LectureActivity.class, lectureIntent(lecture("l_1001", "Shoulder Joint")));
        // One second of play, so the collapsed chapter card already shows the current chapter, "1.
        // Bones".
        play(1000);
    }

    @Test
    public void aTappedChapterIsPlayedExpandedAndCollapsed() {
        openShoulderJoint();
        assertEquals(List.of("Chapters", "1.", "Bones", "View all"), texts(screen.findViewById(R.id.card_chapters)));
        click(screen, "View all");
        // Tapping a chapter seeks to its start. After 3 s of play the position is 123 s, so
        // "Ligaments" starts at 120 s.
        click(screen, "Ligaments");
        play(3000);
        assertEquals(123, seconds());

        click(screen, "Show less");
        // Collapsed again, the card shows only the chapter that is playing, now "2. Ligaments".
        assertEquals(List.of("Chapters", "2.", "Ligaments", "View all"), texts(screen.findViewById(R.id.card_chapters)));
        click(screen, "Ligaments");
        play(500);
        // Tapping the chapter jumps back to its start: 0.5 s after 120 s is still 120 in whole
        // seconds.
        assertEquals(120, seconds());
    }

    @Test
    public void notesAreAddedAtTheCurrentTimeEditedAndDeletedAndAnEmptyOneIsRefused() throws Exception {
        openShoulderJoint();
        // 400 thousandths land at 120 s, which the new note shows as "02:00".
        seek(screen, 400);
        play(500);
        View editor = screen.findViewById(R.id.add_note_action_view);
        // The notes card's header icon opens the note editor; run() lets it show.
        screen.findViewById(R.id.card_notes).findViewById(R.id.header_icon).performClick();
        run();
        // Text made only of blanks is refused and the editor stays open; real text closes it.
        type(editor, "   ");
        assertTrue(editor.isShown());
        type(editor, "Glenoid is shallow");
        assertFalse(editor.isShown());
        assertTrue(texts(screen.findViewById(R.id.card_notes)).containsAll(List.of("02:00", "Glenoid is shallow")));
        sync();
        // The expected request stops after the content's comma, so only the start of the body is
        // matched.
        assertEquals(1, count("POST /api/en/v16/android/lectures/l_1001/notes {\"content\":\"Glenoid is shallow\","));

        menu(R.id.card_notes, R.id.edit);
        // Edit fills the editor with the note's current text.
        assertEquals("Glenoid is shallow", ((EditText) editor.findViewById(R.id.note_view)).getText().toString());
        type(editor, "Glenoid is very shallow");
        assertTrue(texts(screen.findViewById(R.id.card_notes)).contains("Glenoid is very shallow"));
        sync();
        // The edit goes to the note's own id (1), with only the content in the body.
        assertEquals(1, count("POST /api/en/v16/android/notes/1 {\"content\":\"Glenoid is very shallow\"}"));

        menu(R.id.card_notes, R.id.delete);
        confirm("Delete this note?");
        // After deletion only the card's heading is left.
        assertEquals(List.of("Notes"), texts(screen.findViewById(R.id.card_notes)));
        sync();
        assertEquals(1, count("DELETE /api/en/v16/android/notes/1"));
    }

    @Test
    public void aQuestionIsAskedAndDeleted() throws Exception {
        openShoulderJoint();
        screen.findViewById(R.id.card_comments).findViewById(R.id.header_icon).performClick();
        run();
        // type() uses the note editor's field and add button, which the question editor shares.
        type(screen.findViewById(R.id.add_comment_action_view), "Why is it so mobile?");
        assertTrue(texts(screen.findViewById(R.id.card_comments)).contains("Why is it so mobile?"));
        sync();
        assertEquals(1, count("POST /api/en/v16/android/lectures/l_1001/comments {\"content\":\"Why is it so mobile?\""));

        // The comment card's overflow opens an androidx popup drawn as its own window, so
        // tapInPopup() is used instead of menu().
        screen.findViewById(R.id.card_comments).findViewById(R.id.card_header_button_overflow).performClick();
        run();
        tapInPopup("Delete");
        confirm("Delete this comment?");
        assertFalse(texts(screen.findViewById(R.id.card_comments)).contains("Why is it so mobile?"));
        sync();
        assertEquals(1, count("DELETE /api/en/v16/android/comments/1"));
    }

    @Test
    public void aLearningMaterialIsDownloadedAndOpened() throws Exception {
        openShoulderJoint();
        provideDownloads();
        click(screen, "Shoulder handout");
        // The first tap only starts the download, and the card says so.
        assertTrue(texts(screen.findViewById(R.id.card_learning_material)).contains("Downloading…"));
        downloadAsTheSystemDoes();

        click(screen, "Shoulder handout");
        // With no app that handles the file, the tap shows a toast.
        assertEquals("No app is available to open this file.", ShadowToast.getTextOfLatestToast());

        // Registers an activity that accepts ACTION_VIEW for "application/pdf" in the default
        // category, so the next tap's intent resolves to it.
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.View");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        click(screen, "Shoulder handout");
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The file is offered through the app's file provider; the space in the file name is
        // encoded as %20.
        assertEquals("content://de.selvivo.android.fileprovider/downloads/1/learning-materials/Shoulder%20handout",
                opened.getData().toString());
        // Opening the material leaves the player paused.
        assertFalse(service.isPlaying());
    }

    /** Picks an item of the overflow menu of the card's first entry. */
    private void menu(int card, int item) {
        // Calls the popup's click listener directly with the menu item, so no popup needs to be
        // drawn or tapped.
        screen.findViewById(card).findViewById(R.id.card_header_button_overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        run();
    }

    /** Taps an entry of the popup list shown last (androidx's PopupMenu draws one). */
    private void tapInPopup(String text) {
        // Searches the windows from the most recently added backward, so the popup shown last wins
        // over older windows that hold the same text.
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (find(views.get(i), text) != null) {
                click(views.get(i), text);
                run();
                return;
            }
        }
        // Fails the test when no window holds the entry.
        throw new AssertionError("no popup entry " + text);
    }

    private void confirm(String question) {
        // Checks the dialog asks the expected question before pressing its positive button.
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains(question));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run();
    }

    /** The system's download manager fetches the file the app asked for last into its destination. */
    private void downloadAsTheSystemDoes() throws Exception {
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = null;
        // Scans download ids 0 to 99 and keeps the last request found, which is the highest id.
        for (long id = 0; id < 100; id++) {
            if (shadowOf(manager).getRequest(id) != null) {
                request = shadowOf(manager).getRequest(id);
            }
        }
        File file = new File(shadowOf(request).getDestination().getPath());
        // The destination's folders may not exist yet, so they are created before the copy.
        file.getParentFile().mkdirs();
        // Fetches the request's URI from the local server and writes it to the destination, as the
        // download manager would.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
    }
}
