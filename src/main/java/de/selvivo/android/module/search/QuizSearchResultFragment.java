/*
 * Hosts the quiz search results by putting a QuizQuestionsListSearchFragment into its
 * quiz_fragment_tab_search container as soon as its view is created. The child is built with an
 * empty question list and an empty search term. Later results reach the list fragment through its
 * own SelectedQuizEvent subscription.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Question;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuizSearchResultFragment extends BaseAppFragment {

    private final String LOG_TAG = QuizSearchResultFragment.class.getSimpleName();

    @Inject AppSharedPreferences appSharedPreferences;
    @Inject Bundle bundle;

    private View rootView;

    private List<Question> questions;

    /**
     * Starts as an empty string, not null. The child therefore treats it as a present term: its
     * no-results message is shown and its spaced-repetition overview is added.
     */
    private String searchCriteria = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_quiz, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        questions = new ArrayList<>();
        init();
        return rootView;
    }


    /**
     * The transaction is skipped when an activity exists but the fragment is not added or is
     * detached. An IllegalStateException from the child transaction is logged instead of
     * propagating.
     */
    private void init() {
        try {
            if (getActivity() != null) {
                if (!isAdded() || isDetached()) {
                    return;
                }
            }
            replaceSearchFragment();
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "Could not load quiz search overview", e);
        }
    }

    private void replaceSearchFragment() {
        if (getActivity() != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.quiz_fragment_tab_search,
                            QuizQuestionsListSearchFragment
                                    .createInstance(questions, searchCriteria),
                            "fragment_course")
                    .commitAllowingStateLoss();
        }
    }

}
