package de.selvivo.android.module.lecture.download;

/**
 * States of the lecture download chain, posted with a DownloadProgressEvent.
 */
public enum DownloadManagerState {
    PENDING,
    PREPARING,
    DOWNLOADING,
    PAUSED,
    DISABLED,
    ACCESS_DENIED,
    SERVER_NOT_ACCESSIBLE,
    DELETE_STARTS,
    DELETED
}
