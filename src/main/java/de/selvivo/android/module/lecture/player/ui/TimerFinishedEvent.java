package de.selvivo.android.module.lecture.player.ui;

/**
 * Posted by TimerView when its countdown reaches zero.
 */
public class TimerFinishedEvent {
}
