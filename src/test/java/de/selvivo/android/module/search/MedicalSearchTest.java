/*
 * Robolectric tests of the medical search screen. A term is typed and submitted with the
 * keyboard's search action, which fans out into separate requests for suggestions, courses,
 * lectures, questions, topic reviews and documents. The results fill one list with a section per
 * kind. Tests then tap results to check which screen each opens, page further courses with Show
 * more, and check the empty and offline messages. The screen is started from the intent built by
 * MedicalSearchModule_Factory's module.
 */
package de.selvivo.android.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.MedicalSearchModule_Factory;
import de.selvivo.android.R;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.settings.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A phone's height, so the questions list has room below its overview. */
@Config(qualifiers = "w360dp-h780dp")
public class MedicalSearchTest extends MedicalScreens {

    private MedicalSearchActivity open() {
        // Uses the module's own buildIntent, so the activity starts with whatever extras that
        // module puts in.
        return launch(MedicalSearchActivity.class, MedicalSearchModule_Factory.create(application, genericModule).get().buildIntent());
    }

    private void search(MedicalSearchActivity screen, String term) {
        AutoCompleteTextView input = screen.findViewById(R.id.search_input);
        input.setText(term);
        // settle runs pending work after the text change before the search action fires, and again
        // afterwards, so results are on screen before any assertion.
        settle();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchShowsVideoQuestionTopicReviewAndDocumentResults() {
        logInOnly();
        MedicalSearchActivity screen = open();
        int mark = server.received().size();
        search(screen, "shoulder");

        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("Videos", "Questions", "Topic reviews",
                "Documents", "Upper Limb", "Shoulder Joint", "Which bone forms the socket of the shoulder joint?",
                "Shoulder review", "Key facts about the shoulder.", "Shoulder handout")));
        // containsAll checks each expected request without fixing their order or excluding others;
        // courses are asked with s=3, the other sections with s=20, all starting at f=0.
        assertTrue(since(mark).toString(), since(mark).containsAll(List.of(
                "GET /suggest/lecturio_com?platform=android&s=5&term=shoulder&version=1",
                "GET /search/lecturio_com/course?q=shoulder&f=0&s=3",
                "GET /search/lecturio_com/lecture?q=shoulder&f=0&s=20",
                "GET /api/en/v16/android/search/question/selvivo_com?q=shoulder",
                "GET /search/lecturio_com/topic_review?q=shoulder&f=0&s=20",
                "GET /search/lecturio_com/document?q=shoulder&f=0&s=20")));
    }

    @Test
    public void resultsOpenTheirScreensAndShowMoreLoadsTheNextPage() {
        logInOnly();
        MedicalSearchActivity screen = open();
        search(screen, "shoulder");

        click(screen, "Shoulder Joint");
        // A lecture hit starts its screen with the lecture uid as an extra; the activity class is
        // not checked here.
        assertEquals("l_1001", started().getStringExtra("arg_lecture_uid"));
        click(screen, "Which bone forms the socket of the shoulder joint?");
        Intent quiz = started();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // A question hit opens the quiz in single-question mode rather than a whole quiz.
        assertTrue(quiz.getBooleanExtra("param_quiz_single_question", false));
        click(screen, "Shoulder review");
        Intent review = started();
        assertEquals(WebViewActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getExtras().toString(), review.getExtras().toString().contains(server.baseUrl() + "magazine/1001-1"));
        click(screen, "Shoulder handout");
        assertEquals("The download has started.", ShadowToast.getTextOfLatestToast());

        // The term e matches more courses than a first page of three shows: five are counted, but
        // Cardiology is not yet on screen.
        search(screen, "e");
        assertTrue(texts(screen).toString(), texts(screen).contains("5 results found"));
        assertFalse(texts(screen).contains("Cardiology"));
        int mark = server.received().size();
        click(screen, "Show more");
        // Show more asks for the next course page only: f=3 skips the three courses already shown,
        // s=3 keeps the page size, and no other section is queried again.
        assertEquals(List.of("GET /search/lecturio_com/course?q=e&f=3&s=3"), since(mark));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("Anatomy Basics", "Cardiology", "Medical Terminology")));
    }

    @Test
    public void searchWithoutHitsSaysSoAndOfflineSearchAsksForTheNetwork() {
        logInOnly();
        MedicalSearchActivity screen = open();
        search(screen, "zebra");
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("No results for \"zebra\".",
                "No questions for \"zebra\".", "No topic reviews for \"zebra\".", "No documents found for zebra")));

        // Offline, the search is refused before any request: the toast appears and the server sees
        // nothing after mark.
        setOnline(false);
        int mark = server.received().size();
        search(screen, "heart");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), since(mark));
    }
}
