/*
 * Drives each way a quiz can start through the real screens: the popup the player opens mid-video,
 * the lecture's quiz card, the course's final exam, and the medical lecture's question list and
 * spaced-repetition review. Each test reaches a quiz screen and answers by clicking an option and
 * then the shared action_cta button. It then checks the grade shown and the save-answers request
 * the server logged. The lecture quizzes need sync() before their POST is counted, while the
 * online quiz's POST is counted straight after answering. The h1400dp qualifier runs every test on
 * a 1400dp-tall screen.
 */
package de.selvivo.android.module.lecture.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.LectureScreens;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.search.UnlockContentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The quizzes, each from where the app starts it. */
@Config(qualifiers = "h1400dp")
public class QuizTest extends LectureScreens {

    /**
     * Text of question 5001, the only question of lecture l_1001 here ("Question 1/1", "Questions
     * (1)"); Scapula is sent as answer 1 and graded right, Humerus as answer 2 and graded wrong.
     */
    private static final String SOCKET = "Which bone forms the socket of the shoulder joint?";

    @Test
    public void theInVideoQuizPopsUpAtItsTimeAndARightAnswerIsSaved() throws Exception {
        logInOnly();
        LectureActivity screen = open(LectureActivity.class, lectureIntent(lecture("l_1001", "Shoulder Joint")));
        // The first play gets playback going; the seek to 498 and a tick come before the further
        // play, which must reach the question's time so the popup starts and the player pauses.
        play(1000);
        seek(screen, 498);
        tick();
        play(1500);
        // peek only reads the queued intent and leaves it in place.
        Intent popup = shadowOf(app()).peekNextStartedActivity();
        // The popup gets the ids of the questions due at this point, here only 5001, under the
        // extra question_ids_lis.
        assertEquals(List.of(5001), popup.getSerializableExtra("question_ids_lis"));
        assertFalse(service.isPlaying());
        // While the popup is up the player stays paused, at the position seconds() reports as 150.
        assertEquals(150, seconds());

        Activity quiz = next();
        // The screen shows the question, its two options, the check button and the question
        // counter, in that order.
        assertEquals(List.of(SOCKET, "Scapula", "Humerus", "Check answer", "Question 1/1"), texts(quiz));
        answer(quiz, "Scapula");
        assertTrue(quiz.findViewById(R.id.flash_right_answer).isShown());
        assertTrue(texts(quiz).containsAll(List.of("Show explanation", "Next question")));
        // With one question there is nothing left, so the next step finishes the popup.
        quiz.findViewById(R.id.action_cta).performClick();
        assertTrue(quiz.isFinishing());
        // The answer is only in the server log after sync(); the expected line stops after the
        // answers, so the rest of the body is not compared.
        sync();
        assertEquals(1, count("POST /api/en/v16/android/questions/save-answers.json {\"questions\":[{\"questionId\":5001,\"answers\":[1],"));
    }

    @Test
    public void theLectureQuizFromItsCardGradesAWrongAnswer() throws Exception {
        logInOnly();
        LectureActivity screen = open(LectureActivity.class, lectureIntent(lecture("l_1001", "Shoulder Joint")));
        // The card shows the question count, the question and its start button.
        assertEquals(List.of("Questions (1)", SOCKET, "Start quiz"), texts(screen.findViewById(R.id.card_quiz)));
        click(screen, "Start quiz");
        Activity quiz = next();
        // Humerus goes out as answer 2 and is graded wrong, which offers the way back to the quiz
        // overview.
        answer(quiz, "Humerus");
        assertTrue(quiz.findViewById(R.id.flash_wrong_answer).isShown());
        assertTrue(texts(quiz).contains("Back to quiz overview"));
        click(quiz, "Show explanation");
        // Opening the explanation turns its button into Hide explanation.
        assertTrue(texts(quiz).containsAll(List.of("The glenoid cavity belongs to the scapula.", "Hide explanation")));
        sync();
        assertEquals(1, count("POST /api/en/v16/android/questions/save-answers.json {\"questions\":[{\"questionId\":5001,\"answers\":[2],"));
    }

    @Test
    public void theFinalExamFromTheCoursePageIsScoredByTheServer() throws Exception {
        // The account is paid on the test server before signIn(), so the session starts paid.
        server.setPaid(EMAIL, true);
        click(signIn(), "Anatomy Basics");
        click(nextScreen(), "Final exam: Anatomy Basics");
        Activity exam = nextScreen();
        assertTrue(texts(exam).contains("Start exam"));

        // Two questions: Scapula is right and Radial nerve wrong, so 1 of 2 gives 50%, below the
        // 60% the result screen asks for.
        takeExam(exam, "Start exam", "Scapula", "Radial nerve");
        // Exam answers go to the exam's own endpoint, keyed by anatomy-basics, not to the
        // questions endpoint the lecture quizzes use.
        assertEquals(1, count("POST /api/en/v16/android/exam/anatomy-basics/save-answers.json {\"questions\":"
                + "[{\"questionId\":5001,\"answers\":[1],\"time\":"));
        assertTrue(texts(exam).containsAll(List.of("Exam not passed", "50% correct", "You need 60% to pass.", "Repeat exam")));

        // With Ulnar nerve both answers are right, 2 of 2, so the server's score is 100% and the
        // exam passes.
        takeExam(exam, "Repeat exam", "Scapula", "Ulnar nerve");
        assertTrue(texts(exam).containsAll(List.of("Exam passed", "100% correct")));
    }

