/*
 * Checks at startup whether a stored user may enter the app and sends them to the main screen or
 * to authentication. onCreate injects dependencies, requests an asynchronous security provider
 * install, points the default Realm at the stored user id, applies the saved language and then
 * runs autologinUser. That either opens the main screen at once (cached user, offline) or starts
 * ActiveUserService, whose status comes back through onRequestCompleted. Every exit path writes
 * the "is_user_autologged_in" flag. Between onResume and onPause the activity also listens on the
 * EventBus for SSO login success or failure events.
 */
package de.selvivo.android.module.autologin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.security.ProviderInstaller;
import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutoLoginActivity extends RequestedOrientationActivity implements CommunicationService<ResponseStatusCode>,
        ProviderInstaller.ProviderInstallListener {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Holds the result of application.getLoggedInUser(); showMainScreen reads its id, so it must
     * be non-null whenever that method runs.
     */
    private User loggedInUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_autologin);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // Both listener callbacks below are empty, so the install outcome never changes the login
        // flow, and login goes ahead without waiting for it.
        ProviderInstaller.installIfNeededAsync(this, this);

        // set the default realm database for the stored user id
        setupDatabase();

        // The locale is set before any navigation so that whichever screen opens next uses the
        // saved language.
        Lingver.getInstance().setLocale(this, appSharedPreferences.getDeviceLanguage());

        autologinUser();

    }

    private void setupDatabase() {
        String userId = appSharedPreferences.getString("user_uid", "");
        Crashlytics.log("Autologin for user: " + userId);
        Log.d("http", "Autologin for " + userId);
        RealmConfig.setDefaultRealmForUser(userId);
    }

    private void autologinUser() {
        loggedInUser = application.getLoggedInUser();
        // With no cached user the flag is cleared at once; the service result arrives later in
        // onRequestCompleted, which sets it again.
        if (loggedInUser == null) {
            // execute auto login for user activation
            new ActiveUserService(this, this).execute();
            appSharedPreferences.writePreference(
                    "is_user_autologged_in",
                    false);
        } else {
            // A cached user with no connection skips the server check and goes straight in; when
            // online, the same service confirms the account is still active.
            if (!application.isConnected()) {
                showMainScreen();
            } else {
                // execute auto login for user activation to check online if it's still active
                new ActiveUserService(this, this).execute();
            }
        }
    }

    private void showMainScreen() {
        FirebaseAnalyticsTracker.getInstance().trackLoginEvent(
                this,
                "auto",
                loggedInUser.getUId());
        appSharedPreferences.writePreference(
                "is_user_autologged_in",
                true);

        application.trackEvent(
                "Authentication",
                "Login",
                "Autologin");
        moduleMediator.showMainScreen();
        // Deeplink flags are stored after the main screen is requested, and only on this
        // successful path.
        handleDeeplinking();
    }

    @Override
    public void onRequestCompleted(ResponseStatusCode responseStatusCode) {

        // The cases fall through on purpose. NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED shows its
        // toast and then passes the guarded USER_NOT_SUBSCRIBED check without a second toast.
        // USER_NOT_SUBSCRIBED shows only its own toast. Every non-success code ends by clearing
        // the flag and opening authentication.
        switch (responseStatusCode) {
            case AUTO_LOGIN_SUCCESS:
                // user logged in successfully
                loggedInUser = application.getLoggedInUser();
                Crashlytics.log("Logged in user is:" + (loggedInUser != null));
                // The user is read again because the service may have switched the Realm and
                // updated the stored user; showMainScreen would fail on a null user.
                if (loggedInUser == null) {
                    // This case should not happen
                    Log.d("http", "Forced logout because user is missing on successful autologin");
                    moduleMediator.logout(true);
                    appSharedPreferences.writePreference(
                            "is_user_autologged_in",
                            false);
                    return;

                }
                showMainScreen();
                break;
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker),7000);
                // Fall through
            case USER_NOT_SUBSCRIBED:
                if (responseStatusCode == ResponseStatusCode.USER_NOT_SUBSCRIBED) {
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.title_error_user_not_subscribed),7000);
                }
                // Fall through
            case AUTHENTICATION_FAILED:
                // Fall through
            default:
                // no success => show authentication screen.
                appSharedPreferences.writePreference(
                        "is_user_autologged_in",
                        false);
                moduleMediator.showAuthentication();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with the register call in onResume, so SSO events reach this activity only while
        // it is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEndrissLogin(SSOLoginEvent ssoLoginEvent) {
        appSharedPreferences.writePreference("user_uid", ssoLoginEvent.getUser().getUId());
        appSharedPreferences.writePreference("is_user_autologged_in", true);
        // The Realm is switched before getDefaultInstance so that the user is written into that
        // user's own database; the try block closes the instance afterwards.
        RealmConfig.setDefaultRealmForUser(ssoLoginEvent.getUser().getUId());

        // Create user in local DB before entering application
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                realm.insertOrUpdate(ssoLoginEvent.getUser());
            });
        }

        // close self
        finish();

        moduleMediator.showMainScreen();
    }

    @Subscribe
    public void onLoginFailed(EndrissLoginErrorEvent ssoLoginErrorEvent) {
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        finish();
        moduleMediator.showAuthentication();
    }

    @Override
    public void onProviderInstallFailed(int i, Intent intent) {

    }

    @Override
    public void onProviderInstalled() {

    }

    private void handleDeeplinking() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                Set<String> keySet = extras.keySet();
                // Only the key "deeplink.entity" with the value "qotd" has an effect, setting the
                // quiz-of-the-day flag. Other keys and values are logged and ignored.
                for (String key : keySet) {
                    Log.d("http", "Bundle Contains: key=" + key);

                    //noinspection SwitchStatementWithConfusingDeclaration
                    switch (key) {
                        case "deeplink.entity":
                            switch (extras.getString(key)) {
                                case "qotd":
                                    appSharedPreferences.setOpenQotdDeeplink(true);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
