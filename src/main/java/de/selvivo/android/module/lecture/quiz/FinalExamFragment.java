/*
 * Shows the final exam screen for one course: it loads the course from the default Realm, fetches
 * its questions and then its exam result through two chained services, and renders the exam state,
 * score and a start or repeat button. init is the one refresh path, run from onActivityCreated,
 * from swipe-to-refresh, and from onStart once questions have been loaded. The exam service starts
 * only inside the questions callback, so the questions field is set before any UI update reads it.
 * Tapping the button hands the question ids to QuizActivity.
 */
package de.selvivo.android.module.lecture.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.course.service.GetCourseExamService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinalExamFragment extends BaseAppFragment {

    public final String LOG_TAG = FinalExamFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @BindView(R.id.action_cta)
    Button quizButton;
    @BindView(R.id.exam_status_image)
    ImageView examStateImageView;
    @BindView(R.id.exam_status_view)
    TextView examStateTextView;
    @BindView(R.id.exam_passes_percentages_view)
    TextView examStatePercentagesTextView;
    @BindView(R.id.exam_percentages_threshold_view)
    TextView examSPercentagesThresholdTextView;
    @BindView(R.id.progress)
    View progressView;
    private View rootView;
    private Course course;
    /**
     * Opened lazily by the first init and reused by every later refresh of this fragment.
     */
    private Realm realm;
    /**
     * Stays null until the first questions callback runs; onStart treats null as "not loaded yet".
     */
    private List<Question> questions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_final_exam, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // The spinner started here is stopped only at the end of the exam callback in init.
        startSwipeRefreshing(rootView);

        init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupActionBar();
        quizButton.setText(getString(R.string.action_start_exam));
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips the first start, whose load is already begun by onActivityCreated, and reloads on
        // later returns to the fragment.
        if (questions != null) {
            init();
        }
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getActionBar().setTitle(getResources().getString(R.string.title_activity_final_exam));
    }

    private void init() {
        progressView.setVisibility(View.VISIBLE);
        application.getLoggedInUser();

        // The fragment arguments must carry this uid and "normalized_title"; both services and the
        // quiz intent read them.
        final String courseUId = getArguments().getString("arg_course_uid");
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        course = Course.getCourse(realm, courseUId);
        // The questions load runs first; its callback fills questions and only then starts the
        // exam request, so the two run in sequence, not in parallel.
        LectureQuestionsService lectureQuestionsService = new LectureQuestionsService(lectureQuestions -> {
            generateQuizData(course);
            new GetCourseExamService(courseExam -> {

                // A null activity means the fragment was detached before the reply arrived; then
                // no view is touched and the spinner is left as is.
                if (getActivity() != null) {
                    if (courseExam != null) {
                        // Copies the server's state, percentage and threshold into the stored
                        // course exam inside a write transaction; the extra Realm instance is
                        // closed by try-with-resources.
                        try (Realm r = Realm.getDefaultInstance()) {
                            r.executeTransaction(realm -> {
                                course.getExam().saveExamState(courseExam.getExam().getExamState());
                                course.getExam().setPercentage(courseExam.getExam().getPercentage());
                                course.getExam().setPercentageThreshold(courseExam.getExam().getPercentageThreshold());
                            });
                        }
                    }
                    updateQuizButtonState(course);
                    addListeners();
                    // Offline, the texts just set by updateQuizButtonState are replaced with the
                    // offline message, and the button reads "repeat".
                    if (!application.haveNetworkConnection()) {
                        examStateImageView.setImageResource(R.drawable.ic_not_completed);
                        examStateTextView.setText("");
                        examStatePercentagesTextView.setText(getString(R.string.label_course_exam_offline));
                        examSPercentagesThresholdTextView.setText(getString(R.string.message_exam_offline_explanation));
                        quizButton.setText(getString(R.string.action_repeat_exam));

                        addListeners();
                    }

                    progressView.setVisibility(View.GONE);
                    stopSwipeRefreshing(rootView);
                }
            }, getActivity())
                    .execute(getArguments().getString("normalized_title"));
        }, getActivity(), course.getUId(), "course-questions/%s.json", true);
        lectureQuestionsService.execute(getArguments().getString("normalized_title"));
    }

    private void generateQuizData(Course course) {
        // Each load refills the list from the course.
        // An empty list instead of null keeps questions.size() in updateQuizButtonState from
        // throwing.
        questions = (this.course.getQuestions() != null && !this.course.getQuestions().isEmpty())
                ? this.course.getQuestions() : new ArrayList<>();
    }

    /**
     * Update quiz button text and state.
     */
    public void updateQuizButtonState(Course course) {
        Exam exam = course.getExam();
        Resources resources = getResources();
        String textButton = resources.getString(R.string.action_repeat_exam);
        // The button text defaults to "repeat"; a state outside these three cases leaves the
        // labels as they were and keeps that default.
        switch (exam.getExamState()) {
            case NON_COMPLETED:
                examStateImageView.setImageResource(R.drawable.ic_not_completed);
                examStateTextView.setText("");
                // Relies on questions having been filled by generateQuizData; with 12 questions
                // this shows "12 " followed by the count label.
                examStatePercentagesTextView.setText(String.format("%s %s", questions.size(), getString(R.string.label_questions_count)));
                examSPercentagesThresholdTextView.setText("");
                textButton = resources.getString(R.string.action_start_exam);
                break;

            case FAILED:
                examStateImageView.setImageResource(R.drawable.ic_circle_wrong);
                examStateTextView.setText(getString(R.string.label_exam_state_failed));
                // The doubled percent sign prints a literal percent, so a percentage of 45 shows
                // as "45% " plus the label.
                examStatePercentagesTextView.setText(String.format("%s%% %s", exam.getPercentage(), getString(R.string.label_exam_state_percentages)));
                // The threshold value is put into the resource's own format string.
                examSPercentagesThresholdTextView.setText(String.format(getString(R.string.label_exam_state_percentages_threshold), exam.getPercentageThreshold()));
                textButton = resources.getString(R.string.action_repeat_exam);
                break;

            case COMPLETED:
                examStateImageView.setImageResource(R.drawable.ic_correct);
                examStateTextView.setText(getString(R.string.label_exam_state_passed));
                examStatePercentagesTextView.setText(String.format("%s%% %s", exam.getPercentage(), getString(R.string.label_exam_state_percentages)));
                examSPercentagesThresholdTextView.setText("");
                textButton = resources.getString(R.string.action_repeat_exam);
                break;
        }

        quizButton.setText(textButton);
        quizButton.setVisibility(View.VISIBLE);
    }

    private void addListeners() {

        // The list is read when the button is tapped, not when the listener is set, so a later
        // refresh's questions are the ones sent.
        quizButton.setOnClickListener(view -> openQuizQuestionView(getQuestions()));
    }

    /**
     * Open the second screen for to start a quiz
     */
    private void openQuizQuestionView(List<Question> lectureQuestions) {
        // With a null or empty list the tap does nothing and no activity is started.
        if (lectureQuestions != null && !lectureQuestions.isEmpty()) {
            Intent quizIntent = new Intent(getActivity(), QuizActivity.class);
            Bundle bundle = new Bundle();
            List<Integer> questionIds = new ArrayList<>();
            for (Question question : lectureQuestions) {
                questionIds.add(question.getQuestionId());
            }
            // The cast holds because the list built here is an ArrayList, which implements
            // Serializable.
            bundle.putSerializable("question_ids_lis", (Serializable) questionIds);
            bundle.putSerializable("use_old_quiz", true);
            bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
            bundle.putString("normalized_title", getArguments().getString("normalized_title"));
            bundle.putBoolean("param_quiz_overview_available", true);
            bundle.putBoolean("param_is_course_exam", true);
            // The count comes from the field, which is the same list passed in by the click
            // listener.
            bundle.putInt("param_quiz_questions_count", questions != null ? questions.size() : 0);
            quizIntent.putExtras(bundle);
            startActivity(quizIntent);
        }
    }

    private List<Question> getQuestions() {

        return questions;
    }
}
