/*
 * Bundles a QuizOverview with the scope name and id it was loaded for, so a receiver can tell
 * which scope the overview belongs to. All three are fixed at construction.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizOverview;

public class QuizOverviewResponseEvent {

    private final QuizOverview quizOverview;
    private final String scope;
    private final long scopeId;

    public QuizOverviewResponseEvent(QuizOverview quizOverview, String scope, long scopeId) {
        this.quizOverview = quizOverview;
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public QuizOverview getQuizOverview() {
        return quizOverview;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }
}
