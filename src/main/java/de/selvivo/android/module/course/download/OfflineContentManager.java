/*
 * Decides whether a lecture download may start and shows the dialogs around it, while the injected
 * ApplicationDownloadManager does the queueing, cancelling, resuming and access checks.
 * saveOffline checks connectivity and the Wi-Fi-only preference. startDownloadIfSpaceEnough then
 * enforces the queue limit, counted from Realm and the downloading state, and a storage check
 * before enqueueing. When the Wi-Fi-only setting changes, hasActiveDownloads and the
 * mobile-network dialog restart current downloads through restartCurrentActiveDownload. Dialog
 * choices post DownloadProgressEvent updates on the default EventBus.
 */
package de.selvivo.android.module.course.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.SwitchPreference;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * The implementation of offline content related methods and events.
 */
@Singleton
public class OfflineContentManager implements IOfflineContentManager {

    /**
     * These are filled by field injection after construction, so the public methods depend on the
     * injector having run first.
     */
    @Inject ApplicationDownloadManager downloadManager;
    @Inject UIMessagesHandler uiMessagesHandler;
    @Inject AppSharedPreferences sharedPreferences;
    @Inject SelvivoApplication selvivoApplication;

    public static final int STORAGE_SPACE = 200;
    // Maximum size of the download queue.
    private final int MAX_DOWNLOAD_QUEUE_SIZE = 10;
    private final String LOG_TAG = OfflineContentManager.class.getSimpleName();

    @Inject
    public OfflineContentManager() {}

    /**
     * Trigger to save lecture for offline usage.
     *
     * @param context activity context
     * @param lecture lecture for download
     */
    @Override
    public boolean saveOffline(final Context context, final Lecture lecture) {
        boolean isDownloadTriggered = false;
        if (selvivoApplication.isConnected()) {
            // The preference defaults to true, so downloads need Wi-Fi unless the user has turned
            // that setting off.
            if (selvivoApplication.isConnectedThroughWifi() ||
                    !sharedPreferences.getBoolean("enabled_download_only_on_wifi", true)) {
                isDownloadTriggered = startDownloadIfSpaceEnough(context, lecture);
            }
            else {
                // On mobile data with Wi-Fi-only set, false is returned at once; a download that
                // the dialog starts later is not reflected in this result.
                showMobileNetworkSettingsNotification(context, lecture);
            }
        } else {
            uiMessagesHandler.setAlert(context, context.getResources().getString(R.string.app_name),
                    context.getResources().getString(R.string.message_download_disabled_no_internet_connection));
        }

        return isDownloadTriggered;
    }

    /**
     * Check whether the download queue is not full and there is enough space on the device before starting download.
     *
     * @param context activity context
     * @param lecture lecture for download
     */
    private Boolean startDownloadIfSpaceEnough(final Context context, final Lecture lecture) {
        Boolean isDownloadTriggered = false;
        // If one or more lectures are in DOWNLOADING state, they add a single slot to the count
        // below.
        List<Lecture> lecturesDownloading =  DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        int itemsForDownload = 0;

        // The count is taken inside try-with-resources, because the query results cannot be read
        // after the Realm instance closes.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<DownloadQueue> itemsLeft =
                    realm.where(DownloadQueue.class).equalTo("completed", false).findAll();
            itemsForDownload = itemsLeft.size();

            if (lecturesDownloading != null && !lecturesDownloading.isEmpty()) {
                itemsForDownload = itemsForDownload + 1;
            }
        }

        // For example, 9 incomplete queue rows plus an active download give 10, which is not below
        // the limit of 10, so the download is refused. 8 rows plus an active download give 9,
        // which passes.
        if (itemsForDownload < MAX_DOWNLOAD_QUEUE_SIZE) {
            if (downloadManager.hasEnoughAvailableDeviceStorage(lecture)) {
                startDownloadFor(lecture);
                isDownloadTriggered = true;
            } else {
                Log.d(LOG_TAG, "No space");
                uiMessagesHandler.setAlert(context, context.getResources().getString(R.string.message_download_not_possible),
                        context.getResources().getString(R.string.message_no_enough_space_on_device));
            }
        } else {
            new UIMessagesHandler().setAlert(context, context.getResources().getString(R.string.message_download_not_possible),
                    context.getResources().getString(R.string.message_max_queue_size));
        }

