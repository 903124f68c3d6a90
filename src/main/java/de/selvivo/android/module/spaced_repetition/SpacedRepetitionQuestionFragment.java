/*
 * Runs a spaced-repetition quiz screen. It shows one question with shuffled options and grades the
 * selection locally once a confidence button is pressed. It then stores the answer in Realm, posts
 * it to the server, reports the result in a snackbar and updates the memorized, due-today and
 * unanswered counts. Questions come from the fragment arguments, from a scope or search batch
 * requested through ApiService and delivered on the EventBus, or offline from the lecture's Realm
 * questions. Each question runs init, loadQuestion, answerQuestion, saveAnswers, the server
 * callback, then onClick and showNextQuestion back into init, tied together by the position
 * counter.
 */
package de.selvivo.android.module.spaced_repetition;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpacedRepetitionQuestionFragment extends BaseAppFragment {

    private final String LOG_TAG = SpacedRepetitionQuestionFragment.class.getSimpleName();
    /**
     * Confidence levels sent with each answer. ANSWERED_POSITIVE and ANSWERED_NEGATIVE are also
     * posted in SingleAnswerQuizEvent as the graded outcome, and ANSWERED_NEGATIVE on a correct
     * answer selects the tough-one message.
     */
    public static final int ANSWERED_NEGATIVE = 0;
    public static final int ANSWERED_POSITIVE = 1;
    public static final int ANSWERED_NOT_SURE = 2;

    /**
     * Used only to show the free-trial message, with view state 6, when the session ends for a
     * user without access.
     */
    @Inject
    @Named("application")
    ModuleMediator mediator;

    /**
     * Source of the logged-in user, connectivity checks and analytics events used throughout the
     * fragment.
     */
    @Inject
    SelvivoApplication application;

    /**
     * Read to decide whether the user has access, which picks between the close-quiz label and the
     * free-trial message at the end of a batch.
     */
    @Inject
    AppSharedPreferences preferences;

    /**
     * Loads each question image into both the inline and the full-screen ImageView.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    /**
     * Set in init and used by initializeImageLoader to build the per-user download folder path.
     */
    protected User user;

    /**
     * Holds the radio-button rows of a single-choice question; optionsContainer holds the checkbox
     * rows of a multiple-choice question.
     */
    @BindView(R.id.radio_group_view)
    LinearLayout radioGroupView;

    @BindView(R.id.quiz_question_content)
    TextView questionTextView;

    @BindView(R.id.quiz_image)
    ImageView image;

    @BindView(R.id.unanswered_count_textview)
    TextView unansweredCountTextView;

    @BindView(R.id.due_today_count_textview)
    TextView dueTodayCountTextView;

    @BindView(R.id.memorized_count_textview)
    TextView memorizedCountTextView;

    @BindView(R.id.action_cta)
    Button answerConfirmationButton;

    @BindView(R.id.checkboxes_container)
    ViewGroup optionsContainer;

    /**
     * Full-screen copy of the question image, opened by tapping the inline image and closed by
     * tapping itself.
     */
    @BindView(R.id.image_fullscreen)
    ImageView fullScreenImageView;

    @BindView(R.id.image_fullscreen_container)
    View fullScreenImageContainer;

    @BindView(R.id.progressbar)
    View progressBar;

    /**
     * Red and green overlays shown by flashForm for one second after an answer.
     */
    @BindView(R.id.flash_wrong_answer)
    View flashWrongAnswerView;

    @BindView(R.id.flash_right_answer)
    View flashRightAnswerView;

    @BindView(R.id.scroll_view)
    ScrollView mainContainerScrollView;

    /**
     * Holds the wrong, not sure and right buttons, which are hidden once answered and shown again
     * for the next question.
     */
    @BindView(R.id.content_spaced_repetition_buttons)
    View spacedRepetitionButtonsContainer;

    /**
     * When the user presses the wrongAnswer , it sends confidence level to the server with a value 0.
     */
    @BindView(R.id.wrong_button)
    Button answerWrongButton;

    /**
     * When the user presses the not sure button, it sends confidence level to the server with a value 2.
     */
    @BindView(R.id.not_sure_button)
    Button answerNotSureButton;

    /**
     * When the user presses the right_answer button, it sends confidence level to the server  with a value 1.
     */
    @BindView(R.id.right_button)
    Button answerRightButton;

    /**
     * Offline and online header variants; updateHeader always shows exactly one of them.
     */
    @BindView(R.id.spaced_repetition_header_offline)
    View headerOffline;

    @BindView(R.id.spaced_repetition_header)
    View header;

    /**
     * Anchor view for every snackbar in this fragment.
     */
    @BindView(R.id.snackbar_placeholder)
    View buttonsContainer;

    /**
     * Reassigned for each answer that has an explanation, so it only refers to the last one built;
     * each view keeps its own listener instance.
     */
    View.OnClickListener explanationListener;

    /**
     * Index of the next question to load. loadQuestion increments it, so after a question is
     * shown, position == questions.size() means it was the last of the batch.
     */
    private int position = 0;
    /**
     * Current batch. It is replaced wholesale by onQuizQuestionsListReceived and
     * onQuestionReceived.
     */
    private List<QuizQuestion> questions;
    /**
     * Explanation panes built by getExplanationView. They stay hidden until answerQuestion makes
     * every one of them visible.
     */
    private List<View> explanationViews = new ArrayList<>();
    /**
     * Option buttons of the current question. Each button's view id is set to its answer id, so
     * grading looks answers up by view id.
     */
    private List<CompoundButton> answerOptionsButtons;
    private int count;
    /**
     * Kept together with answerResultData when the server result has to wait for the next batch to
     * arrive before it is shown.
     */
    int answerConfidenceLevel;
    boolean answerIsCorrect;
    private QuizQuestion question;
    private View rootView;
    private String scope;
    private long scopeId;
    private String searchTerm;
    private boolean isAnswered;
    /**
     * Answer ids chosen by the user, filled by isAnswerCorrect and sent by saveAnswers.
     */
    private List<Integer> userAnswersIds = new ArrayList<>();
    private QuizOverview quizOverview;
    private String lectureUId;
    private Lecture lecture;
    /**
     * Id of the selected single-choice answer, or -1 while none is selected.
     */
    private int checkedRadioButtonId;

    /**
     * Chooses the analytics label in trackSkippedQuestion and the action bar up indicator in init.
     */
    private boolean isOverviewAvailable;
    /**
     * At most one snackbar is tracked. It is dismissed and cleared before answering and before the
     * next question.
     */
    private Snackbar snackbar;
    private String questionsStatus;
    /**
     * Server result of the last answer, held back in scoped or search mode so it can be shown once
     * the next batch arrives.
     */
    private AnswerItem answerResultData;

    public SpacedRepetitionQuestionFragment() {
    }

    /**
     * Gets a new instance of SpacedRepetitionQuestionFragment
     *
     * @param bundle Contains the question position, quiz overview, number of questions,
     *               lecture uid and spaced repetition scope
     * @return SpacedRepetitionQuestionFragment instance with the given arguments
     */
    public static SpacedRepetitionQuestionFragment createInstance(Bundle bundle) {
        // Arguments are read later in onActivityCreated, so the bundle must carry the keys used
        // there, such as question_position and param_quiz_questions_count.
        SpacedRepetitionQuestionFragment fragment = new SpacedRepetitionQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_question_spaced_repetition, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event subscriptions (question responses, connection changes) are only received between
        // onResume and onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A question left without pressing a confidence button counts as skipped when the fragment
        // stops.
        if (!isAnswered) {
            trackSkippedQuestion();
        }
    }

    /**
     * Tracks a quiz question that was skipped/neither answered nor started
     *
     * @return true always
     */
    public boolean trackSkippedQuestion() {
        // Without the overview flag the question is tracked as a skipped in-video question; with
        // it, as closing the quiz.
        if (!isOverviewAvailable) {
            //Question was opened, but not actually answered/skipped, track as skipped
            application.trackEvent("Quiz Questions", "Start In-Video Quiz Question", "Skip question");
        } else {
            application.trackEvent("Quiz Questions", "Answer Lecture Quiz Question", "Close Quiz");
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // position starts at the passed index and is advanced by each loadQuestion.
        position = getArguments().getInt("question_position");
        lectureUId = getArguments().getString("arg_lecture_uid");
        quizOverview = (QuizOverview) getArguments().getSerializable("quiz_overview");
        count = getArguments().getInt("param_quiz_questions_count");
        questions = (List<QuizQuestion>) getArguments().getSerializable("lecture_question");
        // A default overview lets updateOverview read counts even when no overview was passed.
        if (quizOverview == null) {
            quizOverview = new QuizOverview();
        }

        // The lecture is copied out of Realm so it stays usable after the try-with-resources
        // closes the instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            lecture = realm
                    .where(Lecture.class)
                    .equalTo("uId", lectureUId)
                    .findFirst();
            if (lecture != null) {
                lecture = realm.copyFromRealm(lecture);
            }
        }

        questionsStatus = getArguments().getString("questions_status");
        scope = getArguments().getString("scope");
        // -1 marks the absence of a scope id.
        scopeId = getArguments().getLong("scope_id", -1);
        searchTerm = getArguments().getString("search_term");

        updateHeader(application.haveNetworkConnection());

        // With no questions the activity is closed right away and, through the mediator, the
        // free-trial message is shown with view state 6.
        if (count > 0) {
            init();
        } else {
            getActivity().finish();
            //Free user message
            Bundle bundleVideoFinished = new Bundle();
            bundleVideoFinished.putInt("free_trial_on_demand_view_state", 6);
            mediator.unlockContent(bundleVideoFinished);
        }

        // Passing null shows the overview counts unchanged.
        updateOverview(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Loads and prepares the quiz question and the action bar.
     * Answers are shown based on whether it is a Single or Multiple choice question. Single Choice answers
     * have RadioButtons, while Multiple Choice answers have CheckBoxes.
     */
    private void init() {
        user = application.getLoggedInUser();
        // Per-question state is reset here because init runs again for every following question
        // from showNextQuestion.
        checkedRadioButtonId = -1;
        isAnswered = false;
        answerOptionsButtons = new ArrayList<>();
        userAnswersIds = new ArrayList<>();
        getActionBar().setTitle("");
        answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
        answerConfirmationButton.setEnabled(false);
        // The continue button stays hidden until a confidence button is pressed; answerQuestion
        // shows it.
        answerConfirmationButton.setVisibility(View.GONE);

        // Tapping the image hides the action bar and shows the full-screen container; tapping the
        // full-screen image reverses both.
        image.setOnClickListener((v) -> {
            getActionBar().hide();
            fullScreenImageContainer.setVisibility(View.VISIBLE);
        });

        fullScreenImageView.setOnClickListener((v) -> {
            getActionBar().show();
            fullScreenImageContainer.setVisibility(View.GONE);
        });

        //Get questions from API when online
        if (application.isConnected()) {
            // Without a scope or search term the passed list is used directly. Otherwise
            // prepareNextBatch serves the next question, fetching a new batch if the current one
            // is used up.
            if (scope == null && searchTerm == null) {
                if (questions != null && !questions.isEmpty()) {
                    question = questions.get(position);
                    loadQuestion();
                }
            } else {
                prepareNextBatch();
            }
        } else {
            // Offline, the passed list is preferred; otherwise the lecture's stored questions are
            // converted to QuizQuestion objects.
            if (questions != null && !questions.isEmpty()) {
                question = questions.get(position);
                loadQuestion();
            } else {
                //No questions available, take the offline questions from the database
                List<Question> questionsList = lecture.getQuestions();
                questions = new ArrayList<>();

                for (Question q : questionsList) {
                    questions.add(new QuizQuestion(q));
                }

                try (Realm realm = Realm.getDefaultInstance()) {
                    // The current question is reloaded from Realm by its id rather than taken from
                    // the converted list.
                    Question question = realm
                            .where(Question.class)
                            .equalTo("questionId", questions.get(position).getId())
                            .findFirst();

                    this.question = new QuizQuestion(question);

                    loadQuestion();
                }
            }
        }
        // Read after the question is loaded; it only affects the up indicator: a close icon
        // without an overview, the default arrow with one.
        isOverviewAvailable = getArguments().getBoolean("param_quiz_overview_available", false);

        if (isOverviewAvailable) {
            getActionBar().setTitle("");
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

        user = application.getLoggedInUser();

    }

    private void prepareNextBatch() {
        // A new batch is requested when there is none yet or every question of the current one has
        // been loaded. The result returns asynchronously through onQuizQuestionsListReceived.
        if (questions == null || position == questions.size()) {
            progressBar.setVisibility(View.VISIBLE);

            // A search term takes precedence over the scope when both are present.
            if (searchTerm != null) {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), searchTerm, questionsStatus);
            } else {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope, scopeId, questionsStatus);
            }

        } else {
            question = questions.get(position);
            loadQuestion();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Continues with the next question, or shows a dialog when offline and the lecture is not downloaded.
     */
    @OnClick(R.id.action_cta)
    public void onClick() {
        //If is not connected and is not downloaded don't continue with the quiz
        if (!application.isConnected() && (lecture == null || !lecture
                .isDownloaded())) {
            // Offline with a lecture that is missing or not downloaded, the user stays on the
            // current question behind a dialog instead of advancing.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.title_question_no_internet))
                    .setMessage(getString(R.string.content_question_no_internet));
            builder.setNeutralButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss()).show();
        } else {
            showNextQuestion();
        }

    }

    /**
     * Checks whether single choice answer is correct
     * Checks whether the user multiple choice answer are correct
     *
     * @return true if the chosen answers are correct
     */
    private boolean isAnswerCorrect() {

        // For single choice the selected id is recorded and graded. An id with no matching answer,
        // including -1 for no selection, counts as wrong.
        if (question.isSingleChoice()) {
            if (checkedRadioButtonId != -1) {
                userAnswersIds.add(checkedRadioButtonId);
            }
            final Answer answer = question.getAnswerById(checkedRadioButtonId);

            return answer != null && answer.isCorrect();
        } else {
            // The loop continues past a box that disagrees with the answer key, so every checked id
            // is recorded in userAnswersIds.
            boolean allMatch = true;
            for (CompoundButton checkBox : answerOptionsButtons) {
                if (checkBox.isChecked()) {
                    userAnswersIds.add(checkBox.getId());

                    if (!question.getAnswerById(checkBox.getId()).isCorrect()) {
                        allMatch = false;
                    }
                } else if (question.getAnswerById(checkBox.getId()).isCorrect()) {
                    allMatch = false;
                }
            }
            return allMatch;
        }
    }

    /**
     * Marks the user answers as right or wrong and marks the correct answers as right.
     */
    public void markCorrectAndAnswers(boolean isAnswerCorrect) {

        // Drawables are applied in order: reset, then the user's pick coloured by the result, then
        // every correct answer forced to right. A wrong pick B with correct answer A ends with B
        // wrong and A right.
        if (question.isSingleChoice()) {
            for (CompoundButton checkBox : answerOptionsButtons) {
                checkBox.setButtonDrawable(R.drawable.radiobutton_unselected);

                if (checkBox.getId() == checkedRadioButtonId) {
                    //Show user answer as red or green
                    checkBox.setButtonDrawable(isAnswerCorrect ? R.drawable.radiobutton_right : R.drawable.radiobutton_wrong);

                }
                if (question.getAnswerById(checkBox.getId()).isCorrect()) {
                    checkBox.setButtonDrawable(R.drawable.radiobutton_right);
                }
            }
        } else {

            // Every checked box takes the overall result's colour, then correct boxes are
            // overridden to right. A checked wrong box shows as wrong only when the answer as a
            // whole is wrong.
            for (CompoundButton checkBox : answerOptionsButtons) {
                checkBox.setButtonDrawable(R.drawable.checkbox_unselected);

                if (userAnswersIds.contains(checkBox.getId())) {
                    checkBox.setButtonDrawable(isAnswerCorrect ? R.drawable.checkbox_right : R.drawable.checkbox_wrong);
                }
                if (question.getAnswerById(checkBox.getId()).isCorrect()) {
                    checkBox.setButtonDrawable(R.drawable.checkbox_right);
                }
            }
        }
    }

    /**
     * Flashes the form with green or red color
     *
     * @param isAnswerCorrect the value that determines which color is shown(green if correct and red if wrong.
     */
    private void flashForm(boolean isAnswerCorrect) {
        if (isAnswerCorrect) {
            flashRightAnswerView.setVisibility(View.VISIBLE);
        } else {
            flashWrongAnswerView.setVisibility(View.VISIBLE);
        }
        // The Handler posts to the current thread's looper, hiding both overlays 1000 ms later
        // regardless of which one was shown.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            flashWrongAnswerView.setVisibility(View.GONE);
            flashRightAnswerView.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * Shows the next question if there is one left, otherwise finishes the activity
     * and, for users without access, shows the free trial message.
     */
    private void showNextQuestion() {
        // position was already advanced by loadQuestion. position < size therefore means another
        // question remains in the batch, and init loads it.
        boolean userHasAccess = preferences.hasUserAccess(application.getLoggedInUser().getUId());

        if (position < questions.size()) {
            init();
        } else if (position == questions.size() && !userHasAccess) {
            getActivity().finish();
            //Free user message
            Bundle bundleVideoFinished = new Bundle();
            bundleVideoFinished.putInt("free_trial_on_demand_view_state", 6);
            mediator.unlockContent(bundleVideoFinished);

        } else {
            getActivity().finish();
        }

        // The confidence buttons come back disabled; a check on an option enables them again.
        spacedRepetitionButtonsContainer.setVisibility(View.VISIBLE);
        answerConfirmationButton.setVisibility(View.GONE);
        answerRightButton.setEnabled(false);
        answerWrongButton.setEnabled(false);
        answerNotSureButton.setEnabled(false);

        // Clearing the reference lets showSnackBarOnChoosingAnswer create a new prompt for the
        // next question.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        updateOverview(null);
    }

    /**
     * updates the memorized,due today and unanswered default values.
     *
     * @param result containing the new answer record.
     */
    private void updateOverview(AnswerItem result) {

        // Without a result the counts are only redrawn. Memorized shows the correct count, due
        // today the wrong count and unanswered the open count.
        if (result != null) {
            quizOverview.update(result);
        }
        memorizedCountTextView.setText(String.valueOf(quizOverview.getCorrect()));
        dueTodayCountTextView.setText(String.valueOf(quizOverview.getWrong()));
        unansweredCountTextView.setText(String.valueOf(quizOverview.getOpen()));
    }

    /**
     * Shows a single quiz question
     *
     * @param quizQuestionResponseEvent json response transferred to the fragment from
     *                                  another component and subscribes for it.
     */
    @Subscribe
    public void onQuestionReceived(QuizQuestionResponseEvent quizQuestionResponseEvent) {
        // A single received question replaces the whole batch and is displayed at once.
        questions = new ArrayList<>();
        questions.add(quizQuestionResponseEvent.getQuizQuestion());
        question = quizQuestionResponseEvent.getQuizQuestion();
        loadQuestion();
    }

    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent quizQuestionsListResponse) {
        // Responses for another scope or scope id are ignored, so only the request made by this
        // fragment is handled.
        if (TextUtils.equals(quizQuestionsListResponse.getScope(), this.scope) &&
                quizQuestionsListResponse.getScopeId() == this.scopeId) {

            progressBar.setVisibility(View.GONE);

            Log.d(LOG_TAG, "Position:" + position + " Received size:" + quizQuestionsListResponse.getQuizQuestionsList().getItems().size());

            boolean userHasAccess = preferences.hasUserAccess(application.getLoggedInUser().getUId());

            // A non-empty batch replaces the list and restarts position at 0. An empty one ends
            // the session, with the free-trial message for users without access.
            if (!quizQuestionsListResponse.getQuizQuestionsList().getItems().isEmpty()) {
                questions = quizQuestionsListResponse.getQuizQuestionsList().getItems();
                position = 0;
                question = questions.get(position);
            } else if (!userHasAccess) {
                getActivity().finish();
                //Free user message
                Bundle bundleVideoFinished = new Bundle();
                bundleVideoFinished.putInt("free_trial_on_demand_view_state", 6);

                mediator.unlockContent(bundleVideoFinished);
            } else {
                getActivity().finish();
            }

            // A pending answer result is shown now for the question already on screen. The new
            // batch's first question is loaded later, when continue leads back through init.
            if (this.answerResultData != null) {
                showUserAnswerResult(answerResultData, answerIsCorrect, answerConfidenceLevel);
                prepareButtonForNextQuestion();
            } else if (questions != null && position < questions.size()) {
                // An empty batch leaves nothing to load; the activity is already finishing.
                question = questions.get(position);

                loadQuestion();
            }

        }
    }

    private void prepareButtonForNextQuestion() {
        boolean userHasAccess = preferences.hasUserAccess(application.getLoggedInUser().getUId());

        // The close label appears only on the last question of the batch for a user with access;
        // all other cases read continue.
        answerConfirmationButton.setText(position == questions.size() && userHasAccess ?
                getResources().getString(R.string.action_close_quiz) :
                getResources().getString(R.string.action_continue));
    }

    /**
     * Displays the question on the screen
     */
    private void loadQuestion() {
        // Incremented before display, so position points past the shown question from here on.
        position++;
        questionTextView.setText(question.getTitle());
        // Both containers are cleared because the new question may use the other answer type.
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();

        showImageIfNeeded(question);

        showAnswers(question);
    }

    private void showImageIfNeeded(QuizQuestion question) {
        // Without an image URL the image view is hidden entirely.
        if (question.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(question.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
    }

    private void initializeImageLoader(String imageUrl) {
        //Prefer the downloaded image file, fall back to the image url
        File file = null;
        try {
            // The downloaded image is looked up under selvivo-final-downloads/<user uid>/<lecture
            // luid>. Any exception here, for example a missing user, falls back to the image URL.
            String location = String.format(Locale.US,
                    "%s%s%s%s%s",
                    "selvivo-final-downloads",
                    File.separator,
                    user.getUId(),
                    File.separator,
                    Lecture.getLuid(lectureUId));

            // The stored file name is derived from the question id and the image URL.
            String fileName = FileUtils.getImageFileName(String.valueOf(question.getId()), imageUrl);

            location = FileUtils.getFilePath(getActivity(), location);

            file = new File(location.concat(fileName));
        } catch (Exception e) {
            Log.d(LOG_TAG, "Can not Locate the file:" + e.getMessage());
        }

        if (file != null && file.exists()) {
            // A file URI points the image loader at the local copy.
            String imageFileUri = "file:///" + file.getAbsolutePath();
            imageWrapper.load(image, imageFileUri);
            imageWrapper.load(fullScreenImageView, imageFileUri);
        } else {
            imageWrapper.load(image, imageUrl);
            imageWrapper.load(fullScreenImageView, imageUrl);
        }
    }

    /**
     * Add option answers and description panes.
     */
    public void showAnswers(QuizQuestion question) {

        answerOptionsButtons = new ArrayList<>();

        // Shuffles the question's own answer list in place. Grading uses answer ids rather than
        // positions, so the new order does not affect results.
        Collections.shuffle(question.getAnswers());
        if (question.isSingleChoice()) {
            showAnswersForSingle(question.getAnswers());
        } else {
            showAnswersForMultipleChoice(question.getAnswers());
        }

    }

    /**
     * Add radio buttons and description panes for Single choice answers.
     *
     * @param answers - List of answers
     */
    private void showAnswersForSingle(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            // Each row is inflated with attachToRoot false and added explicitly after it is
            // configured.
            LinearLayout radioButtonContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_radio_button, radioGroupView, false);
            RadioButton radioButton = radioButtonContainer.findViewById(R.id.radiobutton);

            Answer answer = answers.get(i);

            radioButton.setText(answer.getTitle());
            // The answer id doubles as the view id, which is how checkedRadioButtonId maps back to
            // an answer.
            radioButton.setId(answer.getId());

            // With an explanation, clicks go through the explanation listener, which still selects
            // the option before answering; without one, checkButtonStatus handles them directly.
            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                getExplanationView(answer, radioButtonContainer.findViewById(R.id.explanationView), radioButton);
            } else {
                radioButton.setOnClickListener(view -> checkButtonStatus(view));
            }

            answerOptionsButtons.add(radioButton);
            radioGroupView.addView(radioButtonContainer);

            // The divider under the last row is hidden.
            if (i == answers.size() - 1) {
                View lineDivider = radioButtonContainer.findViewById(R.id.line_divider);
                lineDivider.setVisibility(View.GONE);
            }
        }
        // The radio buttons sit in separate rows rather than one RadioGroup, so checkButtonStatus
        // enforces the single selection.
        enableRadioButton();
    }

    private void enableRadioButton() {
        for (CompoundButton radioButton : answerOptionsButtons) {
            // Any option becoming checked enables all three confidence buttons and shows the
            // answering prompt.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    answerRightButton.setEnabled(true);
                    answerNotSureButton.setEnabled(true);
                    answerWrongButton.setEnabled(true);
                    showSnackBarOnChoosingAnswer();
                }

            });
        }
    }

    private void getExplanationView(Answer answer, View explanationViewContainer, CompoundButton answerCompundButton) {

        TextView answerExplanationView = explanationViewContainer.findViewById(R.id.answer_explanation_view);
        ImageView arrow = explanationViewContainer.findViewById(R.id.expandable_arrow);
        answerExplanationView.setText(answer.getExplanation());

        TextView explanationBtn = explanationViewContainer.findViewById(R.id.action_explanation);

        // The pane is hidden until the question is answered. Before that, a radio click just
        // selects the option; afterwards clicks toggle the explanation text, using the button
        // label as the current state.
        explanationListener = v -> {
            if (v instanceof RadioButton && explanationViewContainer.getVisibility() != View.VISIBLE) {
                checkButtonStatus(v);
            } else if (explanationViewContainer.getVisibility() == View.VISIBLE) {
                if (explanationBtn.getText().equals(getString(R.string.action_show_explanation))) {
                    answerExplanationView.setVisibility(View.VISIBLE);
                    explanationBtn.setText(getString(R.string.action_hide_explanation));
                    arrow.setBackgroundResource(R.drawable.ic_collapse_arrow);
                } else {
                    answerExplanationView.setVisibility(View.GONE);
                    explanationBtn.setText(getString(R.string.action_show_explanation));
                    arrow.setBackgroundResource(R.drawable.ic_expand_arrow);
                }
            }

        };
        explanationViewContainer.setOnClickListener(explanationListener);
        answerCompundButton.setOnClickListener(explanationListener);
        // Hidden here; answerQuestion makes every collected pane visible after grading.
        explanationViewContainer.setVisibility(View.GONE);
        explanationViews.add(explanationViewContainer);
    }

    /**
     * Add checkboxes and description panes for Multiple choice answers.
     *
     * @param answers - List of answers
     */
    private void showAnswersForMultipleChoice(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout checkboxContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_checkbox, optionsContainer, false);
            CheckBox checkBox = checkboxContainer.findViewById(R.id.checkbox);

            Answer answer = answers.get(i);
            checkBox.setText(answer.getTitle());
            checkBox.setId(answer.getId());

            // Checkbox rows only get a click listener when an explanation exists; otherwise the
            // checkbox toggles on its own.
            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                getExplanationView(answer, checkboxContainer.findViewById(R.id.explanationView), checkBox);
            }

            answerOptionsButtons.add(checkBox);

            optionsContainer.addView(checkboxContainer);

            if (i == answers.size() - 1) {
                View lineDivider = checkboxContainer.findViewById(R.id.line_divider);
                lineDivider.setVisibility(View.GONE);
            }
        }
        checkBoxesState();
    }

    private void checkButtonStatus(View view) {
        // Unchecks every option, then re-checks the clicked radio button and records its id, but
        // only while the question is unanswered.
        for (CompoundButton radioButton : answerOptionsButtons) {
            radioButton.setChecked(false);
        }

        if ((view instanceof RadioButton) && (!isAnswered)) {
            ((RadioButton) view).setChecked(true);
            checkedRadioButtonId = view.getId();
        }
    }

    private void checkBoxesState() {
        for (CompoundButton checkBox : answerOptionsButtons) {

            // On every change all boxes are rescanned. The confidence buttons are enabled while at
            // least one box is checked, so unchecking the last box disables them again.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                boolean isChecked1 = false;
                for (CompoundButton checkBox1 : answerOptionsButtons) {
                    if (checkBox1.isChecked()) {
                        isChecked1 = true;
                    }
                }

                // Continue stays disabled until the question has been answered.
                answerConfirmationButton.setEnabled(isAnswered);
                answerRightButton.setEnabled(isChecked1);
                answerNotSureButton.setEnabled(isChecked1);
                answerWrongButton.setEnabled(isChecked1);

            });


        }
    }

    /**
     * Stores the chosen answers in the Realm DB as a UserQuestionsData object and sends them to the server.
     *
     * @param answers    the list of the answers sent to the server.
     * @param isCorrect  whether the answer is correct or not.
     * @param confidence the confidence level chosen by the user
     */
    private void saveAnswers(List<Integer> answers, boolean isCorrect, int confidence) {
        UserQuestionsData quizAnswers = new UserQuestionsData();

        // The chosen ids are copied into a RealmList so they can be stored with the UserQuestion.
        RealmList<Integer> realmAnswers = new RealmList<>();

        for (int i = 0; i < answers.size(); i++) {
            realmAnswers.add(answers.get(i));
        }
        long unixTime = new Date().getTime();

        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setQuestionId(question.getId());
        userQuestion.setConfidenceLevel(confidence);
        // Time is stored in whole seconds since the epoch, narrowed to int.
        userQuestion.setTime((int) (unixTime / 1000));
        userQuestion.setAnswers(realmAnswers);

        RealmList<UserQuestion> userQuestions = new RealmList<>();
        userQuestions.add(userQuestion);
        quizAnswers.setQuestions(userQuestions);

        Realm realm = Realm.getDefaultInstance();
        // copyToRealmOrUpdate writes the answer locally before it is sent, so it is stored even if
        // the upload fails.
        realm.executeTransaction((r) -> r.copyToRealmOrUpdate(quizAnswers));
        realm.close();

        triggerUserQuizAnswers(quizAnswers, isCorrect, confidence);
    }

    private void triggerUserQuizAnswers(UserQuestionsData quizAnswers, boolean isCorrect, int confidence) {
        Log.d(LOG_TAG, "trigger save quiz answers");
        // The callback runs after the upload attempt. isAdded guards every view update so a late
        // response does not touch a detached fragment.
        SaveAnswersService saveAnswersService = new SaveAnswersService(data -> {
            // A null result hides the progress bar and enables the confirmation button. Offline,
            // the confirmation button below is enabled up front so the user can go on anyway.
            if (data != null) {
                //Notify server call ended
                EventBus.getDefault().post(new SingleAnswerQuizEvent(question.getId(), isAnswerCorrect() ? ANSWERED_POSITIVE : ANSWERED_NEGATIVE));

                Log.d(LOG_TAG, String.format(Locale.US,
                        "Sent user answers for user: %s ID: %s", quizAnswers.getCourseNormalizedTitle(),
                        quizAnswers.getCourseNormalizedTitle()));

                if (isAdded()) {
                    // Without a scope or search term the result is shown immediately.
                    if (scope == null && searchTerm == null) {
                        showUserAnswerResult(data, isCorrect, confidence);
                    } else {
                        // In scoped or search mode the result is kept. If this was the last
                        // question of the batch, the next batch is fetched first and
                        // onQuizQuestionsListReceived shows the result when it arrives.
                        this.answerConfidenceLevel = confidence;
                        this.answerIsCorrect = isCorrect;
                        this.answerResultData = data;

                        if (position == questions.size()) {
                            prepareNextBatch();
                        } else {
                            showUserAnswerResult(data, isCorrect, confidence);
                        }
                    }
                }

            } else if (isAdded()) {
                progressBar.setVisibility(View.GONE);
                answerConfirmationButton.setEnabled(true);
            }
        }, getContext(), "questions/save-answers.json", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(quizAnswers));

        //When offline save state to progress and continue
        if (!application.isConnected()) {
            answerConfirmationButton.setEnabled(true);
        }

        saveAnswersService.execute();
    }

    private void showUserAnswerResult(final AnswerItem data, boolean isCorrect, int confidence) {
        // Continue is enabled and the progress bar hidden before the message is chosen.
        answerConfirmationButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        if (isCorrect) {
            // A correct answer rated ANSWERED_NEGATIVE gets the tough-one message instead of an
            // interval.
            if (confidence == ANSWERED_NEGATIVE) {
                showSnackBarAnswerToughOne();
            } else {
                //Positive answer(right/not sure)
                showSnackBarAnswerRight(data.getData().getQuestions().get(0).getRepetitionInterval());
            }

        } else {
            //Negative answer(wrong)
            showSnackBarAnswerWrong();
        }

        // Applies the server result to the overview counts before redrawing them.
        updateOverview(data);

    }

    public void showSnackBarOnChoosingAnswer() {
        // Created only when none is showing, so repeated option checks do not stack prompts; it
        // stays until answerQuestion dismisses it.
        if (snackbar == null) {
            snackbar = Snackbar.make(buttonsContainer,
                    R.string.message_spaced_repetition_before_answering, Snackbar.LENGTH_INDEFINITE);

            View snackBarView = snackbar.getView();
            TextView snackBarTextView = snackBarView.findViewById(R.id.snackbar_text);

            snackBarTextView.setTextColor(getResources().getColor(R.color.background_white));
            snackBarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);

            snackbar.show();
        }
    }

    public void showSnackBarAnswerWrong() {
        snackbar = Snackbar.make(
                buttonsContainer,
                R.string.message_spaced_repetition_wrong_answer,
                Snackbar.LENGTH_INDEFINITE);

        View snackBarView = snackbar.getView();
        TextView snackBarTextView = snackBarView.findViewById(R.id.snackbar_text);

        snackBarTextView.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_close_black_24dp), null, null, null);
        snackBarTextView.setTextColor(getResources().getColor(R.color.background_white));
        snackBarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);


        // This replaces the drawable set just above, so the bolt icon is the one shown.
        snackBarTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bolt_24px, 0, 0, 0);

        // Drawable.setTint only exists from Lollipop on; older devices show the icon untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            snackBarTextView.getCompoundDrawables()[0]
                    .setTint(ResourcesCompat.getColor(getResources(),
                            R.color.red, null));
        }

        snackBarTextView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_extra_small));

        snackbar.show();

    }

    public void showSnackBarAnswerRight(Integer interval) {
        snackbar = Snackbar.make(
                buttonsContainer,
                String.format(Locale.US, getString(R.string.message_spaced_repetition_right_answer), interval),
                Snackbar.LENGTH_INDEFINITE);

        View snackBarView = snackbar.getView();
        TextView snackBarTextView = snackBarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(getResources().getColor(R.color.background_white));
        snackBarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        snackBarTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_black_24dp, 0, 0, 0);
        snackBarTextView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_extra_small));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            snackBarTextView.getCompoundDrawables()[0]
                    .setTint(ResourcesCompat.getColor(getResources(),
                            R.color.green, null));
        }

        snackbar.show();
    }

    public void showSnackBarAnswerToughOne() {
        // A correct answer rated as wrong gets this plain message, with no icon and no interval.
        snackbar = Snackbar.make(buttonsContainer,
                R.string.message_spaced_repetition_tough_one,
                Snackbar.LENGTH_INDEFINITE);

        View snackBarView = snackbar.getView();
        TextView snackBarTextView = snackBarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(getResources().getColor(R.color.background_white));
        snackBarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        snackbar.show();

    }

    /**
     * Each confidence button maps to one of the ANSWERED_* levels and funnels into answerQuestion.
     */
    @OnClick(R.id.wrong_button)
    public void onWrongClicked() {
        answerQuestion(ANSWERED_NEGATIVE);
    }

    @OnClick(R.id.right_button)
    public void onRightClicked() {
        answerQuestion(ANSWERED_POSITIVE);
    }

    @OnClick(R.id.not_sure_button)
    public void onNotSureClicked() {
        answerQuestion(ANSWERED_NOT_SURE);
    }

    /**
     * marks correct and answers, flashes the form, shows progress bar, adds the answers and the confidence level in the Realm DB.
     *
     * @param confidence the confidence level chosen by the user
     */
    public void answerQuestion(int confidence) {
        FirebaseAnalyticsTracker.getInstance().trackQuizAnswerSubmitEvent(getContext());

        // The progress bar is only shown online; offline, triggerUserQuizAnswers enables continue
        // right away.
        if (application.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        if (snackbar != null) {
            snackbar.dismiss();
        }

        snackbar = null;
        spacedRepetitionButtonsContainer.setVisibility(View.GONE);
        answerConfirmationButton.setVisibility(View.VISIBLE);
        // Grading must run before marking and saving: it fills userAnswersIds, which the
        // multiple-choice marking reads and saveAnswers sends.
        boolean isCorrect = isAnswerCorrect();
        markCorrectAndAnswers(isCorrect);
        for (View explanationView : explanationViews) {
            explanationView.setVisibility(View.VISIBLE);
        }
        flashForm(isCorrect);
        boolean userHasAccess = preferences.hasUserAccess(application.getLoggedInUser().getUId());

        // position was advanced by loadQuestion, so position == questions.size() means the
        // question just answered was the last of the batch.
        answerConfirmationButton.setText(position == questions.size() && userHasAccess ?
                getResources().getString(R.string.action_close_quiz) :
                getResources().getString(R.string.action_continue));
        saveAnswers(userAnswersIds, isCorrect, confidence);
        // Set after saving starts. From here on, option clicks no longer change the selection and
        // checkbox changes keep continue enabled.
        isAnswered = true;
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Connectivity changes received while the fragment is resumed switch the header between
        // its online and offline variants.
        updateHeader(event.hasNetworkConnectivity());
    }

    private void updateHeader(boolean hasConnectivity) {

        if (hasConnectivity) {
            headerOffline.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        } else {
            headerOffline.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        }
    }
}
