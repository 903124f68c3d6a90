/*
 * Shows spaced-repetition quiz progress for a phase, course, lecture or search scope: a pie chart,
 * counts per state and a button that starts QuizActivity for one question list. Overview data
 * comes from fragment arguments, from EventBus response events after ApiService requests, or,
 * offline and for lectures only, from local Realm data. The three question lists used by the
 * buttons are filled by per-status response events or by the offline path. Events are only
 * received between onResume and onPause, and injection happens in onCreateView, so onRefresh
 * relies on the view having been created.
 */
package de.selvivo.android.module.spaced_repetition;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.phase.CurriculumRefreshEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpacedRepetitionQuizOverviewFragment extends BaseAppFragment {

    public static final String TAG = SpacedRepetitionQuizOverviewFragment.class.getSimpleName();
    /**
     * Argument key for the scope kind; the same key is reused on the QuizActivity intent so that
     * activity receives the scope too.
     */
    public final static String EXTRA_SCOPE = "scope";
    public final static String EXTRA_SCOPE_ID = "scope_id";
    public static final String EXTRA_SPACED_QUIZ_OVERVIEW = "spacedQuizOverview";
    public static final String EXTRA_SHOW_EMPTY_STATE = "show_empty_state";
    public static final String EXTRA_SEARCH_TERM = "search_term";

    /**
     * Scope values are compared with TextUtils.equals, and only SCOPE_LECTURE has an offline path,
     * in onRefresh and startQuizActivity. A fourth value, "search", is checked as a literal.
     */
    public final static String SCOPE_PHASE = "phase";
    public final static String SCOPE_COURSE = "course";
    public final static String SCOPE_LECTURE = "lecture";

    @BindView(R.id.answered_count_textview)
    TextView answeredCountTextView;
    @BindView(R.id.answered_questions)
    TextView answeredQuestionsTextView;
    @BindView(R.id.quiz_right_questions)
    TextView rightQuestionsTextView;
    @BindView(R.id.quiz_wrong_questions)
    TextView wrongQuestionsTextView;
    @BindView(R.id.quiz_open_questions)
    TextView openQuestionsTextView;
    @BindView(R.id.piegraph)
    PieChart pieGraph;
    @BindView(R.id.review_due_questions_text)
    TextView quizButtonText;
    @BindView(R.id.review_due_questions_cta)
    LinearLayout quizButton;
    @BindView(R.id.card_view_overview)
    CardView overviewCard;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.unanswered_questions_cta)
    View unansweredQuestionsCta;

    private String scope;
    private long scopeId;
    private String searchTerm;

    /**
     * Starts empty so the view callbacks can draw before any data arrives; it is replaced by the
     * argument overview, a response event or offline lecture data.
     */
    private QuizOverview quizOverview = new QuizOverview();
    /**
     * Per-status lists used by the click handlers, filled by QuizQuestionsByStatusResponseEvent
     * or, offline for lectures, by onRefresh; otherwise they stay the empty lists created here.
     */
    private QuizQuestionsList quizQuestionsDueList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsUnansweredList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsMemorizedList = new QuizQuestionsList();

    /**
     * Set on the first matching overview response; from then on onResume refreshes non-search
     * scopes as well.
     */
    private boolean quizOverviewReceived;

    private View rootView;

    @Inject
    @Named("application")
    ModuleMediator mediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Annotated so the factory can build the fragment through newInstance.
     */
    @Inject
    public SpacedRepetitionQuizOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * With no overview argument the fragment starts from the empty QuizOverview.
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(String scope, long scopeId) {
        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();

        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_SCOPE, scope);
        arguments.putLong(EXTRA_SCOPE_ID, scopeId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Passes a ready overview as a Serializable argument so onViewCreated can draw it without
     * waiting for a request.
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(String scope, long scopeId, QuizOverview quizOverview) {
        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();

        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_SCOPE, scope);
        arguments.putLong(EXTRA_SCOPE_ID, scopeId);
        arguments.putSerializable(EXTRA_SPACED_QUIZ_OVERVIEW, quizOverview);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Used for the "search" scope, whose refresh sends the term instead of the id.
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(String scope, long scopeId, String searchTerm) {
        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();

        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_SCOPE, scope);
        arguments.putLong(EXTRA_SCOPE_ID, scopeId);
        arguments.putString(EXTRA_SEARCH_TERM, searchTerm);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            scope = getArguments().getString(EXTRA_SCOPE);
            // A missing id reads as -1.
            scopeId = getArguments().getLong(EXTRA_SCOPE_ID, -1);
            searchTerm = getArguments().getString(EXTRA_SEARCH_TERM);

            // Replaces the default empty overview only when one was passed.
            if (getArguments().getSerializable(EXTRA_SPACED_QUIZ_OVERVIEW) != null) {
                quizOverview = (QuizOverview) getArguments().getSerializable(EXTRA_SPACED_QUIZ_OVERVIEW);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_quiz_overview_spaced_repetition, container, false);
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Draws whatever overview is held now, either from the arguments or empty; later results
        // redraw through initQuizOverview.
        generatePieGraph(quizOverview);
        initCtaButton(quizOverview);
        updateQuestionStatesUI(quizOverview);
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(CurriculumRefreshEvent event) {
        // Adopts the event's scope and id before refreshing, so later response events are matched
        // against the new scope.
        scope = event.getScope();
        scopeId = event.getScopeId();
        onRefresh();
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(QuizOverviewRefreshEvent event) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // When offline, the lecture scope rebuilds the overview and all three lists from local
        // Realm data; any other scope only redraws the overview already held.
        if (!application.isConnected()) {
            if (TextUtils.equals(scope, SCOPE_LECTURE)) {
                List<Question> localQuestions = getLocalQuestionsDataFrom(getLocalLectureQuizData("l_" + scopeId));
                quizOverview = getOverviewFromQuestions(localQuestions);
                quizQuestionsDueList = new QuizQuestionsList();
                quizQuestionsUnansweredList = new QuizQuestionsList();
                quizQuestionsMemorizedList = new QuizQuestionsList();

                for (Question q : localQuestions) {
                    // State 0 goes to due, 1 to memorized and every other value to unanswered; the
                    // lists are recreated first so entries from earlier calls do not pile up.
                    switch (q.getUserAnswerState()) {
                        case 0:
                            quizQuestionsDueList.getItems().add(new QuizQuestion(q));
                            break;
                        case 1:
                            Log.d("Spaced", "ID:" + q.getQuestionId());
                            quizQuestionsMemorizedList.getItems().add(new QuizQuestion(q));
                            break;
                        default:
                            quizQuestionsUnansweredList.getItems().add(new QuizQuestion(q));
                            break;
                    }
                }
            }
            initQuizOverview(quizOverview);
            return;
        }

        // The search scope requests by term only and does nothing for a null or empty term. Other
        // scopes request by scope and id, and a null scope requests nothing. Results arrive as
        // QuizOverviewResponseEvent.
        if ("search".equals(scope)) {
            if (searchTerm != null && !searchTerm.isEmpty()) {
                ApiService.startActionGetQuizOverview(getContext(), searchTerm);
            }
            return;
        }
        if (scope != null) {
            ApiService.startActionGetQuizOverview(getContext(), scope, scopeId);
        }
    }

    private QuizOverview getOverviewFromQuestions(List<Question> questions) {
        QuizOverview overview = new QuizOverview();
        overview.update(questions);
        return overview;
    }

    /**
     * Finds the lecture by uId, built as "l_" + id, and returns a detached copy of its questions
     * so the list stays usable after try-with-resources closes the Realm; returns null when no
     * lecture matches.
     */
    private List<Question> getLocalLectureQuizData(String lectureUid){

        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = realm.where(Lecture.class).equalTo("uId", lectureUid).findFirst();
            if(lecture != null) {
                return realm.copyFromRealm(lecture.getQuestions());
            }
        }

        return null;
    }

    /**
     * Re-reads each question by questionId with one Realm instance per question and keeps detached
     * copies of those found. If none are found, the input list is returned as is; a null input
     * gives an empty list.
     */
    private List<Question> getLocalQuestionsDataFrom(List<Question> qeustions) {
        List<Question> questionList = new ArrayList<>();

        if (qeustions != null) {
            for (Question question : qeustions) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    Question q = realm.where(Question.class).equalTo("questionId", question.getQuestionId()).findFirst();
                    if (q != null) {
                        questionList.add(realm.copyFromRealm(q));
                    }
                }
            }
            if (questionList.isEmpty()) {
                questionList.addAll(qeustions);
            }
        }
        return questionList;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Search results refresh on every resume; other scopes refresh only after a first overview
        // has arrived, so an overview passed as an argument is not fetched again on the first
        // resume.
        if("search".equals(scope)) {
            onRefresh();
        } else if (quizOverviewReceived) {
            onRefresh();
        }

        // Registration lasts only until onPause, so response, refresh and connectivity events that
        // arrive while paused are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuizOverviewReceived(QuizOverviewResponseEvent event) {
        // Accepts the event when both scopes are null, or when scope and id both match; for
        // example, a lecture response for id 7 is ignored by a fragment showing course 7.
        if ((scope == null && event.getScope() == null)
                || (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope))) {
            quizOverviewReceived = true;
            Log.d(TAG, event.getQuizOverview().toString());
            quizOverview = event.getQuizOverview();
            initQuizOverview(quizOverview);
        }
    }

    private void initQuizOverview(QuizOverview quizOverview) {
        // A total of zero hides the card and the progress view and leaves the graph and labels as
        // they were.
        if (0 == quizOverview.getAll()) {
            overviewCard.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            return;
        }

        overviewCard.setVisibility(View.VISIBLE);

        generatePieGraph(quizOverview);
        updateQuestionStatesUI(quizOverview);
        initCtaButton(quizOverview);
    }

    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent event) {
        // Each status replaces only its own list; unknown statuses are ignored, and an event for
        // another scope or id changes nothing.
        if (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope)) {
            switch (event.getStatus()) {
                case "open":
                    quizQuestionsUnansweredList = event.getQuizQuestionsList();
                    break;
                case "memorized":
                    quizQuestionsMemorizedList = event.getQuizQuestionsList();
                    break;
                case "due":
                    quizQuestionsDueList = event.getQuizQuestionsList();
                    break;
                default:
                    break;
            }
            Log.d(TAG, event.toString());
        }
    }

    /**
     * Generate a pie Graph to show question states and their percentage
     *
     * @param quizOverview QuizOverview object with all current question states
     */
    private void generatePieGraph(QuizOverview quizOverview) {
        // Holds the open count, not a percentage. It becomes 100 only when all three counts are
        // zero, so the chart shows one full grey slice and the divisor below is never zero.
        int percentageUnanswered = quizOverview.getOpen();

        if (quizOverview.getAll() != 0) {
            overviewCard.setVisibility(View.VISIBLE);
        }

        if (quizOverview.getOpen() == 0 && quizOverview.getCorrect() == 0 && quizOverview.getWrong() == 0) {
            percentageUnanswered = 100;
        }
        int percentageTotal = percentageUnanswered + quizOverview.getWrong() + quizOverview.getCorrect();
        // Integer division happens before the float conversion and truncates. For example, correct
        // 5, wrong 2 and open 3 give a total of 10 and slices of 50, 20 and 30, while one of each
        // gives 33, 33 and 33.
        float correctnessPercentage = quizOverview.getCorrect() * 100 / percentageTotal;
        float wrongPercentage = quizOverview.getWrong() * 100 / percentageTotal;
        float unansweredPercentage = percentageUnanswered * 100 / percentageTotal;

        List<PieEntry> statesEntries = new ArrayList<>();
        // Entry order must match the color order below: green for correct, red for wrong, grey for
        // unanswered.
        statesEntries.add(new PieEntry(correctnessPercentage, 0));
        statesEntries.add(new PieEntry(wrongPercentage, 1));
        statesEntries.add(new PieEntry(unansweredPercentage, 2));


        PieDataSet dataSet = new PieDataSet(statesEntries, "");
        dataSet.setSliceSpace(0.05f);

        dataSet.setColors(ContextCompat.getColor(getContext(), R.color.green), ContextCompat.getColor(getContext(), R.color.red), ContextCompat.getColor(getContext(), R.color.grey));
        dataSet.setDrawValues(false); //hide percentages in graph


        PieData pieData = new PieData(dataSet);

        pieGraph.setDrawHoleEnabled(true);
        pieGraph.setHoleRadius(90f);
        pieGraph.setTransparentCircleRadius(90f);

        Description description = new Description();
        description.setText("");
        pieGraph.setDescription(description);


        pieGraph.setTouchEnabled(false);

        pieGraph.setDrawEntryLabels(false);

        pieGraph.highlightValues(null);
        pieGraph.getLegend().setEnabled(false);
        pieGraph.setData(pieData);
    }

    /**
     * Update Question State UI with number of questions in each state
     *
     * @param quizOverview QuizOverview object with up-to-date values
     */
    private void updateQuestionStatesUI(QuizOverview quizOverview) {
        rightQuestionsTextView.setText(String.format(getString(R.string.label_button_memorized), quizOverview.getCorrect()));
        wrongQuestionsTextView.setText(String.format(getString(R.string.label_button_due_today), quizOverview.getWrong()));
        openQuestionsTextView.setText(String.format(getString(R.string.label_button_unanswered), quizOverview.getOpen()));

        // Share of all questions answered correctly; for example, 7 of 9 gives 77.78, which is
        // shown as 78%.
        float percentageAnsweredCorrectly = ((float) quizOverview.getCorrect() / (float) quizOverview.getAll()) * 100;
        answeredQuestionsTextView.setText(String.valueOf(round(percentageAnsweredCorrectly) + "%"));
        // With no open questions the unanswered button is hidden and the label shows the deck
        // size; otherwise it shows answered out of all.
        if (quizOverview.getOpen() == 0) {
            unansweredQuestionsCta.setVisibility(View.GONE);
            answeredCountTextView.setText(String.format(getString(R.string.label_questions_in_deck), quizOverview.getAll()));
        } else {
            unansweredQuestionsCta.setVisibility(View.VISIBLE);
            answeredCountTextView.setText(String.format(getString(R.string.label_count_answered), quizOverview.getAnswered(), quizOverview.getAll()));
        }
    }

    private void initCtaButton(QuizOverview quizOverview) {
        // Branch order decides the label and must stay in step with onClickReviewDue. Nothing
        // answered starts the quiz, and no wrong answers with every question correct offers a
        // repeat. No wrong answers with some still open continues with unanswered ones, and any
        // wrong answers review the due ones.
        if (quizOverview.getAnswered() == 0) {
            quizButtonText.setText(R.string.label_button_start_quiz);
        } else if (quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            quizButtonText.setText(R.string.action_quiz_repeat);
        } else if (quizOverview.getWrong() == 0) {
            quizButtonText.setText(R.string.label_button_do_unanswered_questions);
        } else {
            quizButtonText.setText(R.string.label_button_review_due_questions);
        }
    }

    @OnClick(R.id.review_due_questions_cta)
    public void onClickReviewDue() {
        if (quizOverview.getAnswered() == 0) {
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else if (quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            // When every question is memorized, the user confirms before the memorized list is
            // quizzed again; the negative button only closes the dialog.
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.memorized_dialog_title))
                    .setMessage(R.string.memorized_dialog_content)
                    .setPositiveButton(R.string.memorized_dialog_positive_button,
                            (dialog, which) -> startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized"))
                    .setNegativeButton(R.string.memorized_dialog_negative_button, (dialog, which) -> {
                    });
            alert.show();
        } else if (quizOverview.getWrong() == 0) {
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else {
            startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
        }
    }

    @OnClick(R.id.quiz_wrong_questions)
    public void onClickDue() {
        startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
    }

    @OnClick(R.id.quiz_right_questions)
    public void onClickMemorized() {
        // Asks first even when the memorized count is zero, in which case startQuizActivity then
        // starts nothing.
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.memorized_dialog_title))
                .setMessage(R.string.memorized_dialog_content)
                .setPositiveButton(R.string.memorized_dialog_positive_button,
                        (dialog, which) -> startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized"))
                .setNegativeButton(R.string.memorized_dialog_negative_button, (dialog, which) -> {
                });
        alert.show();
    }

    @OnClick(R.id.unanswered_questions_cta)
    public void onClickUnanswered() {
        startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
    }

    private void startQuizActivity(QuizQuestionsList questionList, int questionCount, String questions_status) {
        // Offline, only the lecture scope may start a quiz, because onRefresh built its lists from
        // local data; other scopes show an info dialog and stop.
        if (!application.isConnected() && !(TextUtils.equals(scope, SCOPE_LECTURE))) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle(getString(R.string.title_question_no_internet)).setMessage(getString(R.string.content_question_no_internet));
            alertDialog.setNeutralButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss()).show();
            return;
        }

        // The count comes from the overview, not from the list size, so it can differ from the
        // number of items sent; zero starts nothing.
        if(questionCount != 0) {
            List<Integer> questionIds = new ArrayList<>();
            for (QuizQuestion question : questionList.getItems()) {
                questionIds.add(question.getId());
            }

            Intent quizIntent = new Intent(getContext(), QuizActivity.class);
            quizIntent.putExtra("quiz_overview", quizOverview);
            quizIntent.putExtra("param_quiz_questions_count", questionCount);
            quizIntent.putExtra("lecture_question", (Serializable)questionList.getItems());
            // Built as "l_" + scopeId whatever the scope is.
            quizIntent.putExtra("arg_lecture_uid", "l_" + scopeId);
            quizIntent.putExtra("question_ids_lis", (Serializable)questionIds);
            quizIntent.putExtra("questions_status", questions_status);
            quizIntent.putExtra(SpacedRepetitionQuizOverviewFragment.EXTRA_SCOPE, scope);
            quizIntent.putExtra(SpacedRepetitionQuizOverviewFragment.EXTRA_SCOPE_ID, scopeId);
            quizIntent.putExtra(SpacedRepetitionQuizOverviewFragment.EXTRA_SEARCH_TERM, searchTerm);
            startActivity(quizIntent);
        }
    }

    @Subscribe
    public void onQuizOverviewFailed(QuizOverviewErrorEvent event) {
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Only regaining connectivity triggers a refresh; losing it changes nothing.
        if (event.hasNetworkConnectivity()) {
            onRefresh();
        }
    }

    /**
     * Rounds to the nearest integer; a value exactly halfway is truncated instead of rounded up.
     */
    public int round(float d)
    {
        // Adding 0.5 and truncating rounds halves up: 66.6 becomes 67.1 and then 67, and 66.4
        // gives 66. A zero fraction after the shift, as when 66.5 becomes 67.0, returns the
        // truncated 66 instead.
        float shifted = d + 0.5f;
        int i = (int) shifted;
        if ((shifted - i) % 2.0f == 0.0f) {
            return (int) d;
        }
        return i;
    }
}
