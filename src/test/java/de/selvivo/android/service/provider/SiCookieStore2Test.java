/*
 * Checks that a cookie set through one SiCookieStore2 outlives that store. A second store over the
 * same application context hands the cookie out for another path on the same host. After
 * removeAll, a later store sees no cookies at all.
 */
package de.selvivo.android.service.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SiCookieStore2Test {

    /**
     * Host and path only need to fall within the cookie's scope; no network request is made.
     */
    private static final URI API = URI.create("http://127.0.0.1:8088/api/en/v3/android/login.json");

    @Test
    public void sessionCookieSurvivesANewStoreUntilRemoved() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // As HttpConnectionProvider uses it: a CookieManager over a new store per provider.
        new CookieManager(new SiCookieStore2(context), CookiePolicy.ACCEPT_ALL)
                .put(API, Map.of("Set-Cookie", List.of("sid=abc123; Path=/")));

        CookieManager next = new CookieManager(new SiCookieStore2(context), CookiePolicy.ACCEPT_ALL);
        URI course = URI.create("http://127.0.0.1:8088/api/en/v3/android/course/content/101.json");
        // Path=/ scopes the cookie to every path on the host, so the course URL receives it, and
        // CookieManager sends only name=value without attributes.
        assertEquals(List.of("sid=abc123"), next.get(course, Collections.emptyMap()).get("Cookie"));

        assertTrue(next.getCookieStore().removeAll());
        // A third store must see no cookies, so removeAll cleared the shared storage and not only
        // the copy held by next.
        assertTrue(new SiCookieStore2(context).getCookies().isEmpty());
    }
}
