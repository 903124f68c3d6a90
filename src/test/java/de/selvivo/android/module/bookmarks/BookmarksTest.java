/*
 * Tests bookmark lists from the medical home: creating a list, adding a course to it from the list
 * picker, renaming and deleting it, the paywall for users without access, and the offline block on
 * changes. The helpers run the UI steps: newList opens the lists and adds one by title,
 * selectListsFor opens the picker for one course, and answer fills and confirms the latest text
 * dialog. check reads which checkbox drawable a picker row shows, and listId looks up a list's id
 * in Realm by its title, so requests can be matched against exact URLs.
 */
package de.selvivo.android.module.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.R;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home is tall enough here to show its bookmarks card. */
@Config(qualifiers = "h2400dp")
public class BookmarksTest extends MedicalScreens {

    @Test
    public void aNewListTakesACourseAndShowsItAmongItsItems() {
        demoUser(true);
        Activity lists = newList("Exam week");

        Activity select = selectListsFor(101);
        // Before the click the new list must show the unselected box, so the later checked box can
        // only come from the toggle.
        assertEquals(R.drawable.checkbox_unselected, check(select, "Exam week"));
        click(select, "Exam week");
        // The second fetch of the bookmarked courses shows the picker reloaded after the toggle;
        // the POST and the checked box are asserted only after that.
        waitFor(() -> count("GET " + API + "bookmarked/courses") == 2);
        settle();
        // The URL joins the course id 101 with the list's Realm id, so a request for course 101
        // and list 7 would read bookmarked/courses/101/7.
        assertEquals(1, count("POST " + API + "bookmarked/courses/101/" + listId("Exam week")));
        assertEquals(R.drawable.checkbox_right, check(select, "Exam week"));

        click(lists, "Exam week");
        Activity list = next();
        assertEquals(BookmarkListActivity.class, list.getClass());
        waitForText(list, "Anatomy Basics");
        // The list screen's title must be the list name, and its count line must read "1 item" for
        // the one course added above.
        assertEquals("Exam week", ((AppCompatActivity) list).getSupportActionBar().getTitle());
        assertTrue(texts(list).toString(), texts(list).contains("1 item"));
    }

    @Test
    public void aListIsRenamedAndDeleted() {
        demoUser(true);
        click(newList("Exam week"), "Exam week");
        Activity list = next();
        // A freshly created list opens empty, which is the state the rename and delete steps start
        // from.
        assertTrue(texts(list).toString(), texts(list).contains("This bookmark list is empty."));

        shadowOf(list).clickMenuItem(R.id.action_edit);
        answer("Finals");
        // The rename is checked through the action bar title, and then through the PUT that
        // carries the new title as JSON; listId can find "Finals" only once the rename has reached
        // Realm.
        waitFor(() -> "Finals".equals(((AppCompatActivity) list).getSupportActionBar().getTitle()));
        assertEquals(1, count("PUT " + API + "bookmark/lists/" + listId("Finals") + " {\"title\":\"Finals\"}"));

        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(list::isFinishing);
        // The DELETE is matched without a list id.
        assertEquals(1, count("DELETE " + API + "bookmark/lists/"));
    }

    @Test
    public void withoutAccessAListAsksToSubscribeAndOfflineNothingChanges() {
        demoUser(true);
        Activity lists = newList("Exam week");
        // Access is removed only after the list exists, so opening the list, not creating it, is
        // what meets the paywall.
        server.setPaid(EMAIL, false);
        readAccess();
        click(lists, "Exam week");
        Activity paywall = next();
        assertEquals(FreeTrialOnDemandActivity.class, paywall.getClass());
        assertTrue(texts(paywall).toString(), texts(paywall).contains("Bookmarks are a premium feature"));

        Activity select = selectListsFor(101);
        // Going offline before the toggle: the picker must refuse with a dialog and send no
        // bookmark POST.
        setOnline(false);
        click(select, "Exam week");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Bookmarks cannot be changed while you are offline."));
        assertEquals(requests().toString(), 0, count("POST " + API + "bookmarked/"));
    }

    /** The lists, as the medical home's bookmarks card opens them, with a list added through "New list". */
    private Activity newList(String title) {
        // The lists are reached through the home card's browse button rather than by launching
        // their activity.
        Activity lists = openHome();
        lists.findViewById(R.id.bookmarks_browse_button).performClick();
        settle();
        click(lists, "New list");
        answer(title);
        // Returns only when the new title is shown, so callers can click it at once.
        waitForText(lists, title);
        return lists;
    }

    /** The list picker as a course card's bookmark button opens it. */
    private Activity selectListsFor(int courseId) {
        Bundle bundle = new Bundle();
        // These are the extras the picker reads: the id of the item to bookmark and the scope it
        // belongs to.
        bundle.putInt("bookmarkedItemId", courseId);
        bundle.putString("scope", "courses");
        Activity select = launch(MultipleBookmarkSelectionListActivity.class,
                new Intent(app(), MultipleBookmarkSelectionListActivity.class).putExtras(bundle));
        // The picker loads its lists first; waiting until the progress view is gone keeps clicks
        // from landing on an empty list.
        waitFor(() -> select.findViewById(R.id.progress).getVisibility() == View.GONE);
        return select;
    }

    private void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Takes the first EditText in the dialog's view tree, so it relies on the dialog having a
        // single text field.
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
        field.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The check drawn beside a list in the list picker. */
    private static int check(Activity select, String title) {
        // The row is taken as the parent of the view showing the title, and the selection mark is
        // looked up inside that row.
        View row = (View) find(select.getWindow().getDecorView(), title).getParent();
        // Returns the drawable resource the mark's background was built from, which tells checked
        // and unchecked apart without comparing bitmaps.
        return shadowOf(row.findViewById(R.id.selected).getBackground()).getCreatedFromResId();
    }

    private int listId(String title) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // findFirst returns null when no list has that title, so the call fails if the title
            // was never stored.
            return realm.where(Bookmark.class).equalTo("title", title).findFirst().getId();
        }
    }
}
