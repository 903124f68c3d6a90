/*
 * Carries one QuizOverview from sender to receiver; the reference is fixed at construction,
 * returned unchanged and may be null.
 */
package de.selvivo.android.module.spaced_repetition;

import de.selvivo.android.dao.model.quiz.QuizOverview;

/**
 * Opens the spaced repetition overview from the home card.
 */
public class ShowHomeSpacedQuizOverviewEvent {

    private final QuizOverview repQuizOverviewResponse;

    public ShowHomeSpacedQuizOverviewEvent(QuizOverview repQuizOverviewResponse) {
        this.repQuizOverviewResponse = repQuizOverviewResponse;
    }

    public QuizOverview getRepQuizOverviewResponse() {
        return repQuizOverviewResponse;
    }
}
