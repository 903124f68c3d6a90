/*
 * Realm-stored answer option read from JSON through its SerializedName keys; outside code can only
 * read its fields.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One answer option of a stored quiz question.
 */
public class Answer extends RealmObject {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("explanation")
    private String explanation;
    /**
     * The JSON key is correct, while the field and getter use isCorrect.
     */
    @SerializedName("correct")
    private boolean isCorrect;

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
