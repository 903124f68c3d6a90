/*
 * Tests the medical home screen. The first test logs in from the launcher, checks the tabs, and
 * opens the question of the day, expecting QOTDWebviewActivity with the server's base URL, "qotd/"
 * and the question's slug. The second test stores a "qotd" deep link through AutoLoginActivity,
 * opens the home, which requests today's question by date and starts the web view. It then checks
 * that only the question's own web view marks it answered and that a second home opening starts
 * nothing.
 */
package de.selvivo.android.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.R;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class HomeMedTest extends MedicalScreens {

    @Test
    public void launcherLogsInToTheMedicalHomeWithItsTabsAndTodaysQuestion() {
        Activity home = logInFromLauncher();
        assertEquals(HomeMedActivity.class, home.getClass());
        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Book matcher", "Question bank", "Search", "Settings")));

        // the local server's questions of the day, by slug
        Map<String, String> slugs = Map.of("Which bone forms the socket of the shoulder joint?", "shoulder-socket",
                "Which valve closes at the start of systole?", "heart-valve");
        // The question card's text view may be absent at first, so the test waits until
        // findViewById finds it.
        waitFor(() -> home.findViewById(R.id.question_of_the_day_textview) != null);
        String question = ((TextView) home.findViewById(R.id.question_of_the_day_textview)).getText().toString();
        // The server may give either question, so the test accepts both and then looks up the
        // matching slug.
        assertTrue(question, slugs.containsKey(question));
        // Clearing the started activities leaves started() with only what the tap below starts.
        shadowOf(app()).clearNextStartedActivities();
        home.findViewById(R.id.question_of_the_day_open_button).performClick();
        Intent qotd = started();
        assertEquals(QOTDWebviewActivity.class.getName(), qotd.getComponent().getClassName());
        // For example, the shoulder question must open base URL + "qotd/shoulder-socket".
        assertEquals(server.baseUrl() + "qotd/" + slugs.get(question), qotd.getStringExtra(QOTDWebviewActivity.EXTRA_QOTD_URL));
    }

    @Test
    public void homeOpensTheQuestionOfTheDayOfADeepLink() {
        logInOnly();
        launch(AutoLoginActivity.class, new Intent(app(), AutoLoginActivity.class).putExtra("deeplink.entity", "qotd"));
        shadowOf(app()).clearNextStartedActivities();
        // The size of the request log marks where since(mark) starts, so only requests made by
        // opening the home are searched.
        int mark = server.received().size();

        openHome();
        // Today's date comes from the fragment's own method and format, so the expected path
        // matches what the app builds.
        String today = HomeContentFragment.getCurrentQotdDate(HomeContentFragment.YY_MM_DD_DATE_FORMAT);
        assertTrue(since(mark).toString(), since(mark).contains("GET /api/en/v16/android/app/" + today + "/question-of-the-day.json"));

        Intent qotd = started();
        assertEquals(QOTDWebviewActivity.class.getName(), qotd.getComponent().getClassName());
        String url = qotd.getStringExtra(QOTDWebviewActivity.EXTRA_QOTD_URL);
        assertTrue(url, url.startsWith(server.baseUrl() + "qotd/"));
        // the same screen showing the question bank's assignments leaves today's question open
        launch(QOTDWebviewActivity.class, QOTDWebviewActivity.createIntentForAssignments(app(), server.baseUrl() + "qbank"));
        // Opening the web view for the question bank's assignments does not mark today's question
        // as answered.
        assertFalse(preferences().getUserAnsweredQotd(app().getLoggedInUser().getUId(), today));
        QOTDWebviewActivity page = launch(QOTDWebviewActivity.class, qotd);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.qbank_webview)).getLastLoadedUrl());
        // Loading the question's own URL in the web view marks it answered for this user and date.
        assertTrue(preferences().getUserAnsweredQotd(app().getLoggedInUser().getUId(), today));

        openHome();
        // The second opening starts no activity, so the deep link is used once.
        assertNull("the deep link opens the question once", started());
    }
}
