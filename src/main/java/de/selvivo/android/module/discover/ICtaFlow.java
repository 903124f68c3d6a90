package de.selvivo.android.module.discover;

/**
 * The actions a course page's main button can be set up for.
 */
public interface ICtaFlow {
    void buyCourse();

    void takeFreeCourse();

    void startTestingCourse();

    void startCourse();
}
