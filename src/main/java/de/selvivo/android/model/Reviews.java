/*
 * Realm model that Gson fills from the "all" and "percent" keys, whose counts code can also
 * overwrite; the constructor gives each instance its own random UUID key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Topic reviews progress: how many there are and the share read, in percent.
 */
public class Reviews extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("all")
    private int all;
    @SerializedName("percent")
    private int percent;

    public Reviews() {
        id = UUID.randomUUID().toString();
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
