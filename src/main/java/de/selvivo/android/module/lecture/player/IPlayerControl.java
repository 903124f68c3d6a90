/*
 * Player contract that screens use without knowing the engine; PlayerFactory supplies the
 * Exoplayer implementation. In that implementation createMediaPlayer must come before
 * setExoplayerView and playMedia, playback starts only with play(), and releasePlayer ends the
 * cycle.
 */
package de.selvivo.android.module.lecture.player;

import android.content.Context;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.model.Caption;

import java.util.List;

/**
 * Controls of a lecture player. Times are in milliseconds.
 */
public interface IPlayerControl {

    void play();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int position);

    boolean isPlaying();

    boolean isMediaPlayerPrepared();

    void setSpeedRate(float rate);

    void releasePlayer();

    void createMediaPlayer(Context context);

    void playMedia(String url, List<Caption> subtitles);

    void replayMedia();

    boolean isPlayerSpeedEnabled();

    boolean isQualitySwitchEnabled();

    boolean isSubtitlesSwitchEnabled();

    boolean hasAudioOnly();

    void setExoplayerView(PlayerView playerView);

    void stop();

    void invalidateVideo();

    /**
     * @param position 1-based index into getSubtitles()
     */
    void showSubtitles(boolean show, int position);

    boolean areSubtitlesShown();

    List<Caption> getSubtitles();

    /**
     * Share of the media loaded ahead, from 0 to 100.
     */
    int getBufferedPercentage();
}
