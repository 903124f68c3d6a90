// Stands in for the app's HTTP server (API and search hosts) on 127.0.0.1; start: java localserver.LocalServer [port].
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path through one handler on a cached thread pool. Each exchange is parsed into a
 * Req and logged to received. It is then answered by the current Api while holding the current
 * Store's lock, and written back from a Res. Reset swaps Store and Api together under the server's
 * own lock, and a request reads both in one step under that lock, so it never pairs an old Api
 * with a new Store. Any exception from parsing or handling becomes a 500 JSON reply with errorCode
 * server_error.
 */
public final class LocalServer {

    /** The request as the handlers see it: JSON or form body whatever the Content-Type says. */
    static final class Req {
        String method;
        String path;
        String base;
        String sid;
        String body;
        JsonElement json;
        final Map<String, List<String>> params = new HashMap<>();

        /**
         * Query and form values win over a JSON body's top-level primitive of the same name; a
         * JSON array, nested value or missing key gives null.
         */
        String param(String name) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && json.getAsJsonObject().get(name).isJsonPrimitive()) {
                return json.getAsJsonObject().get(name).getAsString();
            }
            return null;
        }

        List<String> all(String name) {
            return params.getOrDefault(name, Collections.emptyList());
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, JsonElement json) {
            return new Res(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Res html(int status, String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
            return new Res(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        Res header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private Store store = new Store();
    private Api api = new Api(store);
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static LocalServer start(int port) {
        try {
            return new LocalServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public static void main(String[] args) {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Local server on " + server.baseUrl() + " (point the app at it: -Dselvivo.server="
                + server.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "METHOD path?query body" of every request, in order of arrival. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** For tests: back to the seed, as if the server had just started. */
    public void reset() {
        Store fresh = new Store();
        synchronized (this) {
            store = fresh;
            api = new Api(fresh);
        }
        received.clear();
    }

    /** For tests only: switches a user between unpaid (the default) and paid. */
    public void setPaid(String email, boolean paid) {
        synchronized (store) {
            store.user(email).paid = paid;
        }
    }

    /** For tests: the link a confirmation mail to this user would carry. */
    public String confirmationLink(String email) {
        synchronized (store) {
            return baseUrl() + "confirm/" + store.user(email).confirmCode;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = read(exchange);
            received.add(req.method + " " + exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() != null ? "?" + exchange.getRequestURI().getRawQuery() : "")
                    + (req.body.isEmpty() ? "" : " " + req.body));
            Store current;
            Api currentApi;
            synchronized (this) {
                current = store;
                currentApi = api;
            }
            synchronized (current) {
                res = currentApi.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, Store.obj("errorCode", "server_error"));
        }
        for (String[] h : res.headers) {
            exchange.getResponseHeaders().add(h[0], h[1]);
        }
        exchange.getResponseHeaders().set("Content-Type", res.type);
        // A zero-length body is sent as -1, which HttpServer takes as no response body.
        exchange.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(res.body);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod().toUpperCase();
        req.path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sid") && !kv[1].isEmpty()) {
                    req.sid = kv[1].replace("\"", "");
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(bytes);
        req.body = bytes.toString(StandardCharsets.UTF_8).trim();
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        if (req.body.startsWith("{") || req.body.startsWith("[")) {
            try {
                req.json = JsonParser.parseString(req.body);
            } catch (RuntimeException ignored) {
                parseForm(req.body, req.params);
            }
        } else {
            parseForm(req.body, req.params);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}
