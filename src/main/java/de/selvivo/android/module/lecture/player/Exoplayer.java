/*
 * Drives ExoPlayer for lecture playback and turns its callbacks into MediaPlayerEvent posts on the
 * default EventBus. createMediaPlayer injects the application and preferences, then builds the
 * track selector and the player and attaches the listener. playMedia loads a paused media item,
 * setExoplayerView hands the player to a view and watches its surface, and releasePlayer takes
 * this apart again. The listener, playMedia, stop and releasePlayer share the isPrepared and
 * isPlayingEventPending flags. The player-backed methods do nothing, or return zero or false,
 * while no player exists.
 */
package de.selvivo.android.module.lecture.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Caption;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Lecture player on ExoPlayer. It reports its state as MediaPlayerEvent: PLAYING once the media
 * of each playMedia call is ready, SECOND_BUFFER while loading, ERROR with {code, extra} in the
 * codes of android.media.MediaPlayer (100 is fatal, an HTTP error gives its response code).
 */
public class Exoplayer implements IPlayerControl {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Null before createMediaPlayer and again after releasePlayer; the methods below check it
     * before touching playback.
     */
    private SimpleExoPlayer player;
    /**
     * Kept after the player is built so showSubtitles can change the preferred text language
     * later.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Captions of the current media as passed to playMedia; showSubtitles indexes into this list,
     * not into the built track list.
     */
    private List<Caption> subtitles;
    /**
     * Starts true when a subtitle language is saved in the preferences, and is then set by
     * showSubtitles.
     */
    private boolean subtitlesShown;
    /**
     * True from STATE_READY until stop, an error, a new playMedia or release.
     */
    private boolean isPrepared;
    /**
     * Armed by playMedia so that only the first STATE_READY after it posts PLAYING; later ready
     * states, such as after a seek or buffering, post nothing.
     */
    private boolean isPlayingEventPending;
    /**
     * The view that holds the surface callback; it is needed to detach the callback in
     * releasePlayer and to rebind the player in invalidateVideo.
     */
    private PlayerView playerView;
    /**
     * Set only by surfaceDestroyed, so only a surface created again after a destroy triggers
     * invalidateVideo, not the first one.
     */
    private boolean isSurfaceLost;

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // PLAYING marks the media as ready. playMedia keeps playWhenReady false, so playback
            // itself starts only when play() is called.
            if (state == Player.STATE_READY) {
                isPrepared = true;
                if (isPlayingEventPending) {
                    isPlayingEventPending = false;
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PLAYING);
                }
            } else if (state == Player.STATE_BUFFERING) {
                // Reported on every entry into buffering, including stalls in the middle of
                // playback.
                sendMediaMessage(MediaPlayerEvent.MediaPlayerState.SECOND_BUFFER);
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            // Posted on each change of the loading flag, whether loading starts or stops.
            sendMediaMessage(MediaPlayerEvent.MediaPlayerState.SECOND_BUFFER);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Clearing both flags means that a later prepare from replayMedia reaches READY
            // without a PLAYING post; replayMedia posts REPLAY instead.
            isPrepared = false;
            isPlayingEventPending = false;
            sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ERROR, getErrorCodes(error));
        }
    };

    /**
     * A video surface is destroyed when the screen goes to the background; once it is created
     * again the screen restores position and play state through INVALIDATE_VIDEO_OUTPUT.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The first surfaceCreated after attaching finds the flag false and does nothing.
            if (isSurfaceLost) {
                isSurfaceLost = false;
                invalidateVideo();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            isSurfaceLost = true;
        }
    };

    @Override
    public void createMediaPlayer(Context context) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        // The injection above must come first because preferences is read here; a null language
        // means subtitles start hidden.
        String subtitleLanguage = preferences.getSubtitleLanguage();
        subtitlesShown = subtitleLanguage != null;
        trackSelector = new DefaultTrackSelector(context);
        // Tracks the device cannot decode are left out rather than failing the playback; without
        // them the position runs on the player's own clock.
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setExceedRendererCapabilitiesIfNecessary(false)
                .setPreferredTextLanguage(subtitleLanguage));

        // The user agent carries the app name and is handed to the data source factory used for
        // the media and caption sources.
        String userAgent = Util.getUserAgent(application, application.getString(R.string.app_name));
        player = new SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context, userAgent)))
                .build();
        // The same listener instance is removed again in releasePlayer before release.
        player.addListener(listener);
    }

    /**
     * Plays a stream URL or the path of a downloaded file, with one WebVTT track per caption. The
     * player stays paused until play() is called.
     */
    @Override
    public void playMedia(String url, List<Caption> subtitles) {
        // Without createMediaPlayer the call is dropped, and the stored subtitles stay as they
        // were.
        if (player == null) {
            return;
        }
        this.subtitles = subtitles;

        List<MediaItem.Subtitle> subtitleTracks = new ArrayList<>();
        if (subtitles != null) {
            for (Caption caption : subtitles) {
                // A downloaded caption file takes precedence over its remote URL. Captions with
                // neither are skipped, so the track list can be shorter than subtitles.
                String captionUri = caption.getLocalUri() != null ? caption.getLocalUri() : caption.getUrl();
                if (captionUri != null) {
                    subtitleTracks.add(new MediaItem.Subtitle(Uri.parse(captionUri), MimeTypes.TEXT_VTT,
                            caption.getLanguageCode()));
                }
            }
        }

        // Resetting the flags before setMediaItem makes isMediaPlayerPrepared false until the new
        // item is ready, and arms one PLAYING post for it.
        isPrepared = false;
        isPlayingEventPending = true;
        // playWhenReady is cleared first so the new item does not start on its own, even if the
        // previous one was playing.
        player.setPlayWhenReady(false);
        player.setMediaItem(new MediaItem.Builder().setUri(url).setSubtitles(subtitleTracks).build());
        player.prepare();
    }

    @Override
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public int getDuration() {
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        // ExoPlayer reports an unknown duration as a negative value, which becomes 0 here.
        return duration < 0 ? 0 : (int) duration;
    }

    @Override
    public int getCurrentPosition() {
        return player != null ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        // Playing means playback is wanted and the player is ready or buffering. Ended or idle
        // states count as not playing, even with playWhenReady set.
        if (player == null || !player.getPlayWhenReady()) {
            return false;
        }
        int state = player.getPlaybackState();
        return state == Player.STATE_READY || state == Player.STATE_BUFFERING;
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return player != null && isPrepared;
    }

    @Override
    public void setSpeedRate(float rate) {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(rate));
        }
    }

    @Override
    public void releasePlayer() {
        // The surface callback is detached before the view reference is dropped, so later surface
        // events no longer reach this object.
        if (playerView != null) {
            View surface = playerView.getVideoSurfaceView();
            if (surface instanceof SurfaceView) {
                ((SurfaceView) surface).getHolder().removeCallback(surfaceCallback);
            }
            playerView = null;
        }
        if (player != null) {
            player.removeListener(listener);
            player.release();
            player = null;
        }
        // The flags are cleared so that isMediaPlayerPrepared reports false after release.
        isPrepared = false;
        isPlayingEventPending = false;
    }

    /**
     * Restarts the media; a player stopped by an error is prepared again first.
     */
    @Override
    public void replayMedia() {
        if (player == null) {
            return;
        }
        // After stop() or an error the player sits in STATE_IDLE and must be prepared again; in
        // other states only the REPLAY event is posted.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.REPLAY);
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        // Speed and quality switches are offered unconditionally by this player.
        return true;
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return true;
    }

    @Override
    public boolean isSubtitlesSwitchEnabled() {
        // An empty or absent caption list hides the subtitle switch.
        return subtitles != null && !subtitles.isEmpty();
    }

    /**
     * True once the media is known and has no video track.
     */
    @Override
    public boolean hasAudioOnly() {
        if (player == null) {
            return false;
        }
        TrackGroupArray trackGroups = player.getCurrentTrackGroups();
        // With no track groups yet the media is not loaded, so audio-only cannot be decided and
        // false is returned.
        if (trackGroups.length == 0) {
            return false;
        }
        for (int i = 0; i < trackGroups.length; i++) {
            for (int j = 0; j < trackGroups.get(i).length; j++) {
                // A single video format in any group rules out audio-only.
                if (MimeTypes.isVideo(trackGroups.get(i).getFormat(j).sampleMimeType)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The screen draws its own controls, so the view's controller is turned off.
     */
    @Override
    public void setExoplayerView(PlayerView view) {
        if (player == null || view == null) {
            return;
        }
        view.setUseController(false);
        // The player is attached again even for the same view, but the callback below is added
        // only when the view differs from the stored one, so one view never gets it twice.
        view.setPlayer(player);
        if (view != playerView) {
            playerView = view;
            View surface = view.getVideoSurfaceView();
            if (surface instanceof SurfaceView) {
                ((SurfaceView) surface).getHolder().addCallback(surfaceCallback);
            }
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            // stop leaves the player idle with its media item, so replayMedia can prepare it
            // again. isPrepared stays false until the next ready state.
            player.stop();
        }
        isPrepared = false;
    }

    @Override
    public void invalidateVideo() {
        if (playerView != null && player != null) {
            // Detaching and reattaching makes the view hand its current surface to the player
            // again.
            playerView.setPlayer(null);
            playerView.setPlayer(player);
        }
        // The event is posted even when there is no view or no player.
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.INVALIDATE_VIDEO_OUTPUT);
    }

    @Override
    public void showSubtitles(boolean show, int position) {
        // position is 1-based. With subtitles [de, en], showSubtitles(true, 2) selects en;
        // position 0, a value above the list size, or show false sets shown to false and the
        // preferred language to null.
        subtitlesShown = show && subtitles != null && position > 0 && position <= subtitles.size();
        if (trackSelector != null) {
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setPreferredTextLanguage(subtitlesShown ? subtitles.get(position - 1).getLanguageCode() : null));
        }
    }

    @Override
    public boolean areSubtitlesShown() {
        return subtitlesShown;
    }

    @Override
    public List<Caption> getSubtitles() {
        return subtitles;
    }

    @Override
    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    /**
     * Maps an error to {what, extra}. An HTTP 404 gives {404, MEDIA_ERROR_IO}, a parse failure
     * gives {MEDIA_ERROR_SERVER_DIED, MEDIA_ERROR_MALFORMED}, any other source failure gives
     * {MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO}, and a non-source error gives
     * {MEDIA_ERROR_SERVER_DIED, error.type}.
     */
    private int[] getErrorCodes(ExoPlaybackException error) {
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            IOException cause = error.getSourceException();
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                return new int[]{((HttpDataSource.InvalidResponseCodeException) cause).responseCode,
                        MediaPlayer.MEDIA_ERROR_IO};
            }
            if (cause instanceof ParserException) {
                return new int[]{MediaPlayer.MEDIA_ERROR_SERVER_DIED, MediaPlayer.MEDIA_ERROR_MALFORMED};
            }
            return new int[]{MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO};
        }
        return new int[]{MediaPlayer.MEDIA_ERROR_SERVER_DIED, error.type};
    }

    private void sendMediaMessage(MediaPlayerEvent.MediaPlayerState state, int... args) {
        // Events without codes carry an empty args array.
        EventBus.getDefault().post(new MediaPlayerEvent(state, args));
    }
}
