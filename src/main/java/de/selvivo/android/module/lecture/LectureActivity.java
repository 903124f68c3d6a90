/*
 * Plays one lecture's video and shows its chapters, notes, comments, learning materials and quiz
 * cards around the player. The lecture comes from Realm, or from intent extras when Realm has no
 * record; it is then loaded locally if downloaded, or fetched from the server through
 * LectureService. Playback runs in a VideoPlayerService bound through mediaServiceConnection, and
 * most IVideoPlayerControl calls are forwarded to it only after that binding has delivered the
 * service. Player state changes arrive as MediaPlayerEvent posts on EventBus, and the handler
 * restarts a 500 ms timer that moves the chapter highlight, saves learning progress and opens quiz
 * popups. Note, comment, chapter and pause actions arrive through broadcast receivers registered
 * in onResume, purchases go through PaymentController, and resizeLayout moves the views between
 * the portrait, landscape and fullscreen layouts.
 */
package de.selvivo.android.module.lecture;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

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
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.Response;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.callbacks.IPaymentCallbacks;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;
import de.selvivo.android.module.lecture.player.IVideoPlayerControl;
import de.selvivo.android.module.lecture.player.PlayerInstance;
import de.selvivo.android.module.lecture.player.VideoPlayerService;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;
import de.selvivo.android.module.lecture.player.ui.VideoControllerView;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.service.LectureCommentsService;
import de.selvivo.android.module.lecture.service.LectureDlmsService;
import de.selvivo.android.module.lecture.service.LectureNotesService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.module.payment.controller.PaymentController;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.CalculationUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.utils.tracking.Speed;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LectureActivity extends RequestedOrientationActivity implements
        CommunicationService<Lecture>,
        PaymentCommunicationService<SkuDetails>,
        IVideoPlayerControl, IPaymentCallbacks, IFinishedVideoController {
    /**
     * Posts requestSensorOrientationRunnable after a delay: 1000 ms after onCreate and 5000 ms
     * after some fullscreen toggles. A forced orientation is thereby handed back to
     * SCREEN_ORIENTATION_USER later, unless isOrientationLocked() reports true at that moment.
     */
    Handler screenOrientationHandler = new Handler();
    /**
     * Request code passed to requestPermissions in showPermissionCustomDialog and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_READ_STATE = 100;
    private static final String LOG_TAG = LectureActivity.class.getSimpleName();
    /**
     * Registered in onResume for both action_add_note and action_edit_note. It reads the note id
     * from the "note" extra, looks the note up in a Realm instance opened only for this call, and
     * opens the note action mode for it. If no note has that id, findFirst returns null and that
     * null is what showActionMode receives.
     */
    private final BroadcastReceiver addNoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (noteActionView != null) {
                String noteId = intent.getStringExtra("note");
                Realm realm = Realm.getDefaultInstance();
                try {
                    Note note = realm.where(Note.class).equalTo("id", noteId).findFirst();
                    noteActionView.showActionMode(note);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
        }
    };
    /**
     * The comment counterpart of addNoteReceiver, registered for action_add_comment and
     * action_edit_comment. The id is read from the "comment" extra and the lookup runs in a Realm
     * instance that is closed in the finally block once showActionMode has returned.
     */
    private final BroadcastReceiver addCommentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (commentActionModeView != null) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    String commentId = intent.getStringExtra("comment");
                    Comment comment = realm.where(Comment.class).equalTo("id", commentId).findFirst();
                    commentActionModeView.showActionMode(comment);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
        }
    };
    /**
     * Listens for action_close_note_action_mode and lets both the note view and the comment view
     * check their action mode, since either of them may be the one that is open.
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
     * onServiceConnected is the only place that sets mediaPlayerService. The binding delivers it
     * asynchronously, so until this callback runs, isServiceCreated() is false and the player
     * wrappers further down do nothing.
     */
    private final ServiceConnection mediaServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(LOG_TAG, "onServiceConnected");
            mediaPlayerService = ((VideoPlayerService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mediaPlayerService = null;
        }
    };
    /**
     * The "selected_chapter" extra is a time in seconds, because selectChapter multiplies it by
     * 1000 before seeking. A missing extra falls back to 0, which seeks to the start. The
     * controller is shown afterwards so the seek is visible.
     */
    private final BroadcastReceiver chapterSelectedReceiver =
            new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    int selectedChapter = intent.getIntExtra(
                            "selected_chapter", 0);
                    selectChapter(selectedChapter);
                    if (videoController != null) {
                        videoController.show();
                    }
                }

            };
    /**
     * Watches the system auto-rotate setting, which is registered in onCreate. Each change drops
     * explicit fullscreen and stores the current orientation in userCurrentOrientation, which
     * toggleFullScreen reads on tablets. When rotation is not locked, the requested orientation
     * goes back to the user's setting.
     */
    private final ContentObserver contentObserver =
            new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    isExplicitFullScreen = false;
                    Configuration config = getResources().getConfiguration();
                    userCurrentOrientation = config.orientation;

                    if (!isOrientationLocked()) {
                        isExplicitFullScreen = false;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }
            };
    /**
     * Runs 1000 ms after onCreate and 5000 ms after some fullscreen toggles. It clears explicit
     * fullscreen so that back navigation and the next resizeLayout behave normally again. It
     * releases a forced orientation only while rotation is not locked.
     */
    Runnable requestSensorOrientationRunnable = new Runnable() {

        @Override
        public void run() {
            isExplicitFullScreen = false;
            if (!isOrientationLocked()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

        }
    };
    /**
     * Handles action_video_paused. The playing state is recorded before pausing so that
     * INVALIDATE_VIDEO_OUTPUT and onPlayingAsync can restore it later. Setting isPlayerInterrupted
     * stops onPauseLecture from overwriting that record and keeps quiz popups from opening.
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
    @Inject SelvivoApplication application;
    @BindView(R.id.view_video_surface) SurfaceView videoSurfaceView;
    @BindView(R.id.no_internet_connection) View noInternetConnectionView;
    @BindView(R.id.view_next_lecture) NextLectureView nextLectureView;
    @BindView(R.id.add_note_action_view) NoteActionModeView noteActionView;
    @BindView(R.id.add_comment_action_view) CommentActionModeView commentActionModeView;
    @BindView(R.id.view_video_progress) RelativeLayout playerViewProgressBar;
    @BindView(R.id.container_video) FrameLayout videoContainer;
    private Realm realm;
    private Lecture lecture;
    private String normalizedTitle;
    private boolean isBackPressed;
    private User user;
    private boolean isLectureAccessible;
    /**
     * Replaced in startUpdatingUITimer and shut down from several places; a shut-down executor
     * runs no further ticks of the UI update.
     */
    private ScheduledExecutorService scheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Starts at -1 so that the first progress tick, which falls into interval 0, always differs
     * from it and saves progress.
     */
    private int lastSavedProgressInterval = -1;
    private boolean isActivityPaused;
    private boolean isChapterLock;
    private boolean isExplicitFullScreen;
    private int videoWidth;
    private int videoHeight;
    /**
     * Holds the sticky connectivity intent that registerReceiver returns. While it is non-null,
     * the next onReceive is treated as the replay of that sticky broadcast: it only clears the
     * field, so registering does not restart playback a second time.
     */
    private Intent receiverRegisteringIntent = null;
    private SurfaceHolder videoSurfaceHolder;
    private VideoControllerView videoController;
    @BindView(R.id.container_video_surface) RelativeLayout frameContainer;
    private View.OnLayoutChangeListener mOnLayoutChangeListener;
    private CardCommentsFragment cardCommentsFragment;
    /**
     * Starts as true, so the first preparation resumes into playing. It is set from isPlaying()
     * whenever playback is interrupted, and INVALIDATE_VIDEO_OUTPUT sets it back to false after it
     * has been honoured.
     */
    private boolean lastPlayerStatePlaying = true;
    /**
     * Written only on the audio-only path of onResumeLecture. While it is false and the
     * next-lecture view is hidden, resuming asks the service to invalidate the video output.
     */
    private boolean wasPlayerPlayingOnResume = true;
    private boolean isPlayerInterrupted;
    private BroadcastReceiver networkBroadcastReceiver;
    /**
     * A once-only gate for the reconnect branch of notifyLecturePlaying. An ERROR event clears it,
     * so the next connectivity change can try again.
     */
    private boolean isBroadcastReceivedExecuted;
    private Course directParentCourse;
    /**
     * Resume position in milliseconds. The intent extra is in seconds: for example,
     * resume_player_time 90 becomes 90000. The seek handlers reset it to 0 once it has been
     * applied, and onResumeLecture refills it only while it is 0.
     */
    private int playerLastTimePosition;
    /**
     * The second at which the last quiz popup was shown, or 0 when no quiz was found. seekTo sets
     * it to -1, which allows the quiz of the target second to show again.
     */
    private int lastSecondShownQuiz;
    private VideoPlayerService mediaPlayerService;
    /**
     * The chapter time in seconds chosen by selectChapter. While isChapterLock is set,
     * updateChapter keeps the highlight unchanged until playback passes this time.
     */
    private int lockedChapterTime;
    private Intent videoPlayerIntent;
    private CardChapterFragment cardChapterFragment;
    @Inject AppSharedPreferences appSharedPreferences;
    private int activeSelectedChapterPosition;
    /**
     * Position in milliseconds restored from the saved instance state. onPlayingAsync applies it
     * after playerLastTimePosition and then resets it to 0, so when both are set this one decides
     * the final position.
     */
    private int lastPlayerPositionOnInstanceSaved;
    /**
     * The value that isFullScreen() reports. It is set when resizeLayout takes the fullscreen
     * branch or toggleFullScreen enters fullscreen, and cleared on the way back.
     */
    private boolean toggledFullScreen;
    private PaymentController paymentController;
    @Inject @Named("application") ModuleMediator moduleMediator;
    @Inject UIMessagesHandler uiMessagesHandler;
    boolean isQualitySwitched;
    /**
     * When true, loadLecture ignores the stored quality preference, uses the default media and
     * removes the auto quality entry from the lecture.
     */
    private boolean hasAutoQualityError;
    private int userCurrentOrientation;
    /**
     * True when notifyLecturePlaying has already sent the video-start analytics event. In that
     * case the PLAY event does not send it a second time.
     */
    private boolean isEventFired;
    private CardNotesFragment cardNotesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_video);
        // Views are bound and dependencies injected before anything else, because the lines below
        // use application, appSharedPreferences and the bound views.
        ButterKnife.bind(this);

        ((SelvivoApplication) getApplication()).component()
                .inject(this);
        setToolbar();

        // This Realm instance stays open for the life of the activity. onRequestCompleted swaps it
        // for a fresh one, and onDestroy closes it last.
        realm = Realm.getDefaultInstance();
        user = application.getLoggedInUser();

        Intent i = getIntent();
        // The extra is given in seconds and stored in milliseconds, which is the unit of the
        // player's seek and position calls.
        playerLastTimePosition = i.getIntExtra("resume_player_time", 0) * 1000;
        String directParentCourseUid = getIntent().getStringExtra("arg_course_uid");
        Log.d("http", "PArent course is:" + directParentCourseUid);

        directParentCourse =
                Course.getCourse(realm, directParentCourseUid);

        String lectureUid = getIntent().getStringExtra("arg_lecture_uid");
        if (lectureUid != null) {
            lecture = Lecture.getLecture(realm, lectureUid);
        }
        // When Realm has no lecture for the uid (or the uid is null), a placeholder is built from
        // the intent extras. It supplies the title, normalized title and product id until the
        // server response replaces it in onRequestCompleted.
        if (lecture == null) {
            lecture = new Lecture();
            lecture.setUId(lectureUid);
            lecture.setNormalizedTitle(getIntent().getStringExtra("normalized_title"));
            lecture.setTitle(getIntent().getStringExtra("title"));
            lecture.setProductId(getIntent().getStringExtra("product_id"));
        }

        normalizedTitle = lecture.getNormalizedTitle();
        setLectureTitle(lecture.getTitle());
        // Passing true as notifyForDescendants also reports changes to URIs below the auto-rotate
        // setting's URI.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                true, contentObserver);

        initViews();

        // Lays out the player once for the orientation the activity starts in. Later changes
        // arrive through onConfigurationChanged and toggleFullScreen.
        resizeLayout(getResources().getConfiguration().orientation);

        screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 1000);
        // Registration makes both onEvent subscribers live. It is undone either in
        // onDestroyActivity or in onDestroy, and onDestroy checks first so it does not unregister
        // twice.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            lastPlayerPositionOnInstanceSaved = savedInstanceState.getInt("last_player_position");
        }

        // Notifies observers of the sync content URI and then triggers a sync refresh, so that
        // data from earlier sessions is pushed and pulled while the lecture opens.
        getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);

        /* Starts service for synchronize. */
        SyncUtils.TriggerRefresh();

        checkCourseRelation();

        networkBroadcastReceiver = registerReceivers();
        nextLectureView.setNextLectureVideoController(this);

        // Decides whether to show the custom explanation before asking for READ_PHONE_STATE. It is
        // shown when the system suggests a rationale and a denial was stored, or on a first
        // request, where neither is true. In the two mixed cases playback starts without asking.
        // Whenever the dialog is shown, playback starts later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE) && appSharedPreferences.getBoolean("phone_state_permission_denied", false)) {
                showPermissionCustomDialog();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) && !appSharedPreferences.getBoolean("phone_state_permission_denied", false)) {
                    showPermissionCustomDialog();
                } else {
                    notifyLecturePlaying();
                }

            }
        } else {
            notifyLecturePlaying();
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the system permission request, whose
     * result callback then starts playback.
     */
    private void showPermissionCustomDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);

        builder.setTitle(getString(R.string.title_request_phone_state_permission))
                .setMessage(String.format(Locale.US, getString(R.string.message_request_phone_state_permission),
                        getString(R.string.app_name)))
                .setPositiveButton(getString(R.string.response_ok), (dialog, which) -> {

                    ActivityCompat.requestPermissions(LectureActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            PERMISSION_READ_STATE);
                    dialog.dismiss();
                })

                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Playback starts whether the permission was granted or not; only the stored denial flag
        // differs, and it steers the dialog decision in the next onCreate. An empty grantResults
        // array, which the platform delivers when the request is interrupted, is treated as a
        // denial.
        switch (requestCode) {
            case PERMISSION_READ_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    notifyLecturePlaying();
                    appSharedPreferences.writePreference("phone_state_permission_denied", false);
                } else {
                    notifyLecturePlaying();
                    appSharedPreferences.writePreference("phone_state_permission_denied", true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collects the non-package courses that are in the accessible area. If the lecture is owned
     * but neither its direct parent course nor any of that course's parents is among them, the
     * parent course uid is sent to AddCoursesService. A CONTENT_ACCESSIBLE reply shows a
     * confirmation toast and refreshes the active content through ActiveContentService. Other
     * replies are ignored. Nothing happens when no parent course uid was passed in.
     */
    private void checkCourseRelation() {
        if (directParentCourse != null) {
            List<Course> coursesAccessibleInPa = realm.where(Course.class).equalTo(
                    "isInAccessibleArea", true).equalTo("isPackage", false)
                    .findAll();

            boolean isAccessibleParentLectureCourse = false;
            for (Course c : directParentCourse.getParentsByIds()) {
                if (coursesAccessibleInPa.contains(c)) {
                    isAccessibleParentLectureCourse = true;
                    break;
                }
            }

            if (lecture.isOwned() && !isAccessibleParentLectureCourse &&
                    !coursesAccessibleInPa.contains(directParentCourse)) {
                List<String> ids = new ArrayList<>();
                ids.add(directParentCourse.getUId());
                new AddCoursesService(customRequestStatusCode -> {
                    switch (customRequestStatusCode) {
                        case CONTENT_ACCESSIBLE:
                            new UIMessagesHandler().showCustomToastMessageFor(
                                    LectureActivity.this,
                                    getString(R.string.message_course_added_to_pa),
                                    R.drawable.ic_action_accept);
                            new ActiveContentService(null, LectureActivity.this).execute();
                            break;
                        default:
                            break;
                    }

                }, LectureActivity.this).execute(ids);

            }
        }
    }

    /**
     * The toolbar becomes the support action bar, which is why getSupportActionBar() returns a
     * non-null bar here and in the later calls.
     */
    private void setToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Created lazily on the first buy button setup. onActivityResult and
     * onPurchaseFinishedListener depend on it existing by the time a purchase returns.
     */
    private void initPaymentUtils() {
        if (paymentController == null) {
            paymentController = new PaymentController(this);
        }
    }

    /**
     * Every layout change of the video frame container calls changeSurfaceLayout. The listener is
     * kept in a field so it is created once.
     */
    private void initViews() {
        if (mOnLayoutChangeListener == null) {
            mOnLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop,
                                       oldRight, oldBottom) -> changeSurfaceLayout();
        }
        frameContainer.addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    /**
     * The receiver reacts to connectivity broadcasts by calling notifyLecturePlaying, but only
     * while the activity is not paused. The sticky intent that registration returns is kept so
     * that the immediate replay of that broadcast is skipped once. The field is assigned before
     * registration, because registration can deliver to onReceive, which reads it.
     */
    private BroadcastReceiver registerReceivers() {
        networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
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
        receiverRegisteringIntent = registerReceiver(networkBroadcastReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
        return networkBroadcastReceiver;
    }

    private void setLectureTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Sends a screen view whose name is the format string filled with the lecture title.
     */
    private void doTrackLecture() {
        application.trackView(application.buildGAScreenView("Learn - Lecture %s",
                lecture.getTitle()));
    }

    /**
     * Teardown order matters. Unbinding throws IllegalArgumentException if the binding was never
     * made, which is only logged. The player is released and the service stopped before the
     * receivers, the observer, the timer and EventBus are dropped. A sync is requested, and the
     * Realm is closed last because syncData still reads the user.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaServiceConnection != null) {
            try {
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
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        unregisterLectureReceivers();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        syncData();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Requests a manual, expedited sync for the sync account named after the logged-in user's
     * username, or after the app name when no user is set, on the app's content provider
     * authority.
     */
    private void syncData() {
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(GenericAccountService.GetAccount(
                user != null ? user.getUsername() : getString(R.string.app_name)),
                "de.selvivo.android.provider", settingsBundle);
    }

    /**
     * Releases the player when the user leaves by back, on a STOP event or before switching
     * lectures. A release action is sent to the service, and the reference is dropped so that
     * every wrapper that checks isServiceCreated becomes a no-op. The UI timer stops, EventBus is
     * unregistered, and the page timing entries are cleared.
     */
    protected void onDestroyActivity() {
        Log.d(LOG_TAG, "onDestroy");
        videoPlayerIntent = new Intent(LectureActivity.this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER");
        startService(videoPlayerIntent);
        mediaPlayerService = null;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        EventBus.getDefault().unregister(this);
        Timer.getInstance().remove(new Speed("Lecture Page", normalizedTitle, "video loaded"));
        Timer.getInstance().clear();
    }

    /**
     * The payment controller gets the first look at the result. Only when a controller exists and
     * it does not consume the result is the result passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(LOG_TAG, "onActivityResult:" +
                requestCode + "-" +
                resultCode);
        if (paymentController != null && !paymentController
                .handleActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button follows the same path as the back key, so action mode,
        // fullscreen and player teardown are handled in one place.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position in milliseconds and the paused flag are saved only while the service is
        // bound. onCreate reads back only the position.
        if (isServiceCreated()) {
            outState.putInt("last_player_position", getCurrentPosition());
            outState.putBoolean("last_player_paused", !isPlaying());
        }
    }

    /**
     * Back is handled in layers. Any next-lecture countdown stops first. Then an open note or
     * comment action mode closes, then explicit fullscreen is left, and only then the activity is
     * left. Setting isBackPressed before super.onBackPressed makes the following onPause release
     * the player instead of moving it into the foreground. An IllegalStateException from super is
     * logged.
     */
    @Override
    public void onBackPressed() {
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
        }

        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.checkActionMode();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() ==
                View.VISIBLE) {
            commentActionModeView.checkActionMode();
        } else {
            if (isExplicitFullScreen) {
                toggleFullScreen();
            } else {
                isBackPressed = true;
                try {
                    super.onBackPressed();
                } catch (IllegalStateException e) {
                    Log.e(LOG_TAG, "", e);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
        }
        // Stops the UI ticks while the activity is not visible; startUpdatingUITimer creates a new
        // executor when playback resumes.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }

        onPauseLecture();

        if (isBackPressed) {
            onDestroyActivity();
        }
        // While a note or comment action view is open, only the keyboard is hidden and the lecture
        // receivers stay registered. Otherwise the receivers are dropped and onResume registers
        // them again.
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.hideKeyboard();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() ==
                View.VISIBLE) {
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
     * Marks the activity paused and, unless the user is leaving by back or no lecture or service
     * is present, saves the video state. The playing flag and position are recorded only when no
     * interruption such as a quiz or pause broadcast has already recorded them. The video is then
     * paused, and audio-only playback keeps running. The service becomes a foreground notification
     * only when no next-lecture countdown is shown, nothing interrupted playback and the lecture
     * has content.
     */
    private void onPauseLecture() {
        isActivityPaused = true;

        if (isBackPressed || !isServiceCreated() || lecture == null) {
            return;
        }
        if (!hasAudioOnly()) {
            if (!isPlayerInterrupted) {
                lastPlayerStatePlaying = isPlaying();
                playerLastTimePosition = getCurrentPosition();
            }
            if (isPlaying()) {
                pause();
            }

        }

        Log.d(LOG_TAG, isPlayerInterrupted + "-" +
                lecture.isDownloaded() +
                !nextLectureView.isVisible() +
                lecture.hasContent());

        if (!nextLectureView.isVisible() && !isPlayerInterrupted && lecture.hasContent()) {
            mediaPlayerService.setUpAsForeground(lecture.getTitle(),
                    LectureActivity.class);
        }

        if (nextLectureView.isVisible()) {
            nextLectureView.pauseTimer();
        }
    }

    /**
     * After a successful payment, the stored flag makes this resume reload the purchased lecture
     * and clears the flag so it applies once. On that path the lecture receivers are not
     * registered during this resume.
     */
    @Override
    protected void onResume() {
        Log.d(LOG_TAG, "Onresume");
        super.onResume();
        if (appSharedPreferences.getBoolean("has_successful_payment", false)
                ) {
            updateViewAfterSuccessfulPayment();
            appSharedPreferences.writePreference("has_successful_payment",
                    false);
        } else {
            onResumeLecture();
            // Receivers are registered on each resume to match the unregistering in onPause. The
            // note and comment receivers are each registered for both their add and edit actions.
            registerReceiver(chapterSelectedReceiver,
                    new IntentFilter("action_chapter_selected"));
            registerReceiver(closeActionModeNoteReceiver,
                    new IntentFilter("action_close_note_action_mode"));
            registerReceiver(addNoteReceiver, new IntentFilter("action_add_note"));
            registerReceiver(addNoteReceiver, new IntentFilter("action_edit_note"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_add_comment"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_edit_comment"));
            registerReceiver(pauseVideoReceiver,
                    new IntentFilter("action_video_paused"));
        }

    }

    /**
     * Clears the paused mark first, so connectivity changes are handled again even when no service
     * or content is present. With a bound service and content, the foreground notification is
     * removed. If no resume position is pending, the current position is taken. When the
     * next-lecture view is hidden and playback was not running, the video output is invalidated;
     * otherwise the countdown view is restored.
     */
    private void onResumeLecture() {
        isActivityPaused = false;
        if (!isServiceCreated() || lecture == null || !lecture.hasContent()) {
            return;
        }
        mediaPlayerService.removeNotification();

        if (playerLastTimePosition == 0) {
            playerLastTimePosition = getCurrentPosition();
        }
        if (hasAudioOnly()) {
            wasPlayerPlayingOnResume = isPlaying();
        }
        if (!nextLectureView.isVisible()) {
            if (!wasPlayerPlayingOnResume) {
                mediaPlayerService.invalidateVideo();
            }
        } else {
            nextLectureView.showOnResume();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Relayouts the player on every rotation that reaches this activity as a configuration
        // change instead of a restart.
        resizeLayout(newConfig.orientation);
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which is
     * caught and logged.
     */
    private void unregisterBroadcastReceiver() {
        try {
            if (networkBroadcastReceiver != null) {
                unregisterReceiver(networkBroadcastReceiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Can not unregister the broadcast receiver for internet");
        }
    }

    /**
     * Starts or restores playback after permission handling or a connectivity change. Nothing
     * beyond the offline banner and tracking happens without a logged-in user. Without a service,
     * prepareMediaPlayer binds it and loads the lecture. With a service and a streamed lecture,
     * the gated branch runs once until an ERROR event: online and prepared, it resumes through
     * invalidateVideo or replayMedia and restarts the timer. Online and unprepared, it prepares
     * again. Offline, it saves the position and state and pauses video.
     */
    private void notifyLecturePlaying() {
        Log.d("http", "Noptify lecture playing" + user);
        boolean haveNoInternet = !application.isConnected();
        // With auto play disabled, the video-start event is left to the PLAY event handler, which
        // sends it when isEventFired is false.
        if (!appSharedPreferences.getBoolean("enabled_video_auto_play", true)) {
            isEventFired = false;
        } else {
            FirebaseAnalyticsTracker.getInstance().trackVideoStartEvent(this);
            isEventFired = true;
        }
        checkInternetConnectionOnFragmentView(noInternetConnectionView);

        if (user != null) {
            if (mediaPlayerService == null) {
                prepareMediaPlayer();
            } else {
                Log.d("http", "NOTHING");
                if ((lecture == null || !lecture.isDownloaded()) && !isBroadcastReceivedExecuted) {
                    isBroadcastReceivedExecuted = true;

                    if (isMediaPlayerPrepared() && !haveNoInternet) {
                        // A saved position after an interruption is restored by invalidating the
                        // video output. Otherwise the media is replayed from the service's own
                        // state.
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
                    } else {
                        if (!haveNoInternet) {

                            prepareMediaPlayer();
                            onPrepared();
                            isPlayerInterrupted = false;
                            if (videoController != null) {
                                videoController.setHiddenState(false);
                            }
                        } else if (haveNoInternet) {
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
     * The banner hides when the lecture is downloaded or a network connection exists. The view
     * passed in is not read; the bound noInternetConnectionView field is always the one updated.
     */
    public void checkInternetConnectionOnFragmentView(View noInternetConnectionView) {
        if ((lecture != null && lecture.isDownloaded())
                || application.haveNetworkConnection()) {
            this.noInternetConnectionView.setVisibility(View.GONE);
        } else {
            this.noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds and starts the player service first so the service exists by the time a media URL is
     * sent. A downloaded lecture loads immediately from local data together with its quiz and
     * notes cards. A streamed lecture starts the page timer, shows the buffering spinner and
     * requests the lecture from the server. The result arrives in onRequestCompleted.
     */
    private void prepareMediaPlayer() {
        bindService();
        if (lecture != null && lecture.isDownloaded()) {
            loadLecture(lecture);
            initQuizCard(lecture.getUId(), lecture.getNormalizedTitle());
            initNotesCard(lecture.getUId());
            updateLecture();
            noInternetConnectionView.setVisibility(View.GONE);
            videoController.hideQualitySwitchButton();
        } else {
            Timer.getInstance().startFor(new Speed("Lecture Page", normalizedTitle, ""));

            onBufferingUpdate(1);
            new LectureService(this, this, false)
                    .execute(lecture.getUidLong());
        }
    }

    /**
     * Handles the server reply for the lecture. On CONTENT_ACCESSIBLE a new Realm instance is
     * opened before the old one is closed, and the lecture is queried again through it, because
     * objects read through the closed instance become invalid. The reloaded lecture then drives
     * the cards and playback. The two failure codes show toasts for 7000 ms. The offline banner is
     * updated whatever the outcome, including a null reply.
     */
    @Override
    public void onRequestCompleted(Lecture lecture) {
        if (lecture != null) {
            if (lecture.getRequestStatusCode() != null) {
                switch (lecture.getRequestStatusCode()) {
                    case CONTENT_ACCESSIBLE:
                        Realm previousRealm = realm;
                        realm = Realm.getDefaultInstance();
                        if (previousRealm != null) {
                            previousRealm.close();
                        }
                        realm.refresh();
                        this.lecture = Lecture.getLecture(realm, this.lecture.getUId());
                        normalizedTitle = this.lecture.getNormalizedTitle();
                        Log.d("http", "Lecture:" + this.lecture);

                        updateLecture();
                        loadLecture(this.lecture);
                        break;
                    case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                        uiMessagesHandler.showToastMessageFor(LectureActivity.this,
                                this.getString(R.string.message_app_server_blocker), 7000
                        );
                        break;
                    case NO_CONTENT_ACCESSIBLE:
                        uiMessagesHandler.showToastMessageFor(LectureActivity.this,
                                this.getString(R.string.message_server_not_accessible), 7000
                        );
                        break;
                    default:
                        break;
                }
            }
        }
        checkInternetConnectionOnFragmentView(findViewById(R.id.no_internet_connection));
    }

    /**
     * Runs only for lectures with content. It starts four independent requests, for questions,
     * notes, learning materials and comments. Each callback checks isFinishing first, because a
     * reply can arrive after the activity started closing. The questions reply rebuilds the quiz
     * card and may show the quiz popup button.
     */
    private void updateLecture() {
        if (lecture.hasContent()) {
            new LectureQuestionsService(questions -> {
                if (lecture == null || isFinishing()) {
                    return;
                }
                initQuizCard(lecture.getUId(), lecture.getNormalizedTitle());
                initializeQuizPopup(questions);

            }, this, lecture.getUId(), "questions/%s.json", false).execute(normalizedTitle);

            new LectureNotesService(v -> {
                if (!isFinishing()) {
                    refreshNotesCard(lecture.getUId());
                }
            }, this).execute(lecture.getUId());

            new LectureDlmsService(v -> {
                if (!isFinishing()) {
                    initLearningMaterialCard(lecture.getUId());
                }
            }, this).execute(lecture.getUId());

            new LectureCommentsService(v -> {
                if (!isFinishing()) {
                    refreshCommentsCard(lecture.getUId());
                }
            }, this).execute(lecture.getUId());

        }
    }

    /**
     * The first call creates the notes card. Later calls only broadcast action_notes_changed so
     * the existing fragment reloads its own data.
     */
    private void refreshNotesCard(String lectureUid) {
        if (cardNotesFragment == null) {
            initNotesCard(lectureUid);
        } else {
            sendBroadcast(new Intent("action_notes_changed"));
        }
    }

    /**
     * Initialises the note action view for the current lecture and replaces the notes card
     * fragment. commitAllowingStateLoss lets the transaction run even after the instance state was
     * saved, when a plain commit would throw. Nothing is committed while the activity is
     * finishing.
     */
    private void initNotesCard(String lectureUid) {
        noteActionView.init(this, lecture);

        cardNotesFragment = new CardNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", lectureUid);
        cardNotesFragment.setArguments(bundle);

        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right)
                    .replace(R.id.card_notes, cardNotesFragment, "fragment_course")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The comments counterpart of refreshNotesCard: create the card once, then send
     * action_comments_changed for later refreshes.
     */
    private void refreshCommentsCard(String lectureUid) {
        if (cardCommentsFragment == null) {
            initCommentsCard(lectureUid);
        } else {
            sendBroadcast(new Intent("action_comments_changed"));
        }
    }

    /**
     * Initialises the comment action view and replaces the comments card, with the same commit
     * rules as initNotesCard.
     */
    private void initCommentsCard(String lectureUid) {
        commentActionModeView.init(this, lecture);
        cardCommentsFragment = new CardCommentsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", lectureUid);
        cardCommentsFragment.setArguments(bundle);

        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right)
                    .replace(R.id.card_comments, cardCommentsFragment, "fragment_course")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The null and content checks use the argument; the rest reads the field, and both callers
     * pass the field. Lectures without content skip playback but still get the buy button, the
     * lock views and the chapters. The method must run on a lecture whose Realm is open, because
     * it may write the selected media in a transaction.
     */
    protected void loadLecture(Lecture lecture) {
        if (lecture == null || isFinishing()) {
            return;
        }
        if (lecture.hasContent()) {
            String mediaUrl = null;
            initVideoController();
            // Downloaded lectures play from local media and have no quality choice. Streamed
            // lectures pick a URL from the quality preference and enable the quality switch.
            if (this.lecture.isDownloaded()) {
                videoController.hideQualitySwitchButton();
                mediaUrl = this.lecture.getDownloadedMedia(this, user);
            } else {
                Timer.getInstance()
                        .startFor(new Speed("Lecture Page", normalizedTitle, "chapters loaded"));
                Timer.getInstance().startFor(
                        new Speed("Lecture Page", this.lecture.getNormalizedTitle(), "video " +
                                "loaded"));
                if (!hasAutoQualityError) {
                    String previousVideoQualuty = appSharedPreferences.getString("video_quality",
                            "");
                    // The quality label stored by loadVideoWithOffset is looked up among the
                    // lecture's media. A match is marked selected in Realm, its file is used, and
                    // the preference is cleared so the choice applies to one lecture only. If
                    // several media share the label, the last one wins. Without a match, the
                    // default media is used.
                    if (!previousVideoQualuty.isEmpty()) {
                        for (Media media : this.lecture.getLectureContent().getLectureMedia()) {
                            if (media.getLabel().equals(previousVideoQualuty)) {
                                realm.executeTransaction(realm1 -> media.setSelected(true));
                                mediaUrl = media.getFile();
                                appSharedPreferences.writePreference("video_quality", "");
                            }
                        }
                    }
                    if (mediaUrl == null) {
                        mediaUrl = this.lecture.getDefaultMedia().getFile();
                    }
                } else {
                    mediaUrl = this.lecture.getDefaultMedia().getFile();
                    this.lecture.removeAutoQuality();
                }
                videoController.updateMediaList(lecture.getLectureContent().getLectureMedia());
                videoController.enableQualitiesSwitch();
            }

            playService(mediaUrl);
            Log.d(LOG_TAG, String.format(Locale.US, "LECTURE: %s; ID:%s; " +
                            "URL:%s",
                    normalizedTitle, this.lecture.getUId(), mediaUrl));

        }

        // These steps run whether or not the lecture has content, so locked lectures still show
        // their price, lock views and chapters.
        initBuyButton(this.lecture);

        isLectureAccessible = isLectureAccessible(this.lecture);
        setLectureTitle(this.lecture.getTitle());

        // Notes and comments cards exist only for accessible lectures. A locked lecture hides the
        // buffering spinner instead, since no video will load.
        if (isLectureAccessible) {
            initNotesCard(this.lecture.getUId());
            initCommentsCard(this.lecture.getUId());
        } else {
            playerViewProgressBar.setVisibility(View.GONE);
        }
        initChaptersCard(this.lecture.getChapters(), isLectureAccessible);
        Timer.getInstance()
                .stopFor(new Speed("Lecture Page", lecture.getNormalizedTitle(), "chapters" +
                        " loaded"));

        this.doTrackLecture();
    }

    /**
     * Nothing is shown when the chapter list is null or empty, or when the activity is finishing.
     * The fragment receives the lecture uid and the accessibility flag as arguments.
     */
    private void initChaptersCard(List<Chapter> chapters, boolean isLectureAccessible) {
        if ((chapters == null) || (chapters.isEmpty())) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        cardChapterFragment = new CardChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_lecture_uid", lecture.getUId());
        bundle.putBoolean("arg_is_lecture_accessible", isLectureAccessible);
        cardChapterFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                .replace(R.id.card_chapters, cardChapterFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    private void initBuyButton(Lecture lecture) {
        Button blockButton = findViewById(R.id.button_price);
        String price = lecture.getNormalizedPrice();

        // The button is shown only when the lecture can be bought on its own, has no content and
        // has a price. In subscription mode the label is the unlock text; otherwise it is the
        // price followed by a euro sign, for example "49.00 €".
        if (lecture.getPurchasableState().equals(PurchasableState.PURCHASABLE)
                && !lecture.hasContent() && price != null) {
            initPaymentUtils();
            blockButton.setVisibility(View.VISIBLE);
            blockButton.setText(WSConfig.isInSubscriptionMode() ?
                    getString(R.string.action_unlock_started_course) :
                    price + " \u20ac");
            blockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBuyButtonClick(v);
                }
            });
        } else {
            blockButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the lock views that fit the state of the lecture:
     * 1. no content in subscription mode: lock view
     * 2. no content and sold in course only: lock view with the "sale only in course" view
     * 3. no content and purchasable: lock view
     *
     * @param lecture the lecture to check
     * @return true if no lock view is shown
     */
    private boolean isLectureAccessible(Lecture lecture) {

        View lockView = findViewById(R.id.view_lock);
        View appServerBlockerViewContainer = findViewById(R.id.view_lock_lecture);
        View salesOnlyCourseViewContainer =
                findViewById(R.id.view_sale_only_in_course_lecture);
        View playerViewProgressBar = findViewById(R.id.view_video_progress);

        // The checks run in order, so subscription mode wins: a course-only lecture without
        // content in subscription mode shows the blocker view, not the sale-only view. A lecture
        // without content whose state matches neither branch falls through to the accessible case.
        if (!lecture.hasContent() && WSConfig.isInSubscriptionMode()) {
            lockView.setVisibility(View.VISIBLE);
            appServerBlockerViewContainer.setVisibility(View.VISIBLE);
            return false;
        } else if (!lecture.hasContent() && lecture.getPurchasableState() == PurchasableState.IN_COURSE_ONLY) {
            lockView.setVisibility(View.VISIBLE);
            salesOnlyCourseViewContainer.setVisibility(View.VISIBLE);
            playerViewProgressBar.setVisibility(View.GONE);
            return false;
        } else if (!lecture.hasContent() && lecture.getPurchasableState() ==
                PurchasableState.PURCHASABLE) {
            lockView.setVisibility(View.VISIBLE);
            appServerBlockerViewContainer.setVisibility(View.VISIBLE);
            playerViewProgressBar.setVisibility(View.GONE);
            return false;
        } else {
            lockView.setVisibility(View.GONE);
            salesOnlyCourseViewContainer.setVisibility(View.GONE);
            appServerBlockerViewContainer.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * initializing the questions card fragment
     *
     * @param lectureUid The lecture ID.
     */
    private void initQuizCard(String lectureUid, String normalizedTitle) {
        // Replaces the quiz card with a new fragment on each call. It is called for downloaded
        // lectures in prepareMediaPlayer and again whenever the questions request completes.
        CardQuizFragment cardQuizFragment = new CardQuizFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", lectureUid);
        bundle.putString("normalized_title",
                normalizedTitle);
        cardQuizFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                .replace(R.id.card_quiz, cardQuizFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    private void initLearningMaterialCard(String lectureUid) {
        CardDlmsFragment cardDlmsFragment = new CardDlmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", lectureUid);
        cardDlmsFragment.setArguments(bundle);
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right)
                    .replace(R.id.card_learning_material, cardDlmsFragment, "fragment_course")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The quiz popup button appears only when the lecture has at least one question, because
     * loadQuiz returns an empty map for a null or empty list.
     */
    private void initializeQuizPopup(List<Question> questions) {

        Map<Integer, List<Question>> quiz = loadQuiz(questions);
        if (quiz == null || quiz.isEmpty()) {
            return;
        }
        videoController.showQuizPopupButton();

    }

    /**
     * Builds the lookup that showQuiz uses. Example: questions at 30, 30 and 95 seconds give {-1:
     * all three, 30: the first two, 95: the third}. The -1 entry provides the total question count
     * that is passed to the quiz screen.
     */
    private Map<Integer, List<Question>> loadQuiz(List<Question> questions) {
        Map<Integer, List<Question>> quiz = new HashMap<>();
        // create a main list which contains all questions from the lecture
        if ((questions != null) && (!questions.isEmpty())) {
            quiz.put(-1, questions);

            // group the questions by their time in seconds, so the quiz for a second
            // can be looked up by that key
            for (Question question : questions) {
                int time = question.getTime();

                List<Question> oldQuestions = quiz.get(time);
                if (oldQuestions == null) {
                    oldQuestions = new ArrayList<>();
                }
                oldQuestions.add(question);
                quiz.put(time, oldQuestions);
            }
        }
        return quiz;
    }

    /**
     * The intent carries the INITIALIZE action and the player kind. Binding with BIND_AUTO_CREATE
     * and also starting the service keeps the service alive after the binding ends, until
     * stopService runs in onDestroy. Exceptions from binding are swallowed, so the start call
     * still runs.
     */
    void bindService() {
        videoPlayerIntent = new Intent(LectureActivity.this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.INITIALIZE");
        videoPlayerIntent.putExtra("player",
                getPlayerControl(lecture).getPlayerInstance());
        try {
            bindService(videoPlayerIntent, mediaServiceConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {

        }
        startService(videoPlayerIntent);
    }

    /**
     * Sends the media URL and the lecture uid to the already running service through a
     * started-service command. The service is expected to have been bound or started by
     * bindService beforehand.
     */
    void playService(String songUri) {
        videoPlayerIntent = new Intent(LectureActivity.this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.URL");
        videoPlayerIntent.putExtra("URL", songUri);
        videoPlayerIntent.putExtra("arg_lecture_uid", this.lecture.getUId());
        startService(videoPlayerIntent);
    }

    /**
     * A new controller is created each time a lecture with content loads. It is anchored to the
     * video frame container and drives playback through this activity's IVideoPlayerControl
     * methods.
     */
    private void initVideoController() {
        videoController = new VideoControllerView(this, application, appSharedPreferences);
        videoController.setMediaPlayer(this);
        videoController.setAnchorView(frameContainer);
        setVideoControllerOnClickListener();
    }

    /**
     * The player kind is fixed: the lecture argument does not change the result.
     */
    private PlayerInstance getPlayerControl(Lecture lecture) {
        return PlayerInstance.EXOPLAYER;
    }

    /**
     * EventBus delivers on the posting thread by default, which is why the SECOND_BUFFER case
     * moves to the UI thread explicitly. The update timer posts ON_COMPLETION from the UI thread,
     * and the handler shows the next-lecture view synchronously, so the visibility check in the
     * timer stops it from being posted twice.
     */
    @Subscribe()
    public void onEvent(MediaPlayerEvent e) {
        MediaPlayerEvent.MediaPlayerState playerState = e.getMediaPlayerState();
        switch (playerState) {
            case PLAY:
                Log.d(LOG_TAG,
                        "onEvent:PLAY");
                if (videoController != null) {
                    videoController.setPlayingMode(true);
                }
                playerViewProgressBar.setVisibility(View.GONE);
                // Sends the video-start event here only when notifyLecturePlaying did not already
                // send it because auto play was off.
                if (!isEventFired) {
                    FirebaseAnalyticsTracker.getInstance().trackVideoStartEvent(this);
                }
                break;
            case PAUSED:
                Log.d(LOG_TAG,
                        "onEvent:PAUSED");
                if (videoController != null) {
                    videoController.setPlayingMode(false);
                }
                break;
            case PLAYING:
                Log.d(LOG_TAG,
                        "onEvent:PLAYING");
                onPlayingAsync();
                // A rate still at 1.0 means no speed was set for this playback yet. The rate saved
                // by replay or loadVideoWithOffset is applied once (for example "1.5" becomes
                // "1.5x"), and the preference goes back to "1" so later lectures start at normal
                // speed.
                if (videoController.getRate() == 1.0f) {
                    videoController.initPlayerSpeedButton();
                    videoController.setRate(String.format("%sx", appSharedPreferences
                            .getString("speed_rate", "1"))
                    );
                    appSharedPreferences.writePreference("speed_rate", "1");
                }
                videoController.setHiddenState(false);
                break;
            case INVALIDATE_VIDEO_OUTPUT:
                Log.d(LOG_TAG,
                        "onEvent:INVALIDATE_VIDEO_OUTPUT");
                // Reattaches the player view and restores the state saved before the output was
                // invalidated. The position is sought first, then the recorded playing state is
                // applied, and the recorded flag is cleared after use. Clearing
                // isPlayerInterrupted lets quiz popups and onPauseLecture record the state again.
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
            case SECOND_BUFFER:
                runOnUiThread(() -> {

                    // The buffer bar is updated only below 100 percent; a full buffer leaves the
                    // last value shown.
                    int bufferedPercentage = getBufferedPercentage();

                    if (bufferedPercentage < 100) {
                        if (videoController != null) {
                            videoController.updateBufferProgressBar(bufferedPercentage);
                        }
                    }
                });
                break;
            case REPLAY:
                seekTo(0);
                play();
                setVideoControllerOnClickListener();
                break;
            case ERROR:
                // Reopens the once-only reconnect path of notifyLecturePlaying and saves the
                // position, so that a later recovery resumes where the error happened.
                isBroadcastReceivedExecuted = false;
                playerLastTimePosition = getCurrentPosition();
                onBufferingUpdate(-1);
                onError(e.getArg()[0], e.getArg()[1]);
                break;
            case ON_COMPLETION:
                Log.d(LOG_TAG,
                        "onEvent:ON_COMPLETION");
                playerViewProgressBar.setVisibility(View.GONE);
                // Removing the container click listener keeps taps from showing the controller
                // over the next-lecture view. REPLAY restores it through
                // setVideoControllerOnClickListener.
                videoContainer.setOnClickListener(null);
                videoController.hide();
                nextLectureView.init();
                nextLectureView.show();

                // When playback ends while the activity is paused, the countdown is paused
                // immediately, and onResumeLecture resumes it with showOnResume.
                if (isActivityPaused) {
                    nextLectureView.pauseTimer();
                }

                break;
            case STOP:
                Log.d(LOG_TAG,
                        "onEvent:Finish");
                onDestroyActivity();
                finish();
                break;
        }
    }

    /**
     * Taps on the video container show the controller, and the controller is shown once right
     * away.
     */
    private void setVideoControllerOnClickListener() {
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoController.show();
            }
        });
        videoController.show();
    }

    /**
     * Attaches the view at once, then waits 300 ms before applying the play state and seeks. The
     * auto-play preference decides play or pause, and a recorded paused state overrides it with a
     * second pause. The resume position is sought before the saved-instance position, so the
     * latter decides when both are set. The timer restarts and the spinner hides even while
     * paused.
     */
    private void onPlayingAsync() {
        onPrepared();
        isQualitySwitched = false;

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (!isActivityPaused) {
                boolean isVideoAutoPlay =
                        appSharedPreferences.getBoolean("enabled_video_auto_play",
                                true);
                Log.d(LOG_TAG, "VIDEO AUTO PLAY:" + isVideoAutoPlay);
                if (!isVideoAutoPlay) {
                    Log.d(LOG_TAG, "Pause the video we are not on first " +
                            "tab");
                    pause();
                } else {
                    play();
                }
                if (!lastPlayerStatePlaying) {
                    pause();
                }

                Log.d(LOG_TAG, "playerLastTimePosition:" + playerLastTimePosition);
                if (playerLastTimePosition != 0) {
                    seekTo(playerLastTimePosition);
                    playerLastTimePosition = 0;
                }
                Log.d(LOG_TAG, "lastPlayerPositionOnInstanceSaved:" + lastPlayerPositionOnInstanceSaved);
                if (lastPlayerPositionOnInstanceSaved != 0) {
                    seekTo(lastPlayerPositionOnInstanceSaved);
                    lastPlayerPositionOnInstanceSaved = 0;
                }
            } else {
                Log.d(LOG_TAG, "Activity is paused");
            }
            startUpdatingUITimer();
            onBufferingUpdate(-1);
            if (videoController != null) {
                videoController.setHiddenState(false);
            }
        }, 300);
    }

    /**
     * Calls the service directly without the isServiceCreated check, so callers must only reach it
     * once the binding has delivered the service.
     */
    public void onPrepared() {
        PlayerView videoSurfaceView = findViewById(R.id.simpleview);
        mediaPlayerService.setExoplayerView(videoSurfaceView);
    }

    /**
     * Values from 0 to 99 show the spinner and hide the controller's play state; anything else,
     * such as -1 or 100, hides the spinner. Callers use 1 to show it and -1 to hide it.
     */
    public void onBufferingUpdate(int percent) {
        if (percent >= 0 && percent < 100) {
            playerViewProgressBar.setVisibility(View.VISIBLE);
            if (videoController != null) {
                videoController.hidePlayerState();
            }
        } else {
            playerViewProgressBar.setVisibility(View.GONE);
            if (videoController != null) {
                videoController.showPlayerState();
            }
        }
    }

    /**
     * The UI timer stops first. Code 100 closes the screen, and any other code rebinds and reloads
     * through prepareMediaPlayer. The return value is false in every case.
     */
    public boolean onError(final int code, final int extra) {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }

        if (code == 100) {
            finish();
        } else {
            prepareMediaPlayer();
        }
        return false;
    }

    /**
     * The method resize the layout base on configuration and display size.
     * This method will be called once onCreate has been created and
     * onConfigurationChange.
     *
     * @param newConfig The new orientation.
     */
    private void resizeLayout(int newConfig) {
        // Accepts both Configuration orientation values and ActivityInfo requested-orientation
        // values, because toggleFullScreen passes the latter. Phones in landscape and any explicit
        // fullscreen use the whole window with no action bar or padding. Otherwise the action bar
        // returns, and for accessible lectures the notes and comments cards are refreshed.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean isInLandscapeOrientation = newConfig == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                newConfig == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

        // if we are in full screen (landscape mode on phones or explicit full screen)
        // the actionbar has to be hidden.
        LinearLayout screenContainer = findViewById(R.id.screen_container);
        if ((!isTablet && isInLandscapeOrientation) || isExplicitFullScreen) {
            // we switch to pseudo fullscreen mode.
            toggledFullScreen = true;
            if (videoController != null) {
                videoController.updateFullScreen();
            }
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.view_video).setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            frameContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            screenContainer.setPadding(0, 0, 0, 0);
            findViewById(R.id.toolbar_shadow).setVisibility(View.GONE);
        } else {
            findViewById(R.id.toolbar_shadow).setVisibility(View.VISIBLE);
            screenContainer.setPadding(0, (int) getResources().getDimension(R.dimen
                    .height_actionbar), 0, 0);
            toggledFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().show();
            if (videoController != null) {
                videoController.updateFullScreen();
            }

            if (lecture != null && isLectureAccessible) {
                refreshNotesCard(this.lecture.getUId());
                refreshCommentsCard(this.lecture.getUId());
            }

            // if we are in normal mode and in portrait layout
            if (newConfig == Configuration.ORIENTATION_PORTRAIT) {
                screenContainer.setOrientation(LinearLayout.VERTICAL);
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getVideoHeight()));
                findViewById(R.id.view_video).setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));

                if (videoController != null) {
                    videoController.updateFullScreen();
                }

                /*
                Move back the actual chapters
                 */

                View chaptersCardView = findViewById(R.id.card_chapters);
                NestedScrollView landscapeContentLayout =
                        findViewById(R.id.landscape_nested_scroll);
                if (landscapeContentLayout.getChildCount() > 0) {
                    landscapeContentLayout.removeAllViews();
                    LinearLayout portraiContentLayout = (LinearLayout) (findViewById(R.id.portrait_nested_scroll));
                    portraiContentLayout.addView(chaptersCardView, 0);
                }
            }

            // if we are in normal mode and in landscape layout for tablets only!
            if (isTablet && isInLandscapeOrientation) {
                screenContainer.setOrientation(LinearLayout.HORIZONTAL);
                int width = getVideoWidth();
                int height = (int) (width * 0.5625);

                findViewById(R.id.view_video).setLayoutParams(
                        new LinearLayout.LayoutParams(width,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                frameContainer.setLayoutParams(
                        new LinearLayout.LayoutParams(width, height));

                View chaptersCardView = findViewById(R.id.card_chapters);
                NestedScrollView landscapeContentLayout =
                        findViewById(R.id.landscape_nested_scroll);
                // if the landscape layout is empty, move the chapters here from the portrait layout
                if (landscapeContentLayout.getChildCount() == 0) {
                    LinearLayout portraiContentLayout = ((LinearLayout) findViewById(R.id
                            .portrait_nested_scroll));
                    portraiContentLayout.removeViewAt(0);
                    landscapeContentLayout.addView(chaptersCardView);
                }
            }
        }
    }

    /**
     * Takes the chapter time in seconds. A visible next-lecture countdown is stopped and playback
     * restarted first, so the seek happens in a live player. The lock keeps the chapter highlight
     * on the picked chapter until playback passes that time. For example, picking 120 seeks to
     * 120000 ms.
     */
    public void selectChapter(int time) {

        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
            replay();
        }
        seekTo(time * 1000);
        lockedChapterTime = time;
        isChapterLock = true;
    }

    /**
     * Chapters are expected in ascending time order, because the loop stops at the first chapter
     * that starts later than the position. Example: chapters at 0, 60 and 180 with position 100
     * give index 1. While locked, no broadcast is sent; the lock lifts once the position passes
     * the locked time.
     */
    private void updateChapter(int currentPositionInSeconds) {
        // update chapter card
        List<Chapter> chapters = lecture.getChapters();
        activeSelectedChapterPosition = 0;
        if (isChapterLock) {
            if (lockedChapterTime < currentPositionInSeconds) {
                isChapterLock = false;
            }
        } else {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getTime() <= currentPositionInSeconds) {
                    activeSelectedChapterPosition = i;
                } else {
                    break;
                }
            }
            sendBroadcast(new Intent("action_chapter_changed")
                    .putExtra("selected_chapter_position",
                            activeSelectedChapterPosition));
        }
    }

    /**
     * Runs on the UI thread on each timer tick. Exceptions are logged rather than thrown, so a
     * missing lecture part or an unbound service during a tick does not reach the main thread.
     */
    private final Runnable updateMainUIRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (isServiceCreated()) {
                    int currentPositionInSeconds = getCurrentPosition() / 1000;
                    updateChapter(currentPositionInSeconds);

                    // update lecture progress
                    saveLectureProgress(currentPositionInSeconds);

                    // show the quiz only once per second: showQuiz() returns the second of the
                    // shown quiz, seekTo() resets lastSecondShownQuiz to -1
                    if (currentPositionInSeconds > lastSecondShownQuiz || lastSecondShownQuiz == -1) {
                        if (appSharedPreferences
                                .getBoolean(Constants.GetQuizActiveState(user.getUId()), false)) {
                            // update quiz popup
                            if (!isActivityPaused && !isPlayerInterrupted) {
                                lastSecondShownQuiz = showQuiz(currentPositionInSeconds);
                            }
                        }
                    }
                    int lastSecondOfTheLecture = getDuration() / 1000;

                    // End of playback is detected when the whole-second position reaches the
                    // whole-second duration, and a completion event is posted for that case. The
                    // visibility check stops the event from being posted twice.
                    if (currentPositionInSeconds == lastSecondOfTheLecture) {
                        if (!nextLectureView.isVisible()) {
                            EventBus.getDefault().post(new MediaPlayerEvent(
                                    MediaPlayerEvent.MediaPlayerState.ON_COMPLETION));
                        }
                    }
                }

            } catch (Exception e) {
                Log.w(LOG_TAG, "Timer: Can not updateCourseChildren the UI.", e);
            }
        }
    };

    private void updateUserInterface() {
        runOnUiThread(updateMainUIRunnable);
    }

    /**
     * Any running executor is shut down first and a fresh one is created, so only one periodic
     * task ticks at a time.
     */
    private void startUpdatingUITimer() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick runs immediately, then every 500 ms, so each playback second is usually
        // seen twice. That is why progress saving and the quiz check skip repeats themselves.
        scheduledExecutorService.scheduleAtFixedRate(updateUIRun, 0, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Executor threads cannot touch views, so each tick only hands updateMainUIRunnable to the UI
     * thread.
     */
    private final Runnable updateUIRun = () -> updateUserInterface();

    private void saveLectureProgress(int currentPosition) {
        // Progress is saved once per interval of getStats() seconds. Example: with 10, positions 0
        // to 9 share interval 0 and save once, and 10 starts interval 1. A stats value of 0 throws
        // ArithmeticException, which the tick's catch block logs.
        int currentPositionInterval = currentPosition / lecture.getTimes().getStats();
        if (currentPositionInterval != lastSavedProgressInterval) {
            lastSavedProgressInterval = currentPositionInterval;
            // The time is stored as Unix seconds, for both the progress entry and the resume
            // entry.
            int currentTime = (int) (new Date().getTime() / 1000);

            final LearnProgress progress = new LearnProgress();
            progress.setLectureUId(lecture.getUId());
            progress.setSecond(currentPosition);
            progress.setTime(currentTime);

            Realm realm = Realm.getDefaultInstance();
            try {
                // copyToRealmOrUpdate replaces an existing progress record with the same primary
                // key instead of failing on the duplicate.
                realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(progress));
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);

            /* Starts service for synchronize. */
            SyncUtils.TriggerRefresh();
            Log.d(LOG_TAG, progress.toString());

            // adding state
            ResumeLecture lastLecture = new ResumeLecture();
            lastLecture.setNormalizedTitle(lecture.getNormalizedTitle());
            lastLecture.setProductId(lecture.getProductId());
            lastLecture.setSeconds(currentPosition);
            lastLecture.setTitle(lecture.getTitle());
            lastLecture.setId(lecture.getUId());
            lastLecture.setTime(currentTime);
            if (directParentCourse != null) {
                PlayerResumeService.insertOrReplace(directParentCourse.getUId(), lastLecture);
            }
        }
    }

    /**
     * method to initiate and show the quiz in form of popup
     *
     * @param currentPosition the current position in seconds
     * @return the second of the quiz, or 0 if there is no quiz for this second
     */
    private int showQuiz(int currentPosition) {

        Map<Integer, List<Question>> quiz = loadQuiz(lecture.getQuestions());
        int lengthInSeconds = getDuration() / 1000;
        int lastPosition = 0;

        // Near the end, the last whole second may never be reached by a tick. Example: duration
        // 300 s with a quiz at 300 and position 299 makes the quiz at 300 show now.
        boolean isInFishedPosition =
                currentPosition == lengthInSeconds || currentPosition + 1 == lengthInSeconds;

        if (isInFishedPosition && quiz != null && quiz.containsKey(currentPosition + 1)) {
            currentPosition++;
        }


        if (quiz != null && quiz.containsKey(currentPosition)) {
            List<Question> questionList = quiz.get(currentPosition);

            // Without a service, the second is reported as handled even though nothing opens, so
            // the same second is not retried.
            if (mediaPlayerService == null) {
                return currentPosition;
            }
            nextLectureView.hide();
            Intent intent = new Intent(LectureActivity.this, QuizActivity.class);
            Bundle bundle = new Bundle();

            List<Integer> questionsIds = new ArrayList<>();
            for (Question question : questionList) {
                questionsIds.add(question.getQuestionId());
            }

            // The quiz screen gets the ids of this second's questions, the total count from the -1
            // entry, and flags for popup mode. Playback pauses with its state recorded and marked
            // interrupted, so the pause and resume logic restore it after the quiz.
            bundle.putSerializable("question_ids_lis", (Serializable) questionsIds);
            bundle.putString("arg_lecture_uid", lecture.getUId());
            bundle.putInt("param_quiz_questions_count", quiz.get(-1).size());
            bundle.putBoolean("question_pop_up", true);
            bundle.putBoolean("use_old_quiz", true);

            intent.putExtras(bundle);
            startActivity(intent);
            lastPosition = currentPosition;
            lastPlayerStatePlaying = isPlaying();
            isPlayerInterrupted = true;
            if (isPlaying()) {
                pause();
            }
        }
        return lastPosition;

    }

    private void setVideoOutputSize(int videoWidth, int videoHeight) {

        // A zero width or height, which a product of 0 reveals, leaves the stored size unchanged.
        if (videoWidth * videoHeight != 0) {
            this.videoHeight = videoHeight;
            this.videoWidth = videoWidth;
        }
    }

    /**
     * @return the height of the view for video rendering
     */
    private int getVideoHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // 16:9 height for the full display width: for example, 1080 px wide gives 607 px.
        return (int) (size.x * 0.5625);
    }

    /**
     * @return the width of the view for video rendering
     */
    private int getVideoWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // 53 percent of the display width: for example, 1920 px gives 1017 px.
        return (int) (size.x * 0.53);
    }

    /**
     * The controller's play state updates even while no service is bound, so the button reflects
     * the request. The player itself is started only when the binding exists.
     */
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
        // Returns 0 without a service, so whole-second comparisons in the timer and showQuiz see a
        // duration of 0.
        return mediaPlayerService != null ? mediaPlayerService.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isServiceCreated() ? mediaPlayerService.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int i) {
        // Positions are in milliseconds. Any seek resets the quiz gate to -1, so a quiz at the
        // target second can show again after the user seeks back.
        lastSecondShownQuiz = -1;
        Log.d(LOG_TAG, "isServiceCreated:" +
                isServiceCreated());
        if (isServiceCreated()) {
            mediaPlayerService.seekTo(i);
            Log.d(LOG_TAG,
                    "Seek to:" +
                            i);
        }
    }

    @Override
    public boolean isPlaying() {
        return isServiceCreated() && mediaPlayerService.isPlaying();
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return isServiceCreated() && mediaPlayerService.isMediaPlayerPrepared();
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
    public void createMediaPlayer(Context activity) {
        if (isServiceCreated()) {
            mediaPlayerService.createMediaPlayer(activity);
        }
    }

    @Override
    public void playMedia(String url, List<Caption> captions) {
        if (isServiceCreated()) {
            mediaPlayerService.playMedia(url, captions);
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
        return isServiceCreated() && mediaPlayerService.isPlayerSpeedEnabled();
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return isServiceCreated() && mediaPlayerService.isQualitySwitchEnabled();
    }


    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return isServiceCreated() && mediaPlayerService.isSubtitlesSwitchEnabled();
    }

    @Override
    public boolean hasAudioOnly() {
        return isServiceCreated() && mediaPlayerService.hasAudioOnly();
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
    public void setExoplayerView(PlayerView playerView) {
        if (isServiceCreated()) {
            mediaPlayerService.setExoplayerView(playerView);
        }
    }

    @Override
    public void showSubtitles(boolean shouldShow, int selectedSubtitles) {
        if (isServiceCreated()) {
            mediaPlayerService.showSubtitles(shouldShow, selectedSubtitles);
        }
    }

    @Override
    public boolean areSubtitlesShown() {
        return isServiceCreated() && mediaPlayerService.areSubtitlesShown();
    }

    @Override
    public List<Caption> getSubtitles() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return toggledFullScreen;
    }

    /**
     * Behaves in two ways depending on the rotation lock. With the lock, entering forces sensor
     * landscape and schedules the release runnable. Leaving returns tablets to the orientation
     * stored by the content observer and phones to portrait. Without the lock, leaving sends
     * phones to portrait and hands back the orientation 5 s later, while tablets return at once.
     * Entering forces sensor landscape and relayouts again if the device is already landscape.
     */
    @java.lang.SuppressWarnings("squid:S1215")
    @Override
    public void toggleFullScreen() {

        boolean isOrientationLocked = isOrientationLocked();
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (isOrientationLocked) {
            if (!isFullScreen()) {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 5000);
            } else {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                if (isTablet) {
                    setRequestedOrientation(
                            userCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE
                                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                    : userCurrentOrientation == Configuration.ORIENTATION_PORTRAIT
                                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                    : ActivityInfo.SCREEN_ORIENTATION_USER);
                    resizeLayout(userCurrentOrientation);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } else {

            if (isFullScreen()) {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                if (!isTablet) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 5000);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    resizeLayout(getResources().getConfiguration().orientation);
                }
            } else {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                if (getResources().getConfiguration().orientation == Configuration
                        .ORIENTATION_LANDSCAPE) {
                    resizeLayout(Configuration.ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    private boolean isServiceCreated() {
        return mediaPlayerService != null;
    }

    /**
     * Switching quality saves the position and whether to resume; an unprepared player counts as
     * playing. The new URL then plays with the lecture's captions. The timer stops and playback is
     * marked interrupted, so pausing keeps the saved state and quizzes stay quiet until the new
     * media reports back and the seek handlers restore position and state.
     */
    @Override
    public void switchQualityTo(Media media) {
        isQualitySwitched = true;
        String videoUri = media.getFile();
        onBufferingUpdate(1);
        videoController.setHiddenState(true);
        playerLastTimePosition = getCurrentPosition();
        lastPlayerStatePlaying = !isMediaPlayerPrepared() || isPlaying();
        playMedia(videoUri, lecture.getCaptions());
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        isPlayerInterrupted = true;
        videoController.updateBufferProgressBar(0);

    }

    @Override
    public void replayBackward(int seconds) {
        // Positions are milliseconds, so the seconds are scaled. Example: 7000 ms minus 10 s gives
        // -3000, which is clamped to 0.
        int time = getCurrentPosition() - (seconds * 1000);

        if (time >= 0) {
            seekTo(time);
        } else {
            seekTo(0);
        }
    }

    @Override
    public int getBufferedPercentage() {
        return mediaPlayerService.getBufferedPercentage();
    }

    @Override
    public void openQuiz() {
        sendBroadcast(new Intent("action_quiz_overview_open"));
    }

    /**
     * Saves the current rate so that the PLAYING handler restores it after the media restarts.
     */
    @Override
    public void replay() {
        appSharedPreferences
                .writePreference("speed_rate", String.valueOf(videoController.getRate()));
        replayMedia();
    }

    /**
     * An offset selects a neighbouring lecture; when none exists, nothing happens. Before
     * switching, the speed and selected quality are saved for the next screen to apply.
     * isBackPressed is set so the following onPause skips the foreground notification. This
     * activity finishes and releases its player before the mediator opens the next lecture with
     * the bundle.
     */
    @Override
    public void loadVideoWithOffset(int offset) {
        Lecture offsetLecture = lecture.getLectureWithOffset(offset);
        if (offsetLecture != null) {
            appSharedPreferences.writePreference("speed_rate",
                    String.valueOf(videoController.getRate()));
            Media defaultMedia = lecture.getSelectedMedia();
            appSharedPreferences.
                    writePreference("video_quality",
                            defaultMedia != null ? defaultMedia.getLabel() : "");
            Bundle bundle = new Bundle();
            bundle.putString("arg_lecture_uid", offsetLecture.getUId());
            bundle.putString("arg_course_uid", directParentCourse != null ? directParentCourse.getUId() : null);
            bundle.putInt("server_id", offsetLecture.getUidLong());
            bundle.putLong("arg_parent_course_id",
                    getIntent().getLongExtra("arg_parent_course_id", 0));
            bundle.putString("title", offsetLecture.getTitle());
            isBackPressed = true;
            finish();
            onDestroyActivity();
            moduleMediator.openLecture(bundle);
        }
    }

    @Override
    public void openCourseOverview() {
        isBackPressed = true;
        finish();
    }

    @Override
    public boolean hasQuiz() {
        return lecture != null ? lecture.hasOpenQuestions() : false;
    }

    @Override
    public boolean hasLectureWithOffset(int offset) {
        return lecture != null && lecture.getLectureWithOffset(offset) != null;
    }

    /**
     * Returns the default media file; it does not consult the quality the user selected.
     */
    @Override
    public String getVideoUri() {
        return lecture != null ? lecture.getDefaultMedia().getFile() : null;
    }

    @java.lang.SuppressWarnings("squid:S2444")
    private void changeSurfaceLayout() {
        setVideoOutputSize(videoWidth, videoHeight);
    }

    /**
     * Three buy paths: subscription mode opens the payment wall, in-app purchase starts the store
     * flow, and otherwise a dialog offers the web shop. Both dialog buttons send analytics events.
     */
    public void onBuyButtonClick(View v) {
        if (lecture != null) {
            //by default, we use the in app billing, but in case the client this.lecture has
            // specific flags to buy the product in web site we jump the user to the website.
            if (WSConfig.isInSubscriptionMode()) {
                moduleMediator.openPaymentWall(new Bundle());
            } else if (lecture.isInAppPurchaseEnabled()) {
                openGooglePlayToBuy(lecture);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(LectureActivity.this
                );
                alertDialog.setTitle(getString(R.string.information_buy_course_in_web_title));
                alertDialog.setMessage(R.string.information_buy_course_in_web_text);
                alertDialog.setPositiveButton(R.string.button_buy_course_on_web_site,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The shop address comes from WSConfig for this lecture's
                                // normalized title and opens in a browser.
                                String uriToLockLecture = WSConfig.getUriToLockLecture(
                                        LectureActivity.this, normalizedTitle);
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(uriToLockLecture));
                                startActivity(intent);
                                application.trackEvent("Payment",
                                        "Purchase Request > 199€", "Jump to Website");
                            }
                        }
                );
                alertDialog.setNegativeButton(R.string.button_close, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        application.trackEvent("Payment", "Purchase Request > 199€",
                                "Dialog canceled");
                    }
                });
                alertDialog.show();
            }
        }
    }

    private void openGooglePlayToBuy(Lecture lecture) {
        String alertMessage = null;
        try {
            application
                    .trackEvent("Payment", "Google In App Billing Request",
                            "Purchase Request sent");
            // The product's payment data is saved only after buy() returns without throwing.
            // Controller failures are turned into readable messages, while any other exception
            // shows the billing-unavailable text. An empty message shows no toast.
            paymentController.buy(this, lecture, 10001);
            PaymentUtils paymentUtils = new PaymentUtils();
            paymentUtils.savePaymentDataForProduct(user, lecture.getProductId());
        } catch (PaymentController.CannotProcessPaymentException e) {
            alertMessage = paymentController.convertErrorToHumanReadable(this, e.getResult());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception occur while purchase process.", e);
            alertMessage = getString(R.string.payment_billing_unavailable);
        }

        if (alertMessage != null && !alertMessage.isEmpty()) {
            uiMessagesHandler.showToastMessage(this, alertMessage);
        }
    }

    @Override
    public void onPaymentPreparationFinished(Inventory tasks) {

    }

    @Override
    public void trackSuccessfulPayment(int transactionId, String sku, String name,
                                       String priceString,
                                       String currency) {
        // The price string is parsed as a gross price including 19 percent VAT. Example: 11.90
        // gives a net of 10.00 and tax 1.90, rounded to two places; the transaction still reports
        // the gross price. The item price comes from the lecture, not from priceString.
        final Double price = Double.valueOf(priceString);
        //as the price is including 19% VAT we calculate it to enter correctly in GA
        final Double priceWithoutVAT = price / 1.19;
        final Double tax = new CalculationUtils().roundNumber(
                price - priceWithoutVAT, 2);
        application.trackTransaction(transactionId, "Google In App Product",
                price, tax, 0.0, currency);
        application.trackItem(transactionId, name, sku, "",
                Double.valueOf(this.lecture.getPrice()), 1L, currency);
    }

    @Override
    public void updateViewAfterSuccessfulPayment() {
        // Reloads the lecture, marks its relation as owned in one transaction, then rebinds and
        // reloads the player so the purchased content plays.
        Realm realm = Realm.getDefaultInstance();
        try {
            lecture = Lecture.getLecture(realm, lecture.getUId());
            realm.executeTransaction(realm1 -> lecture.getRelation().saveRelation(
                    RelationState.OWNED));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        prepareMediaPlayer();
    }

    @Override
    public void showSuccessfulPaymentNotification() {
        if (uiMessagesHandler != null) {
            uiMessagesHandler.showToastMessageFor(this,
                    getString(R.string.message_successfull_payment),
                    6000
            );
        }
    }

    @Override
    public void onPurchaseFinishedListener(
            IabResult result,
            Purchase purchase,
            SkuDetails tracking) {
        // Runs only while the payment helper exists. The stored payment data is found by the
        // lowercased product id, and every status change runs inside one Realm transaction, as
        // Realm requires for writes to managed objects.
        if (paymentController.getPaymentHelperInstance() != null) {
            final PaymentUtils paymentUtils = new PaymentUtils();
            Realm realm = Realm.getDefaultInstance();
            try {
                final PaymentUserData paymentUserData = realm.where(PaymentUserData.class)
                        .equalTo("productId", lecture
                                .getProductId().toLowerCase())
                        .findFirst();
                realm.executeTransaction(realm1 -> {
                    // A user cancel records USER_CANCELED. Other failures record PENDING when
                    // payment data exists. Both show the readable error as a toast.
                    if (result.isFailure()) {
                        if (result.getResponse() == Response.USER_CANCELED) {
                            application
                                    .trackEvent("Payment", "Google In App Billing Request",
                                            "Purchasing Canceled by User");
                            paymentUtils.updatePaymentStatusTo(this, paymentUserData,
                                    PaymentStatus.USER_CANCELED
                            );
                        } else {
                            if (paymentUserData != null) {
                                paymentUtils.updatePaymentStatusTo(this, paymentUserData,
                                        PaymentStatus.PENDING);
                            }
                            application.trackEvent("Payment", "Google In App Billing Request",
                                    "Purchasing Error");
                        }
                        String alertMessage = paymentController
                                .convertErrorToHumanReadable(LectureActivity.this, result);
                        if (alertMessage != null && !alertMessage.isEmpty()) {
                            uiMessagesHandler.showToastMessage(LectureActivity.this,
                                    alertMessage);
                        }
                    } else if (result.isSuccess()) {
                        application.trackEvent("Payment", "Google In App Billing Request",
                                "Purchase successful");
                        paymentUserData.setOrderId(purchase.getOrderId());
                        paymentUserData.setToken(purchase.getToken());
                        paymentUtils.updatePaymentStatusTo(this, paymentUserData,
                                PaymentStatus.PENDING);
                        paymentUtils.verifyPurchaseWithContext(this, paymentUserData,
                                lecture.getTitle(), lecture.getProductId(), lecture.getPrice(),
                                "EUR"
                        );
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(DownloadProgressEvent event) {
    }
}
