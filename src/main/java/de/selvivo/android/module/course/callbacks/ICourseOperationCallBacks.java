/*
 * Declares two no-argument callbacks, openDescription and openReviews, for implementers.
 */
package de.selvivo.android.module.course.callbacks;

public interface ICourseOperationCallBacks {
    void openDescription();

    void openReviews();
}
