/*
 * Realm row with the counts of a course or lecture as the JSON sends them, keyed by a random local
 * id; every count has a getter, and all but dlmCount have a setter, with no checks on the values.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Content counts of a course or lecture; lecturesDuration is in seconds.
 */
public class CourseDetails extends RealmObject {

    /**
     * The constructor fills it with a random UUID, so two objects made for the same data do not
     * share a key unless Gson overwrites id from the JSON.
     */
    @PrimaryKey
    private String id;
    @SerializedName("lecturesCount")
    private int lecturesCount;
    /**
     * Counted in seconds, not minutes: a value of 5400 is a total of 90 minutes.
     */
    @SerializedName("lecturesDuration")
    private int lecturesDuration;
    @SerializedName("articlesCount")
    private int articlesCount;
    @SerializedName("questionsCount")
    private int questionsCount;
    /**
     * The free counts sit beside the totals, and nothing here keeps a free count at or below its
     * total, so a caller that reads them as a share must cope with a free count larger than the
     * total.
     */
    @SerializedName("freeLecturesCount")
    private int freeLecturesCount;
    @SerializedName("freeArticlesCount")
    private int freeArticlesCount;
    @SerializedName("freeQuestionsCount")
    private int freeQuestionsCount;
    /**
     * There is no setter, so outside this class it gets its value only from JSON parsing.
     */
    @SerializedName("dlmCount")
    private int dlmCount;

    public CourseDetails() {
        id = UUID.randomUUID().toString();
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getLecturesDuration() {
        return lecturesDuration;
    }

    public void setLecturesDuration(int lecturesDuration) {
        this.lecturesDuration = lecturesDuration;
    }

    public int getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(int articlesCount) {
        this.articlesCount = articlesCount;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getFreeLecturesCount() {
        return freeLecturesCount;
    }

    public void setFreeLecturesCount(int freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    public int getFreeArticlesCount() {
        return freeArticlesCount;
    }

    public void setFreeArticlesCount(int freeArticlesCount) {
        this.freeArticlesCount = freeArticlesCount;
    }

    public int getFreeQuestionsCount() {
        return freeQuestionsCount;
    }

    public void setFreeQuestionsCount(int freeQuestionsCount) {
        this.freeQuestionsCount = freeQuestionsCount;
    }

    public int getDlmCount() {
        return dlmCount;
    }
}
