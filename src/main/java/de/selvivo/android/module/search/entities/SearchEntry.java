/*
 * Holds one search hit as Gson reads it from a search response. The outer class takes the
 * underscore-prefixed keys for the id, the type and the source object, and the nested Source takes
 * the indexed fields of that source. Gson fills the private fields by reflection, so both classes
 * offer getters only. Source is Serializable too, which Java serialization of an entry requires.
 */
package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One search hit: its id, its type ("course", "lecture", ...) and the indexed source fields.
 */
public class SearchEntry implements Serializable {

    @SerializedName("_id")
    private String id;

    @SerializedName("_type")
    private String type;

    @SerializedName("_source")
    private Source source;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Source getSource() {
        return source;
    }

    public static class Source implements Serializable {

        @SerializedName("title")
        private String title;

        @SerializedName("normalized_title")
        private String normalizedTitle;

        /**
         * When a key is absent, the primitive numbers fall back to 0 and the flag to false.
         * lecturesCount is an Integer and stays null, so callers must check it before unboxing.
         */
        @SerializedName("duration")
        private int duration;

        @SerializedName("lectures_duration")
        private int lecturesDuration;

        @SerializedName("lectures_count")
        private Integer lecturesCount;

        @SerializedName("state")
        private String state;

        @SerializedName("is_basic")
        private boolean isBasic;

        @SerializedName("url")
        private String url;

        @SerializedName("description")
        private String description;

        @SerializedName("image_url")
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public int getDuration() {
            return duration;
        }

        public int getLecturesDuration() {
            return lecturesDuration;
        }

        public Integer getLecturesCount() {
            return lecturesCount;
        }

        public String getState() {
            return state;
        }

        /**
         * Returns the primitive field boxed, so unlike getLecturesCount it never yields null.
         */
        public Boolean isBasic() {
            return isBasic;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
