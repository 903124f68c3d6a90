/*
 * Gson model of count fields. totalDuration and videosCount are Integer and stay null when absent,
 * while the three item counts are int and read 0 when absent.
 */
package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of an assignments response, or the total duration (seconds) and video count of one
 * assignment.
 */
public class Meta implements Serializable {

    /**
     * Null when the JSON omits it; getTotalDuration then returns null, and assigning that to an
     * int throws.
     */
    @SerializedName("total_duration")
    @Expose
    private Integer totalDuration;
    @SerializedName("videos_count")
    @Expose
    private Integer videosCount;
    /**
     * A missing count reads as 0, the same as an explicit zero.
     */
    @SerializedName("total_items_count")
    @Expose
    private int totalItemsCount;
    @SerializedName("self_assignments_count")
    @Expose
    private int selfAssignmentsCount;
    @SerializedName("assignments_count")
    @Expose
    private int assignmentsCount;

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public Integer getVideosCount() {
        return videosCount;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getSelfAssignmentsCount() {
        return selfAssignmentsCount;
    }

    public int getAssignmentsCount() {
        return assignmentsCount;
    }
}
