/*
 * Gson model of the phrases found on a page: a list of entities, each holding only its name. The
 * list is null when the JSON has no entities field.
 */
package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The phrases (entities) found in the text of a scanned page.
 */
public class PhrasesResponse implements Serializable {

    @SerializedName("entities")
    private List<Entity> entities;

    public List<Entity> getEntities() {
        return entities;
    }

    public static class Entity implements Serializable {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
