/*
 * Plays a course's promo video in landscape. onCreate shows a non-cancelable spinner, then runs a
 * LectureService request for the course uid taken from the intent. If access is granted and a
 * default media exists, the callback reads the lecture from Realm and points the VideoView at that
 * file's URI. The spinner stays up until the player's onPrepared fires, or until the callback
 * reports an error or a missing network. The playback position survives recreation:
 * onSaveInstanceState stores it, onRestoreInstanceState reads it back, and onPrepared seeks there
 * and pauses instead of starting.
 */
package de.selvivo.android.module.lecture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;

public class PromoVideoView extends Activity {
    @Inject
    SelvivoApplication application;
    private ProgressDialog progressDialog;
    private VideoView videoView;
    private MediaController mediaControls;
    /**
     * Playback offset in milliseconds; 0 means a fresh start, and any other value makes onPrepared
     * pause after seeking.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_video);
        ((SelvivoApplication) getApplication()).component().inject(this);
        if (mediaControls == null) {
            mediaControls = new MediaController(PromoVideoView.this);
        }

        videoView = findViewById(R.id.video_view);

        // create a progress bar
        progressDialog = new ProgressDialog(PromoVideoView.this);
        // set message of the dialog
        progressDialog.setMessage(getString(R.string.message_loading));
        // Not cancelable, so it closes through the dismiss calls in the callback or in onPrepared.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.show();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        try {
            // Defaults to 0 when the intent lacks the extra.
            int course_uid = getIntent().getIntExtra("arg_course_uid", 0);

            new LectureService(lecture -> {
                // A null lecture or a null status code skips the switch entirely; the spinner then
                // closes only if the network check below fails.
                if (lecture != null && lecture.getRequestStatusCode() != null) {
                    switch (lecture.getRequestStatusCode()) {
                        case CONTENT_ACCESSIBLE:
                            try (Realm realm = Realm.getDefaultInstance()) {
                                // Re-reads the lecture from the default Realm by the id derived
                                // from the course uid; the Realm is closed when this block ends.
                                Lecture lecture1 = Lecture.getLecture(realm, Lecture.getLuid(course_uid));
                                if (lecture1.getDefaultMedia() != null) {
                                    videoView.setVideoURI(Uri.parse(lecture1.getDefaultMedia().getFile()));
                                } else {
                                    new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_server_not_accessible));
                                    progressDialog.dismiss();
                                }
                            }
                            break;
                        // Blocked access shows a toast and closes the spinner but leaves the
                        // activity open, unlike NO_CONTENT_ACCESSIBLE, which also finishes it.
                        case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                            new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_app_server_blocker));
                            progressDialog.dismiss();
                            break;
                        case NO_CONTENT_ACCESSIBLE:
                            new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_server_not_accessible));
                            progressDialog.dismiss();
                            finish();
                            break;
                        default:
                            progressDialog.dismiss();
                    }
                }

                // Runs after the switch whatever the status was, so an offline device gets the
                // no-connection toast even when a status case was handled above.
                if (!application.haveNetworkConnection()) {
                    progressDialog.dismiss();
                    new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.no_internet_connection));
                }

            }, this, false).execute(course_uid);

            videoView.setMediaController(mediaControls);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        videoView.requestFocus();

        //we also set an setOnPreparedListener in order to know when the video file is ready for playback
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressDialog.dismiss();
                videoView.seekTo(position);
                // position is read when preparation completes, so a value restored by
                // onRestoreInstanceState (which Android calls after onCreate) takes effect if it
                // arrives before the video is prepared.
                if (position == 0) {
                    videoView.start();
                } else {
                    //if we come from a resumed activity, video playback will be paused
                    videoView.pause();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the current offset under "Position", the same key onRestoreInstanceState reads.
        savedInstanceState.putInt("Position", videoView.getCurrentPosition());
        videoView.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 when the key is absent, and onPrepared treats 0 as a fresh start.
        position = savedInstanceState.getInt("Position");
        videoView.seekTo(position);
    }
}
