/*
 * Tests saving lectures offline through the system download manager. Marked lectures are queued
 * and downloaded one after another; downloads the user may no longer open are removed after a
 * server check; and long offline periods lead to warnings, deletion and finally a forced logout.
 * enableDownloads must run before any download is expected, and complete stands in for the
 * download provider: it writes the file, marks the request successful and broadcasts completion.
 * state reads a lecture's download state from Realm, and comeBackAfter moves the stored login and
 * deletion dates back before reopening the app.
 */
package de.selvivo.android.module.course.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import de.selvivo.android.ForegroundBackgroundListener;
import de.selvivo.android.R;
import de.selvivo.android.SignedInTest;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@Config(qualifiers = "h1400dp")
public class OfflineContentTest extends SignedInTest {

    @Test
    public void freeLecturesAreQueuedDownloadedOneAfterTheOtherAndMarkedDone() throws Exception {
        enableDownloads();
        Activity course = openCourse(signIn(), "Medical Terminology");
        saveOffline(course, "Greek and Latin Roots", "Prefixes and Suffixes");

        // Two requests means the dummy enqueued by enableDownloads (id 0) plus the first lecture's
        // video (id 1); the second lecture waits in the queue.
        waitFor(() -> downloads().getRequestCount() == 2);
        DownloadManager.Request video = downloads().getRequest(1);
        assertEquals(server.baseUrl() + "files/video/1008/720p.mp4", shadowOf(video).getUri().toString());
        // The destination path includes the lecture uid and the lecture's slug under the app's
        // download folder.
        assertTrue(shadowOf(video).getDestination().getPath().endsWith("selvivo-final-downloads/1/l_1008/greek-and-latin-roots"));
        assertEquals(DownloadState.DOWNLOADING, state("l_1008"));
        assertEquals(DownloadState.INQUEUE, state("l_1009"));
        assertEquals(View.VISIBLE, lectureRow(course, "Prefixes and Suffixes").findViewById(R.id.in_queue_view).getVisibility());

        // Finishing request 1 completes l_1008 and starts l_1009.
        complete(1);
        // the next lecture: its one downloadable learning material, then its video
        waitFor(() -> downloads().getRequestCount() == 4);
        settle();
        assertEquals(DownloadState.COMPLETED, state("l_1008"));
        assertEquals(DownloadState.DOWNLOADING, state("l_1009"));
        // The two new requests get ids 2 and 3; the URIs are sorted before the comparison so their
        // enqueue order does not matter.
        assertEquals(List.of(server.baseUrl() + "files/dlm/1009-1.pdf", server.baseUrl() + "files/video/1009/720p.mp4"),
                List.of(uri(2), uri(3)).stream().sorted().collect(Collectors.toList()));
        assertEquals(View.VISIBLE, lectureRow(course, "Greek and Latin Roots").findViewById(R.id.downloaded_icon_view).getVisibility());
        // Completing a download also fetches the lecture's details and its questions, once each.
        assertEquals(1, count("GET " + API + "lectures/1008"));
        assertEquals(1, count("GET " + API + "questions/greek-and-latin-roots.json"));
    }

    @Test
    public void downloadsAreVerifiedAndThoseNoLongerAccessibleAreDeleted() throws Exception {
        server.setPaid(EMAIL, true);
        enableDownloads();
        Activity course = openCourse(signIn(), "Cardiology");
        saveOffline(course, "The Heart Cycle", "Heart Failure");
        // Ids run as in the free test: 1 is l_1005's download, and 2 is l_1006's, queued after 1
        // completes.
        waitFor(() -> downloads().getRequestCount() == 2);
        complete(1);
        waitFor(() -> downloads().getRequestCount() == 3);
        complete(2);
        waitFor(() -> state("l_1006") == DownloadState.COMPLETED);
        // The file of l_1006 is kept by path so its removal can be checked after access is lost.
        File sold = new File(shadowOf(downloads().getRequest(2)).getDestination().getPath());
        assertTrue(sold.exists());

        server.setPaid(EMAIL, false);
        // Opening the home screen as unpaid triggers the verify request, which lists both lectures
        // and a token; only l_1006 is reset to NONE and its file deleted, while l_1005 stays
        // completed.
        launch(HomeActivity.class, new Intent());
        waitFor(() -> state("l_1006") == DownloadState.NONE);
        assertTrue(server.received().toString(), server.received().stream().anyMatch(r -> r.startsWith(
                "POST " + API + "lectures/verify.json {\"lectures\":[") && r.contains("\"lecture_1005\"")
                && r.contains("\"lecture_1006\"") && r.contains("\"token\":")));
        assertEquals(DownloadState.COMPLETED, state("l_1005"));
        assertFalse(sold.exists());
    }

