/*
 * Takes the logged-in user's next queued lecture download, checks access with a lecture request,
 * then starts side requests for questions, learn materials, comments, reviews, notes and captions,
 * and finally enqueues the lecture video with the Android DownloadManager. Control runs from run
 * through the LectureService callback to downloadLearnMaterial, downloadVideo and download, which
 * ends in startScheduledExecutor polling the system download once a second and posting
 * DownloadProgressEvent objects on EventBus. nextInQueue is set in run and read again by the later
 * asynchronous callbacks. The listener must be set with setDownloadManager before run, because the
 * stop, cancel and resume paths call it without a null check. Video and question images share the
 * directory layout selvivo-final-downloads/<userUId>/<lectureUId>.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.module.lecture.service.LectureCommentsService;
import de.selvivo.android.module.lecture.service.LectureDlmsService;
import de.selvivo.android.module.lecture.service.LectureNotesService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.module.lecture.service.LectureSubtitlesService;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Single injected instance run as a Runnable; its fields hold the request tasks and polling
 * executor of the current download, so stopScheduledExecutorService can cancel them.
 */
@Singleton
public class DownloadConsumer implements Runnable {

    protected static final String LOG_TAG = DownloadConsumer.class.getSimpleName();

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    DownloadManager manager;

    @Inject
    SelvivoApplication application;

    /**
     * Listener that this class calls to stop the running download, cancel a lecture and consider
     * resuming the queue; it is set through setDownloadManager, not injected.
     */
    IdownloadManagerListener downloadManager;

    private LectureQuestionsService lectureQuestionsService;

    private LectureDlmsService lectureDlmsService;

    private LectureNotesService lectureNotesService;

    private LectureService lectureService;

    private LectureSubtitlesService lectureSubtitleService;

    /**
     * Queue entry picked by run; the service callbacks read it later, and the error path in run
     * replaces it with DownloadQueue.getCurrentQueue().
     */
    private DownloadQueue nextInQueue;

    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Makes sure PAUSED is handled once per pause: it is set on the first poll that sees
     * STATUS_PAUSED and cleared when a poll sees STATUS_RUNNING.
     */
    private boolean isSentPausedEvent;

    @Inject
    public DownloadConsumer() {

    }

