/*
 * Runs a search over courses and lectures and shows the results as a grid that loads further pages
 * on scroll. handleIntent starts each search, both for the query in the activity's launch intent
 * and for text submitted in the search view: it cancels any running request, resets the request
 * payload to page 1 with the term, attaches a fresh adapter and calls loadService. loadService
 * starts a SearchResultCourseService whose answer arrives in onRequestCompleted, which appends
 * courses and lectures (lectures mapped to Course objects), toggles the no-results view and
 * advances the page. The scroll listener then calls loadService for the next page. The options
 * menu builds the search view, fills its suggestions from Realm and stores each submitted query as
 * a new suggestion.
 */
package de.selvivo.android.module.discover;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.SearchRawData;
import de.selvivo.android.model.SearchSuggestion;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.EndlessRecyclerOnScrollListener;
import de.selvivo.android.module.discover.service.SearchResultCourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment for results of searching on courses and lectures.
 */
public class SearchResultFragment extends BaseAppFragment implements CommunicationService<Course> {

  /**
   * Used for logging, it's the simple class name.
   */
  private static final String LOG_TAG = SearchResultFragment.class.getSimpleName();

  /**
   * Used only in selectItem, to open a tapped lecture.
   */
  @Inject
  @Named("application")
  ModuleMediator moduleMediator;
  @Inject
  SelvivoApplication application;
  /**
   * Set in onCreateOptionsMenu, so it is null until the menu exists; onPause checks for that.
   */
  private SearchView searchActionView;

  @BindView(R.id.grid_view)
  RecyclerView coursesRecyclerView;

  @BindView(R.id.progress_bar_bottom)
  View progressBarBottom;

  @BindView(R.id.no_search_results_view)
  View noResultsView;

  @BindView(R.id.search_black_overlay_view)
  View blackOverlayView;
  private View rootView;

  private SearchResultCourseService searchCourseService;
  private CoursesCardViewAdapter searchResultsGridViewAdapter;

  /**
   * Last submitted term; null before the first search, which onRefresh treats as nothing to
   * reload.
   */
  private String searchCriteria;
  private SearchView.SearchAutoComplete searchAutoComplete;

  private MenuItem searchMenuItem;

  @Inject
  UIMessagesHandler uiMessagesHandler;

  /**
   * Request payload shared by every page request of one search; onRequestCompleted increments its
   * page, so the next loadService fetches the following page.
   */
  private SearchRawData searchRawData;

  private GridLayoutManager mLayoutManager;

  private List<Integer> allSearchResultCourses = new ArrayList<>();

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
    ButterKnife.bind(this, rootView);
    ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

