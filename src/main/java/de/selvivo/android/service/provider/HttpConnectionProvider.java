/*
 * Provides blocking GET, POST and DELETE calls, so callers must run them off the main thread, as
 * GrantAccessService does. getInstance builds a provider whose constructor installs an accept-all
 * CookieManager, backed by SiCookieStore2, as the process-wide default handler. Each execute
 * method follows the same path: check connectivity, open a connection through getHttpConnection,
 * send, save cookies through saveCookie, pick the error or normal stream by status, and read the
 * body into a RequestResponse. All instances share the static cookie manager, and every
 * getInstance call replaces it.
 */
package de.selvivo.android.service.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.response.RequestResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Runs blocking HttpURLConnection requests. Every received cookie is copied into a persistent
 * cookie store and into the WebView cookie manager.
 */
public class HttpConnectionProvider implements IHTTPConnectionProvider {

    private static final String LOG_TAG = HttpConnectionProvider.class.getSimpleName();
    /**
     * Overwritten by every getInstance call and never read back to reuse an earlier provider.
     */
    private static HttpConnectionProvider instance;
    /**
     * Static, so providers built earlier also switch to the store created by the most recent
     * constructor.
     */
    private static CookieManager cmrCookieManager;

    private HttpConnectionProvider(Context context) {

        SiCookieStore2 msc = new SiCookieStore2(context);
        cmrCookieManager = new CookieManager(msc, CookiePolicy.ACCEPT_ALL);
        // Setting the default handler lets HttpURLConnection connections opened afterwards read
        // and write cookies through this manager.
        CookieHandler.setDefault(cmrCookieManager);
    }

    public static HttpConnectionProvider getInstance() {
        return getInstance(SelvivoApplication.getInstance().getApplicationContext());
    }

    /**
     * Each call constructs a fresh provider, which rebuilds the cookie store and default handler,
     * rather than returning a cached instance.
     */
    public static HttpConnectionProvider getInstance(Context context) {
        instance = new HttpConnectionProvider(context);
        return instance;
    }

    @Override
    public boolean isNetworkConnected() {
        return SelvivoApplication.getInstance().isConnected();
    }

    /**
     * Any failure is logged and yields null or a partly configured connection.
     */
    public HttpURLConnection getHttpConnection(String path, String method) {

        HttpURLConnection connection = null;

        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);

            List<HttpCookie> cookieL = cmrCookieManager.getCookieStore().getCookies();
            String sCookies = TextUtils.join(";", cookieL);

