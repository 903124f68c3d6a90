/*
 * Checks login through an institution's web page in the sso flavour. The login screen loads the
 * page, and the test signs in on it directly. The token in the page's redirect, handed to the
 * WebView client, must log the user in and open the main screen. An unknown token must close the
 * screen with no user.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class SSOLoginTest extends AppTest {

    @BeforeClass
    public static void ssoFlavour() {
        // The property is set before any test in the class, so the app sees the sso flavour from
        // its first start here.
        System.setProperty("selvivo.flavor", "sso");
    }

    @Test
    public void institutionLoginRedirectsWithATokenThatOpensTheMainScreen() throws Exception {
        Activity sso = ssoLogin();
        WebView page = sso.findViewById(R.id.webview_login);
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "sso/login?institution=www", pageUrl);

        // The WebView renders nothing here, so the test fills in the institution's form itself.
        HttpResponse<Void> signedIn = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(pageUrl))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("email=demo%40example.com&password=demo-pass-1")).build(),
                HttpResponse.BodyHandlers.discarding());
        String redirect = signedIn.headers().firstValue("Location").orElseThrow();
        assertTrue(redirect, redirect.startsWith("token://"));
        shadowOf(page).getWebViewClient().onPageStarted(page, redirect, null);

        assertEquals(HomeActivity.class, next().getClass());
        assertTrue(server.received().contains("GET /api/en/v16/android/institution//" + redirect.substring(8) + "/login"));
        assertEquals("demo@example.com", app().getLoggedInUser().getUsername());
        assertTrue(sso.isFinishing());
    }

    @Test
    public void unknownTokenClosesTheScreenWithoutAUser() {
        Activity sso = ssoLogin();
        WebView page = sso.findViewById(R.id.webview_login);
        // An unknown token still closes the screen, but opens nothing and stores no user.
        shadowOf(page).getWebViewClient().onPageStarted(page, "token://no-such-token", null);
        settle();

        assertTrue(sso.isFinishing());
        assertNull(next());
        assertNull(app().getLoggedInUser());
    }

    /** The slider's "Log in", as a user finds it from the launcher. */
    private Activity ssoLogin() {
        Activity slider = launcher();
        controllers.get(0).pause(); // as the system pauses the launcher screen once the slider covers it
        click(slider, "Log in");
        Activity sso = next();
        assertEquals(SSOLoginActivity.class, sso.getClass());
        return sso;
    }
}
