/*
 * Lets the end-of-video view ask about lectures at an offset and about a quiz, and trigger the
 * next step.
 */
package de.selvivo.android.module.lecture.player;

/**
 * Actions offered by the end-of-video view.
 */
public interface IFinishedVideoController {

    boolean hasLectureWithOffset(int offset);

    boolean hasQuiz();

    void openQuiz();

    void loadVideoWithOffset(int offset);

    void replay();

    String getVideoUri();

    void openCourseOverview();
}