            connection.setDoInput(true);
            // Connect and read each allow 60 s, so one stalled request can block its thread for
            // about two minutes.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            // Asks the server to close the socket after the response instead of keeping it alive
            // for reuse.
            connection.setRequestProperty("Connection", "close");
        }catch (Exception e){
            Log.e(LOG_TAG,"connection i/o failed",e);
        }

        return connection;
    }

    /**
     * Sends the map as a form-encoded UTF-8 body. Only status 200 reads the normal stream; any
     * other status, including 201 or 204, reads the error stream.
     */
    public RequestResponse executeHttpPost(String url, Map<String, Object> postDataParams) throws Exception{
        RequestResponse requestResponse = null;
        HttpURLConnection connection = null;
        if(isNetworkConnected()) {
            connection = getHttpConnection(url, "POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // A chunk length of 0 means the default chunk size, so the body streams without a
            // Content-Length and is not buffered whole.
            connection.setChunkedStreamingMode(0);


            try {
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();

                connection.connect();
                int responseCode = connection.getResponseCode();
                Log.d(LOG_TAG, "Sending 'POST' request to URL : " + url);
                // Adds the URL to the Crashlytics log so later crash reports show which request
                // ran.
                Crashlytics.log(url);
                saveCookie(connection);
                String request = null;
                InputStream stream = null;
                stream = (responseCode != HttpURLConnection.HTTP_OK) ?
                        connection.getErrorStream():connection.getInputStream();
                request = getConvertedStreamResponse(stream);
                requestResponse = new RequestResponse(connection.getResponseCode(),request);
            } finally {
                // Disconnecting in finally releases the connection even when writing or reading
                // throws; the exception still reaches the caller.
                connection.disconnect();
            }
        }
        // Offline, connection stays null and the method returns null, so callers must check for a
        // null response.
        if (connection != null)
            connection.disconnect();
        return requestResponse;
    }

    /**
     * Treats 200 and 204 as success and reads the normal stream for them; a 404, for example,
     * reads the error stream.
     */
    public RequestResponse executeHttpGet(String url) throws Exception{
        RequestResponse requestResponse = null;
        HttpURLConnection connection = null;
        if(isNetworkConnected()) {
            connection = getHttpConnection(url, "GET");
            Log.d(LOG_TAG, "Sending 'GET' request to URL : " + url);

            try {
                connection.connect();
                // Reading header fields waits for the response, so cookies are stored before the
                // body is read.
                saveCookie(connection);

                int responseCode = connection.getResponseCode();
                InputStream stream = null;
                stream = (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_NO_CONTENT) ?
                        connection.getErrorStream():connection.getInputStream();

                String request = getConvertedStreamResponse(stream);
                requestResponse = new RequestResponse(connection.getResponseCode(),request);
            } finally {
                connection.disconnect();
            }
        }
        if (connection != null)
            connection.disconnect();
        return requestResponse;
    }

    /**
     * Writes the string bytes in the platform default charset, which is UTF-8 on Android. Unlike
     * the form POST, any status below 400, such as 201, reads the normal stream.
     */
    public RequestResponse executeHttpPost(String url, String jsonString) throws Exception{
        HttpURLConnection connection = null;
        RequestResponse requestResponse = null;
        if(isNetworkConnected()) {
            connection = getHttpConnection(url, "POST");
            Log.d(LOG_TAG, "Sending 'POST' request to URL : " + url);
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);

            try {
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(jsonString.getBytes());
                outputStream.flush();
                outputStream.close();
                // Cookies are saved after the body is sent, since header access completes the
                // request.
                saveCookie(connection);
                int responseCode = connection.getResponseCode();

                InputStream stream = null;
                stream = (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) ?
                        connection.getErrorStream():connection.getInputStream();
                String request = getConvertedStreamResponse(stream);
                requestResponse = new RequestResponse(responseCode,request);
            } finally {
                connection.disconnect();
            }
        }
        if (connection != null)
            connection.disconnect();
        return requestResponse;
    }

    /**
     * Returns null without network. Statuses below 400 read the normal input stream.
     */
    public RequestResponse executeHttpDelete(String url) throws Exception{
        RequestResponse requestResponse = null;
        HttpURLConnection connection = null;
        if(isNetworkConnected()) {
            connection = getHttpConnection(url, "DELETE");
            Log.d(LOG_TAG, "Sending 'DELETE' request to URL : " + url);

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try {
                connection.connect();

                saveCookie(connection);
                int responseCode = connection.getResponseCode();
                InputStream stream = null;
                stream = (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) ?
                        connection.getErrorStream():connection.getInputStream();
                String request = getConvertedStreamResponse(stream);
                requestResponse = new RequestResponse(connection.getResponseCode(),request);
            } finally {
                connection.disconnect();
            }
        }
        if (connection != null)
            connection.disconnect();
        return requestResponse;
    }

    /**
     * Drops line terminators while joining, so a body of "a\nb" becomes "ab". Decoding uses the
     * default charset, and closing the reader also closes the stream.
     */
    public static String getConvertedStreamResponse(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer buffer = new StringBuffer();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
        }
        bufferedReader.close();
        return buffer.toString();
    }

    /**
     * Joins URL-encoded key=value pairs with '&' in the map's iteration order and writes a null
     * value as the literal text null. For example, {a="x y", b=null} becomes "a=x+y&b=null".
     */
    public static String getPostDataString(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");

            result.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue().toString(), "UTF-8") : "null");
        }
        return result.toString();
    }

    private void saveCookie(HttpURLConnection connection) {
        // The exact header name "Set-Cookie" is looked up; when the response sets no cookies, get
        // returns null and nothing is stored.
        List<String> headerCookie = connection.getHeaderFields().get("Set-Cookie");
        if (headerCookie != null) {
            for (String h : headerCookie) {
                // Only the first cookie parsed from each header is kept. No URI is passed, so the
                // store receives the cookie without an origin.
                cmrCookieManager.getCookieStore().add(null, HttpCookie.parse(h).get(0));
                // only the name=value part is handed to the WebView cookie store
                int separatorIndex = h.indexOf(";");
                // Given "sid=abc; Path=/; HttpOnly", the result is "sid=abc"; a header with no ';'
                // is passed on whole.
                String cookieValue = separatorIndex >= 0 ? h.substring(0, separatorIndex) : h;
                // Sets the cookie on the WebView for the server URL that WSConfig returns, so
                // WebView pages on that server send the same cookies as these connections.
                android.webkit.CookieManager.getInstance().setCookie(WSConfig.server("https://www.learning-site.example/"), cookieValue);
            }
        }
    }
}
