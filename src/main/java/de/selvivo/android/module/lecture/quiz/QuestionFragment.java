/*
 * Shows one quiz question at a time from the question ids passed in the fragment arguments, builds
 * radio buttons or checkboxes for its answers, grades the choice and moves to the next question.
 * onActivityCreated loads detached copies of the questions from Realm, and onActivityCreatedTask
 * then wires the confirm button through initListeners and renders the first question through init.
 * The confirm button works in two phases. First it grades and records the answer, then its
 * listener is swapped for one that advances questionIndex and re-runs resetView, initListeners and
 * init. Answers go to a remote save service for online questions, or into Realm plus a sync
 * refresh for lecture quizzes. In exam mode they are collected in memory and written together
 * after the last question.
 */
package de.selvivo.android.module.lecture.quiz;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Answer;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.module.spaced_repetition.SingleAnswerQuizEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class QuestionFragment extends BaseAppFragment {
    private final String LOG_TAG = QuestionFragment.class.getSimpleName();

    @Nullable
    @BindView(R.id.action_cta)
    Button answerConfirmationButton;

    @Nullable
    @BindView(R.id.quiz_question_content)
    TextView questionTextView;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Nullable
    @BindView(R.id.quiz_image)
    ImageView image;

    @BindView(R.id.scroll_view)
    ScrollView mainContainerScrollView;

    /**
     * Position in questions of the question on screen. It starts at the field default 0 and only
     * grows in the confirm button's second-phase listener.
     */
    int questionIndex;

    List<Question> questions;
    /**
     * Exam-mode answers gathered by saveAnswers, one UserQuestion per graded question. The list is
     * created on the first exam answer and written as a single UserQuestionsData after the last
     * question.
     */
    RealmList<UserQuestion> userAnswersExam;
    boolean isExam;

    @BindView(R.id.image_fullscreen)
    ImageView fullScreenImageView;

    @BindView(R.id.image_fullscreen_container)
    View fullScreenImageContainer;

    /**
     * Reset to false by init and set to true after grading. onStop uses it to report a skipped
     * question, and the option listeners consult it.
     */
    private boolean isAnswered;
    /**
     * When true, the last question keeps the "next question" label instead of the "back to
     * overview" label.
     */
    private boolean isQuestionPopUp;

    // Checkbox container
    @BindView(R.id.checkboxes_container)
    ViewGroup optionsContainer;

    // Radio buttons container
    @BindView(R.id.radio_group_view)
    LinearLayout radioGroupView;
    /**
     * Chosen per question in init and used by the confirm listener to pick the grading path.
     */
    private boolean isSingleChoice;
    /**
     * Answer id of the radio button last selected through checkButtonStatus. It holds the field
     * default 0 until one is chosen.
     */
    private int checkedRadioButtonId;
    /**
     * Buttons of the current question in answer order. Each button's view id is set to its Answer
     * id, so grading can map a button back with getAnswerById.
     */
    private List<CompoundButton> answerOptionsButtons;
    Question currentQuestion;
    private String lectureUId;
    protected User user;
    private View rootView;

    private boolean isOverviewAvailable;

    @BindView(R.id.flash_wrong_answer)
    View flashWrongAnswerView;

    @BindView(R.id.flash_right_answer)
    View flashRightAnswerView;
    /**
     * Explanation panels registered by getExplanationView. They are made visible after grading
     * outside exam mode, which also switches their click listener into toggle mode.
     */
    private List<View> explanationViews = new ArrayList<View>();
    // Used for user answers save handler
    private SaveAnswersService saveAnswersService;
    /**
     * Filled by isAnswerCorrect with the ids it finds selected while checking.
     */
    private List<Integer> userAnswersIds = new ArrayList<>();

    private boolean isSingleQuestion;
    private Realm realm;
    View.OnClickListener explanationListener;
    /**
     * Read from the "answered_online" argument. When true, saveAnswers sends the answer to the
     * remote service instead of Realm.
     */
    private boolean isOnlineQuestion;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_question, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Binding must happen before any @BindView field is used, including the button calls just
        // below.
        ButterKnife.bind(this, rootView);

        answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));

        // Listen for Back button tap events
        rootView.setOnKeyListener((v, keyCode, event) -> {
            Log.d(LOG_TAG, "On Back pressed");

            // Consumes back key events that reach the root view so they go no further; every other
            // key returns false and passes through.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else
                return false;
        });

        return rootView;
    }

    /**
     * Returns false while the full-screen image overlay is showing or in exam mode, and true
     * otherwise.
     */
    public boolean isBackPressedAllowed() {
        return fullScreenImageContainer.getVisibility() != View.VISIBLE && !isExam;
    }

    public void performBack() {

        // In exam mode the user must confirm leaving. The dialog cannot be cancelled, "yes"
        // finishes the activity and "no" only dismisses the dialog.
        if (isExam) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.message_leave_exam_mode))
                    .setMessage(getResources().getString(R.string.message_leave_exam_mode_explanation))
                    .setPositiveButton(R.string.answer_yes, (paramDialogInterface, paramInt) -> {
                        getActivity().finish();
                    })
                    .setNegativeButton(R.string.answer_no, (paramDialogInterface, paramInt) -> {
                        paramDialogInterface.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        }

        // Clicking the full-screen image runs the listener set in onActivityCreatedTask, which
        // shows the action bar again and hides the overlay.
        fullScreenImageView.performClick();
    }

    @Override
    public void onStop() {
        // onStop with no graded answer counts as a skip, whatever the reason the fragment is
        // stopping.
        if (!isAnswered) // question skipped
        {
            trackSkippedQuestion();
        }
        super.onStop();
    }

    public boolean trackSkippedQuestion() {
        // The event category depends on whether a quiz overview exists: without it the question is
        // an in-video question, with it a lecture quiz. The method returns true in both cases.
        if (!isOverviewAvailable)
            application.trackEvent("Quiz Questions", "Start In-Video Quiz Question", "Skip question");
        else
            application.trackEvent("Quiz Questions", "Answer Lecture Quiz Question", "Close Quiz");
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        //load questions from DB
        List<Integer> questionIds = (List<Integer>) getArguments().getSerializable("question_ids_lis");
        lectureUId = getArguments().getString("arg_lecture_uid");
        isOverviewAvailable = getArguments().getBoolean("param_quiz_overview_available", false);
        isQuestionPopUp = getArguments().getBoolean("question_pop_up", false);
        isSingleQuestion = getArguments().getBoolean("param_quiz_single_question");
        isExam = getArguments().getBoolean("param_is_course_exam");
        isOnlineQuestion = getArguments().getBoolean("answered_online");

        // A lecture section quiz gets an empty title and the default up indicator. Other quizzes
        // get a close icon as the up indicator.
        if (isOverviewAvailable) { //lecture section quiz
            getActionBar().setTitle("");
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

        user = application.getLoggedInUser();

        questions = new ArrayList<>();

        // Kept open until onDestroy because saveAnswers and the last exam question write answers
        // through this instance.
        realm = Realm.getDefaultInstance();

        //add questions
        for (Integer id : questionIds) {
            // Each id is looked up individually, and ids with no stored Question are dropped, so
            // questions can be shorter than the id list. copyFromRealm gives detached objects that
            // stay readable independently of the fragment's Realm instance.
            Question question = realm.where(Question.class)
                    .equalTo("questionId", id)
                    .findFirst();

            if (question != null) {
                questions.add(realm.copyFromRealm(question));
            }
        }

        onActivityCreatedTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null)
            realm.close();
    }

    private void trackView() {
        if (!isOverviewAvailable)
            application.trackView("Quiz Question (In Video Question)");
        else
            application.trackView("Quiz Question (Lecture Quiz)");
    }

    private void onActivityCreatedTask() {
        // With no questions loaded, nothing is rendered and no listeners are installed.
        if (questions == null || questions.isEmpty())
            return;

        currentQuestion = questions.get(questionIndex);

        initListeners();
        init(currentQuestion);

        // Tapping the question image opens the full-screen overlay and hides the action bar; the
        // full-screen image listener below reverses both.
        image.setOnClickListener((v) -> {

            getActionBar().hide();
            fullScreenImageContainer.setVisibility(View.VISIBLE);

        });

        fullScreenImageView.setOnClickListener(v -> {
            getActionBar().show();
            fullScreenImageContainer.setVisibility(View.GONE);
        });
    }

    /**
     * Renders one question into the cleared containers. It is called for the first question and,
     * after resetView, for each following one.
     */
    public void init(@NonNull Question question) {
        isAnswered = false;
        trackView();

        //set question title
        if (!getArguments().getBoolean("param_quiz_single_question"))
            getActionBar().setTitle(String.format(Locale.US, "%s %d/%d", getResources().getString(R.string.label_question), question.getOrderNumber(), getArguments().getInt("param_quiz_questions_count")));
        questionTextView.setText(question.getTitle());

        //set image
        if (question.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(question.getImage());
        } else
            image.setVisibility(View.GONE);

        // Stays disabled until an option is chosen, and the listeners from enableRadioButton or
        // checkBoxesState enable it.
        answerConfirmationButton.setEnabled(false);

        if (isExam) //text, if exam-mode
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz_next_question));
        else
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));

        //set simple or multiple choice
        if (question.getType() != null)
            isSingleChoice = question.getType().equals("singleChoice");
        else
            isSingleChoice = true;

        answerOptionsButtons = new ArrayList<>();
        List<Answer> answerObjs = question.getAnswers();

        if (isSingleChoice) //single choice
        {
            for (int i = 0; i < answerObjs.size(); i++) {
                // Each radio button sits in its own inflated row, not in a RadioGroup, so only one
                // button stays checked because checkButtonStatus unchecks the others.
                LinearLayout parent = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_radio_button, radioGroupView, false);
                RadioButton answerButton = parent.findViewById(R.id.radiobutton);
                Answer currentAnswer = answerObjs.get(i);
                answerButton.setText(currentAnswer.getTitle());
                // The answer id becomes the view id, which is how grading maps buttons back to
                // answers.
                answerButton.setId(currentAnswer.getId());

                // An answer with a non-empty explanation gets the shared listener from
                // getExplanationView, which handles both selection and toggling. Other answers
                // only select.
                if (currentAnswer.getExplanation() != null && !currentAnswer.getExplanation().isEmpty()) {
                    View explanationView = parent.findViewById(R.id.explanationView);
                    getExplanationView(currentAnswer, explanationView, answerButton);

                } else // empty explanation
                {
                    answerButton.setOnClickListener(view -> checkButtonStatus(view));
                }


                answerOptionsButtons.add(answerButton);
                radioGroupView.addView(parent);
                //hide divider for last item
                if (i == answerObjs.size() - 1) {
                    View divider = parent.findViewById(R.id.line_divider);
                    divider.setVisibility(View.GONE);
                }
            }
            enableRadioButton();
        } else { //multiple choice

            for (int i = 0; i < answerObjs.size(); i++) {

                LinearLayout parent = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_checkbox, optionsContainer, false);
                CheckBox answerButton = parent.findViewById(R.id.checkbox);
                Answer currentAnswer = answerObjs.get(i);
                answerButton.setText(currentAnswer.getTitle());
                answerButton.setId(currentAnswer.getId());

                // Checkboxes with an explanation get the same listener. Because they are not
                // RadioButtons, their clicks only toggle the explanation once it is visible, while
                // checking itself still goes through the checked-change listener.
                if (currentAnswer.getExplanation() != null && !currentAnswer.getExplanation().isEmpty()) {
                    View explanationView = parent.findViewById(R.id.explanationView);
                    getExplanationView(currentAnswer, explanationView, answerButton);
                }

                answerOptionsButtons.add(answerButton);
                optionsContainer.addView(parent);

                //hide divider for last item
                if (i == answerObjs.size() - 1) {
                    View divider = parent.findViewById(R.id.line_divider);
                    divider.setVisibility(View.GONE);
                }
            }
            checkBoxesState();
        }
    }

    /**
     * One listener is attached to both the explanation panel and the answer button. While the
     * panel is GONE, that is before grading, a radio click selects the answer. Once the panel is
     * VISIBLE, clicks toggle the explanation text.
     */
    private void getExplanationView(Answer currentAnswer, View explanationView, CompoundButton answerButton) {
        TextView explanationTextView = explanationView.findViewById(R.id.answer_explanation_view);
        ImageView expandableImageView = explanationView.findViewById(R.id.expandable_arrow);
        explanationTextView.setText(currentAnswer.getExplanation());
        TextView explanationActionButton = explanationView.findViewById(R.id.action_explanation);
        explanationListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel's visibility acts as the "graded" flag here, because the confirm
                // listener makes the panels visible only after grading.
                if (view instanceof RadioButton && explanationView.getVisibility() != View.VISIBLE) {
                    checkButtonStatus(view);

                } else { // explanation view
                    if (explanationView.getVisibility() == View.VISIBLE) {
                        // The button's current label decides the direction: the "show" label
                        // expands the text and switches to "hide", and any other label collapses
                        // it.
                        if (explanationActionButton.getText()
                                .equals(getString(R.string.action_show_explanation))) {

                            explanationTextView.setVisibility(View.VISIBLE);
                            explanationActionButton.setText(getString(R.string.action_hide_explanation));
                            expandableImageView.setBackgroundResource(R.drawable.ic_collapse_arrow);
                        } else {
                            explanationTextView.setVisibility(View.GONE);
                            explanationActionButton.setText(getString(R.string.action_show_explanation));
                            expandableImageView.setBackgroundResource(R.drawable.ic_expand_arrow);
                        }
                    }
                }

            }
        };
        explanationView.setOnClickListener(explanationListener);
        answerButton.setOnClickListener(explanationListener);
        // Panels start hidden and are shown by the confirm listener outside exam mode.
        explanationView.setVisibility(View.GONE);

        explanationViews.add(explanationView);
    }

    /**
     * Unchecks every option, then checks the clicked radio button and records its id. Once
     * isAnswered is set, the clicked button is not re-checked and checkedRadioButtonId keeps the
     * graded value.
     */
    private void checkButtonStatus(View view) {
        for (CompoundButton button : answerOptionsButtons) {
            button.setChecked(false);
        }

        if (view instanceof RadioButton) {
            if (!isAnswered) {
                ((RadioButton) view).setChecked(true);
                checkedRadioButtonId = view.getId();
            }
        }
    }

    /**
     * Every checkbox change rescans all options. For example, unchecking the only checked box
     * before grading disables the confirm button again, while after grading the button stays
     * enabled.
     */
    private void checkBoxesState() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    boolean isCheckedOne = false;
                    for (CompoundButton button : answerOptionsButtons) {
                        if (button.isChecked())
                            isCheckedOne = true;
                    }

                    answerConfirmationButton.setEnabled(isAnswered || isCheckedOne);
                }
            });
        }
    }

    /**
     * A radio button only ever enables the confirm button; nothing here disables it again.
     */
    private void enableRadioButton() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        answerConfirmationButton.setEnabled(true);
                }
            });
        }
    }


    /**
     * Removes all answer rows from both containers, so init can add fresh ones, and clears both
     * image views by loading null.
     */
    public void resetView() {
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();
        answerConfirmationButton.setEnabled(false);

        if (isExam) //text, if exam-mode
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz_next_question));
        else
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));

        // Reset image views
        imageWrapper.load(image, null);
        imageWrapper.load(fullScreenImageView, null);
    }

    /**
     * Installs the grading (first-phase) listener. It must be re-run for each new question because
     * grading replaces it with the advance listener.
     */
    public void initListeners() {

        answerConfirmationButton.setOnClickListener(view -> {
            FirebaseAnalyticsTracker.getInstance().trackQuizAnswerSubmitEvent(getContext());

            List<Integer> selectedAnswerIds = new ArrayList<>();

            boolean isAllCorrect = false;

            // A multiple-choice answer is right only when every selected answer is correct and the
            // count of selected answers equals the count of correct answers. For example, with
            // correct answers {2, 5}, selecting {2} gives 1 ≠ 2 and is wrong, while {2, 5} is
            // right.
            if (!isSingleChoice) { //multiple answer
                for (CompoundButton button : answerOptionsButtons) {
                    if (button.isChecked())
                        selectedAnswerIds.add(button.getId());
                }

                List<Answer> selectedAnswers = currentQuestion.getAnswersById(selectedAnswerIds);

                //are all selected answers are correct
                isAllCorrect = true;
                for (Answer selectedAnswer : selectedAnswers) {
                    if (!selectedAnswer.isCorrect()) {
                        isAllCorrect = false;
                        break;
                    }
                }

                isAllCorrect = isAllCorrect && selectedAnswers.size() == currentQuestion.getCorrectAnswers().size();

                if (!isExam)
                    for (CompoundButton button : answerOptionsButtons) {
                        Answer answer = currentQuestion.getAnswerById(button.getId());

                        //choose image, if wrong or right
                        button.setButtonDrawable(R.drawable.checkbox_unselected);
                        if (selectedAnswerIds.contains(button.getId()))
                            button.setButtonDrawable(answer.isCorrect() ? R.drawable.checkbox_right : R.drawable.checkbox_wrong);
                        if (answer.isCorrect()) {
                            button.setButtonDrawable(R.drawable.checkbox_right);
                        }
                    }


            } else { //single choice
                // Single choice grades the id stored by checkButtonStatus.
                final int answerId = checkedRadioButtonId;

                selectedAnswerIds.add(answerId);

                Answer selectedAnswer = currentQuestion.getAnswerById(answerId);

                if (!isExam)
                for (CompoundButton button : answerOptionsButtons) {
                    Answer answer = currentQuestion.getAnswerById(button.getId());

                        //choose image, if wrong or right
                        button.setButtonDrawable(R.drawable.radiobutton_unselected);
                        if (button.getId() == answerId)
                            button.setButtonDrawable(answer.isCorrect() ? R.drawable.radiobutton_right : R.drawable.radiobutton_wrong);

                        if (answer.isCorrect()) {
                            button.setButtonDrawable(R.drawable.radiobutton_right);
                        }

                }

                // An id with no matching answer, such as the field default 0, counts as wrong.
                isAllCorrect = selectedAnswer != null && selectedAnswer.isCorrect();
                Log.d(LOG_TAG, "correct answer:" + isAllCorrect);
            }


            if (!isExam)
                for (View explanationView : explanationViews) {
                    explanationView.setVisibility(View.VISIBLE);
                }

            // A separate Realm instance, closed by try-with-resources, stores 1 or 0 as the
            // persisted question's answer state.
            try (final Realm realm = Realm.getDefaultInstance()) {

                Question question = realm.where(Question.class)
                        .equalTo("questionId", currentQuestion.getQuestionId())
                        .findFirst();

                // The lambda needs an effectively final copy of the result.
                final boolean finalIsAllCorrect = isAllCorrect;
                realm.executeTransaction(realm1 -> {
                    question.setUserAnswerState(finalIsAllCorrect ? 1 : 0);
                    realm1.copyToRealmOrUpdate(question);
                });

            }


            isAnswered = true;
            // From here the same button advances instead of grading.
            answerConfirmationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If this is not the last question, the view is cleared before init adds new
                    // rows, the grading listener is restored, and the scroll view returns to the
                    // top.
                    if (questions.size() - 1 != questionIndex) {
                        questionIndex++;
                        resetView();
                        initListeners();
                        currentQuestion = questions.get(questionIndex);
                        init(currentQuestion);
                        mainContainerScrollView.fullScroll(ScrollView.FOCUS_UP);
                    } else {
                        //back to questions overview
                        if (getActivity() == null)
                            return;

                        // At the end of an exam, the collected answers are written under the exam
                        // flag and course title with the fragment's Realm, then the content URI is
                        // notified and a sync is requested.
                        if (isExam) {
                            UserQuestionsData userAnswers = new UserQuestionsData();
                            userAnswers.setExam(true);
                            userAnswers.setCourseNormalizedTitle(getArguments().getString("normalized_title"));
                            for (UserQuestion question : userAnswersExam) {
                            }
                            userAnswers.setQuestions(userAnswersExam);

                            realm.executeTransaction((realm1) -> realm1.copyToRealmOrUpdate(userAnswers));


                            getActivity().getContentResolver().notifyChange(
                                    SyncAdapter.CONTENT_URI, null
                            );

                            //if exam mode enabled, then trigger sync service
                            SyncUtils.TriggerRefresh();
                        }

                        getActivity().finish();
                    }
                }
            });

            // Save user answers
            saveAnswers(selectedAnswerIds);

            // In exam mode the second-phase listener runs at once, so the next question appears
            // with no feedback. saveAnswers has already run, so the final answer is in
            // userAnswersExam before it is written.
            if (isExam) {
                answerConfirmationButton.performClick();
            } else {
                flashForm(isAllCorrect);

                // The last question is detected by comparing question ids. It is labelled "back to
                // overview" unless it is shown as a pop-up.
                if (currentQuestion.getQuestionId() == questions.get(questions.size() - 1).getQuestionId() && !isQuestionPopUp)
                    answerConfirmationButton.setText(getResources().getString(R.string.action_back_to_quiz_overview));
                else
                    answerConfirmationButton.setText(getResources().getString(R.string.action_quiz_next_question));


                if (isAllCorrect)
                    trackRightAnswerEvent();
                else
                    trackWrongAnswerEvent();
            }
        });
    }

    /**
     * Shows the right or wrong overlay, then hides both overlays after 1000 ms using a Handler on
     * the calling thread's looper.
     */
    private void flashForm(boolean isCorrect) {
        if (isCorrect)
            flashRightAnswerView.setVisibility(View.VISIBLE);
        else
            flashWrongAnswerView.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                flashWrongAnswerView.setVisibility(View.GONE);
                flashRightAnswerView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void trackRightAnswerEvent() {
        if (!isOverviewAvailable)
            application.trackEvent("Quiz Questions", "Start In-Video Quiz Question", "Answer Question right");
        else
            application.trackEvent("Quiz Questions", "Answer Lecture Quiz Question", "Answer Question right");
    }

    private void trackWrongAnswerEvent() {
        if (!isOverviewAvailable)
            application.trackEvent("Quiz Questions", "Start In-Video Quiz Question", "Answer Question wrong");
        else
            application.trackEvent("Quiz Questions", "Answer Lecture Quiz Question", "Answer Question wrong");
    }


    /**
     * Wraps the selected answer ids in a single UserQuestion with the question id and a timestamp
     * in whole seconds; for example, 12,345,678 ms becomes 12,345. The result then goes one of
     * three ways.
     */
    private void saveAnswers(List<Integer> answers) {
        UserQuestionsData userAnswers = new UserQuestionsData();

        Question selectedQuestion = questions.get(questionIndex);

        RealmList<Integer> answersIds = new RealmList<>();

        //convert into realmlist
        for (int i = 0; i < answers.size(); i++)
            answersIds.add(answers.get(i));


        long timeScheme = (new Date()).getTime();

        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setQuestionId(selectedQuestion.getQuestionId());
        userQuestion.setTime((int) (timeScheme / 1000L));
        userQuestion.setAnswers(answersIds);

        RealmList<UserQuestion> userQuestions = new RealmList<>();
        userQuestions.add(userQuestion);

        userAnswers.setQuestions(userQuestions);

        // Online questions go to the remote service. Lecture quizzes outside exam mode are written
        // to Realm now and a sync is triggered. Exam answers are only buffered.
        if (isOnlineQuestion)
            triggerUserQuizAnswers(userAnswers);
        else if (!isExam) // lecture quiz answers, sync user heartbeat
        {

            realm.executeTransaction((realm1) -> realm1.copyToRealmOrUpdate(userAnswers));


            getActivity().getContentResolver().notifyChange(
                    SyncAdapter.CONTENT_URI, null
            );

            // trigger sync service
            SyncUtils.TriggerRefresh();
        } else { //lecture quiz - exam mode start
            // The exam buffer is created lazily on the first exam answer.
            if (userAnswersExam == null)
                userAnswersExam = new RealmList<>();

            userAnswersExam.add(userQuestion);
        }
    }

    //initialize image loader
    private void initializeImageLoader(String url) {
        // Looks for a downloaded copy under "selvivo-final-downloads/<user uid>/<lecture uid>",
        // resolved by FileUtils, with a file name derived from the question id and image URL. If
        // the file exists, it is loaded by file URI; otherwise the remote url is used.
        File file = null;

        try {
            // The local path is derived from currentQuestion's image, while the fallback uses the
            // url argument. init passes the same question, so the two match.
            String imageURL = currentQuestion.getImage();

            String directoryPath = String.format(Locale.US, "%s%s%s%s%s",
                    "selvivo-final-downloads",
                    File.separator,
                    user.getUId(),
                    File.separator,
                    lectureUId
            );

            String fileName = FileUtils.getImageFileName(String.valueOf(currentQuestion.getQuestionId()), imageURL);
            String localFilePath = FileUtils.getFilePath(getActivity(), directoryPath).concat(fileName);

            file = new File(localFilePath);
        } catch (Exception e) {
            // Any failure while building the path, such as a null user, leaves file null, so the
            // remote url is used.
            Log.d(LOG_TAG, "Can not Locate the file:" + e.getMessage());

        }


        //choose, if remote or local
        if (file != null && file.exists()) {
            String finalURL = "file:///".concat(file.getAbsolutePath());
            imageWrapper.load(image, finalURL);
            imageWrapper.load(fullScreenImageView, finalURL);
        } else {
            imageWrapper.load(image, url);
            imageWrapper.load(fullScreenImageView, url);
        }
    }


    private void triggerUserQuizAnswers(final UserQuestionsData userAnswers) {
        Log.d(LOG_TAG, "trigger sync for search");

        saveAnswersService = new SaveAnswersService((savedAnswers -> {

            if (savedAnswers != null) {
                EventBus.getDefault().post(new SingleAnswerQuizEvent(currentQuestion.getQuestionId(), isAnswerCorrect() ? 1 : 0));

                Log.d(LOG_TAG, String.format(Locale.US, "Sent search user answers for user: %s ID: %s",
                        userAnswers.getId(), userAnswers.getCourseNormalizedTitle()));
            }
        }), getContext(), "questions/save-answers.json", (new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()).toJson(userAnswers));


        saveAnswersService.execute();
    }

    /**
     * Recomputes correctness from the current buttons rather than the graded result, and it
     * appends the ids it sees selected to userAnswersIds. Single choice is decided by the
     * question's own type here, not by isSingleChoice.
     */
    private boolean isAnswerCorrect() {

        if (currentQuestion.isSingleChoice()) {
            // -1 is skipped as "no selection" when recording the id, but the lookup below still
            // runs and a missing answer yields false.
            if (checkedRadioButtonId != -1)
                userAnswersIds.add(checkedRadioButtonId);

            Answer answer = currentQuestion.getAnswerById(checkedRadioButtonId);
            return answer != null && answer.isCorrect();
        } else { //multiple answers question

            // Returns false at the first checked wrong answer or the first unchecked correct
            // answer. For example, with correct answers {2, 5}, checking only 2 fails when box 5
            // is reached.
            for (CompoundButton optionsButton : answerOptionsButtons) {
                if (optionsButton.isChecked()) {
                    userAnswersIds.add(optionsButton.getId());
                    Answer answer = currentQuestion.getAnswerById(optionsButton.getId());
                    if (!answer.isCorrect()) // incorrect one selected
                        return false;
                } else // correct one left unchecked
                {
                    Answer answer = currentQuestion.getAnswerById(optionsButton.getId());
                    if (answer.isCorrect())
                        return false;
                }

            }
            return true;
        }
    }
}