        return isDownloadTriggered;
    }

    /**
     * Displays notification about Settings, which will allow download on mobile network.
     *
     * @param context
     * @param lecture
     */
    private void showMobileNetworkSettingsNotification(final Context context, final Lecture lecture) {
        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.title_download_no_wifi_connection))
                .setMessage(context.getResources().getString(R.string.message_download_no_wifi_connection) )
                .setPositiveButton(R.string.action_enable, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Turns off the Wi-Fi-only setting, then restarts an active or paused
                        // download if there is one. The requested lecture itself is checked and
                        // queued only when nothing was restarted.
                        sharedPreferences.writePreference("enabled_download_only_on_wifi", false);

                        if (!restartCurrentActiveDownload(context)) {
                            startDownloadIfSpaceEnough(context, lecture);
                        }
                        // After either path, a PENDING progress event with id -1 is posted to
                        // EventBus subscribers.
                        EventBus.getDefault().post(new DownloadProgressEvent(-1, DownloadManagerState.PENDING));
                    }
                })
                .setNegativeButton(R.string.response_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * Notify user about currently active downloads. Will have an option to continue/cancel current downloads.
     *
     * @param context activity context
     * @param preference for changing the value on cancel
     */
    @Override
    public boolean hasActiveDownloads(final Context context, final SwitchPreference preference) {
        Boolean isCanceled = false;
        List<Lecture> lecturesDownloading = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        List<Lecture> lecturesPaused = DownloadConsumer.getLecturesByState(DownloadState.PAUSED);

        // With neither downloading nor paused lectures, no dialog is shown and false is returned.
        if ((lecturesDownloading != null && !lecturesDownloading.isEmpty()) ||
                (lecturesPaused != null && !lecturesPaused.isEmpty())) {
            new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.title_warning))
                    .setMessage(context.getResources().getString(R.string.message_cancel_active_downloads))
                    .setPositiveButton(R.string.action_continue, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            restartCurrentActiveDownload(context);
                            EventBus.getDefault().post(new DownloadProgressEvent(-1, DownloadManagerState.PENDING));
                        }
                    })
                    .setNegativeButton(R.string.response_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Cancelling flips the switch back, undoing the change the user just
                            // made to it.
                            preference.setChecked(!preference.isChecked());
                        }
                    }).setCancelable(false)
                    .show();
            // True means only that the warning dialog was shown; the user's choice arrives later
            // through the button handlers.
            isCanceled = true;
        }
        return isCanceled;
    }

    /**
     * Restart current active download when the "Wifi only" option is changed.
     *
     * @param context
     * @return true if the download is started
     */
    private boolean restartCurrentActiveDownload(final Context context) {
        boolean downloadStarted = false;
        List<Lecture> lecturesDownloading = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        List<Lecture> lecturesPaused = DownloadConsumer.getLecturesByState(DownloadState.PAUSED);

        if (lecturesDownloading != null && !lecturesDownloading.isEmpty()) {
            Lecture lecture = lecturesDownloading.get(0);
            // Only the first downloading lecture is handled. It is cancelled and sent through the
            // same queue and storage checks again, so it restarts under the current network
            // setting.
            downloadManager.cancelDownload(lecture.getUId());

            startDownloadIfSpaceEnough(context, lecture);
            downloadStarted = true;
        }

        if (lecturesPaused != null && !lecturesPaused.isEmpty()) {
            Lecture lecture = lecturesPaused.get(0);
            downloadManager.cancelDownload(lecture.getUId());

            // For a paused lecture, the manager is also told to stop running before the lecture is
            // queued again.
            downloadManager.stopRunning();

            startDownloadIfSpaceEnough(context, lecture);
            // Both branches can run, so one downloading and one paused lecture may be restarted in
            // a single call.
            downloadStarted = true;
        }

        return downloadStarted;
    }

    /**
     * Start new download for given lecture.
     *
     * @param lecture lecture for download
     */
    private void startDownloadFor(final Lecture lecture) {
        // The analytics event is tracked first, and then the lecture is queued by its UId.
        selvivoApplication.trackEvent("Offline Usage", "Start Download", "");
        downloadManager.enqueue(lecture.getUId());
    }

    /**
     * Cancel download for given lecture.
     *
     * @param lecture which download should be canceled
     */
    @Override
    public void cancelDownload(final Lecture lecture) {
        downloadManager.cancelDownload(lecture.getUId());

        // The analytics event is sent after the cancel request.
        selvivoApplication.trackEvent("Offline Usage", "Delete Download", "");
    }

    /**
     * Checks whether the downloads should be resumed.
     */
    @Override
    public void considerResumingDownloads() {
        downloadManager.considerResumingDownloads();
    }

    /**
     * Checks whether the downloaded content is still accessible by the logged-in user.
     */
    @Override
    public void checkDownloadedContentAccess() {
        User user = selvivoApplication.getLoggedInUser();
        // Nothing is checked when no user is logged in.
        if (user != null) {
            downloadManager.checkDownloadedContentAccess(user.getUId());
        }
    }
}
