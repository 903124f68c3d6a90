/*
 * Gson model of a book. getBookList turns a whole JSONArray into a list of these by writing the
 * array to a string and parsing it again with a list TypeToken. The two colour getters parse the
 * stored strings anew on each call.
 */
package de.selvivo.android.dao.model.bookmatcher;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A text book of the book matcher. color1 and color2 are the "#RRGGBB" colours of its cover.
 */
public class BookModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("edition")
    private String edition;
    @SerializedName("year")
    private String year;
    @SerializedName("color1")
    private String color1;
    @SerializedName("color2")
    private String color2;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEdition() {
        return edition;
    }

    public String getYear() {
        return year;
    }

    public int getColor1Int() {
        // Color.parseColor throws on a colour string it can't parse, so a malformed color1 fails
        // here rather than when the JSON is read.
        return Color.parseColor(color1);
    }

    public int getColor2Int() {
        return Color.parseColor(color2);
    }

    public static List<BookModel> getBookList(JSONArray books) {
        Type listType = new TypeToken<List<BookModel>>() {}.getType();
        return new Gson().fromJson(books.toString(), listType);
    }
}
