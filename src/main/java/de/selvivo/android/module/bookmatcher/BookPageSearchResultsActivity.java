/*
 * Shows the lectures found for one page of a chosen book. createIntent packs the search result,
 * the book and the page number into extras, and onCreate reads them back. onCreate then shows a
 * list fragment when the result has entries, or a placeholder fragment otherwise. While registered
 * on the default EventBus, a "show more" event asks ApiService for another page, and each arriving
 * SearchResultsEvent is appended to the list fragment. Back or Up reopens the page entry screen
 * for the same book and closes this one.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.ShowMoreLecturesEvent;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookPageSearchResultsActivity extends RequestedOrientationActivity {

    /**
     * Injected in onCreate through the application component; used here only for view tracking.
     */
    @Inject
    SelvivoApplication application;

    private SearchResult            searchResult;
    /**
     * Set only when the list fragment is chosen; it stays null when the placeholder is shown.
     */
    private LectureListSearchResultFragment fragment;
    private BookModel               book;

    /**
     * Parsed from the book's string id in onCreate and sent with every further page request.
     */
    private int bookId;
    private int bookPage;
    /**
     * Result page counter, starting at 0 and increased before each further request, so the first
     * "show more" asks for page 1.
     */
    private int page;

    /**
     * The extra keys must match those read in onCreate. searchResults may be null, as
     * EnterBookPageActivity passes on a search error, which leads to the placeholder fragment.
     */
    public static Intent createIntent(Context context, SearchResult searchResults, BookModel book, int bookPage) {
        Intent callingIntent = new Intent(context, BookPageSearchResultsActivity.class);

        callingIntent.putExtra("book_search_results", searchResults);
        callingIntent.putExtra("book", book);
        callingIntent.putExtra("book_page", bookPage);

        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_search_results);
        // Paired with unregister in onDestroy, so events arrive for the whole lifetime of the
        // activity, not just while it is visible.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplication())
                .component()
                .inject(this);

        searchResult = (SearchResult) getIntent().getSerializableExtra("book_search_results");
        book = (BookModel) getIntent().getSerializableExtra("book");
        bookPage = getIntent().getIntExtra("book_page", 0);
        // Integer.parseInt needs a decimal id, e.g. "42" gives 42; any other text throws
        // NumberFormatException.
        bookId = Integer.parseInt(book.getId());

        loadFragmentForSearchResult(searchResult);
        setupActionBar();

        application.trackView("Page View: Bookmatcher - Books Results");
    }

    private void loadFragmentForSearchResult(SearchResult searchResult) {
        Fragment fragment;

        // A null result, a null entry list and an empty entry list all lead to the placeholder.
        if ((searchResult != null) && (searchResult.getSearchEntryList() != null)
                && (!searchResult.getSearchEntryList().isEmpty())) {
            // For example, edition "3rd" and page 120 give the subtitle "3rd, Page 120".
            String subtitle = String.format("%s, Page %d", book.getEdition(), bookPage);
            fragment = LectureListSearchResultFragment.newInstance(searchResult, book.getTitle(), subtitle,
                    searchResult.getTotal(), true);
            this.fragment = (LectureListSearchResultFragment) fragment;
        }
        else {
            fragment = new NoBookPageSearchResultsFragment();
        }

        // replace rather than add, so only one fragment sits in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    private void setupActionBar() {
        getSupportActionBar().setTitle(getResources().getString(R.string.video_results));
        // A null indicator makes the bar use the theme's default Up arrow.
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.context_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed so it also reopens the page entry screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Show more lectures
     */
    @Subscribe
    public void onShowMoreRequired(ShowMoreLecturesEvent event) {
        // Increment before the request, so each event asks for the next page after the last one
        // fetched.
        page++;
        ApiService.startActionGetLecturesFromBookPage(this, bookId, bookPage, page);
    }

    @Subscribe
    public void onSearchResultsReceived(final SearchResultsEvent event) {
        // Appends the new entries to the list fragment chosen in loadFragmentForSearchResult; this
        // relies on that fragment having been set in onCreate.
        fragment.addListItemsLectures(event.getResult());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, open the entry screen for the same book so another page
        // can be typed, then finish this activity.
        super.onBackPressed();
        startActivity(EnterBookPageActivity.createIntent(this, book));
        finish();
    }
}
