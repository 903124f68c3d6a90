/*
 * Gson model of one question bank, its int id and its title, with setters so both can be changed
 * after parsing; a missing id reads 0.
 */
package de.selvivo.android.dao.model.qbank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A question bank (curriculum) the user can open.
 */
public class Item implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
