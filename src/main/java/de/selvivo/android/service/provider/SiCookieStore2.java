/*
 * Keeps cookies in two parallel lists: index i of uris is the URI that the cookie at index i was
 * added with, and every removal takes the same index out of both. Each change ends in save, which
 * rewrites the whole preferences file. The file is read only once, in the constructor. Public
 * methods are synchronized on the instance, and get and getCookies prune expired cookies before
 * answering.
 */
package de.selvivo.android.service.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Cookie store kept in SharedPreferences, each cookie written through SICookie2, so every new
 * instance (each HttpConnectionProvider and ApiService builds one) sees the session cookie.
 * A cookie without domain that was added with a null URI is returned for every URI.
 */
public class SiCookieStore2 implements CookieStore {

    private static final String LOG_TAG = SiCookieStore2.class.getSimpleName();
    private static final String PREFERENCES_NAME = "SiCookieStore2";

    private final SharedPreferences preferences;
    /**
     * May hold null entries for cookies added without a URI; it always has the same length as
     * cookies.
     */
    private final List<URI> uris = new ArrayList<>();
    private final List<HttpCookie> cookies = new ArrayList<>();

    public SiCookieStore2(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        load();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        // Any earlier cookie with the same name, path and a compatible domain is removed first, so
        // adding replaces a cookie rather than duplicating it.
        removeCookie(cookie);
        // Max-Age 0 means deletion: the old copy is gone and nothing is stored, while -1, a
        // session cookie, is kept.
        if (cookie.getMaxAge() != 0) {
            uris.add(uri);
            cookies.add(cookie);
        }
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri is null");
        }
        removeExpired();
        List<HttpCookie> result = new ArrayList<>();
        String host = uri.getHost();
        for (int i = 0; i < cookies.size(); i++) {
            HttpCookie cookie = cookies.get(i);
            URI cookieUri = uris.get(i);
            boolean matches;
            // With a domain, HttpCookie.domainMatches decides, and a URI without a host never
            // matches. Without a domain, only the stored URI's host counts (ignoring case), and a
            // stored URI without a host matches everything.
            if (cookie.getDomain() != null) {
                matches = host != null && HttpCookie.domainMatches(cookie.getDomain(), host);
            } else {
                matches = cookieUri == null || cookieUri.getHost() == null
                        || cookieUri.getHost().equalsIgnoreCase(host);
            }
            if (matches) {
                result.add(cookie);
            }
        }
        // A new list, but the HttpCookie objects in it are the stored ones.
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        removeExpired();
        return new ArrayList<>(cookies);
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (URI uri : uris) {
            // Skips null URIs and duplicates, so the result can be shorter than the cookie list;
            // expired cookies are not pruned here.
            if (uri != null && !result.contains(uri)) {
                result.add(uri);
            }
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        // The URI argument plays no part: removal goes by name, path and domain alone.
        boolean removed = removeCookie(cookie);
        if (removed) {
            save();
        }
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean hadCookies = !cookies.isEmpty();
        uris.clear();
        cookies.clear();
        save();
        return hadCookies;
    }

    /**
     * Removes the stored cookies with the cookie's name and path whose domain is the same or
     * missing on either side, so a cookie stored with and without its domain is kept once.
     */
    private boolean removeCookie(HttpCookie cookie) {
        boolean removed = false;
        // Walks backwards so removing index i does not shift entries still to be visited. Example:
        // a stored "sid" with path "/" and no domain is removed by a new "SID" with path "/" and
        // any domain, but "/" and a null path differ.
        for (int i = cookies.size() - 1; i >= 0; i--) {
            HttpCookie stored = cookies.get(i);
            if (stored.getName().equalsIgnoreCase(cookie.getName())
                    && Objects.equals(stored.getPath(), cookie.getPath())
                    && (stored.getDomain() == null || cookie.getDomain() == null
                    || stored.getDomain().equalsIgnoreCase(cookie.getDomain()))) {
                // Removes the same index from both lists to keep them paired; the caller saves.
                cookies.remove(i);
                uris.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private void removeExpired() {
        boolean removed = false;
        for (int i = cookies.size() - 1; i >= 0; i--) {
            if (cookies.get(i).hasExpired()) {
                cookies.remove(i);
                uris.remove(i);
                removed = true;
            }
        }
        if (removed) {
            save();
        }
    }

    /**
     * Entries "0", "1", ...: the cookie's URI (empty for none), a space, and the Base64 form of
     * the serialized SICookie2.
     */
    private void save() {
        // Clears first so entries left from a longer earlier list do not linger.
        SharedPreferences.Editor editor = preferences.edit().clear();
        int index = 0;
        for (int i = 0; i < cookies.size(); i++) {
            URI uri = uris.get(i);
            String encodedCookie = encode(cookies.get(i));
            // index counts only cookies that encoded, so keys stay gapless. With three cookies
            // where the middle one fails, the keys are "0" and "1", which load needs because it
            // stops at the first missing key.
            if (encodedCookie != null) {
                editor.putString(String.valueOf(index++), (uri != null ? uri.toString() : "") + " " + encodedCookie);
            }
        }
        editor.apply();
    }

    private void load() {
        String entry;
        for (int i = 0; (entry = preferences.getString(String.valueOf(i), null)) != null; i++) {
            // The first space separates the parts, since URI strings hold no raw spaces and
            // NO_WRAP Base64 has none; an empty URI part gives separator 0 and a null URI.
            int separator = entry.indexOf(' ');
            HttpCookie cookie = decode(entry.substring(separator + 1));
            // Entries that fail to decode are skipped, and the next save drops them from the file.
            if (cookie != null) {
                String uri = entry.substring(0, separator);
                uris.add(uri.isEmpty() ? null : URI.create(uri));
                cookies.add(cookie);
            }
        }
    }

    private static String encode(HttpCookie cookie) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // HttpCookie is not Serializable, so it is wrapped in SICookie2 for
            // ObjectOutputStream.
            out.writeObject(new SICookie2(cookie));
            out.flush();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Can not store the cookie " + cookie.getName(), e);
            return null;
        }
    }

    private static HttpCookie decode(String encodedCookie) {
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encodedCookie, Base64.NO_WRAP)))) {
            return ((SICookie2) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Log.e(LOG_TAG, "Can not read a stored cookie", e);
            return null;
        }
    }
}
