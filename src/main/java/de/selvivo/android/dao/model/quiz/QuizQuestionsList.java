package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of quiz questions; starts empty so questions can be added.
 */
public class QuizQuestionsList implements Serializable {

    @SerializedName("items")
    private List<QuizQuestion> items = new ArrayList<>();

    public List<QuizQuestion> getItems() {
        return items;
    }
}
