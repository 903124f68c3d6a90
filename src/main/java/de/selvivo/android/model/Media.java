/*
 * Realm row for one video file of a lecture: the file, label and default flag come from JSON, and
 * the selection flag is set on the device.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * One video file of a lecture in one quality. isSelected marks the quality the user plays.
 */
public class Media extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("file")
    private String file;
    @SerializedName("label")
    private String label;
    @SerializedName("default")
    private boolean isDefault;
    /**
     * This is separate from isDefault, which comes from JSON and has no setter; setSelected
     * changes only this object, so unselecting the other qualities is up to the caller.
     */
    private boolean isSelected;

    public Media() {
        id = UUID.randomUUID().toString();
    }

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
