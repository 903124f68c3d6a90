package de.selvivo.android.module.lecture.download;

/**
 * Progress in percent of the running lecture download and the state of the download chain.
 */
public class DownloadProgressEvent {

    private final int progress;
    private final DownloadManagerState downloadManagerState;

    public DownloadProgressEvent(int progress, DownloadManagerState downloadManagerState) {
        this.progress = progress;
        this.downloadManagerState = downloadManagerState;
    }

    public int getProgress() {
        return progress;
    }

    public DownloadManagerState getDownloadManagerState() {
        return downloadManagerState;
    }
}
