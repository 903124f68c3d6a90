package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

/**
 * The items of the user's study schedule.
 */
public class SchedulesResponse {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
