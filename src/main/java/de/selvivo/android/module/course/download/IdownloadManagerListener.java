/*
 * Callback contract through which a download worker can stop, cancel a download by lecture uid,
 * resume downloads and share its ExecutorService.
 */
package de.selvivo.android.module.course.download;

import java.util.concurrent.ExecutorService;

public interface IdownloadManagerListener {
    void stopRunning();

    void cancelDownload(String lectureUid);

    void considerResumingDownloads();

    ExecutorService getThreadPoolExecutor();
}
