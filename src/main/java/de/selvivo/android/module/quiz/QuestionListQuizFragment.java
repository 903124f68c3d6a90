/*
 * Shows the stored questions of one lecture in a RecyclerView built in code. The lecture id
 * travels in the fragment's arguments, set by createInstance and read in onCreateView. Each
 * onResume then reads the lecture from Realm and sets a new QuestionsAdapter over detached copies
 * of its questions.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The stored questions of one lecture with their answer state. The list is read again on every
 * resume, so answers given meanwhile show.
 */
public class QuestionListQuizFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    private RecyclerView recyclerView;
    private int lectureId;

    public static QuestionListQuizFragment createInstance(int lectureId) {
        QuestionListQuizFragment fragment = new QuestionListQuizFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_lecture_id", lectureId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Needs the arguments that createInstance sets; a fragment built any other way has none.
        lectureId = getArguments().getInt("arg_lecture_id");

        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter each time replaces the previous list wholesale.
        recyclerView.setAdapter(new QuestionsAdapter(getContext(), getLocalLectureQuestions(), lectureId));
    }

    private List<Question> getLocalLectureQuestions() {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId));
            if (lecture == null || lecture.getQuestions() == null) {
                // A missing lecture or question list yields an empty list, so the adapter never
                // gets null.
                return new ArrayList<>();
            }
            // Detached copies stay usable after the try block closes the Realm; managed objects
            // would not.
            return realm.copyFromRealm(lecture.getQuestions());
        }
    }
}
