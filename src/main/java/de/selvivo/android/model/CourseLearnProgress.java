package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Learn progress of a course or lecture in percent, with its progress image and, for courses,
 * the final exam state. learnProgressImage keeps the downloaded image for offline use.
 */
public class CourseLearnProgress extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("value")
    private int value;
    @SerializedName("image")
    private String image;
    @SerializedName("examState")
    private String examState;
    private byte[] learnProgressImage;

    public CourseLearnProgress() {
        id = UUID.randomUUID().toString();
    }

    public int getValue() {
        return value;
    }

    public String getImage() {
        return image;
    }

    public void setLearnProgressImage(byte[] learnProgressImage) {
        this.learnProgressImage = learnProgressImage;
    }

    /**
     * Null while the server sent no exam state.
     */
    public ExamState getExamState() {
        return examState != null ? ExamState.valueFor(examState) : null;
    }
}
