/*
 * Plays one lecture video through a bound VideoPlayerService and surrounds it with three tabs
 * (video, questions, topic reviews) and with cards for notes, comments, chapters and learning
 * material. onCreate loads the Lecture from Realm, or stores a stub built from the intent extras.
 * notifyLecturePlaying then either plays a downloaded file at once or fetches the lecture through
 * LectureService, whose onRequestCompleted picks a media URL and sends it to the service with
 * playService. The service reports back through MediaPlayerEvent posts on EventBus. A
 * single-thread scheduled executor ticks every 500 ms to track the chapter, save progress and pop
 * up quizzes, while fields such as playerLastTimePosition, lastPlayerStatePlaying and
 * isPlayerInterrupted carry position and play state across pauses, network drops, quality switches
 * and quizzes.
 */
package de.selvivo.android.module.medicallecture;

import android.Manifest;
import android.accounts.Account;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.config.sync.TableObserver;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;
import de.selvivo.android.module.lecture.player.IVideoPlayerControl;
import de.selvivo.android.module.lecture.player.PlayerInstance;
import de.selvivo.android.module.lecture.player.VideoPlayerService;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;
import de.selvivo.android.module.lecture.player.ui.VideoControllerView;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.service.LectureCommentsService;
import de.selvivo.android.module.lecture.service.LectureDlmsService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.module.tabbar.ITabsConfigurator;
import de.selvivo.android.module.tabbar.TabsActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LectureNotesEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.utils.tracking.Speed;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalVideoLectureActivity extends TabsActivity implements ITabsConfigurator, CommunicationService<Lecture>, IVideoPlayerControl, IFinishedVideoController {

    private final String LOG_TAG = MedicalVideoLectureActivity.class.getSimpleName();
    /**
     * Delay in milliseconds before requestSensorOrientationRunnable hands orientation control back
     * to the user after toggleFullScreen has forced landscape or portrait.
     */
    private static final int FULLSCREEN_TIMEOUT_MS = 5000;
    /**
     * Request code passed to requestPermissions in the permission dialog and matched again in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_READ_STATE = 100;
    /**
     * Set once the video-start analytics event has been sent, so notifyLecturePlaying and the PLAY
     * event send it at most once; notifyLecturePlaying resets it while auto play is disabled in
     * preferences.
     */
    boolean isEventFired;
    /**
     * Raised by switchQualityTo and lowered again in onPlayingAsync when the service reports
     * PLAYING.
     */
    boolean isQualitySwitched;

    /**
     * Buffering overlay: onBufferingUpdate shows it for a percentage from 0 to 99 and hides it for
     * negative values or 100 and above.
     */
    @BindView(R.id.view_video_progress)
    RelativeLayout playerViewProgressBar;

    @Inject
    SelvivoApplication application;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Used by loadVideoWithOffset to open the neighbouring lecture after this activity finishes.
     */
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    List<Fragment> fragments;

    private User user;
    private String normalizedTitle;

    /**
     * Set by mediaServiceConnection once the service binds and cleared when it disconnects. Most
     * player methods below go through isServiceCreated, so before binding they do nothing and
     * return 0 or false.
     */
    private VideoPlayerService mediaPlayerService;

    /**
     * True while the layout is in fullscreen form. resizeLayout and toggleFullScreen write it and
     * isFullScreen reports it to the controller.
     */
    private boolean toggledFullScreen;
    /**
     * The last intent sent to VideoPlayerService. onDestroy uses it to stop the service, so it
     * must refer to the same service class every time.
     */
    private Intent videoPlayerIntent;
    private VideoControllerView videoController;
    private Lecture lecture;
    /**
     * Result of isLectureAccessible for the loaded lecture. It decides whether cards are created
     * in loadLecture and whether resizeLayout refreshes notes and comments.
     */
    private boolean isLectureAccessible;
    private View.OnLayoutChangeListener mOnLayoutChangeListener;
    private SurfaceHolder videoSurfaceHolder;

    @BindView(R.id.container_video)
    FrameLayout videoContainer;

    @BindView(R.id.container_video_surface)
    RelativeLayout frameContainer;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(R.id.add_note_action_view)
    NoteActionModeView noteActionView;

    @BindView(R.id.add_comment_action_view)
    CommentActionModeView commentActionModeView;

    @BindView(R.id.view_next_lecture)
    NextLectureView nextLectureView;

    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    @BindView(R.id.payment_container)
    View paymentContainer;

    @Inject
    PagerUtils pagerUtils;

    /**
     * Filled by createTabs with one icon per tab, in the same order as titles and the fragment
     * list, then passed to pagerUtils.
     */
    @Inject
    List<Integer> tabImages;

    @Inject
    List<String> titles;

    /**
     * True while playback was stopped by something other than the user: the pause broadcast, a
     * quiz popup, going offline or a quality switch. While set, onPauseLecture keeps the saved
     * position and state, and the UI tick shows no quiz.
     */
    private boolean isPlayerInterrupted;
    private BroadcastReceiver networkBroadcastReceiver;
    /**
     * Position in milliseconds to restore on the next INVALIDATE_VIDEO_OUTPUT or PLAYING event,
     * then reset to 0; 0 means nothing to restore. It starts from the resume extra, which is given
     * in seconds.
     */
    private int playerLastTimePosition;
    /**
     * True between onPause and onResume. The network receiver, the delayed auto-play step and the
     * quiz timer check it before acting.
     */
    private boolean isActivityPaused;
    /**
     * Once set, the next onPause releases the player through onDestroyActivity, and onPauseLecture
     * skips saving the position and showing the foreground notification.
     */
    private boolean isBackPressed;
    private Realm realm;
    /**
     * When set, loadLecture ignores the stored quality choice, plays the default media and removes
     * the auto quality from the lecture.
     */
    private boolean hasAutoQualityError;
    private int videoWidth;
    private int videoHeight;
    private CardCommentsFragment cardCommentsFragment;
    private CardNotesFragment cardNotesFragment;
    /**
     * Index of the last chapter whose start second is at or before the current second, broadcast
     * on each tick that is not locked.
     */
    private int activeSelectedChapterPosition;
    /**
     * Set by selectChapter, together with lockedChapterTime (a start second). While locked,
     * updateChapter sends no chapter-changed broadcast; the lock lifts once playback passes that
     * second.
     */
    private boolean isChapterLock;
    private int lockedChapterTime;
    private CardChapterFragment cardChapterFragment;
    /**
     * True when the user asked for fullscreen through the controller instead of by rotating.
     * resizeLayout stays fullscreen while it is set, and back press leaves fullscreen instead of
     * closing.
     */
    private boolean isExplicitFullScreen;
    /**
     * Course from the "arg_course_uid" extra. When null, saveLectureProgress skips the
     * PlayerResumeService entry and loadVideoWithOffset passes a null course uid.
     */
    private Course directParentCourse;
    /**
     * Second returned by the last showQuiz call: 0 when no quiz was found, -1 after any seek. With
     * a quiz at second 30, showQuiz returns 30, so the two ticks that fall inside second 30 do not
     * open it twice; at second 31 the check runs again.
     */
    private int lastSecondShownQuiz;

    /**
     * Lets the streaming branch of notifyLecturePlaying run only once. The ERROR event clears it,
     * so the next connectivity broadcast can retry.
     */
    private boolean isBroadcastReceivedExecuted;
    /**
     * Position in milliseconds taken from the saved state or from the "last_player_position"
     * extra. onPlayingAsync seeks to it once and then sets it to 0.
     */
    private int lastPlayerPositionOnInstanceSaved;

    /**
     * Periodic task given to the scheduled executor. It runs on the executor thread, so
     * updateUserInterface moves the real work to the UI thread.
     */
    private final Runnable updateUIRun = this::updateUserInterface;
    Handler screenOrientationHandler = new Handler();
    /**
     * Configuration orientation recorded when the system auto-rotate setting changes.
     * toggleFullScreen on a tablet with rotation locked restores it when leaving fullscreen.
     */
    private int userCurrentOrientation;
    /**
     * Registered once in the first onResume and kept until onDestroy, which is why onResume
     * creates it only when it is still null.
     */
    private TableObserver tableObserver;

    /**
     * Opens the note action view for the note id in the "note" extra. The lookup uses a
     * short-lived Realm closed by try-with-resources; with no match, findFirst yields null and
     * that null is passed to showActionMode.
     */
    private final BroadcastReceiver addNoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (noteActionView != null) {
                String noteId = intent.getStringExtra("note");
                try (Realm localRealm = Realm.getDefaultInstance()) {
                    Note note = localRealm
                        .where(Note.class)
                        .equalTo("id", noteId)
                        .findFirst();
                    noteActionView.showActionMode(note);
                }
            }
        }
    };
    /**
     * Same flow as addNoteReceiver, for the comment id in the "comment" extra, feeding
     * commentActionModeView.
     */
    private final BroadcastReceiver addCommentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (commentActionModeView != null) {
                try (Realm localRealm = Realm.getDefaultInstance()) {
                    Comment comment = localRealm.where(Comment.class)
                        .equalTo("id", intent.getStringExtra("comment"))
                        .findFirst();
                    commentActionModeView.showActionMode(comment);
                }
            }
        }
    };
    private boolean hasSubscription;

    /**
     * Asks both action views to check and close their action mode. Each view is checked for null
     * on its own.
     */
    private final BroadcastReceiver closeActionModeNoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (noteActionView != null) {
                noteActionView.checkActionMode();
            }
            if (commentActionModeView != null) {
                commentActionModeView.checkActionMode();
            }
        }
    };

    /**
     * Binding only stores or clears the service reference. Playback setup happens through start
     * intents and EventBus events, not in these callbacks.
     */
    private final ServiceConnection mediaServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder localBinder) {
            Log.d(LOG_TAG, "onServiceConnected");
            mediaPlayerService = ((VideoPlayerService.LocalBinder) localBinder).getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mediaPlayerService = null;
        }
    };

    /**
     * Replaced by startUpdatingUITimer and shut down on errors, going offline, quality switches
     * and teardown. A shut-down executor stays in the field until the next start replaces it.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Starts at -1, so the first tick always saves progress, since currentTime / stats is never
     * negative.
     */
    private int lastSavedProgressInterval = -1;
    /**
     * Set after a player error with code 403. prepareMediaPlayer then retries, playService passes
     * the flag to the service, playMedia drops subtitles, and any further error finishes the
     * activity.
     */
    private boolean hasSubtitlesSourceError = false;

    /**
     * The "selected_chapter" extra is a start time in seconds; selectChapter multiplies it by
     * 1000. A missing extra defaults to 0, which seeks to the beginning.
     */
    private final BroadcastReceiver chapterSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int selectedChapter = intent.getIntExtra("selected_chapter", 0);
            selectChapter(selectedChapter);
            if (videoController != null) {
                videoController.show();
            }
        }
    };

    /**
     * Fires when the system auto-rotate setting changes. It clears explicit fullscreen, records
     * the orientation and, when rotation is unlocked and the video tab is shown, gives orientation
     * back to the user.
     */
    private final ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            isExplicitFullScreen = false;
            userCurrentOrientation = getResources().getConfiguration().orientation;
            boolean isLock = isOrientationLocked();
            if (!isLock && tabHostView.getCurrentTab() == 0) {
                isExplicitFullScreen = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };
    /**
     * Posted 1 s after onCreate and 5 s after some fullscreen changes, so a forced orientation is
     * released back to the user while the video tab is open and rotation is unlocked.
     */
    Runnable requestSensorOrientationRunnable = new Runnable() {
        @Override
        public void run() {
            isExplicitFullScreen = false;
            boolean isLock = isOrientationLocked();
            if (!isLock && tabHostView.getCurrentTab() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    /**
     * Whether playback should continue after the next restore. It starts true so the first load
     * plays; the INVALIDATE_VIDEO_OUTPUT handler plays and clears it, or pauses when it is false.
     */
    private boolean lastPlayerStatePlaying = true;
    /**
     * Updated only for audio-only media in onResumeLecture. When it is false, onResumeLecture asks
     * the service to invalidate the video so the output is rebuilt.
     */
    private boolean wasPlayerPlayingOnResume = true;

    /**
     * Records the play state and marks an interruption before pausing, so a later
     * INVALIDATE_VIDEO_OUTPUT restores playback in the state it was in.
     */
    private final BroadcastReceiver pauseVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lastPlayerStatePlaying = isPlaying();
            isPlayerInterrupted = true;
            if (isPlaying()) {
                pause();
            }
        }
    };

    // Set while the network receiver is being registered, so its first broadcast is skipped
    private Intent receiverRegisteringIntent = new Intent();

    /**
     * Tapping the video area shows the controls, except while the next-lecture overlay is visible.
     */
    private View.OnClickListener videoControllerOnClickListener = v -> {
        if (!nextLectureView.isVisible()) {
            videoController.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before setLayout and super.onCreate, because Android
        // rejects requestFeature once content has been added.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setLayout(R.layout.activity_trinity_video);
        ((SelvivoApplication) getApplication()).component().inject(this);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        setToolbar();
        setTabsConfigurator(this);

        realm = Realm.getDefaultInstance();
        user = application.getLoggedInUser();

        // The extra is in seconds and the player works in milliseconds, so 90 becomes 90000.
        playerLastTimePosition = this.getIntent().getIntExtra("resume_player_time", 0);
        playerLastTimePosition = playerLastTimePosition * 1000;

        String courseUId = getIntent().getStringExtra("arg_course_uid");
        directParentCourse = Course.getCourse(realm, courseUId);
        String lectureUid = getIntent().getStringExtra("arg_lecture_uid");

        if (lectureUid != null) {
            lecture = Lecture.getLecture(realm, lectureUid);
        }

        // Create the lecture in case it does not exist yet in the database and needs to be loaded by the api
        if (lecture == null) {
            lecture = new Lecture();
            lecture.setUId(lectureUid);
            lecture.setNormalizedTitle(getIntent().getStringExtra("normalized_title"));
            lecture.setTitle(getIntent().getStringExtra("title"));
            lecture.setProductId(getIntent().getStringExtra("product_id"));
            // The stub is written to Realm because prepareMediaPlayer and onRequestCompleted look
            // the lecture up again by uid and would otherwise get null.
            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(lecture));
        }

        // createTabs reads lecture.getUId(), so the tabs can only be set up after the lecture
        // field has been filled in above.
        setupTabs();

        setLectureTitle(lecture.getTitle());

        // Watches the system auto-rotate setting so contentObserver can react when the user locks
        // or unlocks rotation.
        getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, contentObserver);
        initViews();
        resizeLayout(getResources().getConfiguration().orientation);
        // After 1 s, orientation is handed back to the user if rotation is unlocked and the video
        // tab is shown.
        screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 1000);
        EventBus.getDefault().register(this);

        // A saved instance state takes priority over the intent extra; both give milliseconds.
        if (savedInstanceState != null) {
            lastPlayerPositionOnInstanceSaved = savedInstanceState.getInt("last_player_position");
        } else if (getIntent() != null) {
            lastPlayerPositionOnInstanceSaved = getIntent().getIntExtra("last_player_position", 0);
        }
        // Notifies observers of the sync content URI, which includes tableObserver once it is
        // registered.
        getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
        // The receiver skips its first delivery through receiverRegisteringIntent. Later
        // connectivity changes call notifyLecturePlaying again.
        networkBroadcastReceiver = registerReceivers();
        nextLectureView.setNextLectureVideoController(this);

        if(user != null) {
            // Remembered so onUserActiveMedicineSubscriptionEvent can tell whether access has
            // changed since this screen opened.
            hasSubscription = preferences.hasUserAccess(user.getUId());
        }

        // Without the phone-state permission, the dialog is shown when a rationale is due and a
        // denial was recorded, or when neither holds (a first request). In the other two
        // combinations playback starts at once. On the dialog path, playback starts from
        // onRequestPermissionsResult instead.
        if(ContextCompat.checkSelfPermission(MedicalVideoLectureActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(MedicalVideoLectureActivity.this, Manifest.permission.READ_PHONE_STATE)
                    && preferences.getBoolean("phone_state_permission_denied", false)) {
                showPermissionCustomDialog();
            }else if(!ActivityCompat.shouldShowRequestPermissionRationale(MedicalVideoLectureActivity.this, Manifest.permission.READ_PHONE_STATE)
                    && !preferences.getBoolean("phone_state_permission_denied", false)) {
                showPermissionCustomDialog();
            } else {
                notifyLecturePlaying();
            }
        } else {
            notifyLecturePlaying();
        }
    }

    /**
     * The dialog cannot be cancelled and offers only OK, so dismissing it always leads to the
     * system permission request.
     */
    private void showPermissionCustomDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MedicalVideoLectureActivity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.title_request_phone_state_permission))
            .setMessage(String.format(getString(R.string.message_request_phone_state_permission), getString(R.string.app_name)))
            .setPositiveButton(getString(R.string.response_ok), (dialog, id) -> {
                ActivityCompat.requestPermissions(MedicalVideoLectureActivity.this,new String[]{ Manifest.permission.READ_PHONE_STATE},PERMISSION_READ_STATE);
                dialog.dismiss();
            })
            .show();
    }

    /**
     * Both outcomes start playback; only the stored denial flag differs. An empty grantResults
     * array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_READ_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    notifyLecturePlaying();
                    preferences.writePreference("phone_state_permission_denied", false);
                }else {
                    notifyLecturePlaying();
                    preferences.writePreference("phone_state_permission_denied", true);
                }
        }
    }

    private void setToolbar() {
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The listener is created once and reused, and it only re-applies the stored video size
     * whenever the video frame is laid out again.
     */
    private void initViews() {
        if (mOnLayoutChangeListener == null) {
            mOnLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                changeSurfaceLayout();
            };
        }
        frameContainer.addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    private BroadcastReceiver registerReceivers() {
        networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The first delivery only clears the marker and returns. Because the marker stays
                // null, every later change calls notifyLecturePlaying, as long as the activity is
                // not paused.
                if (receiverRegisteringIntent != null) {
                    receiverRegisteringIntent = null;
                    return;
                }
                if (!isActivityPaused) {
                    Log.d(LOG_TAG, "onReceive networkBroadcastReceiver" + networkBroadcastReceiver);
                    notifyLecturePlaying();
                }
            }
        };
        // Listens for the connectivity-change action by its string name.
        registerReceiver(networkBroadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        return networkBroadcastReceiver;
    }

    private void setLectureTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    private void doTrackLecture() {
        // Sends a screen view named from the format and the lecture title.
        application.trackView(application.buildGAScreenView("Learn - Lecture %s", lecture.getTitle()));
    }

    @Override
    protected void onDestroy() {
        // Teardown order: unbind, release the player, stop the service, drop the receivers and
        // observers, request a sync, and close the Realm last.
        super.onDestroy();
        if (mediaServiceConnection != null) {
            try {
                // unbindService throws IllegalArgumentException when the connection was never
                // bound, for example when no user was logged in and prepareMediaPlayer never ran;
                // the exception is logged and teardown goes on.
                unbindService(mediaServiceConnection);
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "", e);
            }
        }
        if (mediaPlayerService != null) {
            mediaPlayerService.releasePlayer();
        }
        if (videoPlayerIntent != null) {
            stopService(videoPlayerIntent);
        }
        unregisterBroadcastReceiver();
        getContentResolver().unregisterContentObserver(contentObserver);
        if (tableObserver != null) {
            getContentResolver().unregisterContentObserver(tableObserver);
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        unregisterLectureReceivers();
        // onDestroyActivity may already have unregistered this object, and unregistering twice
        // would throw, hence the isRegistered check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        syncData();
        realm.close();
    }

    /**
     * Requests a manual, expedited sync for the logged-in user's account, or for an account named
     * after the app when there is no user.
     */
    private void syncData() {
        Bundle params = new Bundle();
        params.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        params.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        String accountName = user != null ? user.getUsername() : getString(R.string.app_name);
        Account account = GenericAccountService.GetAccount(accountName);
        ContentResolver.requestSync(account, "de.selvivo.android.provider", params);
    }

    /**
     * Releases the player by sending the release action to the service, stops the UI timer and
     * removes the timing entries. It runs on back press through onPause, on the STOP event and
     * before opening another lecture.
     */
    protected void onDestroyActivity() {
        Log.d(LOG_TAG, "onDestroy");
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER");
        startService(videoPlayerIntent);
        mediaPlayerService = null;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        // This unregister has no isRegistered guard; onDestroy checks registration before
        // unregistering again.
        EventBus.getDefault().unregister(this);
        Timer.getInstance().remove(new Speed("Lecture Page", normalizedTitle, "video loaded"));
        Timer.getInstance().clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Position and pause state are saved only while the service is bound; otherwise onCreate
        // falls back to the intent extra.
        if (isServiceCreated()) {
            outState.putInt("last_player_position", getCurrentPosition());
            outState.putBoolean("last_player_paused", !isPlaying());
        }
    }

    /**
     * The next-lecture overlay is always stopped first. After that only one step runs: close the
     * open note action, else the open comment action, else leave explicit fullscreen, else go
     * back.
     */
    @Override
    public void onBackPressed() {
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
        }
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.checkActionMode();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            commentActionModeView.checkActionMode();
        } else if(isExplicitFullScreen) {
            toggleFullScreen();
        } else {
            isBackPressed = true;
            try {
                // An IllegalStateException from the base back handling is logged, not rethrown, so
                // back press does not crash the screen.
                super.onBackPressed();
            } catch (IllegalStateException e) {
                Log.e(LOG_TAG, "", e);
            }
        }
    }

    @Override
    protected void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
        // onPauseLecture runs before onDestroyActivity, so the position and play state are read
        // while the service is still held.
        onPauseLecture();
        if (isBackPressed) {
            onDestroyActivity();
        }
        // While the note or comment editor is shown, only the keyboard is hidden and the lecture
        // receivers stay registered. Otherwise they are dropped until onResume registers them
        // again.
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.hideKeyboard();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            commentActionModeView.hideKeyboard();
        } else {
            unregisterLectureReceivers();
        }
    }

    /**
     * Drops the chapter, note, comment and pause receivers. A receiver that is not registered
     * throws IllegalArgumentException, which is logged and skips those after it.
     */
    private void unregisterLectureReceivers() {
        try {
            unregisterReceiver(chapterSelectedReceiver);
            unregisterReceiver(addNoteReceiver);
            unregisterReceiver(addCommentReceiver);
            unregisterReceiver(closeActionModeNoteReceiver);
            unregisterReceiver(pauseVideoReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "", e);
        }
    }

    /**
     * Skipped after back press, without a bound service or without a lecture. For video, the state
     * is saved only when nothing else has already saved it, then playback pauses; audio-only media
     * keeps playing.
     */
    private void onPauseLecture() {
        isActivityPaused = true;
        if (!isBackPressed && isServiceCreated() && lecture != null) {
            if (!hasAudioOnly()) {
                if (!isPlayerInterrupted) {
                    lastPlayerStatePlaying = isPlaying();
                    playerLastTimePosition = getCurrentPosition();
                }
                if (isPlaying()) {
                    pause();
                }
            }

            Log.d(LOG_TAG, isPlayerInterrupted + "-" + lecture.isDownloaded() + !nextLectureView.isVisible() + lecture.hasContent());

            // The service goes to the foreground with a notification only when normal playback was
            // running on the video tab with content loaded and no end-of-lecture overlay shown.
            if (!nextLectureView.isVisible() && !isPlayerInterrupted && lecture.hasContent()
                    && getTabHostView() != null && getTabHostView().getCurrentTab() == 0 ) {
                mediaPlayerService.setUpAsForeground(lecture.getTitle(), MedicalVideoLectureActivity.class);
            }
            if (nextLectureView.isVisible()) {
                nextLectureView.pauseTimer();
            }
        }
    }

    @Override
    protected void onResume() {
        Log.d(LOG_TAG, "Onresume");
        super.onResume();
        // A successful-payment flag is consumed on this resume. For this one resume, the lecture
        // is not resumed and the chapter, note, comment and pause receivers are not registered.
        if (appSharedPreferences.getBoolean("has_successful_payment", false)) {
            appSharedPreferences.writePreference("has_successful_payment", false);
        } else {
            onResumeLecture();
            registerReceiver(chapterSelectedReceiver, new IntentFilter("action_chapter_selected"));
            registerReceiver(closeActionModeNoteReceiver, new IntentFilter("action_close_note_action_mode"));
            // addNoteReceiver is registered for both the add and the edit action, and
            // addCommentReceiver likewise below.
            registerReceiver(addNoteReceiver, new IntentFilter("action_add_note"));
            registerReceiver(addNoteReceiver, new IntentFilter("action_edit_note"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_add_comment"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_edit_comment"));
            registerReceiver(pauseVideoReceiver, new IntentFilter("action_video_paused"));
        }
        if (tableObserver == null) {
            tableObserver = new TableObserver(new Handler());
            getContentResolver().registerContentObserver(SyncAdapter.CONTENT_URI, true, tableObserver);
        }
    }

    /**
     * Clears the paused flag and, when content is playing through the bound service, removes the
     * foreground notification and restores the view.
     */
    private void onResumeLecture() {
        isActivityPaused = false;
        if (isServiceCreated() && lecture != null && lecture.hasContent()) {
            mediaPlayerService.removeNotification();
            // A saved position of 0 means onPauseLecture saved nothing, so the live position is
            // taken instead.
            if (playerLastTimePosition == 0) {
                playerLastTimePosition = getCurrentPosition();
            }
            // Audio-only playback was not paused in onPauseLecture, so its live playing state
            // decides whether the video output needs rebuilding.
            if (hasAudioOnly()) {
                wasPlayerPlayingOnResume = isPlaying();
            }
            if (!nextLectureView.isVisible()) {
                if (!wasPlayerPlayingOnResume) {
                    mediaPlayerService.invalidateVideo();
                }
            } else {
                // When the lecture had ended, the next-lecture overlay continues instead of the
                // video.
                nextLectureView.showOnResume();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeLayout(newConfig.orientation);
    }

    private void unregisterBroadcastReceiver() {
        try {
            if (networkBroadcastReceiver != null) {
                unregisterReceiver(networkBroadcastReceiver);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException means the receiver was not registered; it is logged and
            // ignored.
            Log.e(LOG_TAG, "Can not unregister the broadcast receiver for internet");
        }
    }

    /**
     * Entry point after create, after the permission answer and on each connectivity change.
     * Without a bound service it prepares the player. For a streamed lecture it acts once, until
     * an error resets the guard: replay or rebuild the output when the player is prepared and
     * online, prepare afresh when online but unprepared, or save state and pause when offline.
     */
    private void notifyLecturePlaying() {
        if(!preferences.getBoolean("enabled_video_auto_play", true)) {
            isEventFired = false;
        } else if (!isEventFired) {
            FirebaseAnalyticsTracker.getInstance().trackVideoStartEvent(this);
            isEventFired = true;
        }
        boolean isOffline = !application.isConnected();
        checkInternetConnectionOnFragmentView(noInternetConnectionView);
        if (user != null) {
            if (mediaPlayerService == null) {
                prepareMediaPlayer();
            } else {
                if (lecture == null || !lecture.isDownloaded()) {
                    if (!isBroadcastReceivedExecuted) {
                        isBroadcastReceivedExecuted = true;
                        if (isMediaPlayerPrepared() && !isOffline) {
                            // After an interruption with a saved position, the video output is
                            // rebuilt so the INVALIDATE_VIDEO_OUTPUT handler seeks back; otherwise
                            // the media starts again.
                            if (isPlayerInterrupted && playerLastTimePosition != 0) {
                                mediaPlayerService.invalidateVideo();
                            } else {
                                mediaPlayerService.replayMedia();
                            }
                            startUpdatingUITimer();
                            isPlayerInterrupted = false;
                            if (videoController != null) {
                                videoController.setHiddenState(false);
                            }
                        } else if (!isOffline) {
                            prepareMediaPlayer();
                            onPrepared();
                            isPlayerInterrupted = false;
                            if (videoController != null) {
                                videoController.setHiddenState(false);
                            }
                        } else if (isOffline) {
                            // Going offline records position and state and marks an interruption,
                            // so a later reconnect resumes from the same place; the UI timer is
                            // stopped.
                            playerLastTimePosition = getCurrentPosition();
                            lastPlayerStatePlaying = isPlaying();
                            isPlayerInterrupted = true;
                            if (!mediaPlayerService.hasAudioOnly()) {
                                pause();
                            }
                            if (scheduledExecutorService != null) {
                                scheduledExecutorService.shutdown();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The offline banner shows only when the lecture is not downloaded and there is no network
     * connection.
     */
    public void checkInternetConnectionOnFragmentView(View noInternetConnectionView) {
        if ((lecture != null && lecture.isDownloaded()) || application.haveNetworkConnection()) {
            this.noInternetConnectionView.setVisibility(View.GONE);
        } else {
            this.noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the lecture from Realm again by the intent uid and binds the service. A downloaded
     * lecture is set up at once from local data; otherwise the buffering overlay is shown and
     * LectureService fetches the lecture, answering through onRequestCompleted.
     */
    private void prepareMediaPlayer() {
        String lectureUid = getIntent().getStringExtra("arg_lecture_uid");
        lecture = Lecture.getLecture(realm, lectureUid);

        bindService();

        if (lecture != null && lecture.isDownloaded()) {
            normalizedTitle = lecture.getNormalizedTitle();
            loadLecture();
            initQuizOverviewTab(lecture.getUidLong(), lecture.getNormalizedTitle());
            initNotesCard(lecture.getUId());
            initializeQuizPopup(lecture.getQuestions());
            updateLecture();
            noInternetConnectionView.setVisibility(View.GONE);
            videoController.hideQualitySwitchButton();
        } else {
            Timer.getInstance().startFor(new Speed("Lecture Page", normalizedTitle, ""));
            // A value of 1 is within 0..99, so the buffering overlay is shown and the player state
            // controls are hidden.
            onBufferingUpdate(1);
            new LectureService(this, this, false).execute(lecture.getUidLong());

        }
    }

    /**
     * Called by LectureService. On CONTENT_ACCESSIBLE, Realm is refreshed so data the service
     * wrote becomes visible before the lecture is read again and loaded. The two blocked statuses
     * only show a seven-second toast. With no result or status while connected, lecture is set to
     * null.
     */
    @Override
    public void onRequestCompleted(Lecture data) {
        if (data != null && data.getRequestStatusCode() != null) {
            switch (data.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    realm.refresh();
                    lecture = Lecture.getLecture(realm, lecture.getUId());
                    normalizedTitle = lecture.getNormalizedTitle();
                    updateLecture();
                    loadLecture();
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker), 7000);
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_server_not_accessible), 7000);
            }
        } else if (application.isConnected()) {
            lecture = null;
        }
        checkInternetConnectionOnFragmentView(findViewById(R.id.no_internet_connection));
    }

    ///////////////////////////////////////////////////////////////////////////
    // UPDATE LECTURE DATA
    ///////////////////////////////////////////////////////////////////////////

    private void updateLecture() {
        if (lecture.hasContent()) {

            LectureQuestionsService questionsService = new LectureQuestionsService(questions -> {
                if (lecture != null && !isFinishing()) {
                    lecture = Lecture.getLecture(realm, lecture.getUId());
                    initializeQuizPopup(lecture.getQuestions());
                    initQuizOverviewTab(lecture.getUidLong(), lecture.getNormalizedTitle());
                }
            }, this, lecture.getUId(), "questions/%s.json", false);
            // The questions request is keyed by normalizedTitle, which must be set before
            // updateLecture runs, as loadLecture and onRequestCompleted do.
            questionsService.execute(normalizedTitle);

            ApiService.startLectureNotesAction(this, lecture.getUId());

            LectureDlmsService dlmsService = new LectureDlmsService(aVoid -> {
                if (!isFinishing()) {
                    initLearningMaterialCard(lecture.getUId());
                }
            }, this);
            dlmsService.execute(lecture.getUId());

            LectureCommentsService commentsService = new LectureCommentsService(aVoid -> {
                if (!isFinishing()) {
                    refreshCommentsCard(lecture.getUId());
                }
            }, this);
            commentsService.execute(lecture.getUId());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // NOTES
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe
    public void onLectureNotesEvent(LectureNotesEvent event) {
        // The notes request finished, so the notes card is created on first use or told to reload
        // through a broadcast.
        refreshNotesCard(lecture.getUId());
    }

    private void refreshNotesCard(String lectureId) {
        if (cardNotesFragment == null) {
            initNotesCard(lectureId);
        } else {
            sendBroadcast(new Intent("action_notes_changed"));
        }
    }

    /**
     * commitAllowingStateLoss lets the replace go through even after the state has been saved,
     * since the callbacks that call this can arrive late; such a change is not kept on restore.
     */
    private void initNotesCard(String lectureId) {
        noteActionView.init(this, lecture);
        cardNotesFragment = new CardNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", lectureId);
        cardNotesFragment.setArguments(bundle);
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.card_notes, cardNotesFragment, "fragment_course")
                .commitAllowingStateLoss();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // COMMENTS
    ///////////////////////////////////////////////////////////////////////////

    private void refreshCommentsCard(String lectureId) {
        if (cardCommentsFragment == null) {
            initCommentsCard(lectureId);
        } else {
            sendBroadcast(new Intent("action_comments_changed"));
        }
    }

    private void initCommentsCard(String lectureId) {
        commentActionModeView.init(this, lecture);
        cardCommentsFragment = new CardCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", lectureId);
        cardCommentsFragment.setArguments(bundle);
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.card_comments, cardCommentsFragment, "fragment_course")
                .commitAllowingStateLoss();
        }
    }

    /**
     * For content, a new controller is created and a source is chosen. A downloaded lecture plays
     * its local file. When streaming, a quality label stored by loadVideoWithOffset is matched
     * against the media list, marked selected and consumed once; with no match, or no label, the
     * default media is used. Accessibility is then checked, and cards are created only when the
     * lecture is accessible.
     */
    protected void loadLecture() {
        if (lecture != null && !isFinishing()) {
            if (lecture.hasContent()) {
                initVideoController();
                String file = null;
                if (lecture.isDownloaded()) {
                    videoController.hideQualitySwitchButton();
                    file = lecture.getDownloadedMedia(this, user);
                } else {
                    Timer.getInstance().startFor(new Speed("Lecture Page", normalizedTitle, "chapters loaded"));
                    Timer.getInstance().startFor(new Speed("Lecture Page", lecture.getNormalizedTitle(), "video loaded"));
                    if (!hasAutoQualityError) {
                        String selectedQuality = appSharedPreferences.getString("video_quality", "");
                        if (!selectedQuality.isEmpty()) {
                            List<Media> qualities = lecture.getLectureContent().getLectureMedia();
                            // Every media whose label matches is marked selected, and the last
                            // match decides the file; with labels "SD" and "HD" and "HD" stored,
                            // the HD file plays.
                            for (Media quality : qualities) {
                                if (quality.getLabel().equals(selectedQuality)) {
                                    realm.executeTransaction(r -> quality.setSelected(true));
                                    file = quality.getFile();
                                    appSharedPreferences.writePreference("video_quality", "");
                                }
                            }
                        }
                        if(file == null) {
                            file = lecture.getDefaultMedia().getFile();
                        }
                    } else {
                        file = lecture.getDefaultMedia().getFile();
                        lecture.removeAutoQuality();
                    }
                    videoController.updateMediaList(lecture.getLectureContent().getLectureMedia());
                    videoController.enableQualitiesSwitch();
                }

                playService(file);
                Log.d(LOG_TAG, String.format("LECTURE: %s; ID:%s; URL:%s", normalizedTitle, lecture.getUId(), file));
            }
            // This check also runs for lectures without content, which is how the payment view is
            // shown for locked lectures.
            isLectureAccessible = isLectureAccessible(lecture);
            setLectureTitle(lecture.getTitle());
            if (isLectureAccessible) {
                initNotesCard(lecture.getUId());
                initCommentsCard(lecture.getUId());
                initChaptersCard(lecture.getChapters(), isLectureAccessible);
            } else {
                playerViewProgressBar.setVisibility(View.GONE);
            }
            Timer.getInstance().stopFor(new Speed("Lecture Page", lecture.getNormalizedTitle(), "chapters loaded"));
            doTrackLecture();
        }
    }

    /**
     * Nothing is added when the chapter list is null or empty, so the chapter card slot stays as
     * it was.
     */
    private void initChaptersCard(List<Chapter> chapters, boolean isLectureAccessible) {
        if (chapters != null && !chapters.isEmpty() && !isFinishing()) {
            cardChapterFragment = new CardChapterFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_lecture_uid", lecture.getUId());
            bundle.putBoolean("arg_is_lecture_accessible", isLectureAccessible);
            cardChapterFragment.setArguments(bundle);
            getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.card_chapters, cardChapterFragment, "fragment_course")
                .commitAllowingStateLoss();
        }
    }

    /**
     * A lecture counts as inaccessible only when it has no content while subscription mode is on.
     * In that case trial or premium access triggers a user-trial request, the payment fragment
     * replaces the progress bar, and the layout is resized because a visible payment container can
     * set the portrait player height.
     */
    private boolean isLectureAccessible(Lecture lecture) {
        View progressBarView = findViewById(R.id.view_video_progress);
        boolean isLectureAccessible = true;
        if (!lecture.hasContent() && WSConfig.isInSubscriptionMode()) {
            isLectureAccessible = false;
            String accessLevel = preferences.getString("access_level", "");
            switch (accessLevel) {
                case "trial_active":
                case "premium_active":
                    ApiService.startActionUserTrial(this);
                    break;
                default:
                    break;
            }
            paymentContainer.setVisibility(View.VISIBLE);
            FreeTrialOnDemandFragment freeTrialOnDemandFragment = new FreeTrialOnDemandFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("free_trial_on_demand_view_state", 3);
            freeTrialOnDemandFragment.setArguments(bundle);
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_container, freeTrialOnDemandFragment, "fragment_course")
                .commitAllowingStateLoss();
            progressBarView.setVisibility(View.GONE);
        } else {
            paymentContainer.setVisibility(View.GONE);
        }
        resizeLayout(getResources().getConfiguration().orientation);
        return isLectureAccessible;
    }

    /**
     * The pager is shown before the fragment is replaced, and hidden again 500 ms later if the
     * video tab (item 0) is current. The lecture id is passed with an "l_" prefix.
     */
    private void initQuizOverviewTab(long lectureId, String normalizedTitle) {
        pager.setVisibility(View.VISIBLE);
        final LectureQuizOverviewFragment f = new LectureQuizOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", "l_" + lectureId);
        bundle.putString("normalized_title", normalizedTitle);
        bundle.putBoolean("is_tab", true);
        f.setArguments(bundle);
        // The quiz fragment is added with a delay and hidden programmatically while the video tab is shown
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.quiz_fragment_tab, f, "fragment_course")
                    .commitAllowingStateLoss();
                if (pager.getCurrentItem() == 0) {
                    pager.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    /**
     * executePendingTransactions makes the replace run immediately, before the pager is hidden
     * again on the video tab.
     */
    private void replaceQuizFragmentIfPresent(LectureQuizFragment quizFragment) {
        if (findViewById(R.id.quiz_fragment_tab) != null) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.quiz_fragment_tab, quizFragment, "fragment_course")
                    .commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            if(pager.getCurrentItem() == 0) {
                pager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the learning-material card. Unlike the notes and comments cards, no reference to
     * the fragment is kept.
     */
    private void initLearningMaterialCard(String lectureId) {
        final CardDlmsFragment f = new CardDlmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", lectureId);
        f.setArguments(bundle);
        if (!isFinishing()) {
            getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.card_learning_material, f, "fragment_course")
                .commitAllowingStateLoss();
        }
    }

    /**
     * loadQuiz returns an empty map for null or empty input, so the popup button appears only when
     * the lecture has questions.
     */
    private void initializeQuizPopup(List<Question> questions) {
        Map<Integer, List<Question>> quizQuestions = loadQuiz(questions);
        if (quizQuestions != null && !quizQuestions.isEmpty()) {
            videoController.showQuizPopupButton();
        }
    }

    /**
     * Groups questions by their second of playback. Questions at 30, 30 and 90 give {-1: all
     * three, 30: first two, 90: third}. Questions at the same second share one list, in input
     * order.
     */
    private Map<Integer, List<Question>> loadQuiz(List<Question> questions) {
        Map<Integer, List<Question>> quiz = new HashMap<>();
        if (questions != null && !questions.isEmpty()) {
            // Store all questions under key -1
            quiz.put(-1, questions);
            for (Question question : questions) {
                int time = question.getTime();
                List<Question> questionsAtTime = quiz.get(time);
                if (questionsAtTime == null) {
                    questionsAtTime = new ArrayList<>();
                }
                questionsAtTime.add(question);
                quiz.put(time, questionsAtTime);
            }
        }

        return quiz;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Service operations
    ///////////////////////////////////////////////////////////////////////////

    void bindService() {
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.INITIALIZE");
        videoPlayerIntent.putExtra("player", getPlayerControl(lecture).getPlayerInstance());
        try {
            bindService(videoPlayerIntent, mediaServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
        }
        startService(videoPlayerIntent);
    }

    /**
     * Hands the chosen URL, the lecture uid and the subtitle-error flag to the service, which
     * starts loading the media.
     */
    void playService(String url) {
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.URL");
        videoPlayerIntent.putExtra("URL", url);
        videoPlayerIntent.putExtra("arg_lecture_uid", lecture.getUId());
        videoPlayerIntent.putExtra("hasSubtitlesSourceError", hasSubtitlesSourceError);
        startService(videoPlayerIntent);
    }

    ///////////////////////////////////////////////////////////////////////////
    // VIDEO
    ///////////////////////////////////////////////////////////////////////////

    private void initVideoController() {
        videoController = new VideoControllerView(this, application, appSharedPreferences);
        videoController.setMediaPlayer(this);
        videoController.setAnchorView(frameContainer);
        setVideoControllerOnClickListener();
    }

    private PlayerInstance getPlayerControl(Lecture lecture) {
        // Always returns EXOPLAYER; the lecture argument plays no part.
        return PlayerInstance.EXOPLAYER;
    }

    ///////////////////////////////////////////////////////////////////////////
    // MEDIA PLAYER UI
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe
    public void onEvent(MediaPlayerEvent mediaPlayerEvent) {
        MediaPlayerEvent.MediaPlayerState mediaPlayerState = mediaPlayerEvent.getMediaPlayerState();
        switch (mediaPlayerState) {
            case SECOND_BUFFER:
                runOnUiThread(() -> {
                    int bufferPercentage = getBufferedPercentage();
                    if (bufferPercentage < 100 && videoController != null) {
                        videoController.updateBufferProgressBar(bufferPercentage);
                    }
                });
                break;
            // Rebuilds the output: attach the view, restart from 0 if nothing has played, seek to
            // any saved position, then play or pause by the saved state, clear the interruption
            // and restart the UI timer.
            case INVALIDATE_VIDEO_OUTPUT:
                Log.d(LOG_TAG, "onEvent:INVALIDATE_VIDEO_OUTPUT");
                onPrepared();
                if (getCurrentPosition() == 0) {
                    play();
                    seekTo(0);
                }
                videoController.setHiddenState(false);
                if (playerLastTimePosition != 0) {
                    mediaPlayerService.seekTo(playerLastTimePosition);
                    playerLastTimePosition = 0;
                }
                if (lastPlayerStatePlaying) {
                    play();
                    lastPlayerStatePlaying = false;
                } else {
                    pause();
                }
                isPlayerInterrupted = false;
                startUpdatingUITimer();
                break;
            case PLAYING:
                Log.d(LOG_TAG, "onEvent:PLAYING");
                onPlayingAsync();
                // A rate of 1 means no speed has been applied yet, so a rate stored by replay or
                // loadVideoWithOffset, such as "1.5", is applied as "1.5x" and the preference is
                // reset to "1" so it applies only once.
                if (videoController.getRate() == 1f) {
                    videoController.initPlayerSpeedButton();
                    videoController.setRate(appSharedPreferences.getString("speed_rate", "1").concat("x"));
                    appSharedPreferences.writePreference("speed_rate", "1");
                }
                videoController.setHiddenState(false);
                videoController.initSubtitlesSwitch();
                break;
            // Clearing the guard lets the next connectivity broadcast retry. The position is saved
            // for the retry, and arg[0] and arg[1] are the error code and sub-code.
            case ERROR:
                isBroadcastReceivedExecuted = false;
                playerLastTimePosition = getCurrentPosition();
                onBufferingUpdate(-1);
                onError(mediaPlayerEvent.getArg()[0], mediaPlayerEvent.getArg()[1]);
                break;
            case REPLAY:
                seekTo(0);
                play();
                setVideoControllerOnClickListener();
                break;
            // The controller is hidden and the next-lecture overlay takes over; if the activity is
            // already paused, its countdown is paused right away.
            case ON_COMPLETION:
                Log.d(LOG_TAG, "onEvent:ON_COMPLETION");
                playerViewProgressBar.setVisibility(View.GONE);
                videoController.hide();
                nextLectureView.init();
                nextLectureView.show();
                if (isActivityPaused) {
                    nextLectureView.pauseTimer();
                }
                break;
            case PLAY:
                Log.d(LOG_TAG, "onEvent:PLAY");
                if (videoController != null) {
                    videoController.setPlayingMode(true);
                }
                playerViewProgressBar.setVisibility(View.GONE);
                // Playback that starts while another tab is open is paused at once; on the video
                // tab the start event is sent once.
                if (tabHostView.getCurrentTab() != 0) {
                    Log.d(LOG_TAG, "Pause the video we are not on first tab");
                    pause();
                } else {
                    if (!isEventFired) {
                        FirebaseAnalyticsTracker.getInstance().trackVideoStartEvent(this);
                        isEventFired = true;
                    }
                }
                break;
            case PAUSED:
                Log.d(LOG_TAG, "onEvent:PAUSED");
                if (videoController != null) {
                    videoController.setPlayingMode(false);
                }
                break;
            case STOP:
                Log.d(LOG_TAG, "onEvent:Finish");
                // The player is released and the timers removed before the activity finishes.
                onDestroyActivity();
                finish();
                break;
        }
    }

    private void setVideoControllerOnClickListener() {
        videoContainer.setOnClickListener(videoControllerOnClickListener);
        videoController.show();
    }

    /**
     * Attaches the view, then after 300 ms applies auto play, the saved play state and pending
     * seeks, as long as the activity is not paused. A saved paused state wins over auto play,
     * because the pause comes after the play call. The UI timer and controls are restored in
     * either case.
     */
    private void onPlayingAsync() {
        onPrepared();
        isQualitySwitched =false;
        new Handler().postDelayed(() -> {
            if (!isActivityPaused) {
                boolean shouldPlay = preferences.getBoolean("enabled_video_auto_play", true);
                Log.d(LOG_TAG, "VIDEO AUTO PLAY:"+shouldPlay);
                if (!shouldPlay) {
                    Log.d(LOG_TAG, "Pause the video we are not on first tab");
                    pause();
                } else {
                    play();
                }
                if (!lastPlayerStatePlaying) {
                    pause();
                }

                Log.d(LOG_TAG, "playerLastTimePosition:"+playerLastTimePosition);
                // The resume position is applied first and the saved-instance position after it,
                // so when both are set the saved-instance one wins.
                if (playerLastTimePosition != 0) {
                    seekTo(playerLastTimePosition);
                    playerLastTimePosition = 0;
                }

                Log.d(LOG_TAG, "lastPlayerPositionOnInstanceSaved:"+lastPlayerPositionOnInstanceSaved);
                if (lastPlayerPositionOnInstanceSaved != 0) {
                    seekTo(lastPlayerPositionOnInstanceSaved);
                    lastPlayerPositionOnInstanceSaved = 0;
                }
            } else {
                Log.d(LOG_TAG, "Activity is paused");
            }
            startUpdatingUITimer();
            onBufferingUpdate(-1);
            if(videoController != null) {
                videoController.setHiddenState(false);
            }
        }, 300);
    }

    ///////////////////////////////////////////////////////////////////////////
    // MEDIA PLAYER
    ///////////////////////////////////////////////////////////////////////////

    public void onPrepared() {
        PlayerView exoplayerView = findViewById(R.id.simpleview);
        mediaPlayerService.setExoplayerView(exoplayerView);
    }

    /**
     * A value of 1 shows the overlay and hides the player state; -1 or 100 hides the overlay and
     * shows it again.
     */
    public void onBufferingUpdate(int percent) {
        if (percent < 0 || percent >= 100) {
            playerViewProgressBar.setVisibility(View.GONE);
            if (videoController != null) {
                videoController.showPlayerState();
            }
        } else {
            playerViewProgressBar.setVisibility(View.VISIBLE);
            if (videoController != null ) {
                videoController.hidePlayerState();
            }
        }
    }

    /**
     * Stops the UI timer. Code 100, or any error after a subtitle-source error, finishes the
     * activity; a first 403 retries preparation without subtitles; any other code finishes too. It
     * always returns false.
     */
    public boolean onError(int errorCode, int subErrorCode) {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        Log.d("http", "errorCode:"+errorCode + "-" + subErrorCode);

        if (errorCode == 100 || hasSubtitlesSourceError) {
            finish();
        } else if (errorCode == 403) {
            hasSubtitlesSourceError = true;
            prepareMediaPlayer();
        } else {
            finish();
        }
        return false;
    }

    /**
     * The landscape check accepts both Configuration orientations and ActivityInfo request
     * constants, because toggleFullScreen passes SCREEN_ORIENTATION_SENSOR_LANDSCAPE directly.
     * Phones in landscape, or explicit fullscreen, get a full-window video; otherwise bars and
     * tabs return and the layout is sized for portrait or tablet landscape.
     */
    private void resizeLayout(int orientation) {
        boolean isTabletMode = getResources().getBoolean(R.bool.is_tablet);

        boolean isLandscapeMode = false;
        isLandscapeMode = orientation == Configuration.ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        LinearLayout mLinearLayout = findViewById(R.id.screen_container);
        if ((!isTabletMode && isLandscapeMode) || (isExplicitFullScreen)) {
            toggledFullScreen = true;
            if(videoController != null) {
                videoController.updateFullScreen();
            }
            getSupportActionBar().hide();
            findViewById(android.R.id.tabs).setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            frameContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mLinearLayout.setPadding(0, 0, 0, 0);
            findViewById(R.id.toolbar_shadow).setVisibility(View.GONE);

        } else {

            findViewById(R.id.toolbar_shadow).setVisibility(View.VISIBLE);
            toggledFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().show();
            findViewById(android.R.id.tabs).setVisibility(View.VISIBLE);
            if(videoController != null) {
                videoController.updateFullScreen();
            }
            if (lecture != null && isLectureAccessible) {
                refreshNotesCard(lecture.getUId());
                refreshCommentsCard(lecture.getUId());
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                mLinearLayout.setOrientation(LinearLayout.VERTICAL);
                View paymentContainerView = findViewById(R.id.payment_container);
                // The player is as tall as the visible payment container when that is taller than
                // 9/16 of the screen width; at 1080 px wide, 607 px, unless a shown payment
                // container is 800 px, which then wins.
                int playerHeight = paymentContainer.getVisibility() == View.VISIBLE && paymentContainerView.getLayoutParams().height > getVideoHeight() ? paymentContainerView.getLayoutParams().height : getVideoHeight();
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, playerHeight));
                findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                if(videoController != null) {
                    videoController.updateFullScreen();
                }
                View cardChaptersView = findViewById(R.id.card_chapters);
                NestedScrollView mLandscapeScrollView = findViewById(R.id.landscape_nested_scroll);
                // In portrait the chapter card moves from the landscape scroll view back to the
                // top of the portrait column, but only when it is in the landscape view.
                if (mLandscapeScrollView.getChildCount() > 0) {
                    mLandscapeScrollView.removeAllViews();
                    ((LinearLayout) findViewById(R.id.portrait_nested_scroll)).addView(cardChaptersView, 0);
                }
            }

            if (isTabletMode && isLandscapeMode) {
                mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The video column takes 0.53 of the display width at a 9/16 height: a 2000 px
                // display gives 1060 by 596 px, and the chapter card moves into the landscape
                // scroll view.
                int screenWidth = getVideoWidth();
                findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                int videoHeight = (int) (screenWidth * 0.5625);
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));
                View cardChaptersView = findViewById(R.id.card_chapters);
                NestedScrollView mLandscapeScrollView = findViewById(R.id.landscape_nested_scroll);
                if (mLandscapeScrollView.getChildCount() == 0) {
                    ((LinearLayout) findViewById(R.id.portrait_nested_scroll)).removeViewAt(0);
                    mLandscapeScrollView.addView(cardChaptersView);

                }
            }
        }
    }

    /**
     * Takes a start time in seconds: 125 seeks to 125000 ms. When the lecture had ended, the
     * overlay is stopped and the media replayed first. Chapter tracking is then locked until
     * playback passes that second.
     */
    public void selectChapter(int startTime) {
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
            replay();
        }
        seekTo(startTime * 1000);
        lockedChapterTime = startTime;
        isChapterLock = true;
    }

    /**
     * With chapters starting at 0, 60 and 180 seconds and a current second of 100, the loop stops
     * at 180 and index 1 is broadcast. Chapters must be sorted by time for the early break to
     * work. While locked, the index is reset to 0 and nothing is sent.
     */
    private void updateChapter(int currentTime) {
        List<Chapter> chapterList = lecture.getChapters();
        activeSelectedChapterPosition = 0;
        if (isChapterLock) {
            if (lockedChapterTime < currentTime) {
                isChapterLock = false;
            }
        } else {
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getTime() <= currentTime) {
                    activeSelectedChapterPosition = i;
                } else {
                    break;
                }
            }
            sendBroadcast(new Intent("action_chapter_changed").putExtra("selected_chapter_position", activeSelectedChapterPosition));
        }
    }

    private void updateUserInterface() {
        runOnUiThread(updateMainUIRunnable);
    }

    /**
     * Runs on the UI thread for each tick. It converts the position to whole seconds, then updates
     * the chapter, saves progress, maybe shows a quiz and detects the end of the video. Catching
     * everything keeps the periodic task scheduled, because a task that throws is cancelled by
     * ScheduledExecutorService.
     */
    private final Runnable updateMainUIRunnable = new Runnable() {
        @Override
        public void run() {
        try {
            if (isServiceCreated()) {

                int currentTime = getCurrentPosition() / 1000;
                updateChapter(currentTime);
                saveLectureProgress(currentTime);

                // A quiz check needs the per-user quiz setting to be on, the activity running and
                // no interruption; user must be set here.
                if (((currentTime > lastSecondShownQuiz) ||  lastSecondShownQuiz == -1) && appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), false) &&
                        !isActivityPaused && !isPlayerInterrupted) {
                    lastSecondShownQuiz = showQuiz(currentTime);
                }
                // When the current second reaches the duration in seconds and no overlay is shown,
                // completion is posted through EventBus the same way the service posts it.
                if (currentTime == getDuration() / 1000 && !nextLectureView.isVisible()) {
                    EventBus.getDefault().post(new MediaPlayerEvent(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION));
                }
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "Timer: Can not updateCourseChildren the UI.", e);
        }
        }
    };

    private void startUpdatingUITimer() {
        // Any running executor is shut down first and a fresh one is created, so only one
        // periodic task ticks at a time.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick runs at once, then one every 500 ms, so each second of playback is seen
        // about twice.
        scheduledExecutorService.scheduleAtFixedRate(updateUIRun, 0, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Saves once per interval of getStats() seconds: with 10, seconds 0 to 9 save once and second
     * 10 saves again. A stats value of 0 throws ArithmeticException, which the tick's catch logs.
     * Each save writes LearnProgress, triggers a sync and records a resume entry for the parent
     * course.
     */
    private void saveLectureProgress(int currentTime) {
        int currentInterval = currentTime / lecture.getTimes().getStats();
        if (currentInterval != lastSavedProgressInterval) {
            lastSavedProgressInterval = currentInterval;
            // Wall-clock time in whole seconds since the epoch, shared by the progress record and
            // the resume entry.
            int lastTimestamp = (int)(new Date().getTime() / 1000);

            try (Realm localRealm = Realm.getDefaultInstance()) {
                localRealm.executeTransaction(r -> {
                   LearnProgress learnProgress = new LearnProgress();
                   learnProgress.setLectureUId(lecture.getUId());
                   learnProgress.setSecond(currentTime);
                   learnProgress.setTime(lastTimestamp);
                   LearnProgress realmObject = r.copyToRealmOrUpdate(learnProgress);
                });
            }
            // The sync notification is posted to the main looper, so it runs after the current
            // tick finishes instead of inside it.
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
                    SyncUtils.TriggerRefresh();
                }
            });

            ResumeLecture resumeLecture = new ResumeLecture();
            resumeLecture.setNormalizedTitle(lecture.getNormalizedTitle());
            resumeLecture.setProductId(lecture.getProductId());
            resumeLecture.setSeconds(currentTime);
            resumeLecture.setTitle(lecture.getTitle());
            resumeLecture.setId(lecture.getUId());
            resumeLecture.setTime(lastTimestamp);

            if (directParentCourse != null) {
                PlayerResumeService.insertOrReplace(directParentCourse.getUId(), resumeLecture);
            }
        }
    }

    /**
     * Looks up questions for the current second; at the last or second-to-last second, questions
     * one second ahead are taken instead. With a duration of 300 s, current 299 and a question at
     * 300, it shows. When the service is bound it opens QuizActivity and pauses as an
     * interruption. Returns the quiz second, or 0 if none.
     */
    private int showQuiz(int currentTime) {
        int questionTime = 0;
        Map<Integer, List<Question>> quiz = loadQuiz(lecture.getQuestions());
        int duration = getDuration()/ 1000;
        boolean isFinished = (currentTime == duration || currentTime + 1 == duration);
        if (isFinished && quiz != null && quiz.containsKey(currentTime + 1)) {
            currentTime++;
        }

        boolean hasQuiz = quiz != null && quiz.containsKey(currentTime);
        questionTime = hasQuiz ? currentTime : 0;
        if (quiz != null && hasQuiz) {
            List<Question> questions = quiz.get(currentTime);
            List<QuizQuestion> quizQuestions = new ArrayList<>();
            List<Integer> questionIds = new ArrayList<>();
            for (Question question : questions) {
                quizQuestions.add(new QuizQuestion(question));
                questionIds.add(question.getQuestionId());
            }
            if (mediaPlayerService != null) {
                nextLectureView.hide();
                Intent intent = new Intent(this, QuizActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("use_old_quiz", true);
                QuizOverview quizOverview = new QuizOverview();
                quizOverview.update(questions);
                bundle.putSerializable("quiz_overview", quizOverview);
                bundle.putSerializable("lecture_question", (Serializable) quizQuestions);
                bundle.putSerializable("question_ids_lis", (Serializable) questionIds);
                bundle.putString("arg_lecture_uid", lecture.getUId());
                // The total question count comes from the -1 key, which loadQuiz always fills when
                // any question exists.
                bundle.putInt("param_quiz_questions_count", quiz.get(-1).size());
                bundle.putBoolean("question_pop_up", true);
                intent.putExtras(bundle);
                startActivity(intent);
                lastPlayerStatePlaying = isPlaying();
                isPlayerInterrupted = true;
                if(isPlaying()) {
                    pause();
                }
            }
        }
        return questionTime;
    }

    ///////////////////////////////////////////////////////////////////////////
    // MEDIA PLAYER VIDEO CONTROLLER
    ///////////////////////////////////////////////////////////////////////////

    private void setVideoOutputSize(int width, int height) {
        // A zero width or height leaves the stored size unchanged.
        if (width * height != 0) {
            videoHeight = height;
            videoWidth = width;
        }
    }

    /**
     * 9/16 of the display width, so 1080 px gives 607 px.
     */
    private int getVideoHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return (int) (width * 0.5625);
    }

    /**
     * 0.53 of the display width, so 2000 px gives 1060 px.
     */
    private int getVideoWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return (int) (width * 0.53);
    }

    @Override
    public void play() {
        if (isServiceCreated()) {
            mediaPlayerService.play();
        }
        if (videoController != null) {
            videoController.setPlayingMode(true);
            videoController.show();
        }
    }

    @Override
    public void pause() {
        if (isServiceCreated()) {
            mediaPlayerService.pause();
        }
        if (videoController != null) {
            videoController.setPlayingMode(false);
        }
    }

    @Override
    public int getDuration() {
        int duration = 0;
        if (mediaPlayerService != null) {
            duration = mediaPlayerService.getDuration();
        }
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        int currentPosition = 0;
        if (isServiceCreated()) {
            currentPosition = mediaPlayerService.getCurrentPosition();
        }
        return currentPosition;
    }

    /**
     * Any seek resets lastSecondShownQuiz to -1, so a quiz at the target second can show again
     * after jumping back.
     */
    @Override
    public void seekTo(int pos) {
        lastSecondShownQuiz = -1;
        Log.d(LOG_TAG, "isServiceCreated:"+isServiceCreated());
        if (isServiceCreated()) {
            mediaPlayerService.seekTo(pos);
            Log.d(LOG_TAG, "Seek to:"+pos);
        }
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (isServiceCreated()) {
            isPlaying = mediaPlayerService.isPlaying();
        }
        return isPlaying;
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        boolean isPrepared = false;
        if (isServiceCreated()) {
            isPrepared = mediaPlayerService.isMediaPlayerPrepared();
        }
        return isPrepared;
    }

    @Override
    public void setSpeedRate(float rate) {
        if (isServiceCreated()) {
            mediaPlayerService.setSpeedRate(rate);
        }
    }

    @Override
    public void releasePlayer() {
        if (isServiceCreated()) {
            mediaPlayerService.releasePlayer();
        }
    }

    @Override
    public void createMediaPlayer(Context context) {
        if (isServiceCreated()) {
            mediaPlayerService.createMediaPlayer(context);
        }
    }

    @Override
    public void playMedia(String url, List<Caption> subtitleList) {
        if (isServiceCreated()) {
            mediaPlayerService.playMedia(url, (hasSubtitlesSourceError ? null:subtitleList));
        }
    }

    @Override
    public void replayMedia() {
        if (isServiceCreated()) {
            mediaPlayerService.replayMedia();
        }
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        boolean res = false;
        if (isServiceCreated()) {
            res = mediaPlayerService.isPlayerSpeedEnabled();
        }
        return res;
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        boolean res = false;
        if (isServiceCreated()) {
            res = mediaPlayerService.isQualitySwitchEnabled();
        }
        return res;
    }

    @Override
    public boolean isSubtitlesSwitchEnabled() {
        boolean subtitlesAvailable = false;
        if (isServiceCreated()) {
            subtitlesAvailable = mediaPlayerService.isSubtitlesSwitchEnabled();
        }
        return subtitlesAvailable;
    }

    @Override
    public boolean hasAudioOnly() {
        boolean hasAudioOnly = false;
        if (isServiceCreated()) {
            hasAudioOnly = mediaPlayerService.hasAudioOnly();
        }
        return hasAudioOnly;
    }

    @Override
    public void stop() {
        if (isServiceCreated()) {
            mediaPlayerService.stop();
        }
    }

    @Override
    public void invalidateVideo() {
        if (isServiceCreated()) {
            mediaPlayerService.invalidateVideo();
        }
    }

    @Override
    public void setExoplayerView(PlayerView exoplayerView) {
        if (isServiceCreated()) {
            mediaPlayerService.setExoplayerView(exoplayerView);
        }
    }

    @Override
    public void showSubtitles(boolean show, int pos) {
        if (isServiceCreated()) {
            mediaPlayerService.showSubtitles(show, pos);
        }
    }

    @Override
    public boolean areSubtitlesShown() {
        return isServiceCreated() && mediaPlayerService.areSubtitlesShown();
    }

    @Override
    public boolean isFullScreen() {
        return toggledFullScreen;
    }

    /**
     * With rotation locked: enter by forcing sensor landscape and releasing after 5 s; leave by
     * forcing portrait on phones or the recorded orientation on tablets. With rotation unlocked:
     * enter the same way without the delayed release; leave by forcing portrait on phones with a 5
     * s release, or handing orientation to the user on tablets.
     */
    @Override
    public void toggleFullScreen() {
        boolean isLock = isOrientationLocked();
        boolean isTabletMode = getResources().getBoolean(R.bool.is_tablet);
        if(isLock) {
            if (!isFullScreen()) {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
            } else {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                findViewById(android.R.id.tabs).setVisibility(View.VISIBLE);
                if (isTabletMode) {
                    setRequestedOrientation(userCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : userCurrentOrientation == Configuration.ORIENTATION_PORTRAIT
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    resizeLayout(userCurrentOrientation);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }
        } else {
            if(isFullScreen()) {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                findViewById(android.R.id.tabs).setVisibility(View.VISIBLE);
                if (!isTabletMode) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
                }
                else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    resizeLayout(getResources().getConfiguration().orientation);
                }
            } else {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // When the device is already in landscape, the layout is resized again with the
                // Configuration constant too.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    resizeLayout(Configuration.ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    private boolean isServiceCreated() {
        return mediaPlayerService != null;
    }

    /**
     * Records the position and play state for the restore (assuming playing when the player is not
     * prepared), shows buffering, starts the new URL with captions, stops the UI timer and marks
     * an interruption.
     */
    @Override
    public void switchQualityTo(Media media) {
        isQualitySwitched = true;
        String url = media.getFile();
        onBufferingUpdate(1);
        videoController.setHiddenState(true);
        playerLastTimePosition = getCurrentPosition();
        lastPlayerStatePlaying = isMediaPlayerPrepared() ? isPlaying() : true;
        playMedia(url, lecture.getCaptions());
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        isPlayerInterrupted = true;
        videoController.updateBufferProgressBar(0);
    }

    /**
     * Jumps back by the given seconds, clamped at the start: 5 s from 3000 ms gives -2000, so it
     * seeks to 0.
     */
    @Override
    public void replayBackward(int secondsBacked) {
        int seekTo = getCurrentPosition() - secondsBacked * 1000;
        if (seekTo >= 0) {
            seekTo(seekTo);
        } else {
            seekTo(0);
        }
    }

    @Override
    public List<Caption> getSubtitles() {
        return lecture != null ? lecture.getCaptions() : null;
    }

    /**
     * Unlike the other getters, this calls the service without checking that it is bound.
     */
    @Override
    public int getBufferedPercentage() {
        return mediaPlayerService.getBufferedPercentage();
    }

    @Override
    public void openQuiz() {
        // Tab index 1 is the questions tab, following the order in createTabs.
        tabHostView.setCurrentTab(1);
    }

    @Override
    public void replay() {
        // The current speed is stored so the PLAYING handler applies it again after the replay.
        appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));
        replayMedia();
    }

    /**
     * Opens the lecture at the given offset from this one, if it exists. The speed and selected
     * quality label are stored for the next screen, this activity is finished and its player
     * released, and then the mediator opens the lecture with the new arguments.
     */
    @Override
    public void loadVideoWithOffset(int offset) {
        Lecture lecture = this.lecture.getLectureWithOffset(offset);
        if (lecture != null) {
            appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));
            Media selectedMedia = this.lecture.getSelectedMedia();
            String selectedQualityMedia = selectedMedia != null ? selectedMedia.getLabel() : "";
            appSharedPreferences.writePreference("video_quality", selectedQualityMedia);

            Bundle bundle = new Bundle();
            bundle.putString("arg_lecture_uid", lecture.getUId());
            bundle.putString("arg_course_uid", directParentCourse != null ? directParentCourse.getUId() : null);
            bundle.putInt("server_id", lecture.getUidLong());
            bundle.putLong("arg_parent_course_id", getIntent().getLongExtra("arg_parent_course_id", 0));
            bundle.putString("title", lecture.getTitle());
            isBackPressed = true;
            finish();
            onDestroyActivity();
            moduleMediator.openLecture(bundle);
        }
    }

    @Override
    public void openCourseOverview() {
        // Marks a back exit, so the following onPause releases the player.
        isBackPressed = true;
        finish();
    }

    @Override
    public boolean hasQuiz() {
        // False when no lecture is loaded.
        return lecture != null ? lecture.hasOpenQuestions() : false;
    }

    @Override
    public boolean hasLectureWithOffset(int offset) {
        return lecture != null && lecture.getLectureWithOffset(offset) != null;
    }

    @Override
    public String getVideoUri() {
        // Null when there is no lecture or no default media.
        return lecture != null && lecture.getDefaultMedia() != null ? lecture.getDefaultMedia().getFile() : null;
    }

    /**
     * Runs on every layout change of the video frame and re-applies the stored video size.
     */
    private void changeSurfaceLayout() {
        setVideoOutputSize(videoWidth, videoHeight);
    }

    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent userActiveMedicineSubscriptionEvent) {
        // Check whether value should be fired
        if(preferences.hasUserChangedSubscriptionState(hasSubscription)) {
            // Access is read again only when the subscription state differs from the stored one; a
            // change to access re-prepares the player.
            hasSubscription = preferences.hasUserAccess(application.getLoggedInUser().getUId());
            if(hasSubscription) {
                updateViewAfterSuccessfulPayment();
            }
        }
    }

    @Subscribe
    public void onEvent(DownloadProgressEvent downloadProgressEvent) {

    }

    /**
     * Reads the lecture again, marks its relation as owned in a transaction, then prepares the
     * player again so the now-available content loads.
     */
    public void updateViewAfterSuccessfulPayment() {
        try (Realm localRealm = Realm.getDefaultInstance()) {
            lecture = Lecture.getLecture(localRealm, lecture.getUId());
            localRealm.executeTransaction(r -> lecture.getRelation().saveRelation(RelationState.OWNED));
        }
        prepareMediaPlayer();
    }

    /**
     * Leaving the video tab pauses playback, shows the pager, pauses any next-lecture countdown
     * and locks phones to portrait. Returning hides the pager and gives orientation back to the
     * user. The questions tab also asks its overview to refresh.
     */
    @Override
    public void onTabChanged(String tabId) {
        super.onTabChanged(tabId);
        int currentTab = tabHostView.getCurrentTab();
        if (currentTab != 0) {
            if (!getResources().getBoolean(R.bool.is_tablet)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            this.pause();
            pager.setVisibility(View.VISIBLE);
            if (nextLectureView.isVisible()) {
                nextLectureView.pauseTimer();
            }
        } else {
            pager.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        if(currentTab == 1) {
            EventBus.getDefault().post(new QuizOverviewRefreshEvent());
        }
    }

    /**
     * Builds three tabs whose order the rest of the class relies on: 0 is the video tab, holding
     * TransparentFragment; 1 is questions; 2 is topic reviews. Icons and titles are added to the
     * injected lists in the same order before pagerUtils builds the tab host.
     */
    @Override
    public List<Fragment> createTabs(TabHost tabHost) {
        List<Fragment> fragmentList = new ArrayList<>();
        tabImages.add(R.drawable.video_normal);
        titles.add(getString(R.string.title_tab_video));
        Fragment tab1 = new TransparentFragment();
        fragmentList.add(tab1);

        tabImages.add(R.drawable.quiz_normal);
        titles.add(getString(R.string.title_tab_questions));
        Fragment tab2 = new LectureQuizOverviewFragment();
        Bundle b = new Bundle();
        b.putString("param_selected_course", normalizedTitle);
        b.putBoolean("is_tab", true);
        b.putString("arg_lecture_uid", lecture.getUId());
        tab2.setArguments(b);
        fragmentList.add(tab2);

        tabImages.add(R.drawable.topicreview_normal);
        titles.add(getString(R.string.title_tab_topic_reviews));
        Fragment topicReviewFragment = new TopicReviewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_course_uid", lecture.getUidLong());
        bundle.putString("selected_topic_review_type", "lecture");
        topicReviewFragment.setArguments(bundle);
        fragmentList.add(topicReviewFragment);

        pagerUtils.initialiseHomeTabHost(this, tabHost, R.layout.layout_trinity_tab, tabImages, titles);
        return fragmentList;
    }
}
