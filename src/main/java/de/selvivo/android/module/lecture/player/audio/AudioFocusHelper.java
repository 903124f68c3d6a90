/*
 * Bridges system audio focus to an IAudioFocusable. requestFocus asks for lasting focus on the
 * music stream, the system then reports changes to onAudioFocusChange, and abandonFocus gives the
 * focus back. Both calls report success only for AUDIOFOCUS_REQUEST_GRANTED.
 */
package de.selvivo.android.module.lecture.player.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * Requests and abandons the music stream's audio focus and reports focus changes to the
 * IAudioFocusable.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private final IAudioFocusable audioFocusable;

    public AudioFocusHelper(Context context, IAudioFocusable audioFocusable) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.audioFocusable = audioFocusable;
    }

    /**
     * The helper itself is passed as the listener, so the same instance must later call
     * abandonFocus to release this request.
     */
    public boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A loss that allows ducking passes true; full and transient losses both pass false, and
        // any other change is ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                audioFocusable.onGainedAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                audioFocusable.onLostAudioFocus(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                audioFocusable.onLostAudioFocus(false);
                break;
            default:
                break;
        }
    }
}
