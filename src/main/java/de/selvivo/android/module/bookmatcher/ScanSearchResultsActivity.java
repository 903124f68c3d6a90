package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.Constants;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.ShowMoreLecturesEvent;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the lectures found for a scanned page, under the phrases recognised on it. Each show-more
 * event requests the next page for the same phrases.
 */
public class ScanSearchResultsActivity extends RequestedOrientationActivity {

    @Inject
    SelvivoApplication application;

    private PhrasesResponse phrasesResponse;
    private LectureListSearchResultFragment fragment;
    private int page;

    public static Intent createIntent(Context context, SearchResult searchResult, PhrasesResponse phrasesResponse) {
        Intent intent = new Intent(context, ScanSearchResultsActivity.class);
        intent.putExtra(Constants.PARAM_SCAN_SEARCH_RESULTS, searchResult);
        intent.putExtra(Constants.PARAM_PHRASES_RESPONSE, phrasesResponse);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_search_results);
        EventBus.getDefault().register(this);
        ((SelvivoApplication) getApplication()).component().inject(this);

        getSupportActionBar().setTitle(getResources().getString(R.string.video_results));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SearchResult searchResult = (SearchResult) getIntent().getSerializableExtra(Constants.PARAM_SCAN_SEARCH_RESULTS);
        phrasesResponse = (PhrasesResponse) getIntent().getSerializableExtra(Constants.PARAM_PHRASES_RESPONSE);

        Fragment resultsFragment;
        if (searchResult != null && searchResult.getSearchEntryList() != null && !searchResult.getSearchEntryList().isEmpty()) {
            fragment = LectureListSearchResultFragment.newInstance(searchResult, getString(R.string.title_scan_results),
                    getPhrases(), searchResult.getTotal(), false);
            resultsFragment = fragment;
        } else {
            resultsFragment = new NoScanResultsFragment();
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, resultsFragment)
                .commit();

        application.trackView("Page View: Bookmatcher - Scan Results");
    }

    private String getPhrases() {
        List<String> phrases = new ArrayList<>();
        if (phrasesResponse != null && phrasesResponse.getEntities() != null) {
            for (PhrasesResponse.Entity entity : phrasesResponse.getEntities()) {
                phrases.add(entity.getName());
            }
        }
        return TextUtils.join(", ", phrases);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onShowMoreRequired(ShowMoreLecturesEvent event) {
        page++;
        ApiService.startActionGetLecturesFromPhrases(this, phrasesResponse, page);
    }

    @Subscribe
    public void onSearchResultsReceived(SearchResultsEvent event) {
        if (fragment != null) {
            fragment.addListItemsLectures(event.getResult());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
