package de.selvivo.android.module.lecture.player;

/**
 * The players VideoPlayerService can create. The name travels in the "player" extra and is read
 * back with valueOf.
 */
public enum PlayerInstance {
    EXOPLAYER;

    public String getPlayerInstance() {
        return name();
    }
}
