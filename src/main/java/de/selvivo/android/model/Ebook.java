/*
 * Realm row for an ebook's title and url read from JSON, keyed by a random UUID that the
 * constructor sets; neither field has a setter.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Ebook extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public Ebook() {
        id = UUID.randomUUID().toString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
