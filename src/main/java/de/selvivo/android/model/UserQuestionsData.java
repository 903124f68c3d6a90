package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Quiz answers waiting to be sent. Only the questions are the request body; exam answers go to
 * the exam of the course named by courseNormalizedTitle.
 */
public class UserQuestionsData extends RealmObject {

    @PrimaryKey
    private String id;
    @Expose
    @SerializedName("questions")
    private RealmList<UserQuestion> questions;
    private String courseNormalizedTitle;
    private boolean isExam;

    public UserQuestionsData() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setQuestions(RealmList<UserQuestion> questions) {
        this.questions = questions;
    }

    public String getCourseNormalizedTitle() {
        return courseNormalizedTitle;
    }

    public void setCourseNormalizedTitle(String courseNormalizedTitle) {
        this.courseNormalizedTitle = courseNormalizedTitle;
    }

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }
}
