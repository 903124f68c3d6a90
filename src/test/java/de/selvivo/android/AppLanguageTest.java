/*
 * Checks that, on a German device, the app shows German texts, opens the German forgotten-password
 * page, and keeps German after a screen's locale is switched to English and the screen resumes.
 */
package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.SliderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class AppLanguageTest extends AppTest {

    @Test
    @Config(qualifiers = "de")
    public void listedDeviceLanguageIsKeptAndAppliedAgainOnResume() {
        Activity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        // This label is only found if the login screen was built in German.
        click(login, "Passwort vergessen?");
        assertEquals(server.baseUrl() + "de/password/forgotten",
                shadowOf((WebView) next().findViewById(R.id.webview)).getLastLoadedUrl());

        Activity slider = launch(SliderActivity.class, new Intent(app(), SliderActivity.class));
        Lingver.getInstance().setLocale(slider, "en");
        // The last controller is the slider's, since launch appends each controller it builds.
        // Pausing and resuming it must bring back the device's German in place of the English just
        // set.
        controllers.get(controllers.size() - 1).pause().resume();
        assertEquals("de", slider.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
