/*
 * Displays one course for learning: its learn progress, a call-to-action button, an expandable
 * list of nested courses and lectures, and an optional final-exam footer row. The course is read
 * from a Realm instance that lives from onCreate to onDestroy and is shown at once from stored
 * data. It is then refreshed through CoursesContentService, whose result comes back in
 * onRequestCompleted and rebuilds the header, list and buttons. A network receiver and EventBus
 * download events, both registered in onStart and dropped in onStop, keep the list's offline state
 * current, and an options-menu action mode switches the list into download mode.
 */
package de.selvivo.android.module.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.FilesSizesService;
import de.selvivo.android.module.course.service.GetCourseRelationService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.discover.ICtaFlow;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.RequestsThreadPoolExecutor;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.tracking.Speed;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the course details: course learn progress, course contents.
 *
 * @see de.selvivo.android.module.course.adapter.CourseExpandableListAdapter
 */
public class LearnCourseFragment extends BaseAppFragment implements CommunicationService<Course>, ICtaFlow {

    private final String LOG_TAG = LearnCourseFragment.class.getSimpleName();
    /**
     * Set by the exam toggle's touch listener so its checked-change listener can tell a user tap
     * from a programmatic setChecked call; it is cleared as soon as the change is handled.
     */
    boolean isTouched = false;
    /**
     * Looked up in the host activity's layout, not in rootView, so it stays null when the activity
     * has no view with that id; displayImage checks for this before setting a bitmap.
     */
    ImageView imageView;
    Button ctaButtonInAppBrowserButton;
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    @Inject
    OfflineContentManager offlineHelper;
    @Inject
    SelvivoApplication application;
    @BindView(android.R.id.list)
    FloatingGroupExpandableListView coursesListView;
    @BindView(R.id.title)
    TextView courseTitleView;
    @BindView(R.id.action_cta)
    Button ctaButton;
    @BindView(R.id.progress_learn_progressbar)
    ProgressBar learnProgressBar;
    @BindView(R.id.learn_progress_percentage)
    TextView learnProgressPercentages;

    /**
     * Shared pool from RequestsThreadPoolExecutor that runs both the course content request and
     * the file-size request.
     */
    private Executor threadPoolExecutor;
    /**
     * Holds the course request while it is in flight; onRequestCompleted resets it to null, and
     * onStop and selectItem cancel it when it is still set.
     */
    private CoursesContentService courseTask;
    /**
     * Managed object from the fragment's Realm, replaced by a fresh query after each successful
     * refresh so it reflects the newest stored data.
     */
    private Course course;
    private User loggedInUser;
    private MenuItem offlineMenuItem;
    private View rootView, listFooterView, courseExamFooterView;
    private WrapperExpandableListAdapter wrapperAdapter;
    private CourseExpandableListAdapter coursesListViewAdapter;
    /**
     * Last relation seen from the server; CONTENT_UPDATED only rebuilds ownership-dependent views
     * when the incoming relation differs from this value or none has been seen yet.
     */
    private RelationState relationState;
    private Realm realm;
    private BroadcastReceiver networkBroadcastReceiver;
    /**
     * Updated in onCreate and by the network receiver, then pushed into the adapter so it can mark
     * lectures that are not downloaded.
     */
    private boolean hasNoNetworkConnectivity;

    @Inject
    public LearnCourseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // This instance stays open until onDestroy; methods that run on other threads or in short
        // transactions open their own instances instead of using it.
        realm = Realm.getDefaultInstance();

