/*
 * Robolectric tests of the settings list. After logging in and opening the Settings tab, rows show
 * the account and the version. Choices made in dialogs and toggles survive leaving and reopening
 * the tab. Legal pages open in the app's WebViewActivity, while other links go to a browser
 * through ACTION_VIEW. Switching the language to German changes both the texts and the language
 * segment of API paths. Rows are reached through SettingsScreen, and toggle states through a
 * Checkable inside a row.
 */
package de.selvivo.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Checkable;

import de.selvivo.android.AppTest;
import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.R;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;

import java.util.List;

public class SettingsTest extends AppTest {

    @Test
    public void settingsTabShowsTheAccountAndKeepsEachChoice() {
        Activity main = logIn(EMAIL, PASSWORD);
        click(main, "Settings");
        // texts of a row gives its title and then its summary, so each pair is a setting and its
        // current value.
        assertEquals(List.of("Logged in as", "demo@example.com"), texts(SettingsScreen.row(main, "Logged in as")));
        assertEquals(List.of("Version", "3.22"), texts(SettingsScreen.row(main, "Version")));
        assertEquals(List.of("Download quality", "Standard (SD)"), texts(SettingsScreen.row(main, "Download quality")));

        SettingsScreen.tap(main, "Download quality");
        // choose picks an option in the dialog that the tap opened.
        choose("High (HD)");
        SettingsScreen.tap(main, "Play the next video automatically");
        SettingsScreen.tap(main, "Download only over Wi-Fi");
        SettingsScreen.tap(main, "Question of the day");
        SettingsScreen.tap(main, "Share usage data");
        // settle runs work left pending by the taps before the tab switch.
        settle();

        // Leaving the tab and coming back makes the checks below read the rows anew rather than
        // the views just tapped.
        click(main, "My courses");
        click(main, "Settings");
        assertEquals(List.of("Download quality", "High (HD)"), texts(SettingsScreen.row(main, "Download quality")));
        // After one tap each, these four toggles must read unchecked.
        assertFalse(checked(main, "Play the next video automatically"));
        assertFalse(checked(main, "Download only over Wi-Fi"));
        assertFalse(checked(main, "Question of the day"));
        assertFalse(checked(main, "Share usage data"));
        assertFalse("tracking off disables the question of the day", SettingsScreen.row(main, "Question of the day").isEnabled());
    }

    @Test
    public void legalPagesOpenInTheInAppBrowserAndTheOtherLinksInTheBrowser() {
        Activity main = logIn(EMAIL, PASSWORD);
        click(main, "Settings");

        SettingsScreen.tap(main, "Terms of use");
        Activity terms = next();
        assertEquals(WebViewActivity.class, terms.getClass());
        WebView page = terms.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        assertTrue(texts(terms).toString(), texts(terms).containsAll(List.of("Selvivo", "http://127.0.0.1")));
        ((WebViewActivity) terms).onRefresh();
        assertEquals("a pull reloads the same page", url, shadowOf(page).getLastLoadedUrl());

        SettingsScreen.tap(main, "Privacy policy");
        assertEquals(WebViewActivity.class, next().getClass());
        SettingsScreen.tap(main, "Imprint");
        assertEquals(WebViewActivity.class, next().getClass());

        SettingsScreen.tap(main, "Privacy policy in the browser");
        // Links meant for the browser start an ACTION_VIEW intent rather than another activity of
        // the app, so they are read from the application's started-activity queue.
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(server.baseUrl()));
        SettingsScreen.tap(main, "Feedback forum");
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void choosingDeutschShowsGermanTextsAndAsksTheServerInGerman() {
        logIn(EMAIL, PASSWORD);
        Activity settings = launch(SettingsContainerActivity.class, new Intent().setClassName(app(),
                ModuleIdentifier.SETTINGS.getName()).putExtra("arg_fragment_intance", "settings"));
        assertTrue(texts(settings).toString(), texts(settings).contains("Settings"));

        SettingsScreen.tap(settings, "Language");
        choose("Deutsch");
        settle();
        // The current screen is taken from the newest controller rather than the earlier reference
        // before the German texts are checked.
        settings = (Activity) controllers.get(controllers.size() - 1).get();
        assertEquals(List.of("Sprache", "Deutsch"), texts(SettingsScreen.row(settings, "Sprache")));

        int mark = server.received().size();
        Activity main = launch(HomeActivity.class, new Intent());
        assertTrue(texts(main).toString(), texts(main).contains("Meine Kurse"));
        // Requests after mark must use the de segment and none the en one, so no request of the
        // new home kept the old language.
        assertTrue(since(mark).toString(), since(mark).stream().anyMatch(r -> r.startsWith("GET /api/de/v16/android/")));
        assertFalse(since(mark).toString(), since(mark).stream().anyMatch(r -> r.contains("/api/en/")));
    }

    private static boolean checked(Activity activity, String title) {
        // The checked state is read from a Checkable view inside the row that SettingsScreen
        // builds.
        return find(SettingsScreen.row(activity, title), Checkable.class).isChecked();
    }
}
