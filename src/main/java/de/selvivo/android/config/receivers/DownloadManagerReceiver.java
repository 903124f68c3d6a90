package de.selvivo.android.config.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Manifest receiver for finished system downloads. A finished lecture video marks the lecture as
 * downloaded and lets the queue start its next entry; a failed one is cancelled. Downloads of no
 * lecture are learning material files.
 */
public class DownloadManagerReceiver extends BroadcastReceiver {

    @Inject
    ApplicationDownloadManager downloadManagerApp;

    @Override
    public void onReceive(Context context, Intent intent) {
        SelvivoApplication application = (SelvivoApplication) context.getApplicationContext();
        application.component().inject(this);

        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadManager manager = downloadManagerApp.getDownloadManager();
        // getLoggedInUser also selects the user's Realm.
        if (downloadId == 0 || manager == null || application.getLoggedInUser() == null) {
            return;
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = realm.where(Lecture.class).equalTo("lastDownloadId", downloadId).findFirst();
            if (lecture == null) {
                EventBus.getDefault().post(new DownloadFileProgressEvent());
                return;
            }

            int status = getStatus(manager, downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                realm.executeTransaction(r -> lecture.saveDownloadState(DownloadState.COMPLETED));
                downloadManagerApp.stopRunning();
                downloadManagerApp.considerResumingDownloads();
            } else if (status == DownloadManager.STATUS_FAILED) {
                downloadManagerApp.cancelDownload(lecture.getUId());
            }
        }
    }

    /**
     * -1 when the download is no longer known, for example after it was removed.
     */
    private int getStatus(DownloadManager manager, long downloadId) {
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor == null || !cursor.moveToFirst()) {
                return -1;
            }
            return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        }
    }
}
