/*
 * Shows the quiz questions found by a search, together with a spaced-repetition overview for the
 * same search term. The term arrives in two ways: through the fragment arguments at creation, and
 * later through a SelectedQuizEvent on the EventBus. Both paths store questions and searchTerm,
 * call initQuestions to set the no-results text and list visibility, and place a
 * SpacedRepetitionQuizOverviewFragment in the child container. The RecyclerView adapter starts
 * empty and is filled in pages of BATCH_SIZE through onMoreDataRequired, which slices the shared
 * questions list. A SingleAnswerQuizEvent updates the answer state of one question in that list
 * and refreshes the adapter.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.quiz.OnMoreDataRequired;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.spaced_repetition.SingleAnswerQuizEvent;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizQuestionsListSearchFragment extends BaseAppFragment implements OnMoreDataRequired {


    @BindView(R.id.progress_view)
    FrameLayout progressView;

    @BindView(R.id.questions_list_container)
    LinearLayout questionsListContainer;

    @BindView(R.id.questions_recycler)
    RecyclerView questionsRecycler;

    private View rootView;

    /**
     * Shared by initQuestions, both event handlers and onMoreDataRequired. Each event that carries
     * questions replaces the whole list rather than merging into it.
     */
    List<Question> questions;

    private String searchTerm;

    public static final String LOG_TAG = QuizQuestionsListSearchFragment.class.getSimpleName();
    /**
     * Number of questions handed to the adapter per page in onMoreDataRequired.
     */
    public static final int BATCH_SIZE = 50;

    /**
     * Looked up in the activity's layout rather than this fragment's, so the host activity must
     * contain a view with id no_results.
     */
    TextView noResultsFound;


    @Inject SelvivoApplication application;
    @Inject @Named("application") ModuleMediator moduleMediator;
    @Inject Bundle bundle;

    SearchQuestionsAdapter adapter;

    /**
     * Only the search item is written to the arguments, under "search_entry_list", which is the
     * key initView reads back as searchTerm.
     */
    public static QuizQuestionsListSearchFragment createInstance(
            List<Question> questions, final String searchItem) {
        QuizQuestionsListSearchFragment fragment = new QuizQuestionsListSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_entry_list", searchItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_quiz_questions_list , container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        noResultsFound = (TextView) getActivity().findViewById(R.id.no_results);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events are delivered for the whole
        // life of the fragment, not just while it is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {

        Log.d(LOG_TAG, "size of arguments:" + getArguments().size());

        // A missing list under "lecture_question" becomes an empty list, so the later isEmpty and
        // size calls always have a list to work on.
        if (getArguments() != null) {
            questions = (List<Question>) getArguments().getSerializable("lecture_question");

            if ( questions == null ) {
                questions = new ArrayList<>();
            }

            searchTerm = getArguments().getString("search_entry_list");
        }

        if ( getActivity() != null ) {

            // The progress view stays visible until a SelectedQuizEvent arrives, because that
            // handler is where it is hidden.
            progressView.setVisibility(View.VISIBLE);
            initQuestions();


            // The child overview is built from the search term, so it is only created when a term
            // exists.
            if (searchTerm != null) {
                // commitAllowingStateLoss lets the replace run even after the activity state has
                // been saved; the transaction is lost if that saved state is later restored.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.content_spaced_repetition,
                                SpacedRepetitionQuizOverviewFragment.createInstance(
                                        "search", 0l, searchTerm),
                                "fragment_course")
                        .commitAllowingStateLoss();
            }
        }
    }


    private void initQuestions() {

        // Without a term no search was made, so the no-results message is hidden whatever the list
        // holds.
        if (searchTerm == null) {
            noResultsFound.setVisibility(View.GONE);
        } else {

            // The message is shown only for an empty result, and is formatted with the term using
            // US locale rules.
            noResultsFound.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
            noResultsFound.setText(String.format(Locale.US, getResources()
                            .getString(R.string.message_no_question_results),
                    searchTerm == null ? "alalalla" : searchTerm));

        }

        // An empty result hides the whole list container and builds no adapter.
        if (questions.isEmpty()) {
            questionsListContainer.setVisibility(View.GONE);
        } else {
            questionsListContainer.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // The adapter starts with an empty list and receives this fragment as its
            // OnMoreDataRequired. Rows therefore reach it only through appendData calls made by
            // onMoreDataRequired.
            adapter =
                    new SearchQuestionsAdapter(getContext(), new ArrayList<Question>(), layoutManager, this);
            questionsRecycler.setAdapter(adapter);
            questionsRecycler.setLayoutManager(layoutManager);
        }

    }

    /**
     * Finds the first question whose id equals the event's getPosition() value. The adapter is
     * refreshed only when that question's stored answer state actually changes. An event with no
     * matching question is ignored.
     */
    @Subscribe
    public void updateQuestionState(SingleAnswerQuizEvent singleAnswerQuizEvent) {
        Question  updateQuestion = null;
        for ( Question question : questions ) {
            if ( singleAnswerQuizEvent.getPosition() == question.getQuestionId() ) {
                updateQuestion = question;
                break;
            }
        }
        if ( updateQuestion != null && updateQuestion.getUserAnswerState() != singleAnswerQuizEvent.getAnswerState() ) {
            updateQuestion.setUserAnswerState(singleAnswerQuizEvent.getAnswerState());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * When the event carries questions, replaces the list and search term and redraws the list and
     * overview the same way initView does. The progress view is hidden in every case, including
     * events that carry no questions.
     */
    @Subscribe
    public void setSelectedQuizEvent(SelectedQuizEvent selectedQuizEvent) {

        if ( selectedQuizEvent.getQuestions() != null ) {
            this.questions = selectedQuizEvent.getQuestions();
            this.searchTerm = selectedQuizEvent.getSearchCriteria();

            if ( getActivity() != null ) {
                initQuestions();

                if (searchTerm != null) {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.content_spaced_repetition,
                                    SpacedRepetitionQuizOverviewFragment.createInstance(
                                            "search", 0l, searchTerm),
                                    "fragment_course")
                            .commitAllowingStateLoss();
                }
            }
        }
        progressView.setVisibility(View.GONE);
    }

    /**
     * Appends the slice for a zero-based page to the adapter. With 120 questions, page 0 gives
     * fromIndex 0 and diff 120, capped to 50, so items 0-49. Page 2 gives fromIndex 100 and diff
     * 20, so items 100-119. Page 3 gives fromIndex 150 and diff -30, so an empty list is appended.
     * A diff of exactly 0 yields an empty subList.
     */
    @Override
    public synchronized void onMoreDataRequired(int page) {
        int fromIndex = page * BATCH_SIZE;
        List<Question> accQuestions;
        int diff = questions.size() - fromIndex;
        if ( diff  <= BATCH_SIZE ) {
            diff = questions.size() - fromIndex;
        } else {
            diff  = BATCH_SIZE;
        }
        if ( diff  < 0 ) {
            adapter.appendData(new ArrayList<Question>());
        } else {
            // The sublist is a view onto questions, not a copy.
            accQuestions = questions.subList(fromIndex, fromIndex + diff);
            adapter.appendData(accQuestions);
        }
    }

}
