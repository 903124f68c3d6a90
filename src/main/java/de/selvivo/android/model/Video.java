/*
 * Realm model that Gson fills from the "percent" key, which code can also overwrite; the
 * constructor gives each instance its own random UUID key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Share of the videos watched, in percent.
 */
public class Video extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("percent")
    private int percent;

    public Video() {
        id = UUID.randomUUID().toString();
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
