/*
 * Read-only Realm model that Gson fills from JSON keys of the same names. There are no setters, so
 * its text changes only through parsing or Realm. The constructor gives each instance its own
 * random UUID primary key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Topic review article of a course or lecture; magazineUrl is the page opened on a tap.
 */
public class TopicReview extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("magazineUrl")
    private String magazineUrl;

    public TopicReview() {
        id = UUID.randomUUID().toString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMagazineUrl() {
        return magazineUrl;
    }
}
