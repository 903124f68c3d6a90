/*
 * Describes a downloadable learning material as a Realm object. Its name, size, size unit and
 * download URL are mapped from JSON keys through Gson annotations. Two local flags, set through
 * setPreparing and setDownloading, record whether the material is being prepared or downloaded.
 * The location of the downloaded file is resolved through FileUtils from a lecture uid and the
 * material's name.
 */
package de.selvivo.android.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.utils.FileUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;

public class LearnMaterial extends RealmObject {
    @PrimaryKey
    private String uid;
    @SerializedName("name")
    private String name;
    /**
     * The number alone has no unit; sizeMetric carries the unit it is measured in.
     */
    @SerializedName("size")
    private double size;
    @SerializedName("sizeMetric")
    private String sizeMetric;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * Both flags are kept beside the server fields and change only through their setters.
     */
    private boolean isPreparing;
    private boolean isDownloading;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public LearnMaterial() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getSizeMetric() {
        return sizeMetric;
    }

    public void setSizeMetric(String sizeMetric) {
        this.sizeMetric = sizeMetric;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isPreparing() {
        return isPreparing;
    }

    public void setPreparing(boolean preparing) {
        this.isPreparing = preparing;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        this.isDownloading = downloading;
    }

    /**
     * The file depends only on lectureUid and the current name, so renaming a material changes the
     * path looked up.
     */
    public File getDownloadedMedia(Context context, String lectureUid) {
        return FileUtils.getDownloadedLearningMaterial(context, lectureUid, getName());
    }
}