    @Test
    public void theOnlineQuizOfAListedQuestionGradesItAndSavesTheAnswer() {
        MedicalVideoLectureActivity screen = openMedicalQuizTab();
        click(screen, SOCKET);
        Activity quiz = next();
        // The online quiz fetches the question by its id when it opens.
        assertEquals(1, count("GET /api/en/v16/android/quiz/question/5001.json"));
        answer(quiz, "Humerus");
        assertTrue(quiz.findViewById(R.id.flash_wrong_answer).isShown());
        // No sync() here: the online quiz's answer is already in the server log.
        assertEquals(1, count("POST /api/en/v16/android/questions/save-answers.json {\"questions\":[{\"questionId\":5001,\"answers\":[2],"));
        click(quiz, "Show explanation");
        assertTrue(texts(quiz).contains("Hide explanation"));

        quiz.findViewById(R.id.action_cta).performClick();
        assertTrue(quiz.isFinishing());
        // Closing the quiz starts UnlockContentActivity next.
        assertEquals(UnlockContentActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        returnTo(screen);
        // The wrong answer puts the question into the deck as due today, so the tab now offers a
        // review.
        assertTrue(texts(screen).containsAll(List.of("1 questions in the deck", "0 memorized", "1 due today", "Review due questions")));
    }

    @Test
    public void theSpacedRepetitionOverviewCountsTheAnswersAndStartsTheDueQuestions() {
        MedicalVideoLectureActivity screen = openMedicalQuizTab();
        // Before any answer the one question counts as unanswered.
        assertTrue(texts(screen).containsAll(List.of("0 of 1 questions answered", "0 memorized", "0 due today", "1 unanswered")));
        click(screen, "Start quiz");
        Activity quiz = next();
        // This quiz loads the open questions of lecture 1001 from the spaced-repetition endpoint.
        assertEquals(1, count("GET /api/en/v16/android/quiz/spaced-repetition/questions/lecture/1001/status/open.json"));
        // The quiz's first three texts are counters; before the answer they read 0, 0, 1.
        assertEquals(List.of("0", "0", "1"), texts(quiz).subList(0, 3));
        // Clicking an option alone brings up the self-rating prompt here; answer() would also
        // press action_cta.
        click(quiz, "Scapula");
        assertTrue(texts(quiz).contains("How well did you know the answer?"));
        // Rating with right_button grades the answer right and schedules the question again in 1
        // day.
        quiz.findViewById(R.id.right_button).performClick();
        settle();
        assertTrue(quiz.findViewById(R.id.flash_right_answer).isShown());
        assertTrue(texts(quiz).contains("Well done! You will see this question again in 1 days."));
        // The one question moves from the third counter to the first: 0, 0, 1 becomes 1, 0, 0.
        assertEquals(List.of("1", "0", "0"), texts(quiz).subList(0, 3));
        assertEquals(1, count("POST /api/en/v16/android/questions/save-answers.json {\"questions\":[{\"questionId\":5001,"
                + "\"answers\":[1],\"time\":"));

        returnTo(screen);
        // Back on the tab, 1 of 1 memorized shows as 100% and nothing is due today.
        assertTrue(texts(screen).containsAll(List.of("100%", "1 memorized", "0 due today")));
    }

    /**
     * Signs in, opens lecture l_1001 in the medical lecture screen and switches to its Questions
     * tab, where both online-quiz tests start.
     */
    private MedicalVideoLectureActivity openMedicalQuizTab() {
        logInOnly();
        MedicalVideoLectureActivity screen = open(MedicalVideoLectureActivity.class,
                medicalLectureIntent(lecture("l_1001", "Shoulder Joint")));
        click(screen, "Questions");
        return screen;
    }

    /**
     * Picks the option, presses action_cta to check it, then settles before the caller looks at
     * the grade.
     */
    private void answer(Activity quiz, String option) {
        click(quiz, option);
        quiz.findViewById(R.id.action_cta).performClick();
        settle();
    }

    /** Starts the exam, answers each question in turn; the answers are synced and the exam screen shown again. */
    private void takeExam(Activity exam, String start, String... options) throws Exception {
        click(exam, start);
        Activity quiz = nextScreen();
        // Every option goes to the same quiz screen, one per question in order; after the last one
        // the quiz must be finishing.
        for (String option : options) {
            answer(quiz, option);
        }
        assertTrue(quiz.isFinishing());
        // Answers are synced before the exam screen is brought back, so its result reflects the
        // server's score.
        sync();
        returnTo(exam);
    }
}
