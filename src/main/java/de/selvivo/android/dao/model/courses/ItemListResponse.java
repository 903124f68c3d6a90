package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of course or lecture items.
 */
public class ItemListResponse {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
