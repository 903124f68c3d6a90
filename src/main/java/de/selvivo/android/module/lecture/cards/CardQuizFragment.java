/*
 * Shows a lecture's locally stored questions as an expandable card and starts QuizActivity with
 * chosen question ids. On every start, initCard reloads the questions from Realm and rebuilds the
 * rows. While the fragment is resumed, a broadcast receiver calls the same openQuiz as the card's
 * button. Both paths read the lecture uid from the fragment arguments, so the fragment must be
 * created with arg_lecture_uid set.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.adapter.QuizQuestionsListAdapter;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Card listing the questions of one lecture with the user's answer state. Its button, and the
 * "action_quiz_overview_open" broadcast of the end-of-video view, start the quiz over the open
 * questions, or over all of them once every question is answered.
 */
public class CardQuizFragment extends BaseAppFragment {

    /**
     * Filled by the component inject call in onCreateView.
     */
    @Inject
    SelvivoApplication application;

    private View rootView;
    private ExpandableCardView cardView;
    private QuizQuestionsListAdapter adapter;

    /**
     * Registered only between onResume and onPause, so the broadcast opens the quiz only while
     * this fragment is in the foreground.
     */
    private final BroadcastReceiver quizOverviewOpenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openQuiz();
        }
    };

    public CardQuizFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_quiz, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        cardView = rootView.findViewById(R.id.quiz_card);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start rather than once in onCreateView, so returning from QuizActivity
        // shows updated answer states and counts.
        initCard();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(quizOverviewOpenReceiver, new IntentFilter("action_quiz_overview_open"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume: unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(quizOverviewOpenReceiver);
    }

    /**
     * Without questions the card and its container in the activity are hidden; with questions
     * both are shown again, since an earlier start may have hidden them.
     */
    private void initCard() {
        List<Question> questions = getLocalLectureQuestions();
        if (questions.isEmpty()) {
            rootView.setVisibility(View.GONE);
            View cardQuiz = getActivity().findViewById(R.id.card_quiz);
            if (cardQuiz != null) {
                cardQuiz.setVisibility(View.GONE);
            }
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        View cardQuiz = getActivity().findViewById(R.id.card_quiz);
        if (cardQuiz != null) {
            cardQuiz.setVisibility(View.VISIBLE);
        }

        cardView.loadContent(R.layout.card_quiz_content);
        cardView.setHeaderText(String.format(Locale.US, "%s (%d)",
                getString(R.string.title_tab_questions), questions.size()));
        cardView.headerImageView.setVisibility(View.GONE);
        cardView.setExpandButtonVisibility(View.GONE);

        if (adapter == null) {
            adapter = new QuizQuestionsListAdapter(getContext());
        }
        adapter.setQuestions(questions);
        LinearLayout questionsContainer = cardView.getContent().findViewById(R.id.questions_container);
        // Cleared first because initCard runs on each onStart; without this, every restart would
        // append a second copy of the rows.
        questionsContainer.removeAllViews();
        // The adapter only produces row views here; each row is built fresh with a null
        // convertView and added to a LinearLayout rather than a list view.
        for (int i = 0; i < adapter.getCount(); i++) {
            questionsContainer.addView(adapter.getView(i, null, questionsContainer));
        }
        cardView.getContent().findViewById(R.id.action_start_quiz).setOnClickListener(v -> openQuiz());
    }

    private void openQuiz() {
        // Reloaded here instead of reusing the card's list, so the ids reflect answers stored
        // since the card was built.
        List<Question> questions = getLocalLectureQuestions();
        if (questions.isEmpty()) {
            return;
        }
        ArrayList<Integer> openQuestionIds = new ArrayList<>();
        ArrayList<Integer> questionIds = new ArrayList<>();
        for (Question question : questions) {
            questionIds.add(question.getQuestionId());
            // A state of -1 marks an unanswered question. Example: states -1, 1, -1 for ids 7, 8,
            // 9 give open ids [7, 9]; if no state is -1, all three ids are passed.
            if (question.getUserAnswerState() == -1) {
                openQuestionIds.add(question.getQuestionId());
            }
        }

        Intent intent = new Intent(getActivity(), QuizActivity.class);
        intent.putExtra("use_old_quiz", true);
        intent.putExtra("question_ids_lis", openQuestionIds.isEmpty() ? questionIds : openQuestionIds);
        intent.putExtra("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
        intent.putExtra("param_quiz_overview_available", true);
        // The total count is sent even when only the open ids are passed.
        intent.putExtra("param_quiz_questions_count", questions.size());
        startActivity(intent);
    }

    private List<Question> getLocalLectureQuestions() {
        // The Realm is closed when the block ends; copyFromRealm returns detached copies, so the
        // questions stay readable after the close.
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, getArguments().getString("arg_lecture_uid"));
            // A missing lecture or question list yields an empty list, which hides the card and
            // makes openQuiz return without starting anything.
            if (lecture == null || lecture.getQuestions() == null) {
                return new ArrayList<>();
            }
            return realm.copyFromRealm(lecture.getQuestions());
        }
    }
}
