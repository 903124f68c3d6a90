package de.selvivo.android.dao.model.spaced_repetition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server reply to saved spaced-repetition answers: for each question its answer state before and
 * after (-1 unanswered, 0 due, 1 memorized) and the days until it is asked again.
 */
public class AnswerItem {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("questions")
        private List<Question> questions;

        public List<Question> getQuestions() {
            return questions;
        }
    }

    public static class Question {

        @SerializedName("id")
        private int id;
        @SerializedName("repetitionInterval")
        private Integer repetitionInterval;
        @SerializedName("previousUserAnswerState")
        private int previousUserAnswerState = -1;
        @SerializedName("userAnswerState")
        private int userAnswerState = -1;

        public Integer getRepetitionInterval() {
            return repetitionInterval;
        }

        public int getPreviousUserAnswerState() {
            return previousUserAnswerState;
        }

        public int getUserAnswerState() {
            return userAnswerState;
        }
    }
}
