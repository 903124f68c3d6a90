package de.selvivo.android.module.authentication;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SSOLoginActivity extends RequestedOrientationActivity {
    @BindView(R.id.webview_login)
    WebView loginWebView;

    @BindView(R.id.progress_login)
    LinearLayout progressLogin;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    protected UIMessagesHandler uiMessagesHandler;

    @Inject
    AppSharedPreferences appSharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endriss_login);
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplication()).component().inject(this);
        getSupportActionBar().hide();

        loginWebView.clearCache(true);
        loginWebView.getSettings().setJavaScriptEnabled(true);

        // The string resource is a format whose two arguments are the server base from WSConfig
        // and the fixed value "www".
        String ssoUrl = String.format(getString(R.string.ws_sso_login), WSConfig.server("https://www.elearn.example/"), "www");
        loginWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url != null && url.startsWith("token://")) {
                    // strip the "token://" scheme prefix
                    String token = url.substring(8);
                    appSharedPreferences.setSSOLoginToken(token);
                    loginWebView.setVisibility(View.INVISIBLE);
                    progressLogin.setVisibility(View.VISIBLE);
                    ApiService.startActionSSOLogin(SSOLoginActivity.this, token);
                } else {
                    // Any other URL, including a null one, is passed on to the default handling.
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Answers only the host of the login page.
                if (host != null && host.equalsIgnoreCase(Uri.parse(ssoUrl).getHost())) {
                    handler.proceed("<HTTP_AUTH_USER>", "<HTTP_AUTH_PASSWORD>");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });
        loginWebView.loadUrl(ssoUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because registration happens in onResume and unregistration in onPause, a login result
        // posted while the activity is paused does not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginCompleted(final SSOLoginEvent ssoLoginEvent) {
        progressLogin.setVisibility(View.GONE);
        appSharedPreferences.writePreference("user_uid", ssoLoginEvent.getUser().getUId());
        appSharedPreferences.writePreference("is_user_autologged_in", true);
        // The default Realm is switched to this user's database before getDefaultInstance, so the
        // user object is written there and not into a previous user's Realm.
        RealmConfig.setDefaultRealmForUser(ssoLoginEvent.getUser().getUId());
        try (final Realm realm = Realm.getDefaultInstance()) {
            // insertOrUpdate replaces an already stored user with the same primary key instead of
            // failing on the duplicate.
            realm.executeTransaction(r -> realm.insertOrUpdate(ssoLoginEvent.getUser()));
        }

        application.trackEvent("Authentication", "Login", "Autologin");
        finish();
        moduleMediator.showMainScreen();
    }

    @Subscribe
    public void onLoginFailed(final EndrissLoginErrorEvent endrissLoginErrorEvent) {
        progressLogin.setVisibility(View.GONE);
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        // Only a 404 shows a message; any other status code closes the activity without one.
        if (endrissLoginErrorEvent.getStatusCode() == 404) {
            uiMessagesHandler.showToastMessage(SSOLoginActivity.this, getString(R.string.endriss_404_message));
        }
        finish();
    }
}
