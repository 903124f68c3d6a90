package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's assignments with the counts of all pages in meta.
 */
public class AssignmentsResponse implements Serializable {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<Item> getItems() {
        return items;
    }

    public Meta getMeta() {
        return meta;
    }
}
