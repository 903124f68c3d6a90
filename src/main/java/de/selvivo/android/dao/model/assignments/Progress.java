package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Progress of an assignment in percent; status is one of not-attempted, in-progress, completed
 * and overdue.
 */
public class Progress implements Serializable {

    @SerializedName("percentage")
    @Expose
    private Integer percentage;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getPercentage() {
        return percentage;
    }

    public String getStatus() {
        return status;
    }
}