    // The column count comes from a resource, so it can differ per screen configuration;
    // onConfigurationChanged reapplies it.
    mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.user_contents_grid_column_mode));
    coursesRecyclerView.setLayoutManager(mLayoutManager);
    application.trackView("Search result page");
    setHasOptionsMenu(true);
    getSwipeLayout(rootView);

    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The first search comes from the intent that started the activity, using its action and query
    // extra.
    handleIntent(getActivity().getIntent().getAction(), getActivity().getIntent().getStringExtra(SearchManager.QUERY));
  }

  /**
   * Function to handle the intent.
   */
  public void handleIntent(String action, String searchCriteriaParam) {
    blackOverlayView.setVisibility(View.GONE);

    if (searchCourseService != null) {
      // Close previous search service request if in progress.
      searchCourseService.cancel(true);
    }

    if (Intent.ACTION_SEARCH.equals(action)) {
      boolean newSearchCriteria = true;
      // The comparison ignores case, so "anatomy" after "Anatomy" counts as the same term. The
      // current scroll listener is then kept.
      if ((searchCriteria != null) && (searchCriteriaParam.equalsIgnoreCase(searchCriteria))) {
        newSearchCriteria = false;
      }
      searchCriteria = searchCriteriaParam;
      getActionBar().setTitle(searchCriteria);

      // A new payload per search starts paging over at page 1 for the new term.
      searchRawData = new SearchRawData();
      searchRawData.setPage(1);
      searchRawData.setTerm(searchCriteria);
      // Page 1 goes into a fresh empty adapter, so a repeated term does not append it twice.
      searchResultsGridViewAdapter = new CoursesCardViewAdapter(getActivity(), new ArrayList<>());

      if (newSearchCriteria) {
        // The scroll listener ignores current_page, because the page to fetch is always read from
        // searchRawData.
        onRefresh();
        // Removing old listeners first leaves exactly one attached, so reaching the end of the
        // list starts a single request.
        coursesRecyclerView.clearOnScrollListeners();
        coursesRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
          @Override
          public void onLoadMore(int current_page) {
            loadService(coursesRecyclerView);
          }
        });
      }

      // The adapter must be attached before loadService, which reads its item count; a fresh
      // adapter has 0 items, so page 1 shows no bottom progress bar.
      coursesRecyclerView.setAdapter(searchResultsGridViewAdapter);
      loadService(coursesRecyclerView);

      noResultsView.setVisibility(View.GONE);
      mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));
      // The click listener is set again on each search because each search replaces the adapter.
      searchResultsGridViewAdapter.SetOnItemClickListener((view, position) -> selectItem(position));

    } else if (action.equals("empty_search")) {
    }

    // Handle black overlay click.
    blackOverlayView.setOnClickListener(view -> {
      blackOverlayView.setVisibility(View.GONE);
      searchActionView.onActionViewCollapsed();
    });

  }

  @Override
  public void onRefresh() {
    // With no term there is nothing to reload, so only the indicator is stopped; otherwise the
    // swipe layout is enabled and spinning until onRequestCompleted stops and disables it.
    if (searchCriteria == null || searchCriteria.isEmpty()) {
      stopSwipeRefreshing(rootView);
    }
    else {
      getSwipeRefreshLayout(rootView).setEnabled(true);
      super.onRefresh();
      startSwipeRefreshing(rootView);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    searchMenuItem = menu.findItem(R.id.action_search);
    searchMenuItem.setVisible(true);

    // The action view of the search menu item; the casts assume the menu item holds an androidx
    // SearchView.
    searchActionView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
    // Connect the search view to the searchable configuration of the activity.
    SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
    searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
    searchActionView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    searchActionView.setQueryHint(getResources().getString(R.string.search_hint));
    // Opening the search field shows the dark overlay over the results; tapping the overlay or
    // losing focus hides it again.
    searchActionView.setOnSearchClickListener(view -> blackOverlayView.setVisibility(View.VISIBLE));

    // Losing focus collapses the field and clears its text, so the next opening starts empty.
    searchActionView.setOnQueryTextFocusChangeListener((view, isFocused) -> {
      if (!isFocused) {
        MenuItemCompat.collapseActionView(searchMenuItem);
        blackOverlayView.setVisibility(View.GONE);
        // Clear SearchView content.
        searchActionView.setQuery("", false);
      }
    });
    searchActionView.setQueryRefinementEnabled(true);

    searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        Log.d(LOG_TAG, "onQueryTextSubmit:" + query);
        // Collapsing first hides the field, then the query is stored as a suggestion and the
        // search runs in place; returning false leaves the SearchView's default submit handling in
        // place as well.
        searchActionView.onActionViewCollapsed();
        insertSuggestion(query);
        handleIntent(Intent.ACTION_SEARCH, query);
        return false;
      }

      @Override
      public boolean onQueryTextChange(String query) {
        // Load suggestions to the auto complete view.
        try (Realm realmInstance = Realm.getDefaultInstance()) {
          List<SearchSuggestion> searchSuggestions = null;

          // Refine suggestions by typing
          if (query != null && !query.isEmpty()) {
            // Substring match on the stored text, e.g. typing "nat" matches the suggestion
            // "Anatomy".
            searchSuggestions = realmInstance.where(SearchSuggestion.class)
                    .contains("suggestion", query)
                    .findAll();
          }
          else {
            // Show all suggestions to the user.
            searchSuggestions = realmInstance.where(SearchSuggestion.class)
                    .findAll();
          }

          // Used here only as an ordinary list of strings; nothing is written to Realm.
          RealmList<String> suggestionsStringList = new RealmList<>();

          // Convert SearchSuggestion to String list.
          if (searchSuggestions != null) {
            for (SearchSuggestion suggestion : searchSuggestions) {
              suggestionsStringList.add(suggestion.getSuggestion());
            }
          }
          // Initialize suggestions in the auto complete component.
          initSearchSuggestionsView(suggestionsStringList);
        }
        // Returning true marks the text change as handled by this listener.
        return true;
      }
    });

    // The SearchView's own text field; picking a suggestion puts it in the query with submit set
    // to true, which leads to onQueryTextSubmit and a new search.
    searchAutoComplete = searchActionView.findViewById(R.id.search_src_text);
    searchAutoComplete.setOnItemClickListener((parent, view, position, id) -> {
      String queryString = (String) parent.getAdapter().getItem(position);
      searchActionView.setQuery(queryString, true);
    });

    // The field starts with an empty suggestion list until the user types.
    initSearchSuggestionsView();

    // Expanding the view and clearing its query leaves it open with an empty field.
    searchActionView.setIconified(false);
    searchActionView.setQuery("", false);
  }

  private void initSearchSuggestionsView() {
    List<String> suggestions = new ArrayList<>();
    initSearchSuggestionsView(suggestions);
  }

  private void initSearchSuggestionsView(List<String> suggestions) {
    ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.suggestion, suggestions);
    // Skipped while the text field has not been looked up yet; the adapter is then discarded.
    if (searchAutoComplete != null) {
      searchAutoComplete.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Stores the given query as a search suggestion.
   */
  private void insertSuggestion(String suggestion) {
    // Null or empty queries are not stored.
    if (suggestion == null || suggestion.isEmpty()) {
      return;
    }
    SearchSuggestion searchSuggestion = new SearchSuggestion();
    searchSuggestion.setSuggestion(suggestion);
    try (Realm realmInstance = Realm.getDefaultInstance()) {
      // copyToRealmOrUpdate replaces an existing object with the same primary key instead of
      // inserting a second one.
      realmInstance.executeTransaction(r -> r.copyToRealmOrUpdate(searchSuggestion));
    }
  }

  @Override
  public void onPause() {
    // Collapse the search view when the fragment is paused.
    if (searchActionView != null) {
      searchActionView.onActionViewCollapsed();
    }
    super.onPause();
  }
  /**
   * Blocks a second tap from opening another screen while one is opening; onResume clears it when
   * the fragment comes back.
   */
  boolean alreadyOpened;
  private void selectItem(int position) {
    if (alreadyOpened) {
      return;
    }
    alreadyOpened = true;
    application.trackEvent("Search Requests", "Tap on Search Result", "");
    searchActionView.onActionViewCollapsed();
    Course clickedItem = searchResultsGridViewAdapter.getItem(position);
    // A uid containing "l_" marks a lecture; convertLecturesToCourses keeps lecture uids, so
    // mapped lectures take this branch and open through the module mediator, while courses open
    // CourseDeciderActivity.
    if (clickedItem.getUId().contains("l_")) {
      Bundle args = new Bundle();
      args.putString("arg_lecture_uid", clickedItem.getUId());
      args.putString("title", clickedItem.getTitle());

      // Display lecture
      moduleMediator.openLecture(args);
    }
    else {
      Intent intent = new Intent(getActivity(), CourseDeciderActivity.class);
      intent.putExtra("arg_course_uid", clickedItem.getUId());
      intent.putExtra("normalized_title", clickedItem.getNormalizedTitle());
      intent.putExtra("title", clickedItem.getTitle());
      startActivity(intent);
    }
  }

  @Override
  public void onRequestCompleted(Course course) {
    // Every response stops and disables the swipe refresh, so pulling down does nothing until the
    // next new term calls onRefresh.
    stopSwipeRefreshing(rootView);
    getSwipeRefreshLayout(rootView).setEnabled(false);

    progressBarBottom.setVisibility(View.GONE);

    // A null result changes no list state, but the network state view below is still updated.
    if (course == null) {
      // Do nothing in this case
    }
    else {
      switch (course.getRequestStatusCode()) {
        case NO_CONTENT_ACCESSIBLE:
          noResultsView.setVisibility(View.VISIBLE);
          break;
        case CONTENT_ACCESSIBLE:
          // Courses are appended before lectures, so within one page the grid lists courses first.
          if (course.hasCourses() || course.hasLectures()) {
            application.trackEvent("Search Requests", "Run Search: Results shown", "");
            noResultsView.setVisibility(View.GONE);
            allSearchResultCourses.removeAll(new ArrayList<>(10));
            if (course.hasCourses()) {
              RealmList<Course> searchResultsCourse = course.getCourses();
              allSearchResultCourses.addAll(new ArrayList<>(searchResultsCourse.size()));
              searchResultsGridViewAdapter.addItems(searchResultsCourse);
            }

            // Extract lectures from search results and add them to the list.
            if (course.hasLectures()) {
              RealmList<Lecture> searchResultsLectures = course.getLectures();
              List<Course> mappedLectures = convertLecturesToCourses(searchResultsLectures);
              allSearchResultCourses.addAll(new ArrayList<>(mappedLectures.size()));
              searchResultsGridViewAdapter.addItems(mappedLectures);
            }
          }
          // An empty page shows the no-results view only when the grid is empty too, so an empty
          // later page keeps the earlier results visible.
          if (!course.hasCourses() && !course.hasLectures() && searchResultsGridViewAdapter.getItemCount() == 0) {
            // Show the case in UI only if it is the first time.
            noResultsView.setVisibility(View.VISIBLE);
          }
          if (!course.hasCourses() && !course.hasLectures()) {
            application.trackEvent("Search Requests", " Run Search: No results shown", "");
          }

          // The page advances after every CONTENT_ACCESSIBLE response, even an empty one; e.g.
          // after page 3 answers, the next scroll requests page 4. Other statuses leave the page
          // unchanged, so the next load asks for the same page again.
          searchRawData.setPage(searchRawData.getPage() + 1);
          break;
        case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
          uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
          break;
        default:
          // Do nothing.
      }
    }

    // Finally, evaluate whether or not there is a network connection.
    showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
  }

  /** Converts a list of lectures to a list of courses to be compatible with search grid UI. */
  private List<Course> convertLecturesToCourses(List<Lecture> lectures) {
    // Only title, image, uid and normalized title are copied; other Course fields keep their
    // defaults.
    List<Course> mappedLectures  = new ArrayList<>();
    for (Lecture lecture : lectures) {
      Course course = new Course();
      course.setTitle(lecture.getTitle());
      course.setImageURL(lecture.getImage());
      course.setUId(lecture.getUId());
      course.setNormalizedTitle(lecture.getNormalizedTitle());
      mappedLectures.add(course);
    }
    return mappedLectures;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Update the column count for the new configuration
    mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));
  }

  /**
   * Used for Lazy Loading of Courses.
   */
  private void loadService(RecyclerView parentView) {
    // A non-empty adapter means a later page is loading, shown by the bottom progress bar; page 1
    // relies on the swipe refresh indicator instead.
    int adapterItemCount = parentView.getAdapter().getItemCount();
    if (adapterItemCount > 0) {
      progressBarBottom.setVisibility(View.VISIBLE);
    }
    // A new service object is made for each request and kept so that handleIntent can cancel it
    // when a new search starts.
    searchCourseService = new SearchResultCourseService(this, getActivity(), getString(R.string.ws_search), "");
    searchCourseService.execute(searchRawData);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Coming back to the fragment allows a result to be opened again.
    alreadyOpened = false;
  }
}
