/*
 * Shows search or bookmark results as two lists, courses and lectures, each with a count label, a
 * card that hides when its list is empty and a show-more button. Items come from three sources: a
 * bookmark read from the local Realm database when the scope argument is "bookmarks",
 * CourseListResponseEvent messages on the EventBus, and further pages fetched by the show-more
 * buttons through SearchResultService, whose results go into the same handler as the bus events.
 * Every source rewrites the shared listCourses and listLectures and then calls addListItemCourses
 * or addListItemsLectures to redraw the views. Bus events are only received between onResume and
 * onPause.
 */
package de.selvivo.android.module.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoResultFragment extends BaseAppFragment {

    private final String LOG_TAG = VideoResultFragment.class.getSimpleName();

    /**
     * Page sizes for show-more requests: 3 courses or 20 lectures per click, starting at the
     * current list size.
     */
    private static final int SHOW_MORE_COURSES = 3;
    private static final int SHOW_MORE_LECTURES = 20;
    /**
     * Argument keys; the second factory also writes "scope" and "scopeId" as literal keys, and
     * onCreateView reads them back with the same literals.
     */
    public static final String EXTRA_SEARCH = "isSearch";
    public static final String EXTRA_CONTENT_TYPE = "contentType";

    @BindView(R.id.all_lectures_view) CardView cardView;
    @BindView(R.id.all_courses_view) CardView cardViewCourses;
    @BindView(R.id.course_list_recycler) public RecyclerView courseListRecycler;
    @BindView(R.id.lectures_list_recycler) public RecyclerView lectureListRecycler;
    @BindView(R.id.action_show_courses) Button showMoreCourses;
    @BindView(R.id.action_show_lectures) Button showMoreLectures;
    @BindView(R.id.progress) View progress;
    @BindView(R.id.label_course_found) TextView coursesFound;
    @BindView(R.id.label_lecture_found) TextView lecturesFound;
    @BindView(R.id.no_courses) TextView noCoursesFound;

    @Inject AppSharedPreferences appSharedPreferences;
    @Inject @Named("application") ModuleMediator moduleMediator;
    @Inject SelvivoApplication application;
    @Inject Bundle bundle;

    private View rootView;
    /**
     * Numbers shown in the count labels. In search mode they come from the server's total;
     * otherwise they equal the list size. Comparing them with the list size decides whether
     * show-more is enabled.
     */
    private int totalCourses, totalLectures;
    private boolean isSearch;
    private String scope;
    private int scopeId;
    private String contentType;
    private String searchCriteria;
    /**
     * Stays false until the first bookmark read, so the progress view appears only when that first
     * read finds no items.
     */
    private boolean isBookmarksContentUpdated;

    /**
     * The adapters receive these same list objects, so every later clear or addAll changes the
     * adapters' data as well.
     */
    private List<Lecture> listLectures = new ArrayList<>();
    private List<Course> listCourses = new ArrayList<>();

    private CourseAdapter coursesAdapter;
    private LecturesAdapter lecturesAdapter;

    public static VideoResultFragment createInstance(String contentType, boolean isSearch) {
        VideoResultFragment videoResultFragment = new VideoResultFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT_TYPE, contentType);
        args.putBoolean(EXTRA_SEARCH, isSearch);
        videoResultFragment.setArguments(args);

        return videoResultFragment;
    }

    /**
     * Adds a scope and scope id. With scope "bookmarks", onCreateView loads that bookmark's items
     * from Realm.
     */
    public static VideoResultFragment createInstance(String contentType, boolean isSearch, String scope, int scopeId) {
        VideoResultFragment videoResultFragment = new VideoResultFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT_TYPE, contentType);
        args.putBoolean(EXTRA_SEARCH, isSearch);
        args.putString("scope", scope);
        args.putInt("scopeId", scopeId);
        videoResultFragment.setArguments(args);

        return videoResultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_video, container, false);
        // Views are bound before the bookmark read below, because getBookmarkContent writes to the
        // progress view and the lists.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        contentType = getArguments().getString(EXTRA_CONTENT_TYPE);
        isSearch = getArguments().getBoolean(EXTRA_SEARCH);

        // With the first factory these keys are absent, so scope is null, scopeId is 0 and no
        // bookmark is loaded.
        scope = getArguments().getString("scope");
        scopeId = getArguments().getInt("scopeId");
        if (scope != null && scope.equals("bookmarks")) {
            getBookmarkContent(scopeId);
        }
        return rootView;
    }

    /**
     * Each CourseProgressEvent rereads the bookmark in bookmarks scope, so changes made elsewhere
     * show up in the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent event) {
        if("bookmarks".equals(scope)) {
            getBookmarkContent(scopeId);
        }

    }

    /**
     * copyFromRealm detaches the objects, so they stay usable after try-with-resources closes the
     * Realm. If no bookmark has this id, the lists and views keep their old contents.
     */
    private void getBookmarkContent(int scopeId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Bookmark bookmark = Bookmark.getBookmark(realm, scopeId);
            if(bookmark != null) {
                listCourses.clear();
                listCourses.addAll(realm.copyFromRealm(bookmark.getCourses()));
                totalCourses = listCourses.size();
                addListItemCourses(listCourses);

                listLectures.clear();
                listLectures.addAll(realm.copyFromRealm(bookmark.getLectures()));
                totalLectures = listLectures.size();
                addListItemsLectures(listLectures);

                // Example: a first read with 0 courses and 0 lectures leaves the progress view
                // visible. Any later read, or a first read with at least one item, hides it.
                progress.setVisibility(totalCourses + totalLectures == 0 && !isBookmarksContentUpdated ? View.VISIBLE : View.GONE);
                isBookmarksContentUpdated = true;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startSwipeRefreshing(rootView);
        // When the device is offline the progress view is hidden at once. Both lists are still
        // bound with whatever they already hold.
        if (!application.isConnected()) {
            progress.setVisibility(View.GONE);
        }
        initCourses();
        initLectures();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursesReceiveEvent(@NonNull CourseListResponseEvent event) {
        // The query is kept in the bundle so that later show-more clicks can reuse it. The
        // injected bundle may be null, in which case a new one is created here.
        searchCriteria = event.getSearchCriteria();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (searchCriteria != null) {
            bundle.putString("query", searchCriteria);
        }
        progress.setVisibility(View.GONE);

        Log.d(LOG_TAG, "on Event SearchResultEvent " + event.getScope() + "-" + searchCriteria);


        // An initial search, or any event outside search mode, replaces the list; otherwise the
        // page is appended. Example: 3 courses shown, a follow-up page of 3 and a total of 10 give
        // 6 of 10, so show-more stays enabled.
        if (event.getCourses() != null) {
            if (event.isInitialSearch() || isSearch == false) {
                listCourses.clear();
            }
            listCourses.addAll(event.getCourses());
            totalCourses = isSearch ? event.getTotalCourses() : listCourses.size();
            addListItemCourses(listCourses);
        }

        if (event.getLectures() != null) {
            if (event.isInitialSearch() || isSearch == false) {
                listLectures.clear();
            }
            listLectures.addAll(event.getLectures());
            totalLectures = isSearch ? event.getTotalLectures() : listLectures.size();
            addListItemsLectures(listLectures);
        }
        stopSwipeRefreshing(rootView);
    }

    /**
     * Without a threadMode this handler runs on the posting thread. For the event's scope, it
     * marks an item bookmarked only if the item's id appears in the response, clearing the flag on
     * all other items first.
     */
    @Subscribe
    public void onBookmarkedItemsResponseEvent(@NonNull BookmarkedItemsResponseEvent event) {
        if(lecturesAdapter != null && event.getScope().equals("lecture")) {
            for(Lecture lecture: listLectures) {
                lecture.setBookmarked(false);
                for (Item item : event.getResponse()) {
                    if (item.getId() == lecture.getUidLong()) {
                        lecture.setBookmarked(true);
                        break;
                    }
                }
            }

            lecturesAdapter.update(listLectures);
        }

        if(coursesAdapter != null && event.getScope().equals("course")) {
            for (Course course : listCourses) {
                course.setBookmarked(false);
                for (Item item : event.getResponse()) {
                    if (item.getId() == course.getUidLong()) {
                        course.setBookmarked(true);
                        break;
                    }
                }
            }

            coursesAdapter.update(listCourses);
        }
    }

    /**
     * Called from both onActivityCreated and onResume. It binds the current list and sets the
     * click handler again.
     */
    public void initCourses() {
        addListItemCourses(listCourses);
        addCourseListener();

        if (isSearch == false) {

        }
    }

    public void initLectures() {
        addListItemsLectures(listLectures);
        addLectureListener();

        if (isSearch == false) {

        }
    }

    /**
     * The first call creates the adapter around the given list; later calls pass the list to
     * update. Nothing happens while the fragment is detached from its activity.
     */
    public void addListItemCourses(List<Course> courses) {
        if(getActivity() != null) {
            if (coursesAdapter == null)
                coursesAdapter = new CourseAdapter(getContext(), courses, contentType);
            else
                coursesAdapter.update(courses);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

            courseListRecycler.setLayoutManager(mLayoutManager);
            courseListRecycler.setAdapter(coursesAdapter);

            coursesFound.setText(isSearch ?
                            getResources().getQuantityString(R.plurals.number_of_results_found, totalCourses, totalCourses)
                            : getResources().getQuantityString(R.plurals.number_of_items_found, totalCourses, totalCourses)
            );

            // noCoursesFound is shared by both lists and shows only when both are empty. Outside
            // search mode its text is the empty-bookmark message; in search mode the message is
            // formatted with the query, or with the literal "query" when none is known.
            cardViewCourses.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
            noCoursesFound.setVisibility((courses.isEmpty() && listLectures.isEmpty()) ? View.VISIBLE : View.GONE);
            noCoursesFound.setText(!isSearch ? getResources().getString(R.string.no_content_in_bookmark_list) : String.format(getString(R.string.message_no_courses), searchCriteria == null ? "query" : searchCriteria));
            showMoreCourses.setVisibility(isSearch ? View.VISIBLE : View.GONE);
            // Example: with 10 of 10 loaded, the button is disabled. Outside search mode the total
            // equals the list size, so the button is always disabled and also hidden.
            if (courses.size() == totalCourses) {
                showMoreCourses.setText(getResources().getString(R.string.title_button_show_more));
                showMoreCourses.setEnabled(false);
            }else {
                showMoreCourses.setText(getResources().getString(R.string.label_show_more));
                showMoreCourses.setEnabled(true);
            }
        }

    }

    public void addListItemsLectures(List<Lecture> lectures) {
        if(getActivity() != null) {
            if (lecturesAdapter == null)
                lecturesAdapter = new LecturesAdapter(getContext(), lectures, contentType);
            else
                lecturesAdapter.update(lectures);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

            lectureListRecycler.setLayoutManager(mLayoutManager);
            lectureListRecycler.setAdapter(lecturesAdapter);

            lecturesFound.setText(isSearch ?
                            getResources().getQuantityString(R.plurals.number_of_results_found, totalLectures, totalLectures)
                            : getResources().getQuantityString(R.plurals.number_of_items_found, totalLectures, totalLectures)
            );

            cardView.setVisibility(lectures.isEmpty() ? View.GONE : View.VISIBLE);
            // Same shared empty rule as in addListItemCourses; this method leaves that label's
            // text unchanged.
            noCoursesFound.setVisibility((listCourses.isEmpty() && lectures.isEmpty()) ? View.VISIBLE : View.GONE);
            showMoreLectures.setVisibility(isSearch ? View.VISIBLE : View.GONE);

            if (lectures.size() == totalLectures) {
                showMoreLectures.setText(getResources().getString(R.string.title_button_show_more));
                showMoreLectures.setEnabled(false);
            }else {
                showMoreLectures.setText(getResources().getString(R.string.label_show_more));
                showMoreLectures.setEnabled(true);
            }
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Redraws both lists when connectivity changes, using the data they already hold.
        lecturesAdapter.notifyDataSetChanged();
        coursesAdapter.notifyDataSetChanged();
    }

    private void addCourseListener() {
        showMoreCourses.setOnClickListener(v -> {
            // The next page starts at the current list size. Example: 20 lectures shown gives a
            // request for items 20 onward, 20 at a time.
            searchCriteria = bundle.getString("query");
            loadService("course", searchCriteria, listCourses.size(), SHOW_MORE_COURSES);
        });
    }

    private void addLectureListener() {
        showMoreLectures.setOnClickListener(v -> {
            searchCriteria = bundle.getString("query");
            loadService("lecture", searchCriteria, listLectures.size(), SHOW_MORE_LECTURES);
        });
    }

    /**
     * Requests one page starting at lastIndex. The type of the first entry decides whether the
     * whole page is treated as courses or lectures. A null result or an empty or null entry list
     * leaves the screen unchanged.
     */
    private void loadService(String scope, String criteria, int lastIndex, int pageSize) {
        // The result is passed straight to onCoursesReceiveEvent instead of being posted on the
        // bus.
        new SearchResultService(new CommunicationService<SearchResult>() {
            @Override
            public void onRequestCompleted(@Nullable SearchResult result) {
                if (result == null) {
                    return;
                }
                List<SearchEntry> searchEntries = result.getSearchEntryList();
                if (searchEntries != null && !searchEntries.isEmpty()) {
                    Log.d(LOG_TAG, "Results are: " + searchEntries.size());

                    CourseListResponseEvent responseEvent = null;
                    if (searchEntries.get(0).getType().equals("course")) {
                        responseEvent = new CourseListResponseEvent("course", 0L);
                        responseEvent.setCourses(result.convertCourses());
                        responseEvent.setTotalCourses(result.getTotal());
                    } else {
                        responseEvent = new CourseListResponseEvent("lecture", 0L);
                        responseEvent.setTotalLectures(result.getTotal());
                        responseEvent.setLectures(result.convert());
                    }

                    // Marking the event as not initial makes onCoursesReceiveEvent append this
                    // page rather than replace the list.
                    responseEvent.setInitialSearch(false);

                    onCoursesReceiveEvent(responseEvent);

                }
            }
        }, getActivity(), scope, criteria, lastIndex, pageSize).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause. After registering, the lists are
        // bound again with their current contents.
        EventBus.getDefault().register(this);
        initCourses();
        initLectures();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh gesture only stops the indicator; it does not reload any data.
        stopSwipeRefreshing(rootView);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
