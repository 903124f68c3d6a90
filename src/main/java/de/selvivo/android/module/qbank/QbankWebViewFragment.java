/*
 * Shows a qbank web page in a WebView, choosing the page from the fragment arguments: a qbank
 * item's test or previous-tests page, an assignments path appended to the host, or a given
 * question-of-the-day URL. onCreateView injects dependencies, binds views, reads the arguments and
 * calls init, which sets up the WebView clients, records the start host for HTTP auth and loads
 * the page. As each page starts, its URL is matched against a static substring table to hide or
 * show the action bar and bottom tabs, and some URLs finish the activity. Links containing
 * "pricing" or "resend/ack/mail" are intercepted instead of loaded. EventBus registration runs
 * from onResume to onPause, so the two subscriber methods only receive events while the fragment
 * is resumed.
 */
package de.selvivo.android.module.qbank;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.qbank.Item;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QbankWebViewFragment extends BaseAppFragment {
    public static final String LOG_TAG = QbankWebViewFragment.class.getSimpleName();

    /**
     * Argument key for the serializable Item; when it is present, init uses it in preference to
     * the assignments path and the QOTD URL.
     */
    public static final String EXTRA_QBANK = "extra_qbank";
    /**
     * Argument key; when true and an item is given, init loads the previous-tests URL instead of
     * the test URL.
     */
    public static final String EXTRA_SHOW_PREVIOUS_TESTS = "extra_show_previous_tests";
    public static final String EXTRA_SHOW_TEST_RESULT_PAGE = "extra_show_test_result_page";

    @Inject
    SelvivoApplication application;

    @BindView(R.id.qbank_webview)
    WebView qbankWebview;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    private View rootView;
    private Item qbank;
    boolean showPreviousTests;
    boolean showTestResults;
    /**
     * Loaded as is when there is neither an item nor an assignments path; a non-empty value also
     * makes onPageStarted hide the action bar on every page.
     */
    private String qotdUrl;
    /**
     * Path placed after WSConfig.host() + "mobile", so "/x" becomes host() + "mobile/x"; a
     * non-empty value also lets the previous-tests page finish the activity.
     */
    private String qbankUrlAssignments;
    /**
     * Host of the start URL, set in init before loading, and compared in
     * onReceivedHttpAuthRequest; it is null when the start URL is null.
     */
    private String authHost;

    /**
     * Last value given to setFullScreen; onResume applies it again so the bars match the current
     * page after returning.
     */
    boolean isFullScreen = false;

    /**
     * Maps URL substrings to the full-screen state applied when a starting page's URL contains
     * them: false shows the bars, true hides them. HashMap iteration order is not fixed, so when a
     * URL contains several keys with different values, the one applied last is not defined. For
     * example, ".../qb-test#test/1" contains both "qb-test#test/" and "qb-test#test", which are
     * both true.
     */
    private static HashMap<String, Boolean> whiteListUrlMap = new HashMap<>();

    static {
        whiteListUrlMap.put("qbank/configurator#/qbank/", false);
        whiteListUrlMap.put("qbank/previous-tests#qbank/", false);
        whiteListUrlMap.put("qbank/previous-tests#/qbank/", false);
        whiteListUrlMap.put("qbank/previous-tests", false);
        whiteListUrlMap.put("qbank/configurator", false);
        whiteListUrlMap.put("qb-test#test/", true);
        whiteListUrlMap.put("/qb-test/result#", true);
        whiteListUrlMap.put("qb-test/null#test/", true);
        whiteListUrlMap.put("qb-test/review#test/", true);
        whiteListUrlMap.put("qb-test#test", true);
        whiteListUrlMap.put("qb-reset/", true);
    }

    @Inject
    public QbankWebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qbank_webview, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding must follow inflation and come before init and the click listener below, because
        // both use the bound views.
        ButterKnife.bind(this, rootView);

        // getArguments() must not be null here; a missing boolean reads as false and a missing
        // string as null.
        qbank = (Item) getArguments().getSerializable(EXTRA_QBANK);
        showPreviousTests = getArguments().getBoolean(EXTRA_SHOW_PREVIOUS_TESTS);
        showTestResults = getArguments().getBoolean(EXTRA_SHOW_TEST_RESULT_PAGE);
        qotdUrl = getArguments().getString("extra_qotd_url");
        qbankUrlAssignments = getArguments().getString("extra_qbank_assignments_url");

        // Tapping the offline view reloads whatever page the WebView currently holds.
        noInternetConnectionView.setOnClickListener(view -> onRefresh());

        init();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies isFullScreen again after 100 ms; the Handler is created on the calling main
        // thread, so the lambda also runs there.
        new android.os.Handler().postDelayed(() -> setFullScreen(isFullScreen), 100);

        // Paired with unregister in onPause; registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this);

        // Resets the payment flag to false if it was set.
        if (preferences.getBoolean("has_successful_payment", false)) {
            preferences.writePreference("has_successful_payment", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onResendEmail(ResendEmailEvent event) {
        // Confirms the resend by formatting the logged-in user's username into the message; the
        // only button just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage(String.format(getString(R.string.message_resent_email_successfully), application.getLoggedInUser().getUsername()));
        builder.setPositiveButton(R.string.response_got_it, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        Log.d("http", "reload:" + qbankWebview.getUrl());
        // Reloads the current URL, which may differ from the start URL chosen in init.
        qbankWebview.reload();
    }

    private void init() {
        // Sets only the initial offline state; later changes arrive through onConnectionChanged.
        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        qbankWebview.getSettings().setJavaScriptEnabled(true);
        // With multiple windows enabled, links that ask for a new window reach onCreateWindow
        // instead of loading in place.
        qbankWebview.getSettings().setSupportMultipleWindows(true);
        // Remote WebView debugging is on exactly when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        qbankWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // The hit test gives the link target of the touched element, which goes through
                // the same intercept rules. Returning true without sending resultMsg opens no
                // window, so any other such link does nothing.
                WebView.HitTestResult result = view.getHitTestResult();
                if (result != null) {
                    String data = result.getExtra();
                    if (data != null) shouldOverride(data);
                }
                return true;
            }
        });

        qbankWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Intercepted URLs are not loaded; all other URLs get the default handling.
                if (QbankWebViewFragment.this.shouldOverride(url)) return true;

                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every key contained in the URL applies its full-screen value; if none match, the
                // current state stays as it is.
                for (Map.Entry<String, Boolean> elem : whiteListUrlMap.entrySet()) {
                    if (url != null && url.contains(elem.getKey())) {
                        setFullScreen(elem.getValue());
                        super.onPageStarted(view, url, favicon);
                    }
                }

                // In QOTD or assignments mode, the action bar is hidden on every page start, after
                // any full-screen change above.
                if ((!TextUtils.isEmpty(qotdUrl) || !TextUtils.isEmpty(qbankUrlAssignments)) && (getActivity() != null)) {
                    getActionBar().hide();
                }

                // In assignments mode, reaching the previous-tests page ends the activity and
                // flags the assignments list for reload.
                if (url != null && !TextUtils.isEmpty(qbankUrlAssignments) && url.contains("mobile/qbank/previous-tests#/qbank/") && (getActivity() != null)) {
                    getActivity().finish();
                    preferences.setShouldReloadAssignments(true);
                }

                // A URL containing "/assignments" does the same in every mode.
                if (url != null && !TextUtils.isEmpty(url) && url.contains("/assignments") && (getActivity() != null)) {
                    getActivity().finish();
                    preferences.setShouldReloadAssignments(true);
                }
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Only the QOTD activity closes itself when the empty page finishes loading.
                if (getActivity() != null && getActivity() instanceof QOTDWebviewActivity && url.contains("mobile/empty-page")) {
                    getActivity().finish();
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Credentials are given only when the challenge host equals the start host,
                // ignoring case; for example, "Example.org" matches "example.org". Any other host
                // gets the default handling.
                if (host != null && authHost != null && host.equalsIgnoreCase(authHost)) {
                    handler.proceed("AUTH_USER_PLACEHOLDER", "AUTH_PASSWORD_PLACEHOLDER");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });

        // The start URL is chosen in this order: item, then assignments path, then QOTD URL. With
        // an item and showPreviousTests true, the previous-tests URL is loaded even if
        // showTestResults is also set.
        if (qbank != null) {
            String url = WSConfig.getQbankUrl(qbank.getId(), showTestResults);
            if (showPreviousTests) {
                url = WSConfig.getQbankPreviousTestsUrl(qbank.getId());
            }
            // authHost is set before loadUrl so that the first auth challenge can already be
            // matched.
            authHost = hostOf(url);
            qbankWebview.loadUrl(url);
            Log.d(LOG_TAG, url);
        } else if (qbankUrlAssignments != null) {
            String url = WSConfig.host() + "mobile" + qbankUrlAssignments;
            authHost = hostOf(url);
            Log.d(LOG_TAG, url);
            qbankWebview.loadUrl(url);
        } else {
            // qotdUrl may be null; hostOf then returns null, so no auth challenge matches.
            authHost = hostOf(qotdUrl);
            qbankWebview.loadUrl(qotdUrl);
            Log.d(LOG_TAG, qotdUrl);
        }
    }

    private static String hostOf(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    private boolean shouldOverride(String url) {
        // Plain substring checks on the whole URL, so "pricing" anywhere in it, including the
        // query, opens the payment wall.
        if(url.contains("pricing")) {
            moduleMediator.openPaymentWall(null);
            return true;
        }

        if (url.contains("resend/ack/mail")) {
            ApiService.startActionResendEmail(getActivity(), application.getLoggedInUser().getUsername());
            return true;
        }

        return false;
    }

    public void setFullScreen(boolean isFullScreen) {
        // Stored even when the bars are not changed, so onResume can apply it later.
        this.isFullScreen = isFullScreen;

        // The bars only change when the fragment is in a bottom-tab activity whose selected tab is
        // the qbank tab.
        if (getActivity() != null && getActivity() instanceof BottomTabBaseActivity && ((BottomTabBaseActivity) getActivity()).getSelectedItem() == HomeMedActivity.BOTTOM_TAB_QBANK) {
            if (isFullScreen) {
                getActionBar().hide();
                ((BottomTabBaseActivity) getActivity()).hideTabs();
            } else {
                getActionBar().show();
                ((BottomTabBaseActivity) getActivity()).showTabs();
            }
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // On reconnect, hides the offline view and reloads the current page.
        if (event.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);

            onRefresh();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }
}
