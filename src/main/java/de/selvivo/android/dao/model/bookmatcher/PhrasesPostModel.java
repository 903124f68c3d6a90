package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the lecture search by phrases.
 */
public class PhrasesPostModel {

    @SerializedName("phrases")
    private final List<Phrase> phrases;

    public PhrasesPostModel(List<Phrase> phrases) {
        this.phrases = phrases;
    }
}
