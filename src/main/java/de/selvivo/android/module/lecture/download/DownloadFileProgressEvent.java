package de.selvivo.android.module.lecture.download;

/**
 * A learning material download has finished.
 */
public class DownloadFileProgressEvent {
}
