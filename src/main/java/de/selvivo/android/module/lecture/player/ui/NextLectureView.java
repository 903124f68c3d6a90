/*
 * End-of-video overlay offering replay, previous and next lecture and an optional quiz, and moving
 * on to the next lecture after a countdown. setNextLectureVideoController must come before init,
 * which reads the controller to set up the buttons and starts loading a thumbnail background. show
 * makes the overlay visible and starts the countdown, whose end arrives as a TimerFinishedEvent on
 * the EventBus. That event and the skip and play buttons all lead to loadNextVideoByOffset, which
 * lets each instance start at most one load.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NextLectureView extends RelativeLayout {

    public static final String LOG_TAG = NextLectureView.class.getSimpleName();

    @BindView(R.id.action_replay) ImageView replayButton;
    @BindView(R.id.action_replay_no_timer) ImageView replayActionButton;
    @BindView(R.id.skip_previous) ImageView skipPreviousButton;
    @BindView(R.id.skip_next) ImageView skipNextButton;
    @BindView(R.id.play_next_lecture) ImageView playActionButton;
    @BindView(R.id.pause_timer) ImageView pauseActionButton;
    @BindView(R.id.action_quiz) Button openQuizButton;
    @BindView(R.id.view_image_background) ImageView backgroundImageView;
    @BindView(R.id.timer) TimerView timerView;

    IFinishedVideoController finishedVideoController;
    /**
     * Countdown length passed to TimerView each time the timer is started.
     */
    private static final int TIMER_LENGTH_IN_SECONDS = 6;
    private boolean hasNextLecture;
    /**
     * Set once a load has been requested; after that, loads, event handling and re-registration
     * are skipped.
     */
    private boolean isLoadedNextVideo;
    /**
     * Written by hide so that showOnResume knows whether to start the countdown again.
     */
    private boolean shouldTimerResume;

    public NextLectureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ButterKnife.bind(
                this, LayoutInflater.from(context).inflate(R.layout.view_next_lecture, this, true)
        );

        // Registered for TimerFinishedEvent; unregistered once a video load starts, so each
        // instance triggers at most one load, and also while the view is detached from a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipping registration after a load keeps a reattached view from acting on a later timer
        // event.
        if (!isLoadedNextVideo && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void setNextLectureVideoController(IFinishedVideoController finishedVideoController) {
        this.finishedVideoController = finishedVideoController;
    }

    public void init() {
        // init reads the controller right away, so setNextLectureVideoController has to be called
        // first.
        hasNextLecture = finishedVideoController.hasLectureWithOffset(1);
        initActionButtons();
        initBackground();
    }

    public void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
            // The countdown starts only if there is a next lecture and the timer is not already
            // running; calling show while visible does nothing.
            if (!timerView.isRunning() && hasNextLecture) {
                timerView.start(TIMER_LENGTH_IN_SECONDS);
            }
        }
    }

    public void showOnResume() {
        setVisibility(VISIBLE);

        // start is called with the full length again, and the pause button is shown so the user
        // can stop it.
        if (this.shouldTimerResume) {
            timerView.start(TIMER_LENGTH_IN_SECONDS);
            playActionButton.setVisibility(GONE);
            pauseActionButton.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        // Visibility is left unchanged: the countdown is paused through the pause button's
        // listener, which does nothing without a next lecture. A resume is recorded only when the
        // replay button without timer is hidden, and init makes that button visible when no next
        // lecture exists.
        pauseActionButton.performClick();
        shouldTimerResume = replayActionButton.getVisibility() == GONE;
    }

    public void pauseTimer() {
        pauseActionButton.performClick();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void stop() {
        setVisibility(GONE);
        timerView.stop();
    }

    private void initBackground() {
        new LoadVideoThumbnail().execute(finishedVideoController.getVideoUri());
    }

    private void initActionButtons() {

        // INVISIBLE rather than GONE keeps the quiz button's space in the layout, so the other
        // controls stay in place.
        openQuizButton.setVisibility(
                finishedVideoController.hasQuiz() ? VISIBLE : View.INVISIBLE
        );
        if (finishedVideoController.hasQuiz()) {
            openQuizButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    finishedVideoController.openQuiz();
                }
            });
        }

        skipNextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                loadNextVideoByOffset(1);
            }
        });

        skipPreviousButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                loadNextVideoByOffset(-1);
            }
        });

        // Pausing swaps in the play button, and tapping play then loads the next lecture at once
        // instead of resuming the countdown.
        pauseActionButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hasNextLecture) {
                    playActionButton.setVisibility(VISIBLE);
                    pauseActionButton.setVisibility(GONE);
                    timerView.pause();
                }
            }
        });

        playActionButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                loadNextVideoByOffset(1);
            }
        });

        pauseActionButton.setVisibility(VISIBLE);
        playActionButton.setVisibility(GONE);

        // Without a next lecture, the countdown controls give way to the replay button without
        // timer, and skip next is disabled and greyed out.
        if (!hasNextLecture) {
            skipNextButton.setEnabled(false);
            skipNextButton.setColorFilter(getResources().getColor(R.color.muted_gray));
            skipNextButton.setBackground(null);
            playActionButton.setVisibility(GONE);
            pauseActionButton.setVisibility(GONE);
            replayActionButton.setVisibility(VISIBLE);
            replayButton.setVisibility(GONE);
        }

        boolean hasPreviousLecture = finishedVideoController.hasLectureWithOffset(-1);

        if (!hasPreviousLecture) {
            skipPreviousButton.setEnabled(false);
            skipPreviousButton.setColorFilter(getResources().getColor(R.color.muted_gray));
            skipPreviousButton.setBackground(null);
        }

        if (!hasNextLecture && !hasPreviousLecture) {
            playActionButton.setVisibility(GONE);
        }

        replayButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finishedVideoController.replay();
                NextLectureView.this.setVisibility(GONE);
                timerView.stop();
            }
        });

        replayActionButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finishedVideoController.replay();
                NextLectureView.this.setVisibility(GONE);
                timerView.stop();
            }
        });
    }

    /**
     * Requests are ignored while the overlay is hidden or once a load has started, so a timer
     * event and a tap arriving together load just one video. Unregistering before the controller
     * call means no further timer event reaches this view.
     */
    private void loadNextVideoByOffset(int offset) {
        Log.d(LOG_TAG, "Load next video.:" + isVisible());
        if (!isLoadedNextVideo && isVisible()) {
            setVisibility(GONE);
            isLoadedNextVideo = true;
            EventBus.getDefault().unregister(this);
            finishedVideoController.loadVideoWithOffset(offset);
            timerView.stop();
        }
    }

    @Subscribe
    public void onTimerFinishedEvent(TimerFinishedEvent event) {
        Log.d(LOG_TAG, "Timer finished. Load next video.");
        loadNextVideoByOffset(1);
    }

    /**
     * Grabs a frame of the current video off the main thread and sets it as the overlay
     * background.
     */
    private class LoadVideoThumbnail extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... uri) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(uri[0], new HashMap<String, String>());
                // A negative time lets the retriever return whatever frame it considers
                // representative.
                return mediaMetadataRetriever.getFrameAtTime(
                        -1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                );
            } catch (RuntimeException ex) {
                Log.d(LOG_TAG, "", ex);
                return null;
            } finally {
                // release has its own guard, so a failure there does not lose the frame already
                // returned.
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException | RuntimeException releaseException) {
                    Log.d(LOG_TAG, "", releaseException);
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            backgroundImageView.setImageBitmap(bitmap);
        }
    }
}
