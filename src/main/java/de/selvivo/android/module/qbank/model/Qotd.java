package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.SerializedName;

/**
 * The question of the day: its text, the page that shows it and its slug ("qotd_" plus the date).
 */
public class Qotd {

    @SerializedName("content")
    private String content;

    @SerializedName("url")
    private String url;

    @SerializedName("slug")
    private String slug;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public String toString() {
        return "Qotd{slug='" + slug + "', url='" + url + "', content='" + content + "'}";
    }
}
