/*
 * Shows the quiz overview of one lecture. It reads the lecture number from its arguments and
 * places two child fragments in the inflated layout: a spaced-repetition overview scoped to that
 * lecture, and the lecture's question list.
 */
package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;

/**
 * Quiz overview of the lecture given as "arg_lecture_uid" ("l_" and its id): the lecture's
 * spaced-repetition overview on top and its question list below.
 */
public class LectureQuizOverviewFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    public LectureQuizOverviewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lecture_quiz, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Every non-digit is removed, so "l_42" gives 42. A value without digits leaves an empty
        // string, and parseInt then throws NumberFormatException.
        int lectureId = Integer.parseInt(getArguments().getString("arg_lecture_uid").replaceAll("\\D+", ""));

        // Both children go in one transaction. replace swaps out any child already in those
        // containers when the view is created again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.quiz_overview_container, SpacedRepetitionQuizOverviewFragment
                        .createInstance(SpacedRepetitionQuizOverviewFragment.SCOPE_LECTURE, lectureId))
                .replace(R.id.quiz_question_list_container, QuestionListQuizFragment.createInstance(lectureId))
                .commit();

        return rootView;
    }
}
