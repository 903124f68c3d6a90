/*
 * Pairs the quiz questions found for a query with that query; the search fragment replaces a null
 * question list with an empty one before posting it.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.model.Question;

import java.util.List;

/**
 * Quiz questions found for a search term.
 */
public class SelectedQuizEvent {

    /**
     * Stored and returned as the same list with no copy.
     */
    private final List<Question> questions;
    private final String searchCriteria;

    public SelectedQuizEvent(List<Question> questions, String searchCriteria) {
        this.questions = questions;
        this.searchCriteria = searchCriteria;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }
}
