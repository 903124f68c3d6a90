/*
 * Gson model of the content an assignment points to. Every field is set by parsing and read
 * through its getter only.
 */
package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What an assignment points to. type is one of course, lecture, basic_course, qbank_test and
 * qbank_exam; url and the attempt counts belong to question-bank tests.
 */
public class Content implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * This is an Integer, so a missing id stays null, and unboxing that result into an int throws
     * a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("normalized_title")
    @Expose
    private String normalizedTitle;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The primitive counts and the flag read 0 and false when the JSON lacks them, so an absent
     * value can't be told apart from zero or false.
     */
    @SerializedName("questions_count")
    @Expose
    private int questionsCount;
    @SerializedName("single_attempt")
    @Expose
    private boolean singleAttempt;
    @SerializedName("test_attempts_count")
    @Expose
    private int testAttemptsCount;
    @SerializedName("test_allowed_attempts_count")
    @Expose
    private int testAllowedAttemptsCount;

    public String getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public String getUrl() {
        return url;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public boolean isSingleAttempt() {
        return singleAttempt;
    }

    public int getTestAttemptsCount() {
        return testAttemptsCount;
    }

    public int getTestAllowedAttemptsCount() {
        return testAllowedAttemptsCount;
    }
}
