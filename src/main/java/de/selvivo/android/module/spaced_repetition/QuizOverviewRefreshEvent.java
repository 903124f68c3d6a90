package de.selvivo.android.module.spaced_repetition;

/**
 * The quiz overview is shown again and reloads its counts.
 */
public class QuizOverviewRefreshEvent {
}
