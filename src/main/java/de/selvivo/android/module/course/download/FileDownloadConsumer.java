/*
 * Queues a single file download with the Android system DownloadManager when run, using the URL,
 * file name and user id given to the constructor. The request is limited to Wi-Fi or mobile data
 * without roaming and hides its notification. When external storage is writable, it targets a
 * per-user folder under the app's external files directory. Before enqueueing,
 * isDownloadManagerEnabled checks that the system downloads provider package is enabled, and any
 * failure is only logged.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import de.selvivo.android.utils.FileUtils;

import java.io.File;

public class FileDownloadConsumer implements Runnable {
    protected static final String LOG_TAG = FileDownloadConsumer.class.getSimpleName();

    private String downloadUrl;
    private String fileName;
    private String userId;
    Context context;
    /**
     * Set only when a request is actually enqueued, so it stays null if the provider is disabled
     * or building the request throws.
     */
    DownloadManager manager;

    public FileDownloadConsumer(String downloadUrl, String fileName, String userId, Context context) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.userId = userId;
        this.context = context;
    }

    @Override public void run() {
        // The id returned by download is discarded, so whoever runs this cannot track the queued
        // download.
        download(downloadUrl, fileName, userId, context);
    }

    private Long download(String downloadUrl, String fileName, String userId, Context context)
    {
        // Stays 0 when nothing is enqueued, which is how download reports failure or a disabled
        // provider.
        Long downloadId = 0L;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(fileName);
            request.setDescription(fileName).setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

            // If storage is not writable no destination is set, and DownloadManager saves the file
            // to its own default location.
            if(FileUtils.isExternalStorageWritable()) {
                // Resolves to <app external files
                // dir>/selvivo-final-downloads/<userId>/learning-materials/<fileName>, so each
                // user's files stay in their own folder.
                request.setDestinationInExternalFilesDir(context,
                        String.format("%s%s%s%s%s",
                                "selvivo-final-downloads", File.separator,
                                userId, File.separator, "learning-materials"), fileName);
            }
            if (isDownloadManagerEnabled())
            {
                manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadId = manager.enqueue(request);
            }
            else {
                Log.e(LOG_TAG, "Download manager disabled.");
            }

        }catch(Exception e){
            Log.e(LOG_TAG, "Can not download", e);
        }
        return downloadId;
    }

    // return true if the download manager is enabled
    public boolean isDownloadManagerEnabled() {
        boolean downloadManagerEnabled = false;

        ApplicationInfo downloadManagerInfo = null;
        try {
            // A missing provider package is logged and reported as false, and a package that
            // exists but is disabled also gives false.
            downloadManagerInfo = context.getPackageManager().getApplicationInfo("com.android.providers.downloads", 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "", e);
        }

        if (downloadManagerInfo != null) {
            downloadManagerEnabled = downloadManagerInfo.enabled;
        }

        return downloadManagerEnabled;
    }
}
