/*
 * Tests the search screen reached from the home screen's Discover tab by submitting terms through
 * the action bar's SearchView, then checking the texts shown and the requests the local server
 * recorded. The first test follows one term through its first page, scrolls to the end to load
 * page 2, and taps a lecture result. The second test taps a course result, repeats a term with
 * different case, reads the suggestions built from earlier terms, and checks the empty-result
 * message. openSearch() and search() are the shared path into the screen, and searchView() and
 * suggestions() read the action bar field.
 */
package de.selvivo.android.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SignedInTest;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Every test here runs on a 1400dp-tall display, so the screens are laid out at that height.
 */
@Config(qualifiers = "h1400dp")
public class SearchTest extends SignedInTest {

    @Test
    public void searchShowsCoursesAndLecturesForATermAndLoadsTheNextPage() {
        Activity search = openSearch();
        search("heart", search);
        waitForText(search, "Heart Failure");
        assertTrue(texts(search).toString(), texts(search).containsAll(List.of("Cardiology", "The Heart Cycle")));
        // The first page goes out as a JSON body holding the term exactly as typed and page 1.
        assertTrue(server.received().contains("POST " + API + "search.json {\"term\":\"heart\",\"page\":1}"));

        RecyclerView results = search.findViewById(R.id.grid_view);
        // Scrolling to the last item and then 100 px further is what makes the list ask for page
        // 2, as the wait below checks.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        results.scrollBy(0, 100);
        waitFor(() -> server.received().contains("POST " + API + "search.json {\"term\":\"heart\",\"page\":2}"));
        // Settling after the request lets the second page's items reach the adapter before they
        // are counted: 3 in all.
        settle();
        assertEquals(3, results.getAdapter().getItemCount());

        click(search, "The Heart Cycle");
        // nextIntent() holds the intent the tap started, so the lecture screen is only checked,
        // not launched.
        Intent lecture = nextIntent();
        assertEquals(LectureActivity.class.getName(), lecture.getComponent().getClassName());
        assertEquals("l_1005", lecture.getStringExtra("arg_lecture_uid"));
    }

    @Test
    public void aRepeatedTermShowsItsResultsOnceSuggestionsComeFromEarlierTermsAndNoResultsIsSaid() {
        Activity search = openSearch();
        search("Cardio", search);
        waitForText(search, "Cardiology");
        click(search, "Cardiology");
        Activity shop = nextScreen();
        assertEquals(CourseDeciderActivity.class, shop.getClass());
        waitForText(shop, "Heart and circulation.");

        // The same term in lower case is sent as its own request, yet the list holds 1 item, so
        // the earlier results are replaced rather than appended.
        search("cardio", search);
        waitFor(() -> server.received().contains("POST " + API + "search.json {\"term\":\"cardio\",\"page\":1}"));
        settle();
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.grid_view)).getAdapter().getItemCount());

        // With submit false only the suggestions update. Both "Cardio" and "cardio" were searched,
        // but "Card" yields just one suggestion, "Cardio".
        searchView(search).setQuery("Card", false);
        assertEquals(List.of("Cardio"), suggestions(search));
        searchView(search).setQuery("xyz", false);
        assertEquals(List.of(), suggestions(search));

        // A term with no hits shows the message and clears the Cardiology result of the search
        // before.
        search("xyzzy", search);
        waitForText(search, "No courses or lectures found.");
        assertFalse(texts(search).contains("Cardiology"));
    }

    /**
     * Waits for the home content before tapping Discover, and for the search entry before tapping
     * it. nextScreen() returns the screen that the last tap started.
     */
    private Activity openSearch() {
        HomeActivity home = signIn();
        waitForText(home, "Medical Terminology");
        click(home, "Discover");
        waitForText(home, "Search courses and lectures");
        click(home, "Search courses and lectures");
        return nextScreen();
    }

    private void search(String term, Activity search) {
        // Passing true submits the query as the keyboard's search key would, and settle() lets the
        // request and its results run.
        searchView(search).setQuery(term, true);
        settle();
    }

    /** The search field in the action bar, opened as a tap on the search icon opens it. */
    private static SearchView searchView(Activity activity) {
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    private static List<Object> suggestions(Activity search) {
        // search_src_text is the AppCompat SearchView's text field, whose adapter holds the
        // suggestions shown under it.
        ListAdapter adapter = ((SearchView.SearchAutoComplete) searchView(search).findViewById(R.id.search_src_text)).getAdapter();
        List<Object> items = new ArrayList<>();
        // Copies the adapter's items in order, giving an empty list when nothing is suggested.
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }
}
