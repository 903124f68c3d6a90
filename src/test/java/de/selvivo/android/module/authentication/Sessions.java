package de.selvivo.android.module.authentication;

import android.content.Context;

import de.selvivo.android.service.provider.SiCookieStore2;

import com.sun.net.httpserver.HttpServer;

import localserver.LocalServer;

import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/** Account states on the server for tests: a confirmed sign-up, an ended session; a server that answers alike. */
public final class Sessions {

    private Sessions() {
    }

    /** Ends the app's session on the server, as an expired one, while the app keeps its cookie. */
    public static void endOnServer(Context app, LocalServer server) throws Exception {
        String sid = "";
        for (HttpCookie cookie : new SiCookieStore2(app).getCookies()) {
            if (cookie.getName().equals("sid")) {
                sid = cookie.getValue();
            }
        }
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "api/en/v16/android/logout.json"))
                .header("Cookie", "sid=" + sid).build(), HttpResponse.BodyHandlers.discarding());
    }

    /** Opens the confirmation link of the mail the server sent to a new user, as the user does. */
    public static void confirmOnServer(LocalServer server, String email) throws Exception {
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.confirmationLink(email))).build(),
                HttpResponse.BodyHandlers.discarding());
    }

    /** A server that answers every request with this status and body (point the app at it with selvivo.server). */
    public static HttpServer answering(int status, String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
