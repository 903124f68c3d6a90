/*
 * Declares a single no-argument callback, onPullDown, for implementers to handle.
 */
package de.selvivo.android.module.course.callbacks;

public interface ISwipeRefreshCallbacks {
    void onPullDown();
}
