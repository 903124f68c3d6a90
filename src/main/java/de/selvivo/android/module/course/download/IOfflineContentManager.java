/*
 * Contract for keeping lectures available offline: saving one lecture, reporting whether downloads
 * are active for a switch preference, cancelling a lecture's download, resuming downloads and
 * checking access to downloaded content.
 */
package de.selvivo.android.module.course.download;

import android.content.Context;
import android.preference.SwitchPreference;

import de.selvivo.android.model.Lecture;

public interface IOfflineContentManager {
    boolean saveOffline(Context context, Lecture lecture);

    boolean hasActiveDownloads(Context context, SwitchPreference preference);

    void cancelDownload(Lecture lecture);

    void considerResumingDownloads();

    void checkDownloadedContentAccess();
}
