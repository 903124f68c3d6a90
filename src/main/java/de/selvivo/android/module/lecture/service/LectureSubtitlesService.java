/*
 * Downloads and writes off the main thread. doInBackground fetches the caption text from the
 * address given as the first execute argument. On a 200 reply it writes the text to a path built
 * from the user, lecture and language values set in the constructor and returns that path.
 * onPostExecute passes the path, or null, to the listener on the main thread.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Downloads one caption file of a lecture into the user's offline folder. The listener gets the
 * local file path, or null on failure.
 */
public class LectureSubtitlesService extends AsyncTask<String, Void, String> {

    private static final String LOG_TAG = LectureSubtitlesService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<String> communicationService;
    /**
     * These three values only select the target file; the download address comes from execute.
     */
    private final String userUid;
    private final String lectureUid;
    private final String languageCode;

    public LectureSubtitlesService(CommunicationService<String> communicationService, Context context,
                                   String userUid, String lectureUid, String languageCode) {
        this.communicationService = communicationService;
        this.context = context;
        this.userUid = userUid;
        this.lectureUid = lectureUid;
        this.languageCode = languageCode;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(params[0]);
            if (response != null && response.getStatusCode() == HttpURLConnection.HTTP_OK
                    && response.getResult() != null) {
                // The same user, lecture and language give the same path, so a later download of
                // that language overwrites the earlier file.
                String path = FileUtils.getDownloadedSubtitleFilePath(context, userUid, lectureUid, languageCode);
                // UTF-8 is set explicitly instead of the platform default; try-with-resources
                // closes the stream even when writing fails.
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
                    writer.write(response.getResult());
                }
                // Returned only after the writer has been closed and its text flushed.
                return path;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not download the subtitles.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String localUri) {
        // Null here means the request, the status check or the file write failed.
        if (communicationService != null) {
            communicationService.onRequestCompleted(localUri);
        }
    }
}
