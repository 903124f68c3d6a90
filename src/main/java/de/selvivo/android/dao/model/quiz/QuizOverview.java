package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.model.Question;

import java.io.Serializable;
import java.util.List;

/**
 * Question counts of a quiz scope: correct (memorized), wrong (due), open (unanswered), and
 * answered = correct + wrong, of all questions.
 */
public class QuizOverview implements Serializable {

    @SerializedName("all")
    private int all;
    @SerializedName("answered")
    private int answered;
    @SerializedName("correct")
    private int correct;
    @SerializedName("wrong")
    private int wrong;
    @SerializedName("open")
    private int open;

    public int getAll() {
        return all;
    }

    public int getAnswered() {
        return answered;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getOpen() {
        return open;
    }

    /**
     * Counts the question in by its answer state: 1 correct, 0 wrong, anything else open.
     */
    public void update(Question question) {
        all++;
        add(question.getUserAnswerState(), 1);
    }

    public void update(List<Question> questions) {
        for (Question question : questions) {
            update(question);
        }
    }

    /**
     * Moves each answered question from the count of its previous state to that of its new state.
     */
    public void update(AnswerItem answerItem) {
        if (answerItem.getData() == null || answerItem.getData().getQuestions() == null) {
            return;
        }
        for (AnswerItem.Question question : answerItem.getData().getQuestions()) {
            add(question.getPreviousUserAnswerState(), -1);
            add(question.getUserAnswerState(), 1);
        }
    }

    private void add(int userAnswerState, int count) {
        switch (userAnswerState) {
            case 1:
                correct += count;
                answered += count;
                break;
            case 0:
                wrong += count;
                answered += count;
                break;
            default:
                open += count;
                break;
        }
    }

    @Override
    public String toString() {
        return "QuizOverview{all=" + all + ", answered=" + answered + ", correct=" + correct
                + ", wrong=" + wrong + ", open=" + open + "}";
    }
}
