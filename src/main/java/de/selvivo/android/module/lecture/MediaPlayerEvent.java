package de.selvivo.android.module.lecture;

/**
 * State change of the lecture player, posted on the EventBus by VideoPlayerService, the player and
 * the lecture screens. ERROR carries two arguments: the error code and an extra code.
 */
public class MediaPlayerEvent {

    public enum MediaPlayerState {
        PLAY,
        PAUSED,
        PLAYING,
        INVALIDATE_VIDEO_OUTPUT,
        SECOND_BUFFER,
        REPLAY,
        ERROR,
        ON_COMPLETION,
        STOP
    }

    private final MediaPlayerState mediaPlayerState;
    private final int[] arg;

    public MediaPlayerEvent(MediaPlayerState mediaPlayerState, int... arg) {
        this.mediaPlayerState = mediaPlayerState;
        this.arg = arg;
    }

    public MediaPlayerState getMediaPlayerState() {
        return mediaPlayerState;
    }

    public int[] getArg() {
        return arg;
    }
}
