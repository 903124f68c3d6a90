/*
 * Tests what the launcher does with a stored session. After a login it opens the home screen or
 * the slider, depending on whether the device is online, whether the local user record exists, and
 * how the server answers the autologin request. Each test logs in first, then calls start(), which
 * records the requests made during the launch in sent so the autologin call can be looked for.
 */
package de.selvivo.android.module.autologin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import de.selvivo.android.AppTest;
import de.selvivo.android.module.authentication.Sessions;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AutoLoginTest extends AppTest {

    /**
     * The request as the test server records it, so the tests can check whether the launch asked
     * the server to log in again.
     */
    private static final String AUTOLOGIN = "GET /api/en/v16/android/autologin.json";

    /**
     * Filled by start() on each launch; the tests read it only after start() has run.
     */
    private List<String> sent;

    @Test
    public void storedUserIsLoggedInAgainByTheServerAndEntersTheMainScreen() {
        logIn(EMAIL, PASSWORD);

        Activity main = start();

        assertEquals(HomeActivity.class, main.getClass());
        assertTrue(sent.toString(), sent.contains(AUTOLOGIN));
    }

    @Test
    public void offlineWithACachedUserEntersTheMainScreenWithoutTheServer() {
        logIn(EMAIL, PASSWORD);
        // Offline, the cached user is enough: the home screen opens and the autologin request must
        // not appear.
        setOnline(false);

        Activity main = start();

        assertEquals(HomeActivity.class, main.getClass());
        assertFalse(sent.toString(), sent.contains(AUTOLOGIN));
    }

    @Test
    public void sessionWithoutALocalUserIsRestoredFromTheServer() throws Exception {
        logIn(EMAIL, PASSWORD);
        // The local stores are emptied but the session is kept, so the home screen can only show
        // the user's name after the server supplies it again.
        clearRealmStores();

        Activity main = start();

        assertEquals(HomeActivity.class, main.getClass());
        assertEquals("demo@example.com", app().getLoggedInUser().getUsername());
    }

    @Test
    public void sessionTheServerEndedLeadsToTheSlider() throws Exception {
        logIn(EMAIL, PASSWORD);
        Sessions.endOnServer(app(), server);

        Activity next = start();

        assertEquals(SliderActivity.class, next.getClass());
        assertTrue(sent.toString(), sent.contains(AUTOLOGIN));
    }

    @Test
    public void blockedServerShowsItsMessageAndTheSlider() throws Exception {
        logIn(EMAIL, PASSWORD);
        // A local server that answers every request with status 200 and an HTML page, so the app
        // gets a success code without the JSON it expects. The app must then treat the server as
        // unreachable and must not show the subscription message.
        HttpServer portal = Sessions.answering(200, "<html>Access blocked</html>");
        try {
            System.setProperty("selvivo.server", "http://127.0.0.1:" + portal.getAddress().getPort() + "/");
            assertEquals(SliderActivity.class, start().getClass());
            assertTrue(ShadowToast.showedToast("The server could not be reached. Please try again later."));
            assertFalse(ShadowToast.showedToast("Your account has no active subscription."));
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // fails.
            portal.stop(0);
        }
    }

    /** Starts the app from its launcher and returns the screen it goes on to; sent = the requests meanwhile. */
    private Activity start() {
        // The count before launching marks where this launch's requests begin, so earlier
        // requests, such as those of the login, stay out of sent.
        int mark = server.received().size();
        Activity next = launcher();
        sent = since(mark);
        return next;
    }
}
