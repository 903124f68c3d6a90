/*
 * Quiz question built either by Gson or by copying a stored Question, with a new Answer made for
 * each of its answers. getAnswerById finds an answer by a linear scan, and isSingleChoice compares
 * type with Question.TYPE_SINGLE_CHOICE.
 */
package de.selvivo.android.dao.model.quiz;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A quiz question read from the server or copied from a stored Question. userAnswerState is -1
 * while unanswered, 0 for a wrong (due) and 1 for a right (memorized) answer.
 */
public class QuizQuestion implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("type")
    private String type;
    @SerializedName("time")
    private int time;
    /**
     * Gson keeps this -1 when the JSON lacks the field, because it builds the object through the
     * no-argument constructor.
     */
    @SerializedName("userAnswerState")
    private int userAnswerState = -1;
    /**
     * Starts as an empty list so the copy constructor can add to it; an explicit JSON null for
     * answers replaces it with null.
     */
    @SerializedName("answers")
    private List<Answer> answers = new ArrayList<>();

    public QuizQuestion() {
    }

    public QuizQuestion(Question question) {
        id = question.getQuestionId();
        title = question.getTitle();
        image = question.getImage();
        type = question.getType();
        time = question.getTime();
        userAnswerState = question.getUserAnswerState();
        // A stored question with no answer list leaves answers empty, not null.
        if (question.getAnswers() != null) {
            for (de.selvivo.android.model.Answer answer : question.getAnswers()) {
                answers.add(new Answer(answer));
            }
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same value as getId.
     */
    public int getQuestionId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getTime() {
        return time;
    }

    public int getUserAnswerState() {
        return userAnswerState;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /**
     * Null when no answer has this id.
     */
    public Answer getAnswerById(int id) {
        // If ids repeat, the first match wins; for example, with ids 4, 7, 4, asking for id 4
        // returns the first entry.
        for (Answer answer : answers) {
            if (answer.getId() == id) {
                return answer;
            }
        }
        return null;
    }

    public boolean isSingleChoice() {
        return TextUtils.equals(Question.TYPE_SINGLE_CHOICE, type);
    }
}
