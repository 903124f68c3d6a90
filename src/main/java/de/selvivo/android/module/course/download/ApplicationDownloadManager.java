/*
 * Coordinates lecture downloads and the rules for keeping offline content. Queue entries live in
 * Realm: enqueue adds one, then considerResumingDownloads decides whether to hand the injected
 * DownloadConsumer to a single-thread executor, restart progress reporting or mark the queue
 * stopped. cancelDownload undoes one lecture's download (queue flag, system download, state and
 * files) and then calls considerResumingDownloads, so cancelling also advances the queue. Separate
 * checks compare downloaded files, server access, subscription and last login date with stored
 * user data. Depending on the result they cancel downloads, post sticky EventBus warnings or force
 * a logout.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.service.api.events.ShowContentDeletedWarning;
import de.selvivo.android.service.api.events.ShowPleaseLoginWarning;
import de.selvivo.android.service.api.events.ShowPreliminaryDeletionWarning;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class ApplicationDownloadManager implements IdownloadManagerListener {

    protected static final String LOG_TAG = ApplicationDownloadManager.class.getSimpleName();
    public static final String LEARNING_MATERIALS_PATH = "learning-materials";
    public static final String IMAGES_PATH = "selvivo-images";
    public static final String FINAL_DOWNLOAD_PATH = "selvivo-final-downloads";
    @Inject DownloadConsumer downloadConsumer;
    @Inject AppSharedPreferences appSharedPreferences;
    @Inject SelvivoApplication application;
    /**
     * Exposes the single-thread executor so other code can add tasks to the same serial order.
     */
    public ExecutorService getThreadPoolExecutor() {
        return threadPoolExecutor;
    }
    private ExecutorService threadPoolExecutor;
    @Inject
    @Named("application")
    ModuleMediator mediator;

    @Inject
    public ApplicationDownloadManager() {
        initializeDBModel();

        Thread.setDefaultUncaughtExceptionHandler(
                new AppExceptionHandler(SelvivoApplication.getInstance(), AutoLoginActivity.class));
    }

    /**
     * Marks the current download queue entry as completed.
     */
    @Override
    public void stopRunning() {

        // The Realm instance opened here is closed when the block ends, and the completed flag is
        // written inside a transaction on it.
        try(Realm receiver = Realm.getDefaultInstance()) {
            DownloadQueue downloadQueue = DownloadQueue.getCurrentQueue();
            Log.d(LOG_TAG, "Stop running current download:" + downloadQueue);

            if (downloadQueue != null) {
                receiver.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        downloadQueue.setCompleted(true);
                    }
                });
            }
        }
    }


    public void initializeDBModel() {
        // A single thread means DownloadConsumer runs and file downloads execute one at a time, in
        // the order they were submitted.
        threadPoolExecutor = Executors.newSingleThreadExecutor();
    }

    public boolean enqueue(String learnMaterialUUID) {

        // A null id goes to cancelDownload(null), which only posts DELETE_STARTS; the method
        // returns true in both cases.
        if (learnMaterialUUID != null) {
            DownloadQueue.insert(learnMaterialUUID);
            considerResumingDownloads();
        } else {
            cancelDownload(learnMaterialUUID);
        }

        return true;
    }

    /**
     * Downloads a learn material file in the background.
     */
    public void enqueue(String serverPath, String title, String courseTitle) {
        // Shares the executor with DownloadConsumer, so this task waits behind any download
        // already running there.
        threadPoolExecutor.execute(new FileDownloadConsumer(serverPath, title, courseTitle, application));

    }

    /**
     * When connected and logged in, starts the next pending download if nothing is running,
     * or resumes progress notifications for a downloading or paused lecture; stops running
     * when no downloads are pending.
     */
    public void considerResumingDownloads() {
        // The back-reference is set on every call so the consumer can report to this manager.
        downloadConsumer.setDownloadManager(this);
        // With no connection or no logged-in user, nothing is started or stopped, but the PENDING
        // event below is still posted.
        if (application.isConnected() && application.getLoggedInUser() != null) {
            try (Realm receiver = Realm.getDefaultInstance()) {

                Lecture downloadingLecture = DownloadConsumer.getLectureByState(DownloadState.DOWNLOADING);
                Lecture pausedLecture = DownloadConsumer.getLectureByState(DownloadState.PAUSED);
                Lecture preparingLecture = DownloadConsumer.getLectureByState(DownloadState.PREPARING);
                RealmResults<DownloadQueue> pendingDownloads =
                        receiver.where(DownloadQueue.class)
                                .equalTo("completed", false)
                                .findAll();
                DownloadQueue currentQureue = DownloadQueue.getCurrentQueue();
                Log.d(LOG_TAG, "Pending downloads:" + pendingDownloads.size()
                        + ";currentQureue:" + currentQureue);

                if (!pendingDownloads.isEmpty()) {

                    Log.d(LOG_TAG, "downloadingCourse:" + downloadingLecture);
                    Log.d(LOG_TAG, "pausedCourse:" + pausedLecture);
                    Log.d(LOG_TAG, "preparingCourse" + preparingLecture);

                    // A new download starts only when there is no current queue entry and no
                    // lecture is downloading, paused or preparing. Otherwise a downloading
                    // lecture, or failing that a paused one, gets progress polling restarted with
                    // its last system download id. A lecture that is only preparing gets neither.
                    if (currentQureue == null && downloadingLecture == null &&
                            pausedLecture == null && preparingLecture == null) {
                        Log.d(LOG_TAG, "Start next download");
                        threadPoolExecutor.execute(downloadConsumer);

                    } else {
                        if (downloadingLecture != null) {
                            Log.d(LOG_TAG, "Send notifications for progress" + downloadingLecture.getLastDownloadId());
                            downloadConsumer.startScheduledExecutor(downloadingLecture.getLastDownloadId());
                        } else if (pausedLecture != null) {
                            Log.d(LOG_TAG, "Send notifications for PAUSED course" + pausedLecture.getLastDownloadId());
                            downloadConsumer.startScheduledExecutor(pausedLecture.getLastDownloadId());

                        }
                    }
                } else {
                    // With nothing pending, the current queue entry is marked completed.
                    stopRunning();

                }
            }
        }
        // Posted on every call, whatever branch ran above.
        sendEvent(0, DownloadManagerState.PENDING);


    }

    public void checkDownloadedContentAccess(String userId) {
        // Only lectures in COMPLETED state are checked.
        List<Lecture> lectures = Realm.getDefaultInstance().where(Lecture.class)
                .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode()).findAll();


        Log.d(LOG_TAG, "Download lectures are:" + (lectures != null ? lectures.size() : lectures));

        if (lectures != null && !lectures.isEmpty()) {

            // File presence is checked first and server access afterwards; both may cancel the
            // same lecture.
            checkDownloadedContentsPresented(lectures, userId);
            verifyUserAccess(lectures);

        }

        // After the checks, the field is reset to the application singleton.
        application = SelvivoApplication.getInstance();
    }


    /**
     * For unsubscribed users, warns once the downloaded lectures are marked for deletion
     * and deletes them when the mark is older than a week.
     */
    public void checkOfflineContent() {
        String accessToken = appSharedPreferences
                .getString("user_uid", "");
        // An empty or absent "user_uid" preference counts as logged out and ends the check.
        if (accessToken == null || accessToken.isEmpty()) {
            Log.d("http", "User is not logged in");
            return;
        }

        User u = application.getLoggedInUser();

        if (u == null) {
            Log.d("http", "User is not logged in");
            return;
        }
        boolean isSubscribed = appSharedPreferences.isUserSubscribed(u.getUId());
        Log.d("http", "userSubscribed:" + isSubscribed);

        if (!isSubscribed) {

            List<Lecture> downloadedLectures = Realm.getDefaultInstance().where(Lecture.class)
                    .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode()).findAll();

            if (downloadedLectures != null && !downloadedLectures.isEmpty()) {
                Calendar currentDate = Calendar.getInstance();

                // The first check that finds downloads without a subscription stamps the current
                // time as the mark; it is set on the same user object, so the lines below read it.
                if (u.getDeletionMarkDate() == null) {
                    final User user = u;
                    Realm.getDefaultInstance().executeTransaction(realm -> {
                        user.setDeletionMarkDate(currentDate.getTime());
                        realm.copyToRealmOrUpdate(user);
                    });
                }


                Calendar deletionMarkDate = Calendar.getInstance();
                deletionMarkDate.setTime(u.getDeletionMarkDate());
                deletionMarkDate.add(Calendar.DATE, 7);
                Date deletionMarkDateWeekLater = deletionMarkDate.getTime();

                // Downloads are cancelled when the mark lies in the future or more than 7 days in
                // the past. Example: a mark on the 1st, checked on the 9th, gives the 8th, which
                // is before the 9th, so deletion happens; checked on the 5th, the preliminary
                // warning is posted instead.
                if (u.getDeletionMarkDate().after(currentDate.getTime()) ||
                        deletionMarkDateWeekLater.before(currentDate.getTime())) {

                    for (Lecture downloadedLecture : downloadedLectures) {
                        cancelDownload(downloadedLecture.getUId());
                    }

                    EventBus.getDefault().postSticky(new ShowContentDeletedWarning());
                    // Resets the dismissal flag to false so the deletion warning is shown again.
                    appSharedPreferences.offlineContentDeletionWarningDismissed(application.getLoggedInUser().getUId(), false);

                } else {
                    // Sticky, so subscribers that register later still receive the warning.
                    EventBus.getDefault().postSticky(new ShowPreliminaryDeletionWarning());
                }
            }
        } else {
            // A subscription clears the mark, so a later lapse starts a new 7-day window.
            if (u.getDeletionMarkDate() != null) {
                final User user = u;
                Realm.getDefaultInstance().executeTransaction(realm -> user.setDeletionMarkDate(null));
            }
        }

    }

    /**
     * Warns after 12 days without a server login and forces a logout after 14 days.
     */
    public void checkOfflinePeriod() {
        String accessToken = appSharedPreferences
                .getString("user_uid", "");
        if (accessToken == null || accessToken.isEmpty()) {
            Log.d("http", "User is not logged in");
            return;
        }
        User u = application.getLoggedInUser();

        if (u != null) {
            Date lastOfflineAccessDate = u.getLastServerLoginDate();

            if (lastOfflineAccessDate != null) {
                Calendar lastLoginDate = Calendar.getInstance();
                lastLoginDate.setTime(lastOfflineAccessDate);
                // There are two thresholds measured from the last server login. Example: a login
                // on day 0 followed by a check on day 13 posts a warning carrying 13; a check on
                // day 15 forces a logout.
                lastLoginDate.add(Calendar.DATE, 12);

                Calendar lastLoginDateMarkDate = Calendar.getInstance();
                lastLoginDateMarkDate.setTime(lastOfflineAccessDate);
                lastLoginDateMarkDate.add(Calendar.DATE, 14);

                Calendar currentCalendar = Calendar.getInstance();

                //No server login for more than 14 days, so log out.
                if (currentCalendar.after(lastLoginDateMarkDate)) {
                    Log.d("http", "Forced logout go");
                    mediator.logout(true);


                } else if (currentCalendar.after(lastLoginDate)
                        && !appSharedPreferences.isPleaseLoginWarningDismissed(u.getUId())) {

                    Calendar loginDaysDifferenceCalendar = Calendar.getInstance();
                    loginDaysDifferenceCalendar.setTime(lastOfflineAccessDate);
                    long loginDaysDifference = daysBetween(loginDaysDifferenceCalendar, currentCalendar);
                    Log.d("http", "loginDaysDifference:" + loginDaysDifference);
                    EventBus.getDefault().postSticky(new ShowPleaseLoginWarning(loginDaysDifference));
                }
            } else {
                Log.w(LOG_TAG, "Last login date should not be null");
            }
        }


    }


    /**
     * Uses the absolute difference, so argument order does not matter. toDays truncates, so 36
     * hours gives 1. The fixed millisecond arithmetic means daylight-saving shifts can move a day
     * boundary by an hour.
     */
    public static long daysBetween(Calendar startDate, Calendar endDate) {

        long end = endDate.getTimeInMillis();
        long start = startDate.getTimeInMillis();

        return TimeUnit.MILLISECONDS.toDays(Math.abs(end - start));
    }


    public void doubleCheckDownloadLectureInModel(String downloadLecture) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    /**
     * Copies lecture files found only on internal storage to the download location and
     * cancels downloads whose files are gone.
     */
    public void checkDownloadedContentsPresented(List<Lecture> lectures, String userId) {

        // For each lecture, if the expected download file is missing, an internal-storage copy is
        // copied there, or the download is cancelled when neither exists. A failed copy is only
        // logged, so the lecture stays completed without its file until the next check.
        for (Lecture lecture : lectures) {
            File downloadedFile =
                    FileUtils.getDownloadedLectureFile(application,
                            userId, lecture.getUId(), lecture.getNormalizedTitle());
            if (!downloadedFile.exists()) {
                File internalFile = FileUtils.getFileIfExistsOnInternalStorage(application,
                        userId, lecture.getUId(), lecture.getNormalizedTitle());

                if (internalFile.exists()) {
                    Log.d(LOG_TAG, "File exists on internal storage. Copy to external:" + internalFile.getAbsolutePath());

                    try {
                        FileUtils.copy(internalFile, downloadedFile);
                    } catch (IOException e) {
                        Log.d(LOG_TAG, "Error while transfering downloaded file.", e);
                    }

                } else {
                    Log.d(LOG_TAG, "File is deleted by user.");
                    cancelDownload(lecture.getUId());

                }
            }

        }
    }


    private void verifyUserAccess(final List<Lecture> lectures) {
        // The product ids go to LecturesVerifyService, whose callback receives a map keyed by
        // upper-cased lecture UId. Lectures mapped to false are cancelled, and a null map leaves
        // every lecture untouched.
        List<String> productIds = new CourseUtils().getProductIds(lectures);
        new LecturesVerifyService(accessByUId -> {

            if (accessByUId != null) {
                for (Lecture lecture : lectures) {
                    boolean hasAccess = accessByUId.get(
                            lecture.getUId().toUpperCase());
                    if (!hasAccess) {
                        cancelDownload(lecture.getUId());
                    }
                }
            }

        }, application).execute(productIds);
    }

    /**
     * Marks the lecture's queue entry as completed, removes its system download, resets its
     * download state and deletes its downloaded files.
     *
     * @param lectureUUID lecture id of lecture to cancel
     */
    @Override
    public void cancelDownload(String lectureUUID) {
        // Posted even for a null id, in which case nothing else happens.
        sendEvent(0, DownloadManagerState.DELETE_STARTS);
        if (lectureUUID != null) {
            try (Realm receiver = Realm.getDefaultInstance()) {

                // The queue flag is set first, so the considerResumingDownloads call at the end,
                // which looks only at uncompleted entries, does not pick this entry again.
                DownloadQueue.setCompletedDownload(lectureUUID);

                final Lecture lecture = Lecture.getLecture(receiver, lectureUUID);

                // A zero id means no system download was recorded, so removal and stopping the
                // progress polling are skipped.
                if (lecture.getLastDownloadId() != 0) {

                    if (downloadConsumer.isDownloadManagerEnabled()) {
                        downloadConsumer.getDownloadManager().remove(lecture.getLastDownloadId());
                    }
                    if (lecture.getDownloadState() == DownloadState.DOWNLOADING
                            || lecture.getDownloadState() == DownloadState.PREPARING) {
                        Log.d(LOG_TAG, "Current downloading lecture is cancelled");
                        downloadConsumer.stopScheduledExecutorService();
                    }
                }

                // The state is reset to NONE and the queue id to 0 in one transaction.
                receiver.executeTransaction(realm -> {
                    lecture.saveDownloadState(DownloadState.NONE);
                    lecture.setDownloadQueueId(0);
                });

                User currentUser = User.currentUser();
                // The path joins the getFilePath result for FINAL_DOWNLOAD_PATH, the user UId
                // (empty when there is no current user), a separator and the lecture UId, with no
                // other separator added.
                String dirPath = String.format(Locale.US, "%s%s%s%s", FileUtils.getFilePath(this.application, FINAL_DOWNLOAD_PATH),
                        currentUser != null ? currentUser.getUId() : "", File.separator, lecture.getUId());

                FileUtils.deleteDirectory(new File(dirPath));
                List<LearnMaterial> learnMaterials = lecture.getLearnMaterials();
                if (learnMaterials != null) {
                    for (LearnMaterial lcms : learnMaterials) {
                        File learnMaterialFile = lcms.getDownloadedMedia(application,
                                currentUser != null ? currentUser.getUId() : "");
                        if (learnMaterialFile.exists()) {
                            learnMaterialFile.delete();
                        }
                    }
                }

                sendEvent(0, DownloadManagerState.DELETED);
                // Once the files are gone, the next pending download may start.
                considerResumingDownloads();
            }
        }
    }

    public DownloadManager getDownloadManager() {
        return downloadConsumer.getDownloadManager();
    }

    /**
     * A plain post, not sticky, so only subscribers registered at that moment receive it.
     */
    private void sendEvent(int progress, DownloadManagerState state) {
        DownloadProgressEvent event = new DownloadProgressEvent(progress, state);
        EventBus.getDefault().post(event);
    }

    public boolean hasEnoughAvailableDeviceStorage(Lecture lecture){

        // Sums the sizes of downloading and queued lectures plus the candidate, and requires at
        // least 200 to remain. Example: 1000 available, 300 downloading and a candidate of 450
        // gives 1000 − 750 = 250, so true; a candidate of 600 leaves 100, so false. A null
        // candidate checks only the current load.
        double totalDownloadingSize = 0;
        List<Lecture> allSizeList = new ArrayList<>();
        List<Lecture> downloadingLectures = downloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        List<Lecture> queuedLectures = downloadConsumer.getLecturesByState(DownloadState.INQUEUE);

       allSizeList.addAll(downloadingLectures);
       allSizeList.addAll(queuedLectures);

       if(lecture!=null)
           allSizeList.add(lecture);

        if(!allSizeList.isEmpty()){

            for(Lecture l: allSizeList){
                totalDownloadingSize += FileSizeResolver.getNormalizedFileSize(l.getFileSize());

            }

        }

        //200MB minimum storage reserved
      return (FileUtils.getAvailableSpaceInMB() - totalDownloadingSize) >= 200;

    }

}
