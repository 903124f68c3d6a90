/*
 * Wraps a single QuizQuestionsCollectionList, set once in the constructor and handed back without
 * copying or a null check.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestionsCollectionList;

public class QuizQuestionsCollectionResponseEvent {

    private final QuizQuestionsCollectionList response;

    public QuizQuestionsCollectionResponseEvent(QuizQuestionsCollectionList response) {
        this.response = response;
    }

    public QuizQuestionsCollectionList getResponse() {
        return response;
    }
}
