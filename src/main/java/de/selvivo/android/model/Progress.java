/*
 * Realm container that bundles video, question and review statistics under a random UUID key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Progress extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("video")
    private Video video;
    @SerializedName("questions")
    private Questions questions;
    @SerializedName("reviews")
    private Reviews reviews;

    /**
     * Each construction draws a new UUID and creates empty Video, Questions and Reviews, so the
     * getters return non-null children unless a setter or Gson replaces them with null.
     */
    public Progress() {
        this.id = UUID.randomUUID().toString();
        video = new Video();
        questions = new Questions();
        reviews = new Reviews();
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Questions getQuestions() {
        return questions;
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

}
