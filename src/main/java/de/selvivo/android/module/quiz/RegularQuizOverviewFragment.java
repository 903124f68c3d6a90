/*
 * Shows how many questions of one scope are answered and launches QuizActivity over all of that
 * scope's questions. Scope and id come from the fragment arguments, and a CurriculumRefreshEvent
 * can replace them. onRefresh asks ApiService for the overview counts and for the list of all
 * questions. The two results arrive as separate EventBus events and are accepted only when they
 * match the current scope and id. The fragment is registered on the bus only between onResume and
 * onPause, so responses posted while it is paused are not received.
 */
package de.selvivo.android.module.quiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.phase.CurriculumRefreshEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Quiz overview of a scope (phase, course or lecture): how many of its questions are answered,
 * and a button that starts the quiz over all of them, one question at a time.
 */
public class RegularQuizOverviewFragment extends BaseAppFragment {

    /**
     * Argument keys; EXTRA_SCOPE_ID is left out of the bundle when no id is given.
     */
    private static final String EXTRA_SCOPE = "scope";
    private static final String EXTRA_SCOPE_ID = "scope_id";
    /**
     * Sent as the status of the questions request and required on the response, so responses for
     * any other status are ignored.
     */
    private static final String STATUS_ALL = "all";

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator mediator;

    private String scope;
    private long scopeId;
    /**
     * Starts as an empty object so showQuizOverview has something to read in onCreateView before
     * any response arrives.
     */
    private QuizOverview quizOverview = new QuizOverview();
    /**
     * Replaced, never appended to, on each matching response. While it stays empty, startQuiz does
     * nothing.
     */
    private ArrayList<Integer> questionIds = new ArrayList<>();

    private View progressView;
    private TextView answeredCountTextView;
    private View quizButton;

    /**
     * @param scopeId may be null when the scope has no id; the overview then loads nothing
     */
    public static RegularQuizOverviewFragment createInstance(String scope, Long scopeId) {
        RegularQuizOverviewFragment fragment = new RegularQuizOverviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_SCOPE, scope);
        // A null id is simply not stored; onCreateView then reads the default -1, which onRefresh
        // treats as nothing to load.
        if (scopeId != null) {
            arguments.putLong(EXTRA_SCOPE_ID, scopeId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz_overview_regular, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        scope = getArguments().getString(EXTRA_SCOPE);
        // -1 stands for a missing id. For example, createInstance("lecture", null) gives scopeId
        // -1, so onRefresh hides the progress view and sends no request.
        scopeId = getArguments().getLong(EXTRA_SCOPE_ID, -1);

        progressView = rootView.findViewById(R.id.progress);
        answeredCountTextView = rootView.findViewById(R.id.answered_count_textview);
        quizButton = rootView.findViewById(R.id.action_cta);
        quizButton.setOnClickListener(v -> startQuiz());
        // Sets the label and the button state from the initial empty overview before any data
        // arrives.
        showQuizOverview();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before onRefresh so the responses to its requests can be received.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Without a scope, without an id or offline, no request is sent and the progress view is
        // hidden; the counts already on screen stay as they were.
        if (scope == null || scopeId == -1 || !application.isConnected()) {
            progressView.setVisibility(View.GONE);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // The two requests are independent, so their responses may arrive in either order. Only
        // the overview response hides the progress view.
        ApiService.startActionGetQuizOverview(getContext(), scope, scopeId);
        ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope, scopeId, STATUS_ALL);
    }

    @Subscribe
    public void onCurriculumRefreshEvent(CurriculumRefreshEvent event) {
        // Switches the fragment to the event's scope and reloads. Responses still pending for the
        // old scope no longer match and are dropped.
        scope = event.getScope();
        scopeId = event.getScopeId();
        onRefresh();
    }

    @Subscribe
    public void onQuizOverviewReceived(QuizOverviewResponseEvent event) {
        // Both id and scope must match; TextUtils.equals treats two nulls as equal.
        if (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope)) {
            quizOverview = event.getQuizOverview();
            progressView.setVisibility(View.GONE);
            showQuizOverview();
        }
    }

    @Subscribe
    public void onQuizQuestionsReceived(QuizQuestionsByStatusResponseEvent event) {
        if (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope)
                && STATUS_ALL.equals(event.getStatus())) {
            // A fresh list replaces the old one so ids from an earlier scope never mix into the
            // quiz.
            questionIds = new ArrayList<>();
            for (QuizQuestion question : event.getQuizQuestionsList().getItems()) {
                questionIds.add(question.getId());
            }
        }
    }

    private void showQuizOverview() {
        // For example, 3 answered of 10 fills the label's two placeholders with 3 and 10, and the
        // button is enabled because 10 > 0.
        answeredCountTextView.setText(String.format(getString(R.string.label_count_answered),
                quizOverview.getAnswered(), quizOverview.getAll()));
        quizButton.setEnabled(quizOverview.getAll() > 0);
    }

    /**
     * The questions are fetched one by one while answering, so the quiz needs a connection.
     */
    private void startQuiz() {
        // Checked first so an offline user gets a dialog instead of a tap that silently does
        // nothing.
        if (!application.isConnected()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.title_question_no_internet))
                    .setMessage(getString(R.string.content_question_no_internet))
                    .setNeutralButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }
        // The overview count can enable the button before the question list has arrived. In that
        // case a tap returns here.
        if (questionIds.isEmpty()) {
            return;
        }
        Intent quizIntent = new Intent(getContext(), QuizActivity.class);
        quizIntent.putExtra("question_ids_lis", questionIds);
        // The quiz opens at the first id, and the count extra equals the size of the list.
        quizIntent.putExtra("question_position", 0);
        quizIntent.putExtra("param_quiz_questions_count", questionIds.size());
        quizIntent.putExtra("quiz_overview", quizOverview);
        quizIntent.putExtra("param_quiz_overview_available", true);
        quizIntent.putExtra("arg_lecture_uid", "l_" + scopeId);
        startActivity(quizIntent);
    }
}
