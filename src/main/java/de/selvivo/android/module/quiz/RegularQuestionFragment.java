/*
 * Runs a quiz screen that steps through a list of question ids taken from the fragment arguments,
 * one question at a time. For each step, init() resets the per-question state and asks ApiService
 * for the question. The reply arrives through EventBus in onQuestionReceived, which shows the
 * title, an optional image and the answers in shuffled order, as radio buttons for single choice
 * or checkboxes otherwise. The confirm button works in two phases: the first press grades the
 * selection, marks options, reveals explanations and sends the chosen answer ids to the server;
 * the second press calls showNextQuestion, which finishes the activity after the last question.
 */
package de.selvivo.android.module.quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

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

public class RegularQuestionFragment extends BaseAppFragment {
    private final String LOG_TAG = RegularQuestionFragment.class.getSimpleName();

    @BindView(R.id.scroll_view)
    ScrollView mainContainerScrollView;
    @BindView(R.id.quiz_question_content)
    TextView questionTextView;

    @BindView(R.id.action_cta)
    Button answerConfirmationButton;

    @BindView(R.id.quiz_image)
    ImageView image;

    @BindView(R.id.image_fullscreen)
    ImageView fullScreenImageView;

    @BindView(R.id.image_fullscreen_container)
    View fullScreenImageContainer;

    /**
     * The view that will be displayed if answer if correct
     */
    @BindView(R.id.flash_right_answer)
    View flashRightAnswerView;

    /**
     * The view that will be displayed if answer if incorrect
     */
    @BindView(R.id.flash_wrong_answer)
    View flashWrongAnswerView;

    @BindView(R.id.checkboxes_container)
    ViewGroup optionsContainer;

    @BindView(R.id.radio_group_view)
    LinearLayout radioGroupView;

    /**
     * Holds the option views for the current question in display order. Each view's id is set to
     * its answer id, so grading and marking can look an answer up with
     * question.getAnswerById(view.getId()).
     */
    private List<CompoundButton> answerOptionsButtons;
    private List<View> explanationViews = new ArrayList<>();

    /**
     * Reassigned once for each answer that has an explanation, so it only ever holds the last
     * listener built. Each listener captures its own views.
     */
    View.OnClickListener explanationListener;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator mediator;

    /**
     * Id of the answer picked in single-choice mode, or -1 while nothing is picked. It is reset in
     * init().
     */
    private int checkedRadioButtonId;
    private QuizQuestion question;
    private String lectureUId;

    /**
     * Used in model class {@link UserQuestionsData}.
     * Contains ids of the answers the user selected.
     */
    private List<Integer> userAnswersIds = new ArrayList<>();

    /**
     * Determines if quiz questions overview fragment must be shown after
     * all questions answer
     */
    private boolean isOverviewAvailable;

    /**
     * Contains question ids, that was shown in each Quiz page.
     */
    private List<Integer> questionsList;

    /**
     * Before showNextQuestion runs, this is the index of the question to show. showNextQuestion
     * increments it after calling init(), so while a question is on screen it equals that
     * question's index plus one. For example, with 3 questions the last one is shown while
     * position is 3.
     */
    private int position = 0;
    /**
     * False until the confirm button grades the current question. It decides whether the next
     * press grades or advances, and whether leaving the screen counts as a skip.
     */
    private boolean isAnswered;
    /**
     * Decides whether moving past the last question also calls mediator.unlockContent() before
     * finishing, and which label the button shows after the last answer.
     */
    private boolean showSubscribePage = true;
    private View rootView;

    protected User user;

    /**
     * Creates the fragment instance with the given arguments.
     *
     * @param bundle The fragment's arguments with additional fields.
     * @return The fragment's instance.
     */
    public static RegularQuestionFragment createInstance(Bundle bundle) {
        RegularQuestionFragment regularQuestionFragment = new RegularQuestionFragment();
        regularQuestionFragment.setArguments(bundle);
        return regularQuestionFragment;
    }

