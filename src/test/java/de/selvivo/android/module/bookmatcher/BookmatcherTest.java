/*
 * Tests the book search. A book and page number, or a photographed page, lead to a list of
 * matching lectures. For a photo the image is uploaded for text recognition, the text is split
 * into phrases, and the phrases are searched. Each finished scan raises a per-user scan counter,
 * and a counter of 5 sends users without access to the paywall or the limit screen instead of the
 * camera. bookPage builds the entry intent the same way the app does, so the tests also see that
 * it opens page entry directly once a book has been chosen.
 */
package de.selvivo.android.module.bookmatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import de.selvivo.android.BookmatcherBookPageModule_Factory;
import de.selvivo.android.MedicalScreens;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.util.List;

public class BookmatcherTest extends MedicalScreens {

    /** The bookmatcher's book page, as the medical mediator opens it. */
    private Intent bookPage() {
        // A new intent is built on each call, so it reflects the book choice stored so far.
        return BookmatcherBookPageModule_Factory.create(application, genericModule).get().buildIntent();
    }

    private String uid() {
        return app().getLoggedInUser().getUId();
    }

    @Test
    public void bookPageNumberFindsTheLecturesOfThatPage() {
        logInOnly();
        // The count before launching lets since(mark) return only the requests of this search: the
        // book list, then the lectures of book 31, page 12.
        int mark = server.received().size();
        Activity books = launch(BookListActivity.class, bookPage());
        assertTrue(texts(books).toString(), texts(books).containsAll(List.of("Your choice of books",
                "Anatomy Atlas", "3rd edition", "2019", "Heart Textbook", "Scan a page")));

        click(books, "Anatomy Atlas");
        EnterBookPageActivity page = (EnterBookPageActivity) next();
        // Continue starts disabled and is enabled only once a page number has been typed.
        assertFalse(page.findViewById(R.id.continue_button).isEnabled());
        click(page, "1");
        click(page, "2");
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("Anatomy Atlas", "12")));
        click(page, "Continue");

        Activity results = next();
        assertEquals(BookPageSearchResultsActivity.class, results.getClass());
        assertTrue(texts(results).toString(), texts(results).containsAll(List.of("Anatomy Atlas", "3rd edition, Page 12",
                "2 results found", "Shoulder Joint", "Elbow and Forearm")));
        assertEquals(List.of("GET /api/en/v16/books", "GET /book/31/page/12/lectures?f=0&s=10&m=0.001"), since(mark));

        Intent again = bookPage();
        // After the search the entry intent targets page entry and carries the chosen book, id 31,
        // so the book list is skipped next time.
        assertEquals("the chosen book opens next time", EnterBookPageActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("31", ((BookModel) again.getSerializableExtra("book")).getId());
    }

    @Test
    public void scannedPageFindsTheLecturesOfItsPhrases() throws Exception {
        logInOnly();
        Activity books = launch(BookListActivity.class, bookPage());
        click(books, "Scan a page");
        Activity scan = next();
        assertEquals(ScanPageActivity.class, scan.getClass());
        // Marked after the scan screen opens, so the recorded requests start with the upload.
        int mark = server.received().size();

        ShadowActivity.IntentForResult camera = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app names where the camera should write; the test writes the photo there itself
        // before reporting success.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app().getContentResolver().openOutputStream(photo)) {
            // A 40 by 30 pixel bitmap compressed as JPEG at quality 80 gives the app a real image
            // file to read and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(scan).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Activity results = next();
        assertEquals(ScanSearchResultsActivity.class, results.getClass());
        assertTrue(texts(results).toString(), texts(results).containsAll(List.of("Scanned page", "shoulder, joint, ligaments",
                "3 results found", "Shoulder Joint", "Hip Joint")));
        List<String> requests = since(mark);
        // Only the start of the upload body is compared, since the image bytes are not fixed; the
        // two requests after it are compared whole.
        assertTrue("a JPEG", requests.get(0).startsWith("POST /ocr/v1/image/scan {\"image\":\"\\/9j\\/"));
        assertEquals(List.of("POST /nlp/v1/text/scan {\"text\":\"shoulder joint ligaments\"}",
                "POST /search/phrase/selvivo_com/lecture?f=0&s=10&m=0.001 {\"phrases\":[{\"phrase\":\"shoulder\"},{\"phrase\":\"joint\"},{\"phrase\":\"ligaments\"}]}"),
                requests.subList(1, requests.size()));
        // One successful scan raises the counter from 0 to 1.
        assertEquals(1, preferences().getScanCounter(uid()));
    }

    @Test
    public void fiveScansADayAreTheLimitWithoutAccess() {
        logInOnly();
        // A counter already at 5 puts the user at the daily limit before any scan.
        preferences().setScanCounter(uid(), 5);

        click(launch(BookListActivity.class, bookPage()), "Scan a page");
        Intent unlock = started();
        assertEquals(FreeTrialOnDemandActivity.class.getName(), unlock.getComponent().getClassName());
        // The paywall receives this view state as an extra.
        assertEquals(5, unlock.getIntExtra("free_trial_on_demand_view_state", -1));

        // Launching the scan screen directly, bypassing the book list's check, must still stop at
        // the limit: the limit screen opens, no camera is started, and the scan screen finishes.
        Activity scan = launch(ScanPageActivity.class, new Intent(app(), ScanPageActivity.class));
        Activity limit = next();
        assertEquals(ScanLimitReachedTransparentActivity.class, limit.getClass());
        assertTrue(texts(limit).toString(), texts(limit).contains("You have scanned today's number of pages. Subscribe to scan more."));
        assertNull("no camera", started());
        assertTrue(scan.isFinishing());

        try {
            becomePaid();
            click(launch(BookListActivity.class, bookPage()), "Scan a page");
            Activity paid = next();
            assertEquals(ScanPageActivity.class, paid.getClass());
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(paid).getNextStartedActivityForResult().intent.getAction());
        } finally {
            // The unpaid state is restored in finally, even when an assertion fails.
            server.setPaid(EMAIL, false);
        }
    }

    @Test
    public void pageWithoutLecturesSaysSoAndPageZeroCannotBeSearched() {
        logInOnly();
        click(launch(BookListActivity.class, bookPage()), "Heart Textbook");
        EnterBookPageActivity page = (EnterBookPageActivity) next();
        View keys = page.findViewById(R.id.numeric_keyboard);
        // A first digit of 0 alone must not allow a search.
        click(keys, "0");
        assertFalse(page.findViewById(R.id.continue_button).isEnabled());
        click(keys, "9");
        click(keys, "9");
        click(keys, "⌫");
        // Typing 0, 9, 9 and then deleting once leaves "9", not "09", so the leading zero is not
        // kept.
        assertEquals("9", ((TextView) page.findViewById(R.id.book_page_edit_text)).getText().toString());
        click(page, "Continue");

        Activity results = next();
        assertTrue(texts(results).toString(), texts(results).contains("No lectures were found for this book page."));
    }
}
