/*
 * Answer option in the form read from the server. It is built either by Gson through the empty
 * constructor or by copying the four fields of a stored model Answer.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer option of a quiz question read from the server.
 */
public class Answer implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("explanation")
    private String explanation;
    @SerializedName("correct")
    private boolean isCorrect;

    public Answer() {
    }

    /**
     * Copies field values rather than keeping the stored answer, so later field changes on it
     * don't show here; a null answer throws a NullPointerException.
     */
    public Answer(de.selvivo.android.model.Answer answer) {
        id = answer.getId();
        title = answer.getTitle();
        explanation = answer.getExplanation();
        isCorrect = answer.isCorrect();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExplanation() {
        return explanation;
    }

    public boolean isCorrect() {
        return isCorrect;
    }
}
