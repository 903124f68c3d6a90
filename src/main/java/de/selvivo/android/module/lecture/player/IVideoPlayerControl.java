package de.selvivo.android.module.lecture.player;

import de.selvivo.android.model.Media;

/**
 * Player controls of a lecture screen, as used by its controller overlay.
 */
public interface IVideoPlayerControl extends IPlayerControl {

    boolean isFullScreen();

    void toggleFullScreen();

    void switchQualityTo(Media media);

    void replayBackward(int seconds);
}
