/*
 * Holds a list of QuizQuestion, assigned once and returned by reference, so changes made through
 * the getter alter the held list.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestion;

import java.util.List;

public class SpacedRepQuizQuestionsAllResponseEvent {

    private final List<QuizQuestion> questions;

    public SpacedRepQuizQuestionsAllResponseEvent(List<QuizQuestion> questions) {
        this.questions = questions;
    }

    public List<QuizQuestion> getQuestions() {
        return questions;
    }
}
