/*
 * Stores an exam result in Realm as a percentage score, its threshold (both read from JSON) and a
 * state kept as text and converted to ExamState on read.
 */
package de.selvivo.android.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Exam extends RealmObject {
    @PrimaryKey
    private String id;
    @SerializedName("percentage")
    protected int percentage;
    @SerializedName("percentageThreshold")
    protected int percentageThreshold;
    /**
     * Holds the text form of an ExamState; saveExamState writes value.toString(), while
     * setExamState stores any string unchecked.
     */
    private String examState;

    /**
     * Every new instance gets a random UUID as its primary key.
     */
    public Exam() {
        id = UUID.randomUUID().toString();
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentageThreshold() {
        return percentageThreshold;
    }

    public void setPercentageThreshold(int percentageThreshold) {
        this.percentageThreshold = percentageThreshold;
    }

    public void setExamState(String value) {
        examState = value;
    }

    public void saveExamState(ExamState value) {
        examState = value.toString();
    }

    /**
     * Returns null when no state was stored; otherwise the text is mapped back through
     * ExamState.valueFor.
     */
    @Nullable
    public ExamState getExamState() {
        return examState != null ? ExamState.valueFor(examState) : null;
    }
}
