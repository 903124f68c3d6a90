/*
 * Shows a web page inside the app in a WebView, with a pull-to-refresh spinner. The action bar
 * title comes from the starting Intent, and the subtitle shows the scheme and host of the current
 * URL. createIntent() packs the URL, title and optional icon into extras that onCreate() reads
 * back. Every link the page follows goes through WebViewURLTrackingBrowser, which either returns
 * an OAuth verifier and closes the screen, opens a mail app, loads the URL in place, or hands it
 * to an external app.
 */
package de.selvivo.android.module.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.IntentsHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity which is used to facilitate web browsing inside the app.
 * Only whitelisted URLs are loaded in place, other web URLs are handed to an external application.
 * <p>
 */
public class WebViewActivity extends RequestedOrientationActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Keys are substrings searched for in each followed URL; only the keys are matched, and the
     * Boolean values are not read in this class. The map is static, so every instance shares it,
     * and the static block fills it once.
     */
    private static HashMap<String,Boolean> whiteListUrlMap = new HashMap<String,Boolean>();

    public static final String PARAM_REQUESTED_URL = "requested_url";

    public static final String PARAM_TITLE = "webview_title";

    public static final String PARAM_BACK_NAVIGATION_ICON = "back_navigation_icon";

    private String requestedURL;

    private SwipeRefreshLayout swipeRefreshLayout;

    private WebView webView;

    private String title;

    private int backButtonIcon;

    /**
     * Convenience factory method for quick access to the WebView
     * Activity.
     *
     * @param requestedURL
     *            The URL
     *
     * @return Intent The newly created Intent object
     */
    public static Intent createIntent(Context applicationContext, String requestedURL, String title, int backButtonIcon) {
        // A null or empty title later suppresses the subtitle, and an icon id of 0 keeps the
        // default up arrow.
        Intent intent = new Intent(applicationContext, WebViewActivity.class);
        intent.putExtra(PARAM_REQUESTED_URL, requestedURL);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_BACK_NAVIGATION_ICON, backButtonIcon);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        requestedURL = getIntent().getStringExtra(PARAM_REQUESTED_URL);
        title = getIntent().getStringExtra(PARAM_TITLE);
        backButtonIcon = getIntent().getIntExtra(PARAM_BACK_NAVIGATION_ICON,0);
        Log.d(LOG_TAG,"Requested URL" + requestedURL);
        if (backButtonIcon != 0) {
            getSupportActionBar().setHomeAsUpIndicator(backButtonIcon);
        }
        getSupportActionBar().setTitle(title);
        // Must run after the title extra is read, because setSubTitle() shows the host only when a
        // title is present.
        setSubTitle(requestedURL,title);
        setContentView(R.layout.fragment_webview);
        webView = findViewById(R.id.webview);
        webView.clearCache(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(requestedURL);
        webView.setWebViewClient(new WebViewURLTrackingBrowser());
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.application));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted rather than called directly, so the spinner is switched on after the layout is
        // attached. It stays on until onPageFinished() clears it.
        swipeRefreshLayout.post(
                () -> swipeRefreshLayout.setRefreshing(true)
        );
    }

    private void setSubTitle(String requestedURL, String title) {
        if ((title != null) && (!title.isEmpty())) {
            String host = getHostFromURL(requestedURL);
            getSupportActionBar().setSubtitle(host);
        }
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow leaves through onBackPressed(), not through the page history, so this
            // path always reports RESULT_CANCELED.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // The hardware back key first walks back through the WebView history and closes
                // the screen only when no earlier page is left. Returning true keeps the default
                // back handling from also running.
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Gives the caller a cancelled result, so a screen waiting for the OAuth verifier learns
        // that the user left without finishing.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Private class use internally to directly fetch new
     * URLs from page.
     */
    private class WebViewURLTrackingBrowser extends WebViewClient {

        /**
         * Only the started state is ever stored. webViewPreviousState starts at 0 and, once any
         * page has started, stays PAGE_STARTED, so every later onPageFinished() stops the spinner.
         */
        private final int PAGE_STARTED = 1;

        private int webViewPreviousState;


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true for every URL, so the WebView never navigates on its own; a page loads
            // in place only through the explicit loadUrl() calls below. A URL that matches none of
            // the branches causes no action beyond this subtitle update.
            setSubTitle(url,title);

            Log.d(LOG_TAG, "Load URL: " + url);
            // A URL containing oauth_verifier ends the screen. The keyboard is hidden first, then
            // the value of that query parameter is returned with RESULT_OK; the value is null if
            // the text appears in the URL but not as a query parameter.
            if (url.contains("oauth_verifier")) {
                Intent intent = new Intent();
                Uri uri = Uri.parse(url);
                intent.putExtra("oauth_verifier", uri.getQueryParameter("oauth_verifier"));
                setResult(RESULT_OK, intent);
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
            }
            else if (url != null && !(url.contains("xing")) && (url.startsWith("http://") || url.startsWith("https://"))) {
                // When the whole URL matches the platform email pattern, the mail app opens
                // addressed to the organization address from resources, not to the URL.
                if (isValidEmail(url)){
                    Context context = getApplicationContext();
                    IntentsHelper.openExternalEmailApplication(context,
                            getResources().getString(R.string.label_organization_mail_address));
                } else {
                    // One action is taken per map entry: a URL containing the key loads in place,
                    // and otherwise an external viewer is started. With the single key put in by
                    // the static block, each URL triggers exactly one of the two; more keys would
                    // repeat the action for each entry, and an empty map would do nothing.
                    for(Map.Entry<String, Boolean> entry : whiteListUrlMap.entrySet()) {
                        if ((url != null) && (url.contains(entry.getKey()))) {
                            view.loadUrl(url);
                        } else {
                            try {
                                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(webIntent);
                            } catch (ActivityNotFoundException e) {
                                // When no installed app can handle the view intent, the user gets
                                // a short toast instead of a crash.
                                Toast.makeText(getApplicationContext(),
                                        getString(R.string.error_application_not_installed),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.webViewPreviousState = PAGE_STARTED;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (this.webViewPreviousState == PAGE_STARTED) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
            // Answers only the host of the URL this screen was opened with; any other host gets
            // the default handling.
            if (host != null && host.equalsIgnoreCase(Uri.parse(requestedURL).getHost())) {
                handler.proceed("YOUR_HTTP_AUTH_USERNAME", "YOUR_HTTP_AUTH_PASSWORD");
            } else {
                // The default WebViewClient handling cancels the request, so hosts other than the
                // one the screen was opened with get no credentials.
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    static {
        whiteListUrlMap.put("resend/ack", false);
    }

    private static final String LOG_TAG = WebViewActivity.class.getSimpleName();

    /**
     * Rebuilds only the scheme and host, dropping port, path and query. A URL that cannot be
     * parsed yields the empty string instead of throwing.
     */
    public String getHostFromURL(String url) {
        String newUrl = "";
        try {
            URL aURL = new URL(url);
            String protocol = aURL.getProtocol();
            String hostOfURL = aURL.getHost();
            newUrl = protocol + "://" + hostOfURL;
        } catch (MalformedURLException e) {
            return newUrl;
        }
        return newUrl;
    }

    public boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }
}
