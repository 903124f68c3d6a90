/*
 * Shows one course in three tabs: a list of its sub-courses or lectures, a quiz and topic reviews.
 * The course is first read from the Realm store by the uid in the arguments. When online, a
 * CoursesContentService request runs and answers through onRequestCompleted. That callback
 * re-reads the course from Realm, requests progress and rebuilds the adapters. A progress event
 * then triggers a bookmarks request, and the bookmarks event reloads the course and stops the
 * refresh spinner. The fields course, tab, the two adapters and ctaButton are shared by all these
 * steps. Event subscription lasts from onResume to onPause, the content observer from onStart to
 * onStop, and the Realm instance from onCreateView to onDestroyView.
 */
package de.selvivo.android.module.medicalcourse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.TableObserver;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Ebook;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.FilesSizesService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.OfflineContentMangerListener;
import de.selvivo.android.module.phase.QuizPhaseFragment;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.RequestsThreadPoolExecutor;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.tracking.Speed;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CommunicationService<Course> supplies the onRequestCompleted callback used by
 * CoursesContentService. The tab and page listeners keep the tab index in step with the TabHost.
 * OfflineContentMangerListener lets the lectures adapter pass save and cancel requests through
 * this fragment to offlineHelper.
 */
public class CourseTrinityFragment extends BaseAppFragment
        implements CommunicationService<Course>,
        TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener,
        OfflineContentMangerListener {

    private final String LOG_TAG = CourseTrinityFragment.class.getSimpleName();

    private CourseAdapter coursesAdapter;
    private LecturesAdapter lecturesAdapter;
    private MenuItem offlineMenuItem;
    private MenuItem eBooksMenuItem;

    /**
     * Replaced by a fresh Realm read after a server response and after bookmark updates. If the
     * uid is not stored yet, it is an unsaved placeholder holding only the uid and title.
     */
    private Course course;

    @BindView(R.id.title)
    TextView courseTitleView;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    /**
     * Selected tab index. 0 is the course/lecture list, 1 the quiz and 2 the topic reviews,
     * matching the order createTabs adds them. It starts from the "tab" argument.
     */
    private int tab;

    /**
     * Non-null only while a course request is in flight: onRequestCompleted clears it and onStop
     * cancels it if still set.
     */
    private CoursesContentService courseTask;

    /**
     * Created and registered in onStart, unregistered in onStop, so it lives only while the
     * fragment is started.
     */
    private TableObserver tableObserver;

    private Executor threadPoolExecutor;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    OfflineContentManager offlineHelper;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    private RecyclerView courseListRecycler;

    @Inject
    SelvivoApplication application;

    /**
     * Filled in createTabs in step with tabImages, so index i of both lists describes tab i.
     */
    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @Inject
    PagerUtils pagerUtils;

    private View rootView;

    private Button ctaButton;
    private PagerAdapter pagerAdapter;

    /**
     * Set by the first course response. After that, onResume re-requests progress, because events
     * posted while paused are not delivered here.
     */
    boolean courseDataReceived;

    /**
     * Opened in onCreateView and closed in onDestroyView. Course.getCourse reads through it, so
     * the course reloads depend on it being open.
     */
    private Realm realm;

    @Inject
    public CourseTrinityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_trinity_tabs, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        getSwipeLayout(rootView);
        realm = Realm.getDefaultInstance();
        threadPoolExecutor = RequestsThreadPoolExecutor.getThreadPoolExecutor();

        courseListRecycler = rootView.findViewById(R.id.course_list_recycler);

        // The button is looked up in the fragment layout first and in the hosting activity second.
        // It can still be null, which initializeCtaButton checks before use.
        ctaButton = rootView.findViewById(R.id.action_cta_learn);
        if (ctaButton == null) {
            ctaButton = getActivity().findViewById(R.id.action_cta_learn);
        }
        setHasOptionsMenu(true);
        getSwipeLayout(rootView);

        // Arguments must be present. A missing "tab" yields 0 (list tab), and missing uid or title
        // yield empty strings.
        tab = getArguments().getInt("tab");
        String courseUID = getArguments().getString("arg_course_uid", "");
        String courseTitle = getArguments().getString("title","");
        course = Course.getCourse(realm, courseUID);
        Log.d("http" , "course:" + courseUID + "-" + course);
        // A placeholder keeps the title visible and gives the server request a uid when the course
        // has never been stored locally.
        if (course == null) {
            course = new Course();
            course.setUId(courseUID);
            course.setTitle(courseTitle);
        }
        courseTitleView.setText(course.getTitle());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs are built before the refresh, since createTabs creates the quiz and topic-review
        // child fragments from the course's numeric uid.
        setupTabs();
        triggerCoursePageRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Realm-managed objects such as course become unusable after this, so no reload may run
        // once the view is destroyed.
        realm.close();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
    }

    protected void setupTabs() {
        createTabs(tabHostView);
        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);
        // The "tag" id is a marker that makes onTabChanged keep the tab index read from the
        // arguments instead of the TabHost's current tab. The call runs 300 ms after the tabs are
        // built, so the initial tab is applied only after the TabHost exists, and is skipped once
        // the fragment has left its screen.
        new Handler().postDelayed(() -> {
            if (getActivity() != null) onTabChanged("tag");
        }, 300);
    }

    @Override
    public void onTabChanged(String tabId) {
        // The marker "tag" keeps the stored index. Any other id takes the TabHost's current tab.
        // Example: with argument tab=1, the delayed call keeps 1, and setCurrentTab(1) below then
        // switches the TabHost. The listener call this triggers reads getCurrentTab()==1, so the
        // value settles.
        tab = tabId != null && tabId.equals("tag") ? tab : tabHostView.getCurrentTab();

        Log.d("http" , "Tab:" + tab);
        // Entering the quiz tab asks the quiz overview to refresh its data.
        if (tab == 1)
            EventBus.getDefault().post(new QuizOverviewRefreshEvent());
        // Only one content container is shown per tab. On tab 0 both stay gone, so the course list
        // underneath is what the user sees.
        rootView.findViewById(R.id.articles).setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.quiz).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        tabHostView.setCurrentTab(tab);
        TabWidget widget = tabHostView.getTabWidget();
        if (widget != null) {
            // Every tab is muted first and only the current one is recoloured afterwards;
            // reversing the order would leave no tab highlighted.
            for (int idx = 0; idx < widget.getTabCount(); idx++) {
                ((ImageView)widget.getChildTabViewAt(idx)
                        .findViewById(R.id.image)).setColorFilter(ContextCompat
                            .getColor(getActivity(), R.color.muted_gray));
                ((TextView)widget.getChildTabViewAt(idx)
                        .findViewById(R.id.title)).setTextColor(ContextCompat.
                            getColor(getActivity(), R.color.muted_gray));
            }

            ((ImageView)tabHostView.getCurrentTabView()
                    .findViewById(R.id.image)).setColorFilter(ContextCompat
                        .getColor(getActivity(), R.color.application));
            ((TextView)tabHostView.getCurrentTabView()
                    .findViewById(R.id.title)).setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.application));
        }
        // The menu is rebuilt because the offline item is visible only on tab 0, and the
        // call-to-action button is recomputed for the new tab.
        getActivity().invalidateOptionsMenu();
        initializeCtaButton();
        // Adapters keep their own copy of the tab, so they are told of each change.
        if (lecturesAdapter != null)
            lecturesAdapter.setContentType(tab);
        if (coursesAdapter != null)
            coursesAdapter.setContentType(tab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A selected pager page is mirrored into the TabHost, which in turn calls onTabChanged.
     */
    @Override
    public void onPageSelected(int position) {
        tabHostView.setCurrentTab(position);
    }

    /**
     * Locally stored children are shown at once when a user is logged in, before any network
     * result. The server request then updates them through onRequestCompleted.
     */
    private void triggerCoursePageRefresh() {
        if (course != null) {
            Log.d(LOG_TAG, "Open course: SERVER ID"
                    + course.getTitle() + "- Uid:" + course.getUId() + "-" + course.hasContent());
            if (application.getLoggedInUser() != null /* check if Selvivo user is not null*/
                    && course.hasContent()) { /*check if the course has in DB children */
                initAdapter();
            }

            if (application.isConnected()) {
                // Check with the server for updates to the course data.
                startSwipeRefreshing(rootView);
                // This timer entry and the "visual" one are both stopped in onRequestCompleted.
                Timer.getInstance().startFor(new Speed("Course Page", course.getNormalizedTitle(), ""));
                // The service gets the path template, and the course's numeric uid is passed as
                // its single execute argument.
                courseTask = new CoursesContentService(this, getActivity(), "courses/%s");
                courseTask.executeOnExecutor(threadPoolExecutor, String.valueOf(course.getUidLong()));
            }
        }
    }

    /**
     * Tabs management
     *
     * @param tabHost the default TabHost
     */
    private void createTabs(TabHost tabHost) {
        // Image and title are added in pairs so both lists stay aligned. The order (videos,
        // questions, topic reviews) fixes tab indices 0, 1 and 2 as used in onTabChanged.
        tabImages.add(R.drawable.video_normal);
        titles.add(getString(R.string.title_tab_videos));
        tabImages.add(R.drawable.quiz_normal);
        titles.add(getString(R.string.title_tab_questions));
        tabImages.add(R.drawable.topicreview_normal);
        titles.add(getString(R.string.title_tab_topic_reviews));

        // commitAllowingStateLoss lets the transaction go through even if the host's state has
        // already been saved, at the cost of losing it on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.quiz, QuizPhaseFragment.createInstance("course", course.getUidLong()),
                        "fragment_course").commitAllowingStateLoss();

        TopicReviewsFragment topicReviewsFragment = new TopicReviewsFragment();
        Bundle args = new Bundle();
        // The topic-review fragment is scoped to this course by type "course" and the course's
        // numeric uid.
        args.putString("selected_topic_review_type", "course");
        args.putInt("arg_course_uid", course.getUidLong());
        topicReviewsFragment.setArguments(args);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.articles, topicReviewsFragment, "fragment_course")
                .commitAllowingStateLoss();

        // Initialise the tabs
        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost,
                R.layout.layout_trinity_tab, tabImages, titles);
    }

    /**
     * The spinner started here is not stopped in this method when online. It stops when the
     * bookmarks response arrives at the end of the progress → bookmarks chain. Offline, it stops
     * at once.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        // load course progress only if user is connected
        if (application.isConnected()) {
            getProgress(course);
            initializeCtaButton();
            if (tab == 1)
                EventBus.getDefault().post(new QuizOverviewRefreshEvent());
            offlineHelper.considerResumingDownloads();
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    /**
     * Courses with sub-courses report progress per sub-course under type "course". Otherwise it is
     * reported per lecture under type "lecture". Example: sub-courses with uids "a" and "b" give
     * ids [a, b] and type "course".
     */
    private void getProgress(Course course) {
        List<String> ids = getIds(course);
        String contentType = course.hasCourses() ? "course" : "lecture";
        ApiService.startGetProgressAction(getContext(), ids, contentType);
    }

    /**
     * Sub-course uids are used as stored, while lectures contribute their numeric uid as text.
     * Lectures are ignored when sub-courses exist, and a course with neither yields an empty list.
     */
    private List<String> getIds(Course course) {
        List<String> courseUIds = new ArrayList<>();
        if (course.hasCourses()) {
            for (Course crs : course.getCourses()) {
                courseUIds.add(crs.getUId());
            }
        } else {
            for (Lecture lct : course.getLectures()) {
                courseUIds.add(String.valueOf(lct.getUidLong()));
            }
        }
        return courseUIds;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent event) {
        // update bookmarked items of Course(s)
        if (course.hasCourses()) {
            ApiService.startActionGetBookmarkedCourses(getContext());
        } else {
            ApiService.startActionGetBookmarkedLectures(getContext());
        }
    }

    /**
     * Reloads the current course from the realm store and
     * notifies underlying adapter
     */
    private void updateCourse() {
        // The course is re-read by uid so that changes written to Realm by the bookmark and
        // progress services reach the adapters.
        course = Course.getCourse(realm, course.getUId());
        if (coursesAdapter != null)
            coursesAdapter.update(course.getCourses());
        if (lecturesAdapter != null)
            lecturesAdapter.update(course.getLectures());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        Log.d(LOG_TAG, "Update bookmarked items");
        stopSwipeRefreshing(rootView);
        updateCourse();
    }

    @Override
    public void onRequestCompleted(Course course) {
        // Set before the null check, so even an empty or failed response enables progress reloads
        // in onResume.
        courseDataReceived = true;

        // Check the HTTP response
        if (course != null && getActivity() != null) {

            switch (course.getRequestStatusCode()) {
                case NO_CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    break;
                case CONTENT_ACCESSIBLE: // Successful retrieval of the course data.
                    stopSwipeRefreshing(rootView);
                    Timer.getInstance().startFor(new Speed("Course Page",
                        this.course.getNormalizedTitle(), "visual"));
                    // The field is replaced by the stored copy before progress and adapters use
                    // it, so they see the children the service saved.
                    this.course = Course.getCourse(realm, this.course.getUId());
                    getProgress(this.course);
                    onCoursesReceived(this.course);
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED: // Can't access server.
                    stopSwipeRefreshing(rootView);
                    uiMessagesHandler.showToastMessageFor(getActivity(),
                            getString(R.string.message_app_server_blocker), 7000);
                    break;
            }
            // Both timers are stopped whatever the status, although the "visual" one is started
            // only on successful retrieval.
            Timer.getInstance().stopFor(new Speed("Course Page",
                this.course.getNormalizedTitle(), "visual"));

            Timer.getInstance().stopFor(new Speed("Course Page",
                this.course.getNormalizedTitle(), ""));

        } else {
            stopSwipeRefreshing(rootView);
        }

        // Cleared so that onStop does not try to cancel a finished task.
        courseTask = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A request still running when the fragment stops is cancelled and its spinner stopped, so
        // no late result updates a stopped screen.
        if (courseTask != null) {
            stopSwipeRefreshing(rootView);
            courseTask.cancel(true);
        }
        // Paired with the registration in onStart, which creates a new observer each time.
        getContext().getContentResolver().unregisterContentObserver(tableObserver);

        ThreadInitializer.shutdown();
    }

    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // Create and register the data observer; onStop unregisters it.
        tableObserver = new TableObserver(new Handler());
        // The observer also watches all URIs below SyncAdapter.CONTENT_URI, since
        // notifyForDescendants is true.
        getContext().getContentResolver().registerContentObserver(SyncAdapter.CONTENT_URI, true, tableObserver);
        offlineHelper.considerResumingDownloads();
        offlineHelper.checkDownloadedContentAccess();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscriptions last only until onPause, so the progress, bookmark and download events
        // reach this fragment only while it is resumed.
        EventBus.getDefault().register(this);
        initializeCtaButton();
        // Progress is requested again only once course data has been received, so the first
        // request stays with onRequestCompleted.
        if (courseDataReceived)
            getProgress(course);
        if (coursesAdapter != null)
            coursesAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The offline item is shown only on tab 0 for courses with lectures. The eBooks item is
        // white and enabled when online, grey and disabled when offline, and shown only when the
        // course has eBooks.
        inflater.inflate(R.menu.context_offline, menu);
        offlineMenuItem = menu.findItem(R.id.action_save_offline);
        offlineMenuItem.getIcon().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
        if (offlineMenuItem != null) {
            offlineMenuItem.setVisible(course.hasLectures() && tab == 0);
        }

        eBooksMenuItem = menu.findItem(R.id.action_download_pdf);
        int color = application.isConnected() ? 0xFFFFFFFF : getResources().getColor(R.color.icon_gray);

        eBooksMenuItem.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        eBooksMenuItem.setEnabled(application.isConnected()); //disable the icon if app is offline
        eBooksMenuItem.setVisible(course.getEBooks() != null && !course.getEBooks().isEmpty());
        // Returning false from the click listener lets the normal menu dispatch continue to
        // onOptionsItemSelected.
        eBooksMenuItem.setOnMenuItemClickListener((item) -> {
            showEbooks(course.getEBooks());
            return false;
        });
    }

    /**
     * Each adapter is created once and updated afterwards. If a course has both sub-courses and
     * lectures, the lectures adapter is attached last and is the one displayed. New adapters start
     * with the current tab.
     */
    private void initAdapter() {
        if (course.hasCourses()) {
            RealmList<Course> courses = course.getCourses();
            if (coursesAdapter == null) {
                coursesAdapter = new CourseAdapter(getContext(), courses, tab);
                courseListRecycler.setAdapter(coursesAdapter);
                setSwipeOnScrollListener(rootView, courseListRecycler);
            } else {
                coursesAdapter.update(courses);
            }
        }

        if (course.hasLectures()) {
            RealmList<Lecture> lectures = course.getLectures();
            if (lecturesAdapter == null) {
                lecturesAdapter = new LecturesAdapter(getContext(), lectures, tab);
                courseListRecycler.setAdapter(lecturesAdapter);
                setSwipeOnScrollListener(rootView, courseListRecycler);
            } else {
                lecturesAdapter.update(lectures);
            }
            // Download save and cancel actions from list rows are routed back to this fragment,
            // which passes them to offlineHelper.
            lecturesAdapter.setOfflineManager(this);
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        courseListRecycler.setLayoutManager(layoutManager);
        // Menu items may have been built against the placeholder course, so their visibility is
        // recomputed for the loaded content.
        updateMenuOptions();
    }

    private void updateMenuOptions() {
        // The items stay null until onCreateOptionsMenu has run, hence the checks.
        if (offlineMenuItem != null) {
            offlineMenuItem.setVisible(course.hasLectures() && tab == 0);
        }
        if (eBooksMenuItem != null) {
            eBooksMenuItem.setVisible(course.getEBooks() != null && !course.getEBooks().isEmpty());
            eBooksMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    showEbooks(course.getEBooks());
                    return false;
                }
            });
        }
    }

    /**
     * Used only on tab 0. A subscriber whose course has lectures gets the last-position request,
     * and setupResumeButton decides on visibility when it completes. A non-subscriber sees a
     * subscribe button. A subscriber with no lectures, or any other tab, gets no button.
     */
    private void initializeCtaButton() {
        if (getActivity() != null && ctaButton != null ) {
            if (tab == 0) {
                if (hasUserSubscription && course.hasLectures()) {
                    new PlayerResumeService(result -> setupResumeButton(),
                            getActivity(),
                            WSConfig.buildServiceURL("course/%s/last-position.json",
                                    String.valueOf(course.getUidLong()))).execute();
                } else if (!hasUserSubscription) {
                    ctaButton.setVisibility(View.VISIBLE);
                    buyCourse();
                } else {
                    ctaButton.setVisibility(View.GONE);
                }
            } else {
                ctaButton.setVisibility(View.GONE);
            }
        }
    }

    private void setupResumeButton() {
        // The service result can arrive after the fragment is detached, so nothing is touched
        // then.
        if (getActivity() == null) return;
        // With no logged-in user the visibility is left unchanged. With a user, the button shows
        // on tab 0 only if a resume lecture is stored, and is hidden otherwise.
        if (application.getLoggedInUser() != null) {
            // Set up resume button if it is saved
            if (course.getResumeLecture() != null && getActivity() != null) {
                if (tab == 0) {
                    ctaButton.setVisibility(Button.VISIBLE);
                }
            } else {
                ctaButton.setVisibility(Button.GONE);
            }
        }

        ctaButton.setText(getString(R.string.action_continue));
        ctaButton.setOnClickListener((View v) -> {
            // The button is disabled until continueLecturePlaying re-enables it, so repeated taps
            // cannot start several requests.
            ctaButton.setEnabled(false);
            if (!application.isConnected()) { // Offline.
                continueLecturePlaying();
            } else { // Online, fetch the last course position before playing.
                new PlayerResumeService(result -> continueLecturePlaying(),
                        getActivity(),
                    WSConfig.buildServiceURL("course/%s/last-position.json", String.valueOf(course.getUidLong())))
                    .execute();
                // Log resume event.
                application.trackEvent("Bookmarking",
                        "Tab on Last Active Bookmark", "");
            }
        });
    }

    private void continueLecturePlaying() {
        // The button is re-enabled even when no resume lecture is stored or the fragment is
        // detached.
        ResumeLecture resumeLecture = course.getResumeLecture();
        if (resumeLecture != null && getActivity() != null) {
            Bundle args = new Bundle();
            // open the lecture at the saved position
            args.putString("arg_lecture_uid", Lecture.getLuid(resumeLecture.getId()));
            args.putString("arg_course_uid", course.getUId());
            // The player start position is passed in seconds, as stored in the resume record.
            args.putInt("resume_player_time", resumeLecture.getSeconds());
            args.putString("title", resumeLecture.getTitle());
            moduleMediator.openLecture(args);
        }
        ctaButton.setEnabled(true);
    }

    private void buyCourse() {
        ctaButton.setText(getString(R.string.subscribe_now_button));
        // The button label and action switch to subscribing; setupResumeButton switches them back
        // for subscribers.
        ctaButton.setOnClickListener((View v) -> openPurchaseDialog());
    }

    void openPurchaseDialog() {
        // The payment wall opens with an empty bundle and no course information; the course title
        // goes only to the tracked event.
        moduleMediator.openPaymentWall(new Bundle());
        stopSwipeRefreshing(rootView);
        application.trackEvent("Shop Features",
            "Subscribe Button (course)",
            course.getTitle());
    }

    /**
     * Runs after the course has been reloaded from Realm. It rebuilds the list, re-evaluates the
     * button, fetches missing file sizes and reports a screen view whose name depends on whether
     * the course has sub-courses.
     */
    public void onCoursesReceived(Course courses) {
        stopSwipeRefreshing(rootView);
        this.course = courses;
        initAdapter();
        initializeCtaButton();
        getFileSizes(this.course);
        //set the Screen
        application.trackView(
            application.buildGAScreenView((this.course.hasCourses() ? "Learn - Course %s" : "Learn - Basic Course %s"),
            this.course.getTitle()));
    }

    /**
     * Pushes the children of the current field to the adapters without reading Realm again, unlike
     * updateCourse.
     */
    public void notifyDataSetChanged() {
        if (coursesAdapter != null)
            coursesAdapter.update(course.getCourses());
        if (lecturesAdapter != null)
            lecturesAdapter.update(course.getLectures());
    }

    /**
     * Involve file sizes rest service call only if sizes are not yet retrieved.
     *
     * @param course the current course
     */
    private void getFileSizes(final Course course) {
        CourseUtils courseUtils = new CourseUtils();

        // The request is made only for lecture courses whose sizes CourseUtils reports as missing.
        // Its callback only logs, so the results reach the screen through the Realm data.
        if (course.hasLectures() && !courseUtils.areFileSizesRetrieved(course)) {
            new FilesSizesService(data -> Log.d(LOG_TAG, "File sizes retrieved"),
                    getActivity()).executeOnExecutor(RequestsThreadPoolExecutor.getThreadPoolExecutor(),
                    this.course.getUId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action mode starts on the activity's toolbar. Its callback refuses to start it if no
        // lectures adapter exists.
        if (item.getItemId() == R.id.action_save_offline) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            toolbar.startActionMode(mActionModeCallback);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hiding removes the action bar and the button. Showing restores the bar and recomputes the
     * button, since its visibility depends on tab and subscription.
     */
    private void showHeaderView(boolean shouldShow) {
        if (shouldShow) {
            getActionBar().show();
            initializeCtaButton();
        } else {
            getActionBar().hide();
            ctaButton.setVisibility(View.GONE);
        }
    }

    /**
     * Creating the mode switches the lectures adapter into download selection and hides the
     * header. Destroying it switches the adapter back and restores the header.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (lecturesAdapter != null) {
                inflateActionMode(mode, menu);
                lecturesAdapter.setDownloadMode(true);
                return true;
            }
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (lecturesAdapter != null) {
                showHeaderView(true);
                lecturesAdapter.setDownloadMode(false);
            }
        }
    };

    private void inflateActionMode(ActionMode mode, Menu menu) {
        // Adds the offline context menu and title to the action mode, then hides the regular
        // header.
        mode.getMenuInflater().inflate(R.menu.context_menu_offline, menu);
        mode.setTitle(getResources().getString(R.string.title_context_menu_offline));
        showHeaderView(false);
    }

    /**
     * Without a thread mode, the event arrives on the posting thread, which is why the handler
     * below hops to the main thread before touching views.
     */
    @Subscribe
    public void onEvent(DownloadProgressEvent event) {
        notifyOfflineContentChanged(event);
    }

    /**
     * Returns offlineHelper's result, so the adapter gets the same success value.
     */
    @Override
    public boolean saveOffline(Context context, Lecture lecture) {
        return offlineHelper.saveOffline(context, lecture);
    }

    /**
     * Progress reaches the adapter even when detached. Alerts need an activity, and
     * download-manager states other than the three listed show none.
     */
    private void notifyOfflineContentChanged(final DownloadProgressEvent downloadPercentage) {
        ThreadInitializer.executeOnMainThread(() -> {
            if (lecturesAdapter != null) {
                lecturesAdapter.setDownloadingCoursePercentage(downloadPercentage.getProgress());
            }
            if (getActivity() == null) return;
            switch (downloadPercentage.getDownloadManagerState()) {
                case DISABLED: {
                    uiMessagesHandler.setAlert(getActivity(),
                            getActivity().getString(R.string.title_download_not_possible),
                            getActivity().getString(R.string.message_download_manager_disabled));
                    break;
                }
                case ACCESS_DENIED: {
                    uiMessagesHandler.setAlert(getActivity(),
                            getActivity().getString(R.string.title_download_not_allowed),
                            getActivity().getString(R.string.message_bought_content_not_downloadable));
                    break;
                }
                case SERVER_NOT_ACCESSIBLE: {
                    uiMessagesHandler.setAlert(getActivity(),
                            getActivity().getString(R.string.title_download_not_possible),
                            getActivity().getString(R.string.message_server_not_accessible_while_downloading));
                    break;
                }
            }
        });
    }

    @Override
    public void cancelDownload(Lecture lecture) {
        // Delegates to offlineHelper, like saveOffline.
        offlineHelper.cancelDownload(lecture);
    }


    /**
     * Builds a single-list dialog of eBook titles. Tapping an entry opens its URL with
     * ACTION_VIEW, and only the cancel button closes the dialog.
     */
    private void showEbooks(List<Ebook> eBooks) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.title_ebooks));

        // Rows are recycled: a fresh view gets a holder stored in its tag, and a reused view has
        // its holder read back from there.
        final ArrayAdapter<Ebook> arrayAdapter = new ArrayAdapter<Ebook>(getContext(), R.layout.item_select_dialog, eBooks) {
            class ViewHolder {
                TextView title;
            }

            ViewHolder holder;

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (convertView == null) {
                    convertView = vi.inflate(R.layout.item_select_dialog, null);
                    holder = new ViewHolder();

                    holder.title = convertView.findViewById(android.R.id.text1);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Titles come from the eBooks list passed in, which is also the adapter's backing
                // list, so positions match.
                holder.title.setText(eBooks.get(position).getTitle());
                return convertView;
            }
        };

        builderSingle.setNegativeButton(R.string.response_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // No click listener is given here; the list's own item listener is attached after
        // create().
        builderSingle.setAdapter(arrayAdapter, null);

        final AlertDialog alertDialog = builderSingle.create();

        //listener for Items of Dialog
        alertDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ebook ebook = arrayAdapter.getItem(position);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ebook.getUrl())));
            }
        });

        alertDialog.show();
    }
}