    @Override
    public void run() {
        // With no logged-in user, or no queued entry for that user's UId, run returns without any
        // request or event.
        User user = application.getLoggedInUser();
        if (user != null) {
            nextInQueue = DownloadQueue.getNextInQueue("userId", user.getUId());
            if(nextInQueue != null) {
                Log.d(LOG_TAG, "Run download for " + nextInQueue.getId() + "-QueueId:" +
                        nextInQueue.getUId() + "- NormalizedTitle:" + nextInQueue.getNormalizedTitle());

                // The lecture response decides whether the download goes on; every later step is
                // started from inside this callback.
                lectureService = new LectureService(response -> {
                    try {
                        // A missing response or status code is treated as a failed request: the
                        // run stops and the listener may resume the queue with another entry.
                        if (response == null || response.getRequestStatusCode() == null) {
                            downloadManager.stopRunning();
                            downloadManager.considerResumingDownloads();
                            return;
                        }
                        // If no current queue entry is left by the time the response arrives, the
                        // response is dropped and nothing is cancelled or posted.
                        if (DownloadQueue.getCurrentQueue() == null) {
                            return;
                        }

                        try (Realm realm = Realm.getDefaultInstance()) {
                            switch (response.getRequestStatusCode()) {
                                case CONTENT_ACCESSIBLE:
                                    // Brings this Realm up to the latest committed version before
                                    // the lecture is read, so data written on another thread after
                                    // the request is visible here.
                                    realm.refresh();
                                    Lecture currentLecture = Lecture.getLecture(realm, nextInQueue.getUId());

                                    // Without lecture content or media there is nothing to
                                    // download, so the user gets ACCESS_DENIED and this lecture is
                                    // cancelled before the queue moves on.
                                    if (currentLecture.getLectureContent() == null ||
                                            currentLecture.getLectureContent().getLectureMedia() == null) {

                                        FailedDownloadException exception = new FailedDownloadException(
                                                String.format(Locale.US,
                                                        "Download is not available for user with" +
                                                                " UId: %s Lecture Title: %s " +
                                                                "Price: %s",
                                                        nextInQueue != null ? nextInQueue.getUId() : "unknown",
                                                        currentLecture.getNormalizedTitle(),
                                                        currentLecture.getPrice())
                                        );
                                        Log.d(LOG_TAG, exception + "");

                                        sendEvent(0, DownloadManagerState.ACCESS_DENIED);

                                        downloadManager.cancelDownload(currentLecture.getUId());
                                        downloadManager.stopRunning();
                                        downloadManager.considerResumingDownloads();
                                    } else {
                                        // Questions, learn materials, comments and reviews are
                                        // requested separately; only the learn-material callback
                                        // continues the chain toward the video download.
                                        lectureQuestionsService = new LectureQuestionsService(questions -> {
                                            if (questions != null) {
                                                downloadQuestions(questions, nextInQueue.getUId());
                                            }
                                        }, application, currentLecture.getUId(), "questions/%s.json", false);
                                        lectureQuestionsService.execute(currentLecture.getNormalizedTitle());

                                        lectureDlmsService = new LectureDlmsService(response1 ->
                                                downloadLearnMaterial(nextInQueue.getUId()),
                                                application);
                                        lectureDlmsService.execute(currentLecture.getUId());

                                        // The comments request has an empty callback, so its
                                        // result does not affect the download flow.
                                        new LectureCommentsService(response12 -> {
                                        }, application).execute(currentLecture.getUId());

                                        TopicReviewsService topicReviewsService = new TopicReviewsService(null, application, "lecture");
                                        topicReviewsService.execute(nextInQueue.getUidLong());
                                    }
                                    break;
                                // The server reported no accessible content: SERVER_NOT_ACCESSIBLE
                                // is posted, the run is stopped and the lecture cancelled before
                                // resuming is considered.
                                case NO_CONTENT_ACCESSIBLE:
                                    sendEvent(0, DownloadManagerState.SERVER_NOT_ACCESSIBLE);
                                    downloadManager.stopRunning();
                                    currentLecture = Lecture.getLecture(realm, nextInQueue.getUId());
                                    downloadManager.cancelDownload(currentLecture.getUId());
                                    downloadManager.considerResumingDownloads();
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the callback marks the current queue entry with
                        // setCompletedDownload and cancels its lecture, so the same entry is not
                        // taken again by the next run.
                        Log.d(LOG_TAG, "Can not process the lecture service data:" + e.getMessage(), e);
                        nextInQueue = DownloadQueue.getCurrentQueue();
                        DownloadQueue.setCompletedDownload(nextInQueue.getUId());
                        try (Realm realm = Realm.getDefaultInstance()) {
                            Lecture currentLecture = Lecture.getLecture(realm, nextInQueue.getUId());
                            downloadManager.cancelDownload(currentLecture.getUId());
                        }
                        downloadManager.stopRunning();
                    }
                }, application, false);
                lectureService.execute(nextInQueue.getUidLong());
            }
        }
    }

    /**
     * Starts one ImageDownloader per question that has an image URL; the file name is built from
     * the question id and the URL, and nothing is started if the lecture is not found.
     */
    private void downloadQuestions(List<Question> questions, String lectureId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureId);
            for (Question question : questions) {
                String imageUrl = question.getImage();
                if (imageUrl != null && lecture != null) {
                    // Same directory layout as the video,
                    // selvivo-final-downloads/<userUId>/<lectureUId>. With no current user the
                    // middle segment is empty, giving "selvivo-final-downloads//<lectureUId>".
                    String path = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads",
                            File.separator,
                            User.currentUser() != null ? User.currentUser().getUId() : "",
                            File.separator,
                            lecture.getUId());

                    new ImageDownloader(imageUrl, path, FileUtils.getImageFileName(String
                            .valueOf(question.getQuestionId()), imageUrl), application).execute();
                }
            }
        }
    }

    /**
     * Posts PREPARING, requests each learn material's real download URL, queues every file on the
     * listener's thread pool, and starts the video once the last material has answered.
     */
    private void downloadLearnMaterial(String lectureId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureId);
            List<LearnMaterial> learnMaterials = lecture.getLearnMaterials();
            if (learnMaterials != null && !learnMaterials.isEmpty()) {
                sendEvent(0, DownloadManagerState.PREPARING);
                realm.executeTransaction(realmValue -> lecture.saveDownloadState(DownloadState.PREPARING));
                boolean isMaterialDownloading = false;
                // Finds the index of the last material with a non-empty URL. For materials [url,
                // none, url] lastPosition becomes 2, so only the callback for item 2 starts the
                // video.
                int lastWithUrl = -1;
                for (int i = 0; i < learnMaterials.size(); i++) {
                    if (learnMaterials.get(i).getDownloadUrl() != null && !learnMaterials.get(i).getDownloadUrl().isEmpty()) {
                        lastWithUrl = i;
                    }
                }
                final int lastPosition = lastWithUrl;
                for (int i=0; i < learnMaterials.size(); i++) {
                    if (learnMaterials.get(i).getDownloadUrl() != null &&
                            !learnMaterials.get(i).getDownloadUrl().isEmpty()){
                        final int position = i;
                        final String materialName = learnMaterials.get(i).getName();
                        // The callback still runs the lastPosition check when the resolved URL is
                        // null, so a failed lookup for the last material does not block the video.
                        new DownloadDmlsService(downloadUrl -> {
                            if (downloadUrl != null) {
                                downloadManager.getThreadPoolExecutor()
                                        .execute(new FileDownloadConsumer(downloadUrl,
                                                materialName, User
                                                .currentUser() != null ? User.currentUser().getUId() : "",
                                                application));
                            }
                            // The video download is started from the callback for the last
                            // material with a URL. Callbacks for earlier items just queue their
                            // files.
                            if (position == lastPosition) {
                                sendEvent(0, DownloadManagerState.DOWNLOADING);
                                downloadVideo(lectureId);
                            }
                        }, application).execute(learnMaterials.get(i).getDownloadUrl());

                        isMaterialDownloading = true;
                    }
                }
                // Every material lacked a URL, so no callback will start the video and it is
                // started here instead.
                if(!isMaterialDownloading){
                    sendEvent(0, DownloadManagerState.DOWNLOADING);
                    downloadVideo(lectureId);
                }
            } else {
                // With no learn materials at all the video starts straight away and no PREPARING
                // event is posted.
                downloadVideo(lectureId);
            }
        }
    }

    /**
     * Requests notes and captions, enqueues the video, then either records DOWNLOADING with the
     * system download id or cancels the lecture and moves the queue on.
     */
    private void downloadVideo(String lectureId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureId);

            lectureNotesService = new LectureNotesService(null, application);
            lectureNotesService.execute(lecture.getUId());

            // Falls back to the application's logged-in user when User.currentUser() is null; the
            // user's UId is needed for each caption's storage location.
            User currentUser = User.currentUser() != null ? User.currentUser() : application.getLoggedInUser();

            if (lecture != null && lecture.getCaptions() != null) {
                for (Caption caption : lecture.getCaptions()) {
                    // An unmanaged copy is taken because the subtitle callback writes it through a
                    // different Realm instance, after this try-with-resources block has closed
                    // realm.
                    final Caption captionCopy = realm.copyFromRealm(caption);
                    new LectureSubtitlesService(localUri -> {
                        try (Realm captionRealm = Realm.getDefaultInstance()) {
                            captionRealm.executeTransaction(realm1 -> {
                                captionCopy.setLocalUri(localUri);
                                realm1.copyToRealmOrUpdate(captionCopy);
                            });
                        }
                    }, application, currentUser.getUId(), lecture.getUId(), caption.getLanguageCode())
                            .execute(caption.getUrl());
                }
            }

            Long downloadId = download(lecture, lectureId);
            // A download id of 0 means nothing was enqueued: the media URL was missing, the
            // download provider is disabled, or building the request threw.
            if (downloadId != 0) {
                realm.executeTransaction(realm1 -> {
                    Lecture currentLecture = Lecture.getLecture(realm, lectureId);
                    currentLecture.saveDownloadState(DownloadState.DOWNLOADING);
                    currentLecture.setNormalizedTitle(lecture.getNormalizedTitle());
                    currentLecture.setLastDownloadId(downloadId);
                });
                sendEvent(0, DownloadManagerState.DOWNLOADING);
                // The queue entry is marked completed once the system DownloadManager has the
                // video, since progress from then on comes from polling.
                DownloadQueue.setCompletedDownload(nextInQueue.getUId());
            } else {
                downloadManager.cancelDownload(lecture.getUId());
                sendEvent(0,DownloadManagerState.SERVER_NOT_ACCESSIBLE);
                downloadManager.stopRunning();
                downloadManager.considerResumingDownloads();
            }
        }
    }

    /**
     * Builds the DownloadManager request for the lecture's default media at the chosen video
     * quality and returns the enqueued id, or 0 when no request was enqueued.
     */
    private Long download(Lecture lecture, String lectureId) {
        Long downloadId = 0L;
        boolean useMobileNetwork = appSharedPreferences
                .getBoolean("enabled_download_only_on_wifi", true);

        // The preference means Wi-Fi only, so it is inverted. With the default true,
        // useMobileNetwork ends up false and only NETWORK_WIFI is allowed.
        useMobileNetwork = !useMobileNetwork; // revert value to be consistent with network type description
        int allowedNetworkType = useMobileNetwork ? DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE : DownloadManager.Request.NETWORK_WIFI;

        Media media = lecture.getDefaultMedia(appSharedPreferences.getVideoDownloadQuality());
        if (media != null && media.getFile() != null) {
            try {
                Uri uri = Uri.parse(media.getFile());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(allowedNetworkType);
                request.setAllowedOverRoaming(false);
                request.setTitle(application.getResources().getString(R.string.app_name));
                request.setDescription(lecture.getTitle()).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // When external storage is not writable no destination is set, and the
                // DownloadManager picks its own location for the file.
                if (FileUtils.isExternalStorageWritable()) {
                    String path = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads",
                            File.separator,
                            User.currentUser() != null ? User.currentUser().getUId() : "",
                            File.separator,
                            lecture.getUId());

                    Log.d(LOG_TAG, "Path:" + path + "-Local file" + lecture.getLocalFileName());
                    // Stores the relative directory as the lecture's local file name; the file
                    // inside it is named after the normalized title.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> {
                            lecture.setLocalFileName(path);
                            realm.copyToRealmOrUpdate(lecture);
                        });
                    }
                    request.setDestinationInExternalFilesDir(application,
                            path, lecture.getNormalizedTitle());
                }

                if(isDownloadManagerEnabled()){
                    downloadId = manager.enqueue(request);
                } else {
                    Log.e(LOG_TAG, "Download manager disabled.");
                    sendEvent(0, DownloadManagerState.DISABLED);
                }

                // Polling starts for every media URL that reached this point, including when
                // downloadId stayed 0 because the provider is disabled.
                startScheduledExecutor(downloadId);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Can not download", e);
            }
        } else {
            // A lecture with no media or file URL is only reported to Crashlytics; the method then
            // returns 0 and downloadVideo cancels the lecture.
            Crashlytics.logException(new FailedDownloadException(String.format(Locale.US,
                    "Download failed for user with UId: %s Lecture Title: %s. The media URL is missing.",
                    nextInQueue.getUserId(),
                    lecture.getUidLong())));
        }
        return downloadId;
    }

    /**
     * Polls the given system download once a second, starting at once, for as long as the download
     * provider stays enabled.
     */
    public void startScheduledExecutor(long downloadId) {
        // Each call shuts down the previous executor, creates a new one and replaces the field.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(() -> {
            if(isDownloadManagerEnabled()) {
                updateUserInterface(downloadId);
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Shuts down the polling executor and cancels the lecture, questions, notes and learn-material
     * requests. Comment, review, subtitle and image requests are not tracked, so they are not
     * cancelled here.
     */
    public void stopScheduledExecutorService() {
        if (scheduledExecutorService != null) {
            Log.d(LOG_TAG, "Stop Scheduled executor");
            scheduledExecutorService.shutdown();
        }
        if (lectureService != null) {
            lectureService.cancel(true);
        }
        if (lectureQuestionsService != null) {
            lectureQuestionsService.cancel(true);
        }
        if (lectureNotesService != null) {
            lectureNotesService.cancel(true);
        }
        if (lectureDlmsService != null) {
            lectureDlmsService.cancel(true);
        }
    }

    /**
     * Reads bytes so far, total size and status for one download id, posts the percent as
     * DOWNLOADING, and keeps the lecture's stored state in step with pauses and resumes.
     */
    private void updateUserInterface(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = null;
        try {
            c = manager.query(query);
            // An empty cursor means the id is unknown to the DownloadManager, for example after it
            // was removed, so nothing is posted.
            if (!c.moveToFirst()) {
                return;
            }
            int sizeIndex     = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalSizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int statusIndex   = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

            int size      = c.getInt(sizeIndex);
            int totalSize = c.getInt(totalSizeIndex);
            int status    = c.getInt(statusIndex);

            // Finished or failed downloads post no more progress, but the executor keeps polling
            // until it is shut down.
            if(status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED){
                return; // Stop update the interface
            }
            // The 100L makes the multiply use long, so byte counts near the int limit do not
            // overflow. For 2,500 of 10,000 bytes: 250,000 / 10,000 = 25 percent.
            int progress = (int) ((size * 100L) / totalSize);
            sendEvent(progress, DownloadManagerState.DOWNLOADING);

            // On the first paused poll, the lecture stored as DOWNLOADING is saved as PAUSED and a
            // PAUSED event is posted; later paused polls post only progress.
            if(status == DownloadManager.STATUS_PAUSED) {
                if (!isSentPausedEvent) {
                    isSentPausedEvent = true;
                    final Lecture lecture = getLectureByState(DownloadState.DOWNLOADING);
                    if (lecture != null) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(realm1 -> {
                                lecture.saveDownloadState(DownloadState.PAUSED);
                                realm1.copyToRealmOrUpdate(lecture);
                            });
                        }
                    }
                    sendEvent(progress, DownloadManagerState.PAUSED);
                }
            } else if (status == DownloadManager.STATUS_RUNNING) {
                isSentPausedEvent = false;
                final Lecture lecture = getLectureByState(DownloadState.PAUSED);
                if(lecture != null) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> {
                            lecture.saveDownloadState(DownloadState.DOWNLOADING);
                            realm1.copyToRealmOrUpdate(lecture);
                        });
                    }
                }
            }
        } finally {
            if(c != null) {
                c.close();
            }
        }
    }

    private void sendEvent(int progress, DownloadManagerState state) {
        EventBus.getDefault().post(new DownloadProgressEvent(progress, state));
    }

    /**
     * Returns null when the system download provider is disabled, so callers must check the result
     * before using it.
     */
    public DownloadManager getDownloadManager() {
        return isDownloadManagerEnabled() ? manager : null;
    }

    public void setDownloadManager(IdownloadManagerListener downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * The DownloadManager depends on the system download provider package, and this returns false
     * when that package is missing or disabled.
     */
    public boolean isDownloadManagerEnabled() {
        // The system download provider can be disabled by the user
        ApplicationInfo state = null;
        try {
            state = application.getPackageManager().getApplicationInfo("com.android.providers.downloads", 0);
        } catch (final PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "", e);
        }
        return (state != null && state.enabled);
    }

    /**
     * Returns the first lecture whose stored download-state code equals the given state's code, or
     * null when there is none.
     */
    public static Lecture getLectureByState(DownloadState state) {
        return Realm.getDefaultInstance()
                    .where(Lecture.class)
                    .equalTo("downloadState", state.getDownloadStateCode())
                    .findFirst();
    }

    /**
     * Same query as getLectureByState, but returns every matching lecture instead of only the
     * first.
     */
    public static List<Lecture> getLecturesByState(DownloadState state) {
        return Realm.getDefaultInstance()
                .where(Lecture.class)
                .equalTo("downloadState", state.getDownloadStateCode())
                .findAll();
    }
}
