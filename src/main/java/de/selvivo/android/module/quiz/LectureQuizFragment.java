/*
 * Shows a lecture's quiz screen made of two child fragments, a spaced-repetition overview in one
 * container and the question list in another. createInstance stores the lecture id in the
 * arguments. onCreateView inflates the layout, runs dependency injection and view binding, reads
 * the id back and, only when it is present, fills both containers through loadFragments.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

public class LectureQuizFragment extends BaseAppFragment {

    private final String LOG_TAG = LectureQuizFragment.class.getSimpleName();
    private int lectureId;
    private View rootView;

    @BindView(R.id.quiz_overview_container)
    FrameLayout quizOverViewContainer;

    @BindView(R.id.quiz_question_list_container)
    FrameLayout quizQuestionListContainer;

    QuestionListQuizFragment questionListFragment;
    SpacedRepetitionQuizOverviewFragment quizOverviewFragment;

    public static LectureQuizFragment createInstance(int lectureId) {

        LectureQuizFragment fragment = new LectureQuizFragment();
        Bundle bundle = new Bundle();
        // onCreateView reads this same key back, so the two must stay in step.
        bundle.putInt("arg_lecture_id", lectureId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lecture_quiz, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // -1 marks an absent argument, in which case both containers stay empty.
        lectureId = getArguments().getInt("arg_lecture_id", -1);

        if (lectureId != -1) {
            loadFragments();
        }

        return rootView;
    }

    public void loadFragments() {
        // The overview is scoped by the literal "lecture" together with this lecture's id.
        quizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance("lecture", lectureId);
        // Uses replace rather than add, so calling loadFragments again swaps the children instead
        // of stacking them; each child gets its own committed transaction.
        getChildFragmentManager().beginTransaction().replace(R.id.quiz_overview_container, quizOverviewFragment).commit();

        questionListFragment = QuestionListQuizFragment.createInstance(lectureId);
        getChildFragmentManager().beginTransaction().replace(R.id.quiz_question_list_container, questionListFragment).commit();
    }
}