    /**
     * Injection must happen before the fragment receives any events, because onQuestionReceived
     * and init use the injected fields. The EventBus registration here is paired with the
     * unregister in onDestroy, so question responses reach this instance while it exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_new_quiz_question, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * This runs on every stop, including when the app goes to the background. An unanswered
     * question is therefore reported as skipped even if the user later returns to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isAnswered) {
            trackSkippedQuestion();
        }
    }

    /**
     * Sends one of two analytics events, depending on whether the quiz was opened with an
     * overview. It always returns true.
     */
    public boolean trackSkippedQuestion() {
        if (!isOverviewAvailable) {
            application.trackEvent(
                    "Quiz Questions",
                    "Start In-Video Quiz Question",
                    "Skip question");
        } else {
            application.trackEvent(
                    "Quiz Questions",
                    "Answer Lecture Quiz Question",
                    "Close Quiz");
        }
        return true;
    }

    /**
     * The arguments must hold a serializable ArrayList of ids under "question_ids_lis". A missing
     * "question_position" defaults to 0, which starts at the first question.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        questionsList = (ArrayList<Integer>)
                getArguments().getSerializable("question_ids_lis");

        position = getArguments().getInt("question_position");
        lectureUId = getArguments().getString("arg_lecture_uid");

        showNextQuestion();
    }

    /**
     * Runs once per question, before the server reply arrives. It clears the previous selection
     * and answered flag and disables the button until an option is checked. The title uses
     * position before it is incremented: index 0 of 5 ids gives "<label> 1/5".
     */
    private void init() {
        checkedRadioButtonId = -1;
        isAnswered = false;
        answerOptionsButtons = new ArrayList<>();
        userAnswersIds = new ArrayList<>();

        //set title to page
        getActionBar().setTitle(String.format(Locale.US, "%s %d/%d",
                getResources().getString(R.string.label_question),
                position + 1,
                questionsList.size()));

        answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
        answerConfirmationButton.setEnabled(false);

        // Tapping the inline image hides the action bar and shows the full-screen copy. Tapping
        // the full-screen copy reverses this.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActionBar().hide();
                fullScreenImageContainer.setVisibility(View.VISIBLE);
            }
        });

        fullScreenImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActionBar().show();
                fullScreenImageContainer.setVisibility(View.GONE);
            }
        });

       //get question by id from server
        ApiService.startActionGetQuizQuestion(getContext(),
                questionsList.get(position));

        // The overview flag is read from the arguments again for each question. It chooses between
        // an empty title with the default up arrow and a close icon for the up button.
        isOverviewAvailable = getArguments().getBoolean("param_quiz_overview_available", false);
        if (isOverviewAvailable) {
            getActionBar().setTitle("");
            // Remove icon from action bar which was added in this fragment
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

        user = application.getLoggedInUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The first press grades the question and starts the save. The next press, after the save
     * callback re-enables the button, advances to the next question. Advancing is blocked while
     * offline: a dialog is shown and the current question stays on screen.
     */
    @OnClick(R.id.action_cta)
    public void onClick() {
        if (isAnswered) {
            if (application.isConnected()) {
                showNextQuestion();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.title_question_no_internet))
                        .setMessage(getString(R.string.content_question_no_internet));
                builder.setNeutralButton(getString(R.string.response_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //close the dialog
                                dialog.dismiss();
                            }
                        }).show();
            }
            return;
        }

        FirebaseAnalyticsTracker.getInstance().trackQuizAnswerSubmitEvent(getContext());

        //disable button
        answerConfirmationButton.setEnabled(false);

        // Grading fills userAnswersIds, so it must run before markCorrectAndAnswers and
        // saveAnswers, which both read that list.
        boolean isCorrect = isAnswerCorrect();
        markCorrectAndAnswers(isCorrect);
        for (View explanationView : explanationViews) {
            explanationView.setVisibility(View.VISIBLE);
        }

        flashForm(isCorrect);
        // Since position is already one past the current index, position == size means the last
        // question was just answered. The overview label is used only when the subscribe page is
        // not shown.
        answerConfirmationButton.setText((position == questionsList.size()) && !showSubscribePage
                ? getResources().getString(R.string.action_back_to_quiz_overview)
                : getResources().getString(R.string.action_continue));

        //trigger network call for user data saving
        saveAnswers(userAnswersIds);
        isAnswered = true;
    }

    /**
     * Single choice is correct only if the picked answer exists and is correct. Multiple choice is
     * correct only if every correct answer is checked and no wrong one is. For example, with A and
     * B correct and C wrong, checking A and C fails, and checking only A also fails.
     */
    private boolean isAnswerCorrect() {
        if (question.isSingleChoice()) {
            // This is recorded even when nothing is picked, so an empty single-choice submission
            // saves the id -1.
            userAnswersIds.add(checkedRadioButtonId);
            // id is -1 when nothing is checked
            Answer checkedAnswer = question.getAnswerById(checkedRadioButtonId);
            if (null == checkedAnswer || !checkedAnswer.isCorrect()) {
                return false;
            }
        } else {
           /*
            * marks as correct if and only if all right answers are selected...
            * and marks as wrong else!
            */
            boolean allMatch = true;
            // The checkbox branch calls getAnswerById without a null check. It relies on each
            // button id being an answer id, as set in showAnswersForMultipleChoice.
            for (CompoundButton checkbox : answerOptionsButtons) {
                /*
                * Check if any true selection and if any wrong selection then no correct
                *
                */
                /*
                * may be checked but have to check inside answer collection if it was correct
                */
                if (checkbox.isChecked()) {
                    userAnswersIds.add(checkbox.getId());

                    // The loop continues past a mismatch, so userAnswersIds holds every checked id;
                    // the highlighting and the saved answers use that list.
                    if (!question.getAnswerById(checkbox.getId()).isCorrect()) {
                        allMatch = false;
                    }
                    /*
                    * not selected case while go through all selected options
                    */
                } else {
                    if (question.getAnswerById(checkbox.getId()).isCorrect()) {
                        allMatch = false;
                    }
                }
            }
            if (!allMatch) {
                return false;
            }

        }
        return true;
    }

    /**
     * Each option is reset first. The user's pick is then drawn right or wrong according to the
     * overall result, and finally every correct answer is redrawn as right. Because of this order,
     * a correct option the user checked on a wrong overall answer still ends up marked right.
     */
    public void markCorrectAndAnswers(boolean isCorrect) {
        if (question.isSingleChoice()) {
            // mark correct and wrong answers
            for (CompoundButton radioButton : answerOptionsButtons) {
                radioButton.setButtonDrawable(R.drawable.radiobutton_unselected);

                if (radioButton.getId() == checkedRadioButtonId) {
                    radioButton.setButtonDrawable(isCorrect ? R.drawable.radiobutton_right
                            : R.drawable.radiobutton_wrong);
                }

                // mark correct answer
                if (question.getAnswerById(radioButton.getId()).isCorrect()) {
                    radioButton.setButtonDrawable(R.drawable.radiobutton_right);
                }
            }
        } else {
            // In the multi-choice branch, the checked options come from userAnswersIds, so
            // isAnswerCorrect must already have run.
            for (CompoundButton radioButton : answerOptionsButtons) {
                radioButton.setButtonDrawable(R.drawable.checkbox_unselected);

                if (userAnswersIds.contains(radioButton.getId())) {
                    radioButton.setButtonDrawable(isCorrect ? R.drawable.checkbox_right
                            : R.drawable.checkbox_wrong);
                }

                // mark correct answer
                if (question.getAnswerById(radioButton.getId()).isCorrect()) {
                    radioButton.setButtonDrawable(R.drawable.checkbox_right);
                }
            }
        }
    }

    /**
     * Shows the matching feedback view and hides both views 1000 ms later, using a Handler on the
     * thread that calls this, here the UI thread from the click.
     */
    private void flashForm(boolean isCorrect) {
        if (isCorrect) {
            flashRightAnswerView.setVisibility(View.VISIBLE);
        } else {
            flashWrongAnswerView.setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                flashWrongAnswerView.setVisibility(View.GONE);
                flashRightAnswerView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Past the end of the list, the activity is finished. If position equals the size and the
     * subscribe page is enabled, unlockContent() is also called. In every case position is
     * incremented, so a further call with position beyond size only finishes.
     */
    private void showNextQuestion() {
        if (position < questionsList.size()) {
            init();
        } else if (position == questionsList.size() && showSubscribePage) {
            //show subscribe page
            getActivity().finish();
            mediator.unlockContent();
        } else {
            getActivity().finish();
        }
        position++;
    }

    /**
     * Replaces the current question and rebuilds the option views. It relies on init() having
     * reset answerOptionsButtons and the selection for this question.
     */
    @Subscribe
    public void onQuestionReceived(QuizQuestionResponseEvent event) {
        question = event.getQuizQuestion();
        questionTextView.setText(question.getTitle());

        // clean views first
        optionsContainer.removeAllViews();
        // Both containers are cleared, whichever kind of question came before, so no views from an
        // earlier question remain.
        radioGroupView.removeAllViews();

        showImageIfNeeded(question);
        showAnswers(question);
    }

    private void showImageIfNeeded(QuizQuestion question) {
        if (question.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(question.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers a downloaded copy under "selvivo-final-downloads/<user uid>/<luid>/" and falls back
     * to imageUrl. Any exception while building the path leaves file null, which selects the
     * remote URL.
     */
    private void initializeImageLoader(String imageUrl) {
        File file = null;
        try{

            String imageFilePath = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads",
                    File.separator, user.getUId(), File.separator, Lecture.getLuid(lectureUId));
            String fileName = FileUtils.getImageFileName(String.valueOf(question.getId()), imageUrl);

            String filePath = FileUtils.getFilePath(getActivity(), imageFilePath).concat(fileName);
            file = new File(filePath);
        }
        catch (Exception ex){
            Log.d(LOG_TAG, "Can not Locate the file:" + ex.getMessage());
        }

        // A local copy is used only if the path was built and the file exists on disk. Otherwise
        // both image views load the remote URL.
        String offlineLocation = "file:///";
        if(file != null && file.exists()) {
            offlineLocation = offlineLocation.concat(file.getAbsolutePath());
            imageWrapper.load(image, offlineLocation);
            imageWrapper.load(fullScreenImageView, offlineLocation);
        } else {
            imageWrapper.load(image, imageUrl);
            imageWrapper.load(fullScreenImageView, imageUrl);
        }

    }

    /**
     * Collections.shuffle reorders the question's own answer list in place, so the display order
     * changes on each load. Grading is unaffected because it uses ids, not positions.
     */
    public void showAnswers(QuizQuestion question) {
        answerOptionsButtons = new ArrayList<>();

        //shuffle answer options before serving
        Collections.shuffle(question.getAnswers());

        if (question.isSingleChoice()) {
            showAnswersForSingle(question.getAnswers());
        } else {
            showAnswersForMultipleChoice(question.getAnswers());
        }
    }

    /**
     * The radio buttons sit in separate inflated templates rather than in one RadioGroup, so
     * checkButtonStatus provides the exclusive selection. The divider is hidden only on the last
     * row.
     */
    private void showAnswersForSingle(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {

            LinearLayout radioButtonTemplate = (LinearLayout) getActivity().getLayoutInflater()
                    .inflate(R.layout.template_radio_button, radioGroupView, false);

            RadioButton radioButton = radioButtonTemplate.findViewById(R.id.radiobutton);
            Answer answer = answers.get(i);

            radioButton.setText(answer.getTitle());
            radioButton.setId(answer.getId());

            //manage explanation listener with radio button
            if (answer.getExplanation() == null || answer.getExplanation().isEmpty()) {
                // Options without an explanation get a plain click listener. Options with one get
                // the shared explanation listener, which also calls checkButtonStatus before
                // grading.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkButtonStatus(view);
                    }
                });
            } else {
                View explanationView = radioButtonTemplate.findViewById(R.id.explanationView);
                getExplanationView(answer, explanationView, radioButton);
            }

            answerOptionsButtons.add(radioButton);

            radioGroupView.addView(radioButtonTemplate);

            if (i == answers.size() - 1) {
                View dividerView = radioButtonTemplate.findViewById(R.id.line_divider);
                dividerView.setVisibility(View.GONE);
            }
        }

        // The change listeners are attached only after every option has been added.
        enableRadioButton();
    }

    /**
     * The button is enabled on the first check and never disabled here, because a single-choice
     * selection cannot be cleared by the user before grading.
     */
    private void enableRadioButton() {
        for (CompoundButton radioButton : answerOptionsButtons) {
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkButtonView, boolean isChecked) {
                    if (isChecked) {
                        answerConfirmationButton.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * The same listener is set on the option and on its explanation area, and the area starts
     * hidden. Before grading the area is GONE, so a radio click selects the option. After onClick
     * makes the area visible, clicks toggle the explanation text instead.
     */
    private void getExplanationView(Answer answer, final View explanationView,
                                    final CompoundButton button) {
        final TextView explanationTextView = explanationView.findViewById(R.id.answer_explanation_view);
        final ImageView expandableImageView = explanationView.findViewById(R.id.expandable_arrow);
        explanationTextView.setText(answer.getExplanation());

        final TextView explanationActionButton = explanationView.findViewById(R.id.action_explanation);
        explanationListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((view instanceof RadioButton) && (explanationView.getVisibility() != View.VISIBLE)) {
                    checkButtonStatus(view);
                } else if (explanationView.getVisibility() == View.VISIBLE) {
                    // The button label holds the expand state. Its text is compared with the
                    // show-explanation string to decide whether to open or close the text and
                    // which arrow to draw.
                    if (explanationActionButton.getText().equals(
                            getString(R.string.action_show_explanation))) {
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
        };

        explanationView.setOnClickListener(explanationListener);
        button.setOnClickListener(explanationListener);

        explanationView.setVisibility(View.GONE);
        explanationViews.add(explanationView);
    }

    /**
     * Checkbox clicks toggle natively, so options without an explanation need no click listener.
     * For options with an explanation, the shared listener only handles the explanation once it is
     * visible.
     */
    private void showAnswersForMultipleChoice(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {

            LinearLayout templateCheckBox = (LinearLayout) getActivity().getLayoutInflater()
                    .inflate(R.layout.template_checkbox, optionsContainer, false);

            CheckBox checkbox = templateCheckBox.findViewById(R.id.checkbox);
            Answer answer = answers.get(i);

            checkbox.setText(answer.getTitle());
            checkbox.setId(answer.getId());

            if (!(answer.getExplanation() == null || answer.getExplanation().isEmpty())) {
                View explanationView = templateCheckBox.findViewById(R.id.explanationView);
                getExplanationView(answer, explanationView, checkbox);
            }
            answerOptionsButtons.add(checkbox);
            optionsContainer.addView(templateCheckBox);

            if (i == answers.size() - 1) {
                View dividerView = templateCheckBox.findViewById(R.id.line_divider);
                dividerView.setVisibility(View.GONE);
            }
        }

        checkBoxesState();
    }


    /**
     * Clears every option and then checks the clicked one, which gives radio-group behaviour
     * across separate layouts. Once the question is answered, a click only clears the options and
     * does not record a new pick.
     */
    private void checkButtonStatus(View radioButton) {
        for (CompoundButton childView : answerOptionsButtons) {
            childView.setChecked(false);
        }

        if ((radioButton instanceof RadioButton) && !isAnswered) {
            ((RadioButton) radioButton).setChecked(true);
            // catching selected answer id for further usage
            checkedRadioButtonId = radioButton.getId();
        }
    }


    /**
     * After any toggle, every option is rescanned. The button is enabled if at least one box is
     * checked, or at any time once the question has been answered.
     */
    private void checkBoxesState() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    boolean answerCheckStatus = false;
                    for (CompoundButton childView : answerOptionsButtons) {
                        if (childView.isChecked()) {
                            answerCheckStatus = true;
                        }
                    }

                    answerConfirmationButton.setEnabled(isAnswered || answerCheckStatus);
                }
            });
        }
    }

    /**
     * Sends one UserQuestion holding the question id, the chosen answer ids copied into a
     * RealmList and the time in whole seconds. Integer division truncates, so 90,500 ms becomes
     * 90.
     */
    private void saveAnswers(List<Integer> answers) {
        UserQuestionsData userAnswers = new UserQuestionsData();

        RealmList<Integer> ints = new RealmList<>();
        for (int i = 0; i < answers.size(); i++) {
            ints.add(answers.get(i));
        }

        long time = new Date().getTime();
        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setQuestionId(question.getId());
        userQuestion.setTime((int) (time / 1000));
        userQuestion.setAnswers(ints);

        RealmList<UserQuestion> questions = new RealmList<>();
        questions.add(userQuestion);

        userAnswers.setQuestions(questions);

        triggerUserQuizAnswers(userAnswers);
    }

    private void triggerUserQuizAnswers(final UserQuestionsData answers) {
        Log.d(LOG_TAG, "trigger save quiz answers");
        new SaveAnswersService(item -> {

                if (item != null) {
                    Log.d(LOG_TAG, String.format(Locale.US, "Sent user answers for normalized title: %s",
                            answers.getCourseNormalizedTitle()));
                }
                answerConfirmationButton.setEnabled(true);
        }, getContext(), "questions/save-answers.json",
                new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create()
                        .toJson(answers)).execute();
    }
}