    @Test
    public void offlinePeriodUnpaidDownloadsGoAfterAWeekTheUserIsWarnedAfterTwelveDaysAndLoggedOutAfterFourteen()
            throws Exception {
        enableDownloads();
        Activity course = openCourse(signIn(), "Medical Terminology");
        saveOffline(course, "Greek and Latin Roots");
        waitFor(() -> downloads().getRequestCount() == 2);
        complete(1);
        waitFor(() -> state("l_1008") == DownloadState.COMPLETED);

        // One day after the last login, with no deletion mark, only the advance warning appears
        // and the download stays.
        assertEquals(List.of("Your offline content will be deleted soon unless you go online."), comeBackAfter(1, 0));
        assertEquals(DownloadState.COMPLETED, state("l_1008"));

        // With the login 13 days back and the mark 8 days back, the download is removed and both
        // dialogs are shown.
        assertEquals(List.of("Your offline content was deleted because you were offline too long.",
                "You have been offline for 13 days: Go online and open the app to keep your offline content."),
                comeBackAfter(13, 8));
        assertEquals(DownloadState.NONE, state("l_1008"));

        // Fifteen days after the last login, opening a lecture leads to a logout flagged as
        // forced.
        comeBackAfter(15, 0);
        Intent logout = nextIntent();
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue(logout.getBooleanExtra(LogoutActivity.IS_FORCED_LOGOUT, false));
    }

    /**
     * The user comes back to the app (days after the last server login, days after downloads were
     * marked for deletion) and opens a lecture; returns the offline warnings shown.
     */
    private List<String> comeBackAfter(int daysSinceLogin, int daysSinceMark) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Takes the first stored user, so only one user is expected in Realm.
                User user = r.where(User.class).findFirst();
                user.setLastServerLoginDate(daysAgo(daysSinceLogin));
                // A zero leaves the deletion mark as it is, so the case without a mark depends on
                // no earlier step having set one.
                if (daysSinceMark > 0) {
                    user.setDeletionMarkDate(daysAgo(daysSinceMark));
                }
            });
        }
        // Clears the recorded dialogs so only those shown during this visit are collected.
        ShadowDialog.reset();
        // Calls the foreground hook directly, as a return to the app would.
        new ForegroundBackgroundListener(app()).onMoveToForeground();
        Activity course = launch(LearnCourseActivity.class, new Intent().putExtra("arg_course_uid", "103"));
        waitForText(course, "Greek and Latin Roots");
        click(course, "Greek and Latin Roots");
        nextScreen();
        List<String> warnings = new ArrayList<>();
        // Every shown dialog is cast to AlertDialog; those with other titles are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
            CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
            if (title.toString().startsWith("You have been offline for")) {
                warnings.add(title + ": " + message);
            } else if (title.toString().equals("Offline content")) {
                warnings.add(message.toString());
            }
        }
        return warnings;
    }

    private static Date daysAgo(int days) {
        // The 24L keeps the product in long: in int arithmetic, 25 days would overflow at about
        // 2.16 billion ms. Example: daysAgo(13) is now minus 1,123,200,000 ms minus one extra
        // minute, so the date is safely past the whole-day mark.
        return new Date(System.currentTimeMillis() - days * 24L * 3600 * 1000 - 60000);
    }

    private void enableDownloads() {
        provideDownloads();
        // Registers ample free space for external storage, so the app does not reject downloads
        // for lack of room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        // the host's download ids start at 0, a device's at 1; the app reads 0 as "not enqueued"
        manager().enqueue(new DownloadManager.Request(Uri.parse("http://other.example/file")));
        // The device is made online last, after the download service and storage are set up.
        setOnline(true);
    }

    private void saveOffline(Activity course, String... lectures) {
        // Save-offline mode must be on before the switches can be clicked; each click is settled
        // so its queueing runs before the next one.
        shadowOf(course).clickMenuItem(R.id.action_save_offline);
        settle();
        for (String lecture : lectures) {
            lectureRow(course, lecture).findViewById(R.id.offline_on_off).performClick();
            settle();
        }
    }

    /** The download provider finishes a download: the file is written, then the app is told. */
    private void complete(long id) throws IOException {
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(id));
        // The file is written where the app asked the download to go, creating missing folders,
        // before the status is set and the broadcast sent, so the app finds a finished file when
        // it handles completion.
        File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Completion is reported by the download id, which the app matches against its queued
        // lectures.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
    }

    private static View lectureRow(Activity course, String title) {
        return row(course, title, R.id.course_lecture_view);
    }

    private String uri(long id) {
        return shadowOf(downloads().getRequest(id)).getUri().toString();
    }

    private DownloadManager manager() {
        return (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private ShadowDownloadManager downloads() {
        return shadowOf(manager());
    }

    private static DownloadState state(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Refreshing brings this Realm instance up to the latest committed state, so writes
            // made on other threads are visible.
            realm.refresh();
            return Lecture.getLecture(realm, lectureUid).getDownloadState();
        }
    }
}
