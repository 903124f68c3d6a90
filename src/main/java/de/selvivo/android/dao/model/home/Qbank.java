package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * The user's latest question bank test: its id, date and score in percent. An id of 0 means none.
 */
public class Qbank {

    @SerializedName("id")
    private int id;
    @SerializedName("date")
    private String date;
    @SerializedName("score")
    private int score;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }
}
