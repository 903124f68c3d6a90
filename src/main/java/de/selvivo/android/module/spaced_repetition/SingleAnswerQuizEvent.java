package de.selvivo.android.module.spaced_repetition;

/**
 * A question was answered: position is the question id, answerState its new answer state.
 */
public class SingleAnswerQuizEvent {

    private final int position;
    private final int answerState;

    public SingleAnswerQuizEvent(int position, int answerState) {
        this.position = position;
        this.answerState = answerState;
    }

    public int getPosition() {
        return position;
    }

    public int getAnswerState() {
        return answerState;
    }
}
