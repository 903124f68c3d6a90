/*
 * Carries one QuizQuestion, final and returned as given; the constructor accepts null without a
 * check.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestion;

public class QuizQuestionResponseEvent {

    private final QuizQuestion quizQuestion;

    public QuizQuestionResponseEvent(QuizQuestion quizQuestion) {
        this.quizQuestion = quizQuestion;
    }

    public QuizQuestion getQuizQuestion() {
        return quizQuestion;
    }
}
