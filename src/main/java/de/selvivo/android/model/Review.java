/*
 * Realm model that Gson fills from JSON keys named as in SerializedName, read back through getters
 * only; with no setters, its values come only from parsing or from Realm. The one type serves both
 * as the holder of the reviews list and as each entry in it.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * A course's "reviews" object holds the single reviews in its reviews list; each single review
 * carries the headline, content, creator, age and rating.
 */
public class Review extends RealmObject {

    /**
     * Filled with a random UUID by the constructor, so each new instance has its own primary key.
     */
    @PrimaryKey
    private String id;
    /**
     * Entries are Review objects themselves, so each entry carries its own, normally unused,
     * reviews field.
     */
    @SerializedName("reviews")
    private RealmList<Review> reviews;
    @SerializedName("headline")
    private String headline;
    @SerializedName("content")
    private String content;
    @SerializedName("creator")
    private String creator;
    @SerializedName("createdSince")
    private String createdSince;
    @SerializedName("rating")
    private float rating;

    public Review() {
        id = UUID.randomUUID().toString();
    }

    public RealmList<Review> getReviews() {
        return reviews;
    }

    public String getHeadline() {
        return headline;
    }

    public String getContent() {
        return content;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatedSince() {
        return createdSince;
    }

    public float getRating() {
        return rating;
    }
}