        hasNoNetworkConnectivity = !application.haveNetworkConnection();
        networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The flag is recomputed from the application rather than read from the intent, so
                // any connectivity broadcast simply re-checks the current state.
                hasNoNetworkConnectivity = !application.haveNetworkConnection();
                // Before the list is built there is nothing to update; the flag is still stored
                // and applied later when the adapter is created.
                if (coursesListViewAdapter != null) {
                    coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
                    checkExamViewState(hasNoNetworkConnectivity);
                }
            }
        };
        threadPoolExecutor = RequestsThreadPoolExecutor.getThreadPoolExecutor();

        if (WSConfig.isInSubscriptionMode()) {
            ApiService.startSubscriptionConfigurationsAction(getContext());
        }
    }

    /**
     * Toggles the grey overlay that disables the exam row. Example: offline with no downloaded
     * questions gives true & true, so the negated condition is false and the overlay becomes
     * VISIBLE; online, or offline with questions stored, hides it.
     */
    private void checkExamViewState(boolean hasNoNetworkConnectivity) {
        if (courseExamFooterView != null) {
            View noNetworkOverlayView = courseExamFooterView.findViewById(R.id.diasabled_overlay_view);
            noNetworkOverlayView.setVisibility(!(hasNoNetworkConnectivity & course.getQuestions() == null) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the getDefaultInstance in onCreate; each opened Realm instance has to be closed
        // once.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_learn, container, false);
        ButterKnife.bind(this, rootView);

        // The header image sits in the activity layout, while the in-app browser button is looked
        // up in the fragment's own view.
        imageView = (ImageView) getActivity().findViewById(R.id.image);
        ctaButtonInAppBrowserButton = rootView.findViewById(R.id.action_discover);

        setHasOptionsMenu(true);

        // Sets up the base class's swipe-to-refresh layout; swipe gestures end up in onRefresh.
        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the bound views, the fragment arguments and getActionBar from the activity,
        // so it runs only after both the view and the activity exist.
        init();
    }

    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // Registered here and unregistered in onStop, so connectivity changes only reach a started
        // fragment.
        getActivity().registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Notifying the sync adapter's content URI asks the sync machinery to pick up changes
        // before the page is refreshed.
        getContext().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
        offlineHelper.considerResumingDownloads();
        offlineHelper.checkDownloadedContentAccess();
        EventBus.getDefault().register(this);
        // Every start refreshes from the server; the view built in init from stored data is shown
        // until the result arrives.
        onRefresh();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops the background work started by ThreadInitializer, such as the progress-image pass,
        // which checks for interruption between lectures.
        ThreadInitializer.shutdown();
        EventBus.getDefault().unregister(this);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is logged instead of crashing the stop.
        try {
            getActivity().unregisterReceiver(networkBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Unregister broadcast receiver.", e);
        }
        // A pending course request is cancelled and its spinner stopped, so no result is delivered
        // to a stopped fragment.
        if (courseTask != null) {
            stopSwipeRefreshing(rootView);
            courseTask.cancel(true);
        }
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.context_offline, menu);
        offlineMenuItem = menu.findItem(R.id.action_save_offline);
        offlineMenuItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        if (offlineMenuItem != null) offlineMenuItem.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This refresh only runs with a connection; clearing the startable-course map makes the
        // adapter recompute which entries can be started.
        if (requestCode == 10002 && application.isConnected()) {
            startSwipeRefreshing(rootView);
            onRefresh();
            if (coursesListViewAdapter != null) {
                coursesListViewAdapter.clearStartableCourseMap();
            }
        }
        // 10006 is the request code used when the exam footer opens QuizOverviewActivity, so
        // returning from the exam redraws the footer's state.
        if (requestCode == 10006) {
            setupExam(course);
        }

        if (requestCode == 10003) {
            // Only an OK result refreshes the page and starts ActiveContentService; for the same
            // request code, result 10008 instead closes the hosting activity.
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
                new ActiveContentService(null, getActivity()).execute();
            }
        }

        if (requestCode == 10003 && resultCode == 10008) {
            getActivity().finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses its own short-lived Realm in try-with-resources, so the write is committed and the
     * instance closed even when saving fails.
     */
    private void updateCourseRelation(Course course, RelationState relationState) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((realm1) -> course.getRelation().saveRelation(relationState));
        }
    }

    /**
     * Without a course there is nothing to request, so any running spinner is stopped and the
     * method returns.
     */
    private void triggerCoursePageRefresh() {
        if (course == null) {
            stopSwipeRefreshing(rootView);
            return;
        }
        // course view refresh
        startSwipeRefreshing(rootView);
        if (course != null) {
            // Starts the page-load timer that onRequestCompleted stops once the result has been
            // handled.
            Timer.getInstance().startFor(new Speed("Course Page", course.getNormalizedTitle(), ""));
        }
        courseTask = new CoursesContentService(this, getActivity(), TextUtils.equals("application", "medicine") ? "courses/%s" : "course/content/%s.json?user_learn_progress=1&is_discovery=0");
        // The normalized title is the argument filled into the request path's format placeholder.
        courseTask.executeOnExecutor(threadPoolExecutor, course.getNormalizedTitle());
    }

    /**
     * Init the course details info and list with the course content.
     */
    private void init() {
        // The course uid comes from the fragment arguments; if no stored course matches, the
        // screen keeps its layout defaults until a refresh supplies data.
        String courseUid = getArguments().getString("arg_course_uid", "");
        course = Course.getCourse(realm, courseUid);
        Log.d("http", "Init course:" + courseUid);
        if (course != null) {
            courseTitleView.setText(course.getTitle());
            displayImage(course);
            loggedInUser = application.getLoggedInUser();
            // Progress, list, CTA and exam are only built for a logged-in user; a course without
            // content shows no CTA button at all.
            if (loggedInUser != null) {
                getActionBar().setTitle("");
                showLearnProgress(course);
                initInAppBrowserButton(course);
                if (course.hasContent()) {
                    createExpandableListView(course);
                    getFileSizes(course);
                    initializeCtaButton(course);
                    setupExam(course);
                } else {
                    ctaButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initInAppBrowserButton(Course course) {
        // The browser button exists only in some layouts; when present, it is shown only for
        // courses that carry an in-app browser URL.
        if (ctaButtonInAppBrowserButton != null) {
            String inAppBrowse = course.getInAppBrowserUrl();
            if (inAppBrowse != null) {
                ctaButtonInAppBrowserButton.setVisibility(View.VISIBLE);
                ctaButtonInAppBrowserButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebViewFor(inAppBrowse);
                    }
                });

                ctaButtonInAppBrowserButton.setText(getText(R.string.action_cta_in_app_browser));
            } else {
                ctaButtonInAppBrowserButton.setVisibility(View.GONE);
            }
        }
    }

    private void initializeCtaButton(Course course) {
        // Offline mode hides the button completely, and so does a missing activity, since
        // getString and listeners need one. initializeCtaButton must run after
        // createExpandableListView, because it reads the adapter.
        if (getActivity() != null && !coursesListViewAdapter.isOfflineMode()) {
            if (course.isOwned()) {
                // For an owned course any progress other than exactly 0, or no progress record,
                // means continue. Example: progress 35 shows Continue, progress 0 shows Start.
                if (course.getCourseLearnProgress() == null || course.getCourseLearnProgress().getValue() != 0) {
                    continueCourse();
                } else {
                    startCourse();
                }
            } else {
                CourseLearnProgress progress = course.getCourseLearnProgress();
                // A course that is not owned offers Start only when untouched and containing free
                // content; otherwise a price leads to the purchase button, and with no price the
                // button is hidden and the method returns before it is made visible.
                if ((progress == null || progress.getValue() == 0) && course.hasFreeContents(course)) {
                    startCourse();
                } else if (course.getPrice() != null) {
                    buyCourse();
                } else {
                    ctaButton.setVisibility(View.GONE);
                    return;
                }
            }
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            ctaButton.setVisibility(View.GONE);
        }
    }

    private void continueCourse() {
        ctaButton.setText(getString(R.string.action_continue));
        ctaButton.setOnClickListener(view -> {
            // The button is disabled until continueLecturePlaying runs, so repeated taps cannot
            // start several resume requests.
            ctaButton.setEnabled(false);
            if (!application.isConnected()) {
                // Offline, the resume point stored on the course is used directly; online, the
                // last position is fetched from the server first and playback continues in the
                // callback.
                continueLecturePlaying();
            } else {
                PlayerResumeService pr = new PlayerResumeService(lecture -> continueLecturePlaying(), getActivity(), WSConfig.buildServiceURL("course/%s/last-position.json", course.getUId()));
                pr.execute();
                application.trackEvent("Bookmarking", "Tab on Last Active Bookmark", "");
            }
        });
    }

    private void continueLecturePlaying() {
        // With no resume point nothing opens, but the button is still re-enabled below so the user
        // can tap again.
        ResumeLecture resumeLecture = course.getResumeLecture();
        if (resumeLecture != null && getActivity() != null) {
            Bundle lectureArgs = new Bundle();
            // The stored resume id is turned into a lecture uid through Lecture.getLuid before it
            // is passed as the lecture argument.
            lectureArgs.putString("arg_lecture_uid", Lecture.getLuid(resumeLecture.getId()));
            lectureArgs.putString("arg_course_uid", course.getUId());
            lectureArgs.putInt("resume_player_time", resumeLecture.getSeconds());
            lectureArgs.putString("title", resumeLecture.getTitle());
            moduleMediator.openLecture(lectureArgs);
        }
        ctaButton.setEnabled(true);
    }

    @Override
    public void buyCourse() {
        ctaButton.setText(getString(R.string.action_unlock_started_course));
        ctaButton.setOnClickListener(view -> {
            // The click only opens the payment wall; the page refreshes after the payment screen
            // returns through onActivityResult.
            openPurchaseDialog();
        });
    }

    @Override
    public void takeFreeCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void startTestingCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void startCourse() {
        ctaButton.setText(getString(R.string.action_start_course));
        ctaButton.setOnClickListener(view -> startFirstLecture());
    }

    private void startFirstLecture() {
        // If no startable lecture exists, for example when nothing is free and the course is not
        // owned, the tap does nothing.
        Lecture lecture = findFirstLecture(course);
        if (lecture != null) {
            startLecture(lecture);
        }
    }

    private void displayImage(Course item) {
        // Stored image bytes are preferred and decoded locally; only when none are stored is the
        // image loaded from its URL through the injected image wrapper.
        if (item.getImageByte() != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(item.getImageByte()));
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        } else {
            imageWrapper.load(imageView, item.getImageURL());
        }
    }

    void openPurchaseDialog() {
        Bundle lectureArgs = new Bundle();
        lectureArgs.putString("arg_course_uid", course.getUId());
        moduleMediator.openPaymentWall(lectureArgs);
        stopSwipeRefreshing(rootView);
    }

    /**
     * Searches depth-first. In an owned course the first lecture is taken whatever its state;
     * otherwise the first lecture that is free for all or for logged-in users. Only when the
     * course's own lectures yield nothing are nested courses searched, in order, each with its own
     * ownership check, and the first match ends the search.
     */
    private Lecture findFirstLecture(Course course) {
        Lecture firstLecture = null;
        if (course.hasLectures()) {
            if (course.getRelation() != null && course.getRelation().getRelation() == RelationState.OWNED) {
                firstLecture = course.getLectures().get(0);
            } else {
                for (Lecture lecture : course.getLectures()) {
                    if (lecture.getPurchasableState() == PurchasableState.FREE_FOR_ALL || lecture.getPurchasableState() == PurchasableState.FREE_FOR_LOGGED_IN) {
                        firstLecture = lecture;
                        break;
                    }
                }
            }
        }
        if (firstLecture == null && course.hasCourses()) {
            for (Course nestedCourse : course.getCourses()) {
                firstLecture = findFirstLecture(nestedCourse);
                if (firstLecture != null) {
                    // return on first found lecture
                    break;
                }
            }
        }
        return firstLecture;
    }

    @Override
    public void onRequestCompleted(Course uiInstance) {
        // A null result or a detached fragment only stops the spinner; the adapter still gets the
        // current network flag and the task reference is cleared below.
        if (uiInstance != null && getActivity() != null) {
            switch (uiInstance.getRequestStatusCode()) {
                case NO_CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    break;
                case CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    Timer.getInstance().startFor(new Speed("Course Page", course.getNormalizedTitle(), "visual"));
                    // Refresh in case the data is updated
                    realm.refresh();
                    course = realm.where(Course.class).equalTo("uId", course.getUId()).findFirst();
                    if (course.getRelation() != null) {
                        this.relationState = course.getRelation().getRelation();
                    }
                    courseTitleView.setText(course.getTitle());
                    // Learn-progress images are downloaded and stored off the main thread from a
                    // detached copy of the course.
                    saveLearnProgressImagesInBackground(course);
                    showLearnProgress(course);
                    createExpandableListView(course);
                    initializeCtaButton(course);
                    initInAppBrowserButton(course);
                    getFileSizes(course);
                    application.trackView(application.buildGAScreenView(course.hasCourses() ? "Learn - Course %s" : "Learn - Basic Course %s", course.getTitle()));

                    // After the content is shown, the course relation is requested separately,
                    // with this fragment as callback.
                    new GetCourseRelationService(this, getActivity()).execute(course.getUId());

                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    stopSwipeRefreshing(rootView);
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
                    break;
                case CONTENT_UPDATED:
                    // Ownership-dependent views are rebuilt only when the relation changes: an
                    // owned course is marked OWNED locally and its progress, list and CTA redrawn;
                    // a trial course re-lists with a cleared startable map; any other state
                    // replaces this screen with the decider fragment.
                    if (relationState == null || relationState != uiInstance.getRelation().getRelation()) {
                        if (uiInstance.isOwned()) {
                            if (uiInstance.getRelation() != null) {
                                this.relationState = uiInstance.getRelation().getRelation();
                            }
                            updateCourseRelation(this.course, RelationState.OWNED);
                            showLearnProgress(this.course);
                            createExpandableListView(this.course);
                            initializeCtaButton(this.course);
                        } else {
                            if (uiInstance.isTrialMode()) {
                                Log.d(LOG_TAG, "Course is TRIAL");
                                if (coursesListViewAdapter != null) coursesListViewAdapter.clearStartableCourseMap();
                                createExpandableListView(this.course);
                            } else {
                                Log.d(LOG_TAG, "Course is available. Open shop view");
                                openDeciderContainer(uiInstance);
                            }
                        }
                    }
                    // When the course has an exam, the exam state from the progress record is
                    // wrapped in a new Exam, stored on the course in one transaction, and the
                    // footer redrawn.
                    if (this.course.hasContent() && this.course.isHasExam()) {
                        if (uiInstance.getCourseLearnProgress().getExamState() != null || this.course.getExam() != null) {
                            Exam exam = new Exam();
                            exam.saveExamState(uiInstance.getCourseLearnProgress().getExamState());
                            try (Realm realm = Realm.getDefaultInstance()) {
                                realm.executeTransaction((realm1) -> {
                                    this.course.setExam(realm1.copyToRealmOrUpdate(exam));
                                    realm.copyToRealmOrUpdate(this.course);
                                });
                            }
                            setupExam(this.course);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Both timers started for this course page are stopped after every non-null result,
            // whatever its status code.
            Timer.getInstance().stopFor(new Speed("Course Page", course.getNormalizedTitle(), "visual"));
            Timer.getInstance().stopFor(new Speed("Course Page", course.getNormalizedTitle(), ""));
        } else {
            stopSwipeRefreshing(rootView);
        }
        if (coursesListViewAdapter != null) {
            coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
        }
        // Clearing the reference marks that no course request is running, so onStop and selectItem
        // have nothing left to cancel.
        courseTask = null;
    }

    private void setupExam(Course course) {
        // Nothing is shown until the course has an exam with a known state; the footer is inflated
        // once and reused by later calls, so it is never added twice.
        if (course.getExam() != null && course.getExam().getExamState() != null) {
            if (courseExamFooterView == null) {
                courseExamFooterView = getActivity().getLayoutInflater().inflate(R.layout.listitem_course_exam, null, false);
                coursesListView.addFooterView(courseExamFooterView);
            }

            ((TextView) courseExamFooterView.findViewById(R.id.title)).setText(String.format("%s %s", getString(R.string.label_final_exam), this.course.getTitle()));
            // Each exam state picks its own icon and progress strip colour: grey for not
            // completed, red for failed, green for completed.
            switch (course.getExam().getExamState()) {
                case NON_COMPLETED:
                    ImageView imageViewNC = courseExamFooterView.findViewById(R.id.play_icon_image);
                    imageViewNC.setImageResource(R.drawable.ic_not_completed_small);
                    int pgColorNC = ContextCompat.getColor(getContext(), R.color.grey);
                    courseExamFooterView.findViewById(R.id.video_progress_view).
                            setBackgroundColor(pgColorNC);
                    break;
                case FAILED:
                    ImageView imageView = courseExamFooterView.findViewById(R.id.play_icon_image);
                    imageView.setImageResource(R.drawable.ic_circle_wrong_small);
                    int pgColorF = ContextCompat.getColor(getContext(), R.color.red);
                    courseExamFooterView.findViewById(R.id.video_progress_view).
                            setBackgroundColor(pgColorF);
                    break;
                case COMPLETED:
                    ImageView imageViewC = courseExamFooterView.findViewById(R.id.play_icon_image);
                    imageViewC.setImageResource(R.drawable.ic_correct_small);
                    int pgColorC = ContextCompat.getColor(getContext(), R.color.green);
                    courseExamFooterView.findViewById(R.id.video_progress_view).
                            setBackgroundColor(pgColorC);
                    break;
            }

            courseExamFooterView.setOnClickListener(view -> {
                // The click opens the exam only when the overlay is not covering the row and the
                // list is not in offline mode; the result comes back with request code 10006.
                if (courseExamFooterView.findViewById(R.id.diasabled_overlay_view).getVisibility() != View.VISIBLE) {
                    if (!coursesListViewAdapter.isOfflineMode()) {
                        Intent intent = new Intent(getActivity(), QuizOverviewActivity.class);
                        intent.putExtra("arg_fragment_intance", "final_exam_view");
                        intent.putExtra("normalized_title", this.course.getNormalizedTitle());
                        intent.putExtra("arg_course_uid", this.course.getUId());
                        startActivityForResult(intent, 10006);
                    }
                }
            });

            courseExamFooterView.findViewById(R.id.downloaded_icon_view).setVisibility(this.course.getQuestions() == null ? View.GONE : View.VISIBLE);
            CompoundButton cb = ((CompoundButton) courseExamFooterView.findViewById(R.id.offline_on_off));
            // Returning false lets the normal toggle handling go on after the flag is set.
            cb.setOnTouchListener((v, event) -> {
                isTouched = true;
                return false;
            });
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Programmatic changes, such as the setChecked call below, leave isTouched false
                // and are ignored here; that is what keeps this listener from handling its own
                // changes.
                if (isTouched) {
                    isTouched = false;
                    if (isChecked) {
                        // Switching on downloads the course's exam questions; the callback shows
                        // the downloaded icon when questions arrive.
                        LectureQuestionsService questionTask = new LectureQuestionsService(questions -> {
                            courseExamFooterView.findViewById(R.id.downloaded_icon_view).setVisibility(questions != null ? View.VISIBLE : View.GONE);
                        }, getActivity(), this.course.getUId(), "course-questions/%s.json", true);
                        questionTask.execute(this.course.getNormalizedTitle());
                    } else {
                        cb.setChecked(false);
                        checkExamViewState(!application.haveNetworkConnection());
                    }
                    // This runs right after the download starts, so it reflects the questions
                    // already stored; the download callback updates the icon again when it
                    // finishes.
                    courseExamFooterView.findViewById(R.id.downloaded_icon_view).setVisibility(this.course.getQuestions() == null || this.course.getQuestions().isEmpty() ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    private void openDeciderContainer(Course course1) {
        try {
            // The current entry is popped before the decider fragment replaces the container, so
            // back navigation does not return to this screen.
            getActivity().getSupportFragmentManager().popBackStack();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            CourseDeciderFragment container = new CourseDeciderFragment();
            Bundle args = new Bundle();
            args.putString("arg_course_uid", course1.getUId());
            container.setArguments(args);
            transaction.replace(R.id.container, container, "fragment_course").addToBackStack(null);

            transaction.commit();
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "", e);
        }
    }

    private void saveLearnProgressImagesInBackground(final Course course) {
        // Realm objects are tied to the thread that loaded them, so an unmanaged copy is handed to
        // the background thread, which only reads its uid.
        final Course detachedCourse = realm.copyFromRealm(course);
        ThreadInitializer.executeOnBackgroundThread(() -> saveLearnProgressImages(detachedCourse));
    }

    private void createExpandableListView(Course course) {
        // The adapter and its wrapper are created once; later calls give the existing adapter the
        // new course and reattach the wrapper only if the list lost its adapter.
        if (coursesListViewAdapter == null) {
            coursesListViewAdapter = new CourseExpandableListAdapter(getActivity(), false, offlineHelper, course, true);
            wrapperAdapter = new WrapperExpandableListAdapter(coursesListViewAdapter);

            initViews();
        } else {
            coursesListViewAdapter.clearStartableCourseMap();
            coursesListViewAdapter.setCourse(course);

            if (coursesListView.getAdapter() == null) {
                coursesListView.setAdapter(wrapperAdapter);
            }
        }

        // When the list holds only basic courses every group is expanded, and the group click
        // listener never collapses them.
        if (coursesListViewAdapter.isHasOnlyBasicCourses()) {
            for (int i = 0; i < wrapperAdapter.getGroupCount(); i++)
                coursesListView.expandGroup(i);
        }

        coursesListViewAdapter.setIsCourseOwned(course.isOwned());
        // Listeners are set again on every rebuild so they use the current adapter.
        setListViewListeners();
        setSwipeOnScrollListener(rootView, coursesListView);

        coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
    }

    private void showLearnProgress(Course course) {
        if (getActivity() != null) {
            CourseLearnProgress courseLearnProgress = course.getCourseLearnProgress();

            if (courseLearnProgress != null) {
                // The doubled percent sign is a literal percent, so a value of 42 renders as "42%
                // " followed by the label; without progress the text shows 0 and the bar is left
                // as it is.
                String title = String.format("%s%% %s", courseLearnProgress.getValue(), getString(R.string.label_learn_progress_percentage));
                learnProgressPercentages.setText(title);
                learnProgressBar.setProgress(courseLearnProgress.getValue());
            } else {
                learnProgressPercentages.setText(String.format("%s%% %s", 0, getString(R.string.label_learn_progress_percentage)));
            }
        }
    }

    private void getFileSizes(Course course) {
        // retrieve the file sizes if not available
        CourseUtils courseUtils = new CourseUtils();
        // The request only runs when the course's file sizes are not yet known; its callback only
        // logs.
        if (!courseUtils.areFileSizesRetrieved(course)) {
            FilesSizesService sizesService = new FilesSizesService(resultCode -> Log.d(LOG_TAG, "File size retrieved."), getActivity());
            sizesService.executeOnExecutor(threadPoolExecutor, course.getUId());
        }
    }

    private void initViews() {
        initializeListView();
    }

    /**
     * Do some initialization of ListView elements.
     */
    private void initializeListView() {
        if (getActivity() != null) {
            // The footer is added before setAdapter because older ListView versions only accept
            // footers added before an adapter is set.
            listFooterView = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, coursesListView, false);
            coursesListView.addFooterView(listFooterView);
        }
        coursesListView.setAdapter(wrapperAdapter);

        // Lists with only basic courses or only lectures drop the footer again and show footer
        // dividers instead.
        if (coursesListViewAdapter.isHasOnlyBasicCourses() || coursesListViewAdapter.isHasOnlyLectures()) {
            coursesListView.removeFooterView(listFooterView);
            coursesListView.setFooterDividersEnabled(true);
        }
    }

    /**
     * Set onClick event listeners to navigate through the course details.
     */
    private void setListViewListeners() {
        coursesListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Object object = coursesListViewAdapter.getChild(groupPosition, childPosition);
            boolean isLectureBlocked = false;
            if (object != null) {
                if (object instanceof Lecture) {
                    Lecture lecture = (Lecture) object;
                    // A lecture is blocked when the device is offline and the lecture is not fully
                    // downloaded; blocked lectures and offline mode do nothing, and false leaves
                    // default handling in place.
                    isLectureBlocked = hasNoNetworkConnectivity && lecture.getDownloadState() != DownloadState.COMPLETED;
                    if (!isLectureBlocked && !coursesListViewAdapter.isOfflineMode()) {
                        selectItem(lecture);
                    }
                }
            }
            return false;
        });

        coursesListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Object object = coursesListViewAdapter.getGroup(groupPosition);
            boolean isLectureBlocked = false;
            if (object != null) {
                // A lecture shown as a group opens on click; a blocked one still consumes the
                // click so its group does not expand. Any other group toggles, except that groups
                // in lists of only basic courses are always expanded, never collapsed.
                if (object instanceof Lecture) {
                    Lecture lecture = (Lecture) object;
                    isLectureBlocked = hasNoNetworkConnectivity && lecture.getDownloadState() != DownloadState.COMPLETED;
                    if (!isLectureBlocked && !coursesListViewAdapter.isOfflineMode()) {
                        selectItem(lecture);
                        return true;
                    } else if (isLectureBlocked) {
                        return true;
                    }
                }
            }
            if (parent.isGroupExpanded(groupPosition) && !coursesListViewAdapter.isHasOnlyBasicCourses()) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition, true);
            }

            return true;
        });

        coursesListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {
                // Returning false after marking the row checked leaves the long click to other
                // handling.
                coursesListView.setItemChecked(position, true);
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save_offline) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            // The action mode is started on the activity toolbar, and its callback switches the
            // list into download mode.
            toolbar.startActionMode(mActionModeCallback);
        }

        return super.onOptionsItemSelected(item);
    }

    private void saveLearnProgressImages(Course course) {
        try (Realm bgRealm = Realm.getDefaultInstance()) {
            Course r = Course.getCourse(bgRealm, course.getUId());
            // Runs on a background thread with its own Realm and re-queries the course by uid; a
            // lecture image is stored only when the download returns bytes, each in its own
            // transaction.
            if (r.hasLectures()) {
                for (Lecture lecture : r.getLectures()) {
                    // Checked before each lecture so an interrupted thread stops without starting
                    // another download.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    CourseLearnProgress courseLearnProgress = lecture.getCourseLearnProgress();
                    if (courseLearnProgress != null) {
                        byte[] imageBytes = FileUtils.getByteArrayImage(courseLearnProgress.getImage());
                        if (imageBytes != null) {
                            bgRealm.executeTransaction(realm -> {
                                courseLearnProgress.setLearnProgressImage(imageBytes);
                                realm.copyToRealmOrUpdate(courseLearnProgress);
                                lecture.setCourseLearnProgress(courseLearnProgress);
                                realm.copyToRealmOrUpdate(lecture);
                            });
                        }
                    }
                }
            }
            if (r.hasCourses()) {
                List<Course> courses = r.getCourses();
                for (int i = 0; i < courses.size(); i++) {
                    // Nested courses are handled recursively, each call opening and closing its
                    // own Realm instance on this thread.
                    saveLearnProgressImages(courses.get(i));
                }
            }
        } catch (Exception ex) {
            // log the error
            Log.e(LOG_TAG, "Can not save the progress images", ex);
        }
    }

    private void selectItem(Lecture lecture) {
        // Opening a lecture cancels a running page refresh, whose result would otherwise arrive
        // after this screen has been left.
        if (courseTask != null) {
            courseTask.cancel(true);
        }

        CourseLearnProgress courseLearnProgress = course.getCourseLearnProgress();

        PurchasableState pstate = lecture.getPurchasableState();
        // A lecture that is not owned and is purchasable or course-only shows the lock message
        // only while the course progress is missing or 0. Example: at 10% progress the same
        // lecture opens.
        if (!lecture.isOwned() && (pstate == PurchasableState.PURCHASABLE || pstate == PurchasableState.IN_COURSE_ONLY)
                && (courseLearnProgress == null || courseLearnProgress.getValue() == 0)) {
            uiMessagesHandler.showCustomToastMessageFor(getActivity(), "", R.drawable.lock_white);
        } else {
            startLecture(lecture);
        }
    }

    /**
     * Open the lecture video start activity.
     *
     * @param item with lecture data.
     */
    private void startLecture(Lecture item) {
        Bundle args = new Bundle();
        // The lecture uid and the parent course uid are only added when present; the title,
        // normalized title and owned flag are always passed.
        if (item.getUId() != null) {
            args.putString("arg_lecture_uid", item.getUId());
        }
        if (item.getParent() != null) {
            args.putString("arg_course_uid", item.getParent().getUId());
        }
        args.putString("normalized_title", item.getNormalizedTitle());
        args.putString("title", item.getTitle());
        args.putBoolean("owned", item.isOwned());
        moduleMediator.openLecture(args);
    }

    private void showHeaderView(boolean visibility) {
        if (visibility) {
            getActionBar().show();
            // Showing the header recomputes the CTA through initializeCtaButton instead of just
            // making the button visible, since the course may have changed meanwhile.
            initializeCtaButton(course);
        } else {
            getActionBar().hide();
            ctaButton.setVisibility(View.GONE);
        }
    }

    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // Returning false when no adapter exists makes the system cancel the action mode;
            // otherwise the list enters download mode and the exam footer shows its offline
            // toggle.
            if (coursesListViewAdapter != null) {
                inflateActionMode(actionMode, menu);
                coursesListViewAdapter.setDownloadMode(true);
                if (courseExamFooterView != null) {
                    courseExamFooterView.findViewById(R.id.offline_on_off).setVisibility(View.VISIBLE);
                }

                return true;
            }

            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Leaving action mode reverses onCreateActionMode: download mode ends, the exam toggle
            // is hidden and the header with its CTA comes back.
            if (coursesListViewAdapter != null) {
                coursesListViewAdapter.setDownloadMode(false);
                if (courseExamFooterView != null) {
                    courseExamFooterView.findViewById(R.id.offline_on_off).setVisibility(View.GONE);
                }
                showHeaderView(true);
            }
        }
    };

    private void inflateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.context_menu_offline, menu);
        actionMode.setTitle(getResources().getString(R.string.title_context_menu_offline));
        // The action bar and CTA are hidden while the contextual menu is shown.
        showHeaderView(false);
    }

    @Subscribe
    public void onEvent(DownloadProgressEvent downloadprogressEvent) {
        // EventBus delivers here only between register in onStart and unregister in onStop.
        notifyOfflineContentChanged(downloadprogressEvent);
    }

    private void notifyOfflineContentChanged(DownloadProgressEvent downloadprogressEvent) {
        // The event may be posted from a download thread, so adapter and dialog work is moved to
        // the main thread.
        ThreadInitializer.executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (coursesListViewAdapter != null) {
                    coursesListViewAdapter.setDownloadingCoursePercentage(downloadprogressEvent.getProgress());
                }

                // Progress always goes to the adapter when one exists; alerts need an activity and
                // are shown only for disabled, denied or unreachable download states.
                if (getActivity() != null) {
                    switch (downloadprogressEvent.getDownloadManagerState()) {
                        case DISABLED:
                            uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_possible), getActivity().getString(R.string.message_download_manager_disabled));
                            break;

                        case ACCESS_DENIED:
                            uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_allowed), getActivity().getString(R.string.message_bought_content_not_downloadable));
                            break;

                        case SERVER_NOT_ACCESSIBLE:
                            uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_possible), getActivity().getString(R.string.message_server_not_accessible_while_downloading));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Without a connection the spinner is simply stopped and the stored course stays on
        // screen.
        if (application.isConnected()) {
            triggerCoursePageRefresh();
            offlineHelper.considerResumingDownloads();
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    private void openWebViewFor(String url) {
        // Opens the URL in the app's own web view activity with the app name as title and a close
        // icon.
        startActivity(WebViewActivity.createIntent(getActivity(), url, getString(R.string.app_name), R.drawable.ic_close_black_24dp));
    }
}
