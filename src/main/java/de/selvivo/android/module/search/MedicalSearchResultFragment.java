/*
 * Runs a search screen: a text field asks the backend for term suggestions while the user types,
 * and submitting a term fires five asynchronous searches for four tab pages (videos, questions,
 * topic reviews, documents). onCreateView injects dependencies, finds the views, then builds the
 * pager and tab host, which keep each other on the same index through onTabChanged and
 * onPageSelected. Suggestions and the video, quiz and topic review results travel over the default
 * EventBus, and this fragment is registered there only between onResume and onPause. Document
 * results go straight to the documents tab, and every result callback turns a null result into an
 * empty list.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.phase.adapter.ViewPagerAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.entities.SearchSuggestion;
import de.selvivo.android.module.search.service.SearchResultQuestionsService;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.SearchTermSuggestionsResultEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search field with suggestions over tabs for videos (courses and lectures), questions, topic
 * reviews and documents. A search runs every query and hands each tab its results.
 */
public class MedicalSearchResultFragment extends BaseAppFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Number of suggestions asked for by each suggestion request.
     */
    private static final int SUGGESTIONS_SIZE = 5;
    /**
     * The videos tab asks for only 3 courses but 20 lectures; topic reviews and documents also ask
     * for 20, and every search starts at offset 0.
     */
    private static final int COURSES_PAGE_SIZE = 3;
    private static final int LECTURES_PAGE_SIZE = 20;
    private static final int RESULTS_PAGE_SIZE = 20;
    /**
     * Type strings passed to SearchResultService to choose what the backend searches.
     */
    private static final String TYPE_TOPIC_REVIEW = "topic_review";
    private static final String TYPE_DOCUMENT = "document";

    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    /**
     * setupTabs clears and refills these injected lists, so they must be mutable, and the same
     * list objects then go to the pager adapter and the tab host.
     */
    @Inject
    List<String> titles;
    @Inject
    List<Integer> tabImages;
    @Inject
    PagerUtils pagerUtils;
    @Inject
    Bundle bundle;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private AutoCompleteTextView searchInput;
    private TabHost tabHostView;
    private ViewPager pager;

    /**
     * Kept so the search callbacks can reach the videos and documents tabs; setupTabs reuses
     * instances already held by the child fragment manager.
     */
    private VideoResultFragment videoResultFragment;
    private DocumentsSearchResultsFragment documentsFragment;

    @Inject
    public MedicalSearchResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_medical_search, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        searchInput = rootView.findViewById(R.id.search_input);
        tabHostView = rootView.findViewById(android.R.id.tabhost);
        pager = rootView.findViewById(R.id.pager_tabs);

        // Both steps use injected fields, so they must run after the inject call above; the tabs
        // come first because the search callbacks rely on the tab fragments being set.
        setupTabs();
        setupSearchInput();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Suggestion events that arrive while the fragment is paused are not delivered to it,
        // because it is unregistered in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void setupTabs() {
        // The child fragment manager may already hold tab fragments restored from saved state;
        // reusing them keeps these references on the instances it holds rather than on new,
        // unattached ones.
        videoResultFragment = null;
        documentsFragment = null;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof VideoResultFragment) {
                videoResultFragment = (VideoResultFragment) child;
            } else if (child instanceof DocumentsSearchResultsFragment) {
                documentsFragment = (DocumentsSearchResultsFragment) child;
            }
        }
        if (videoResultFragment == null) {
            videoResultFragment = VideoResultFragment.createInstance("contentTypeVideo", true);
        }
        if (documentsFragment == null) {
            documentsFragment = new DocumentsSearchResultsFragment();
        }

        List<Fragment> fragments = new ArrayList<>();
        // Clearing first stops a second setupTabs run from appending duplicate titles and icons to
        // the same injected lists.
        titles.clear();
        tabImages.clear();

        // Fragments, titles and icons are added in step, so index i means the same tab in all
        // three lists; onTabChanged and onPageSelected rely on page index and tab index matching.
        fragments.add(videoResultFragment);
        titles.add(getString(R.string.title_tab_videos));
        tabImages.add(R.drawable.video_normal);

        fragments.add(new QuizSearchResultFragment());
        titles.add(getString(R.string.title_tab_questions));
        tabImages.add(R.drawable.quiz_normal);

        fragments.add(new TopicReviewsSearchResultFragment());
        titles.add(getString(R.string.title_tab_topic_reviews));
        tabImages.add(R.drawable.topicreview_normal);

        fragments.add(documentsFragment);
        titles.add(getString(R.string.title_tab_documents));
        tabImages.add(R.drawable.ic_playlist_article_24px);

        pager.setAdapter(new ViewPagerAdapter(fragments, titles, getChildFragmentManager()));
        // With a limit equal to the page count (4), every tab page stays alive, so hidden tabs
        // keep their views and can take results.
        pager.setOffscreenPageLimit(fragments.size());
        pager.addOnPageChangeListener(this);

        pagerUtils.initialiseHomeTabHost(getActivity(), tabHostView, R.layout.layout_trinity_tab, tabImages, titles);
        tabHostView.setOnTabChangedListener(this);
    }

    private void setupSearchInput() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requests suggestions only for two or more characters while online; for a single
                // character or offline nothing is sent and the old suggestions stay.
                if (s.length() > 1 && application.isConnected()) {
                    ApiService.startActionGetSearchTermSuggestions(getContext(), s.toString(), SUGGESTIONS_SIZE);
                }
            }
        });
        // Picking a suggestion searches at once; the item is a String because
        // onSearchTermSuggestions builds the adapter from strings.
        searchInput.setOnItemClickListener((parent, view, position, id) ->
                search((String) parent.getItemAtPosition(position)));
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            // Returning true consumes the search key; any other action returns false and falls
            // through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchInput.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchTermSuggestions(SearchTermSuggestionsResultEvent event) {
        // A null suggestion list still yields an adapter, an empty one, which clears the old
        // suggestions.
        List<String> suggestions = new ArrayList<>();
        if (event.getSuggestions() != null) {
            for (SearchSuggestion suggestion : event.getSuggestions()) {
                suggestions.add(suggestion.getSuggestion());
            }
        }
        searchInput.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
        // Opens the dropdown only while the field has focus and there is something to show, so a
        // late reply does not pop up after the user left the field.
        if (searchInput.hasFocus() && !suggestions.isEmpty()) {
            searchInput.showDropDown();
        }
    }

    /**
     * Starts every search of the query: one page of courses and of lectures for the videos tab,
     * the questions, the topic reviews and the documents.
     */
    public void search(String query) {
        // A null or empty query returns without any request.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // Offline, the user gets a toast and no search starts.
        if (!application.isConnected()) {
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
            return;
        }

        // Closes the suggestion list so it does not stay open over the results.
        searchInput.dismissDropDown();
        application.trackEvent(Constants.GOOGLE_CATEGORY_SEARCH, Constants.GOOGLE_ACTION_SEARCH_TERM, query);

        // The five requests run independently and may finish in any order; each callback carries
        // the query so the receiving tab can tell which search its results belong to.
        new SearchResultService(result -> onVideoResult("course", result, query),
                getActivity(), "course", query, 0, COURSES_PAGE_SIZE).execute();
        new SearchResultService(result -> onVideoResult("lecture", result, query),
                getActivity(), "lecture", query, 0, LECTURES_PAGE_SIZE).execute();
        new SearchResultQuestionsService(questions -> EventBus.getDefault().post(
                new SelectedQuizEvent(questions != null ? questions : new ArrayList<Question>(), query)),
                getActivity(), query).execute();
        new SearchResultService(result -> EventBus.getDefault().post(new SearchResultEvent(getEntries(result), query)),
                getActivity(), TYPE_TOPIC_REVIEW, query, 0, RESULTS_PAGE_SIZE).execute();
        // Document results are dropped when the documents tab has no view at the moment they
        // arrive.
        new SearchResultService(result -> {
            if (documentsFragment.getView() != null) {
                documentsFragment.onDocumentsReceived(getEntries(result), query);
            }
        }, getActivity(), TYPE_DOCUMENT, query, 0, RESULTS_PAGE_SIZE).execute();
    }

    /**
     * A null result or a null entry list gives a new empty list, so a failed request shows an
     * empty tab instead of passing null.
     */
    private List<SearchEntry> getEntries(SearchResult result) {
        return result != null && result.getSearchEntryList() != null
                ? result.getSearchEntryList() : new ArrayList<>();
    }

    /**
     * Hands the first page of courses or lectures to the videos tab, replacing its earlier list.
     */
    private void onVideoResult(String type, SearchResult result, String query) {
        // Results that arrive after the videos tab lost its view are dropped.
        if (videoResultFragment.getView() == null) {
            return;
        }

        CourseListResponseEvent event = new CourseListResponseEvent(type, 0L);
        event.setSearchCriteria(query);
        event.setInitialSearch(true);
        // Only the exact type "course" fills the course fields; any other type fills the lecture
        // fields. For a lecture result holding 20 entries out of a total of 57, the event carries
        // those 20 lectures and totalLectures 57; a null result gives an empty list and total 0.
        if (type.equals("course")) {
            event.setCourses(result != null ? result.convertCourses() : new ArrayList<>());
            event.setTotalCourses(result != null ? result.getTotal() : 0);
        } else {
            event.setLectures(result != null ? result.convert() : new ArrayList<>());
            event.setTotalLectures(result != null ? result.getTotal() : 0);
        }
        EventBus.getDefault().post(event);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Moving the pager calls onPageSelected, which sets the tab again; checking the index
        // first ends that round trip once both agree.
        if (pager.getCurrentItem() != tabHostView.getCurrentTab()) {
            pager.setCurrentItem(tabHostView.getCurrentTab());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors swipes into the tab host, whose change listener then finds the pager already on
        // that index and does nothing.
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
