/*
 * Process-wide holder that hands a question list from one place to another once. setUserQuestions
 * stores the list, and getUserQuestions returns a copy and clears the stored reference, so a
 * second read yields an empty list until something is stored again.
 */
package de.selvivo.android.module.phase;

import android.util.Log;

import de.selvivo.android.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuizSingleton {

    private static QuizSingleton instance;

    List<Question> userQuestions;

    private QuizSingleton() {
    }

    /**
     * Created lazily on the first call; every later call returns that same object.
     */
    public static QuizSingleton getInstance() {
        if (instance == null) {
            instance = new QuizSingleton();
        }
        return instance;
    }

    public List<Question> getUserQuestions() {
        // Never returns null: the list is empty when nothing was stored or when the stored list
        // was already taken.
        List<Question> list = new ArrayList<>();
        if (userQuestions != null) {
            list.addAll(userQuestions);
            userQuestions = null;

            Log.d("LOG", "Q:" + list.size() + "-" + userQuestions);
        }
        return list;

    }

    public void setUserQuestions(List<Question> questions) {
        userQuestions = questions;
    }
}
