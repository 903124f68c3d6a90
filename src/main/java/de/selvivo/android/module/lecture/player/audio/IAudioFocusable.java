/*
 * Receives focus changes translated by AudioFocusHelper; canDuck is true only for a loss that
 * permits ducking.
 */
package de.selvivo.android.module.lecture.player.audio;

public interface IAudioFocusable {

    void onGainedAudioFocus();

    void onLostAudioFocus(boolean canDuck);
}
