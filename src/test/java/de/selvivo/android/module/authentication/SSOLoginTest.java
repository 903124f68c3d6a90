package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class SSOLoginTest extends AppTest {

    @Test
    public void institutionLoginRedirectsWithATokenThatOpensTheMainScreen() throws Exception {
        Activity sso = launch(SSOLoginActivity.class, ssoIntent());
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
        Activity sso = launch(SSOLoginActivity.class, ssoIntent());
        WebView page = sso.findViewById(R.id.webview_login);
        shadowOf(page).getWebViewClient().onPageStarted(page, "token://no-such-token", null);
        settle();

        assertTrue(sso.isFinishing());
        assertNull(next());
        assertNull(app().getLoggedInUser());
    }

    /** The intent SSOMediator.showLogin builds (that mediator is not bound in this build). */
    private Intent ssoIntent() {
        return new Intent(app(), SSOLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
