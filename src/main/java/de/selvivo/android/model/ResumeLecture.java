package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Last played position in a course: the lecture id and the second to resume at. time is the
 * moment of playback in epoch seconds. Each instance has its own key, so every course keeps its
 * own row.
 */
public class ResumeLecture extends RealmObject {

    @PrimaryKey
    private String key;
    @SerializedName("id")
    private String id;
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("title")
    private String title;
    @SerializedName("normalizedTitle")
    private String normalizedTitle;
    @SerializedName("productId")
    private String productId;
    @SerializedName("time")
    private int time;

    public ResumeLecture() {
        key = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
