/*
 * Gson model with one nested LastPosition that holds the lecture's id, titles, image, product id
 * and second. lastPosition is null when the JSON lacks it.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * The lecture last watched in a phase and the second it was left at.
 */
public class RecentLectures {

    @SerializedName("lastPosition")
    private LastPosition lastPosition;

    public LastPosition getLastPosition() {
        return lastPosition;
    }

    public static class LastPosition {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("normalizedTitle")
        private String normalizedTitle;
        /**
         * The position is in whole seconds; when the JSON lacks it, the value is 0, the start of
         * the lecture.
         */
        @SerializedName("seconds")
        private int seconds;
        @SerializedName("image")
        private String image;
        /**
         * productId is a String here, unlike the int id.
         */
        @SerializedName("productId")
        private String productId;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public int getSeconds() {
            return seconds;
        }

        public String getImage() {
            return image;
        }

        public String getProductId() {
            return productId;
        }
    }
}
