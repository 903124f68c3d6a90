package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * stats is the interval in seconds at which the player saves the learn progress.
 */
public class Times extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("stats")
    private int stats;

    public Times() {
        id = UUID.randomUUID().toString();
    }

    public int getStats() {
        return stats;
    }
}
