/*
 * Gson wrapper for the items list of question banks; the list is null when the JSON has no items
 * field.
 */
package de.selvivo.android.dao.model.qbank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QbankCurriculumList implements Serializable {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
