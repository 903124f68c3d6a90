package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The user's answer to one question: the chosen answer ids, the time in epoch seconds and, for
 * spaced repetition, the confidence level (0 wrong, 1 right, 2 not sure).
 */
public class UserQuestion extends RealmObject {

    @Expose
    @SerializedName("questionId")
    private int questionId;
    @Expose
    @SerializedName("answers")
    private RealmList<Integer> answers;
    @Expose
    @SerializedName("time")
    private int time;
    @Expose
    @SerializedName("confidenceLevel")
    private Integer confidenceLevel;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setAnswers(RealmList<Integer> answers) {
        this.answers = answers;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setConfidenceLevel(int confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }
}
