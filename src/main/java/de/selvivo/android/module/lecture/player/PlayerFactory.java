/*
 * Every PlayerInstance value goes through the shared default branch and yields a new Exoplayer
 * that still needs createMediaPlayer.
 */
package de.selvivo.android.module.lecture.player;

public class PlayerFactory {

    public IPlayerControl createPlayer(PlayerInstance playerInstance) {
        switch (playerInstance) {
            case EXOPLAYER:
            default:
                return new Exoplayer();
        }
    }
}
