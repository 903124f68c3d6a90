/*
 * Holds a question list together with the scope name, scope id and status it belongs to; all four
 * values are final and set only by the constructor.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestionsList;

/**
 * Questions of a scope in one status ("open", "memorized" or "due").
 */
public class QuizQuestionsByStatusResponseEvent {

    private final QuizQuestionsList quizQuestionsList;
    private final String scope;
    private final long scopeId;
    /**
     * Stored as given; nothing here checks it against the listed statuses.
     */
    private final String status;

    public QuizQuestionsByStatusResponseEvent(QuizQuestionsList quizQuestionsList, String scope, long scopeId, String status) {
        this.quizQuestionsList = quizQuestionsList;
        this.scope = scope;
        this.scopeId = scopeId;
        this.status = status;
    }

    public QuizQuestionsList getQuizQuestionsList() {
        return quizQuestionsList;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Leaves out the question list, so a logged event prints only its identifying fields, for
        // example QuizQuestionsByStatusResponseEvent{scope=lecture, scopeId=7, status=due}.
        return "QuizQuestionsByStatusResponseEvent{scope=" + scope + ", scopeId=" + scopeId + ", status=" + status + "}";
    }
}
