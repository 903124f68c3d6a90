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
        assertEquals(server.baseUrl() + "de/password/forgotten", resetPage());

        Activity slider = launch(SliderActivity.class, new Intent(app(), SliderActivity.class));
        Lingver.getInstance().setLocale(slider, "en");
        controllers.get(controllers.size() - 1).pause().resume();
        assertEquals("de", slider.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    @Config(qualifiers = "fr")
    public void unlistedDeviceLanguageFallsBackToEnglish() {
        assertEquals(server.baseUrl() + "en/password/forgotten", resetPage());
    }

    /** The page "Forgot password?" opens: the server's reset page in the app's language. */
    private String resetPage() {
        Activity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, "Forgot password?");
        return shadowOf((WebView) next().findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
