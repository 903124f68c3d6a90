package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Chapter mark of a lecture video; time is the start in seconds.
 */
public class Chapter extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("time")
    private int time;

    public Chapter() {
        id = UUID.randomUUID().toString();
    }

    public String getTitle() {
        return title;
    }

    public int getTime() {
        return time;
    }
}
