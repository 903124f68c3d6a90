package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The quiz questions of a scope grouped in categories, one list per category.
 */
public class QuizQuestionsCollectionList implements Serializable {

    @SerializedName("items")
    private List<QuizQuestionsList> items;

    public List<QuizQuestionsList> getItems() {
        return items;
    }
}
