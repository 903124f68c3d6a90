/*
 * Shows a paged list of lectures from a search result, with header texts and the total number of
 * hits. newInstance stores the result, the texts and the total in the arguments, and onCreateView
 * shows them and adds the first page. Later pages arrive through addListItemsLectures. The
 * show-more button only posts a ShowMoreLecturesEvent on the EventBus and leaves fetching to
 * whoever listens. The adapter shares the fragment's list, so appending to the list and notifying
 * the adapter is enough to grow the view.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the lectures found for a book page or a scanned page, under a title, a subtitle and the
 * number of results. "Show more" asks the host for the next page.
 */
public class LectureListSearchResultFragment extends BaseAppFragment {

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    Bundle bundle;

    /**
     * Final and shared with the adapter created in onCreateView; pages are appended to it and
     * never replace it.
     */
    private final List<Lecture> lectures = new ArrayList<>();
    private LecturesAdapter lecturesAdapter;
    private Button showMoreButton;
    /**
     * The total number of hits across all pages, read from the arguments and compared with the
     * list size to decide whether more can be loaded.
     */
    private int total;

    public static LectureListSearchResultFragment newInstance(SearchResult searchResult, String title,
                                                              String subtitle, int total, boolean isBookResults) {
        LectureListSearchResultFragment fragment = new LectureListSearchResultFragment();

        Bundle args = new Bundle();
        // The flag chooses which of two keys holds the result. onCreateView reads the same flag
        // back to pick the key, so the two must stay in step.
        args.putSerializable(isBookResults ? Constants.PARAM_BOOK_SEARCH_RESULTS : Constants.PARAM_SCAN_SEARCH_RESULTS,
                searchResult);
        args.putString(Constants.PARAM_BOOKMATCHER_RESULTS_TITLE, title);
        args.putString(Constants.PARAM_BOOKMATCHER_RESULTS_SUBTITLE, subtitle);
        args.putInt(Constants.PARAM_TOTAL_RESULT_COUNT, total);
        args.putBoolean(Constants.PARAM_BOOKMATCHER_BOOK_RESULTS_FLAG, isBookResults);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lecture_list_search_result, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        Bundle args = getArguments();
        boolean isBookResults = args.getBoolean(Constants.PARAM_BOOKMATCHER_BOOK_RESULTS_FLAG);
        // Null when no result was stored; addListItemsLectures then adds nothing.
        SearchResult searchResult = (SearchResult) args.getSerializable(isBookResults
                ? Constants.PARAM_BOOK_SEARCH_RESULTS : Constants.PARAM_SCAN_SEARCH_RESULTS);
        // Read before the header because the count text uses it twice: once to choose the plural
        // form and once as the number shown.
        total = args.getInt(Constants.PARAM_TOTAL_RESULT_COUNT);

        ((TextView) rootView.findViewById(R.id.results_title)).setText(args.getString(Constants.PARAM_BOOKMATCHER_RESULTS_TITLE));
        ((TextView) rootView.findViewById(R.id.results_subtitle)).setText(args.getString(Constants.PARAM_BOOKMATCHER_RESULTS_SUBTITLE));
        ((TextView) rootView.findViewById(R.id.results_count)).setText(
                getResources().getQuantityString(R.plurals.number_of_results_found, total, total));

        RecyclerView lecturesRecycler = rootView.findViewById(R.id.lectures_list_recycler);
        // The adapter is given the fragment's own list, so later appends show up after
        // notifyDataSetChanged.
        lecturesAdapter = new LecturesAdapter(getContext(), lectures, "contentTypeVideo");
        lecturesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        lecturesRecycler.setAdapter(lecturesAdapter);

        showMoreButton = rootView.findViewById(R.id.action_show_lectures);
        // The click only posts an event. The fragment does not fetch the next page itself; it
        // waits for addListItemsLectures.
        showMoreButton.setOnClickListener(v -> EventBus.getDefault().post(new ShowMoreLecturesEvent()));

        // Called after the button exists, because it sets the button's enabled state.
        addListItemsLectures(searchResult);
        return rootView;
    }

    /**
     * Appends one page of results. Show more stays enabled while fewer lectures than the total
     * are listed.
     */
    public void addListItemsLectures(SearchResult searchResult) {
        // A null page adds nothing but still updates the button.
        if (searchResult != null) {
            lectures.addAll(searchResult.convert());
            lecturesAdapter.notifyDataSetChanged();
        }
        // For example, with a total of 25 and 10 lectures listed the button stays enabled; once
        // pages bring the list to 25 it is disabled. A total of 0 disables it from the start.
        showMoreButton.setEnabled(lectures.size() < total);
    }
}
