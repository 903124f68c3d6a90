/*
 * Holds one typed block of lecture content with its list of Media, both read from the JSON keys
 * "type" and "media", under a primary key made locally.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class LectureContent extends RealmObject {
    @PrimaryKey
    private String id;
    @SerializedName("type")
    protected String type;
    @SerializedName("media")
    protected RealmList<Media> lectureMedia;

    /**
     * Each instance gets a new random UUID, so storing a freshly built object with
     * copyToRealmOrUpdate adds a row instead of replacing an earlier one.
     */
    public LectureContent() {
        id = UUID.randomUUID().toString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<Media> getLectureMedia() {
        return lectureMedia;
    }

    public void setLectureMedia(RealmList<Media> lectureMedia) {
        this.lectureMedia = lectureMedia;
    }
}
