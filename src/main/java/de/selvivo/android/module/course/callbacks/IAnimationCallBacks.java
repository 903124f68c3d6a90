/*
 * Declares one callback, shakeButton, for an implementer to provide.
 */
package de.selvivo.android.module.course.callbacks;

public interface IAnimationCallBacks {
    void shakeButton();
}
