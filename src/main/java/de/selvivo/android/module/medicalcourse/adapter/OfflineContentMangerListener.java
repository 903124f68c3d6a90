package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;

import de.selvivo.android.model.Lecture;

/**
 * Receives the download switch changes of a lecture list.
 */
public interface OfflineContentMangerListener {

    boolean saveOffline(Context context, Lecture lecture);

    void cancelDownload(Lecture lecture);
}
