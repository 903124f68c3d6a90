/*
 * Plain Serializable holder of three counts mapped from the JSON keys videos, topicReviews and
 * questions; it is not a Realm object, and a field stays 0 when its key is absent.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Number of videos, topic reviews and questions of a course item.
 */
public class Count implements Serializable {

    @SerializedName("videos")
    private int videos;
    @SerializedName("topicReviews")
    private int topicReviews;
    @SerializedName("questions")
    private int questions;

    public int getVideos() {
        return videos;
    }

    /**
     * The setters change the counts after parsing with no range check, so a negative value is kept
     * as given.
     */
    public void setVideos(int videos) {
        this.videos = videos;
    }

    public int getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(int topicReviews) {
        this.topicReviews = topicReviews;
    }

    public int getQuestions() {
        return questions;
    }

    public void setQuestions(int questions) {
        this.questions = questions;
    }
}
