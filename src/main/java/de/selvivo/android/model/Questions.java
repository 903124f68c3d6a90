/*
 * Realm and Gson holder for question statistics: counts of correct, wrong and all questions plus
 * three percentages, each read from the JSON key of the same name. Values are stored exactly as
 * received; nothing here derives the percentages from the counts, so they stay whatever the JSON
 * supplied.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Questions extends RealmObject {

    /**
     * The id is not part of the JSON; the no-arg constructor, which Gson also uses, assigns a
     * random UUID so each instance gets its own Realm key.
     */
    @PrimaryKey
    private String id;
    @SerializedName("correct")
    private int correct;
    @SerializedName("wrong")
    private int wrong;
    @SerializedName("all")
    private int all;
    @SerializedName("percentCorrect")
    private int percentCorrect;
    @SerializedName("percentWrong")
    private int percentWrong;
    @SerializedName("percentAnswered")
    private int percentAnswered;

    public Questions() {
        id = UUID.randomUUID().toString();
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPercentCorrect() {
        return percentCorrect;
    }

    public void setPercentCorrect(int percentCorrect) {
        this.percentCorrect = percentCorrect;
    }

    public int getPercentAnswered() {
        return percentAnswered;
    }

    public void setPercentAnswered(int percentAnswered) {
        this.percentAnswered = percentAnswered;
    }

    public int getPercentWrong() {
        return percentWrong;
    }

    public void setPercentWrong(int percentWrong) {
        this.percentWrong = percentWrong;
    }
}
