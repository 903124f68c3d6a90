/*
 * Login screen built on AuthenticationActivity. It sets the login layout, supplies the login URL
 * as the request target and fills the analytics labels for each login method. onRequestCompleted
 * receives the outcome: on success it records a registration or a login and opens the main screen.
 * Most failure statuses hide the progress indicator and show either a dialog or a toast. The
 * labels used for tracking are whichever prepareGA variant last set the shared fields.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.Editable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

public class LoginActivity extends AuthenticationActivity {

    /**
     * setContentView must come before ButterKnife.bind so the views exist when the binding
     * searches for them. The two initialisation calls run only after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initializeViewComponents();
        prepareTermOfUseLegalNotice();
    }

    @Override
    protected void onStart() {
        super.onStart();
        application.trackView("Login");
    }

    @Override
    public void onRequestCompleted(ResponseStatusCode responseStatusCode) {
        // Drops the reference to the finished task and turns the home button back on before the
        // status is handled.
        this.authenticationTask = null;
        getSupportActionBar().setHomeButtonEnabled(true);

        switch (responseStatusCode){
            case SUCCESSFUL_AUTHENTICATION :
                User user = application.getLoggedInUser();

                // A new registration is tracked through trackRegisteredUser instead of as a login.
                // For example, after prepareGAGoogle a returning user produces
                // "Authentication"/"Login"/"Login with Google" and a Firebase login with method
                // "google". A null user is tracked with id "0".
                if (user != null && user.isNewRegistration()){
                    //track
                    trackRegisteredUser();
                }
                else {
                    application.trackEvent("Authentication", actionTrackingGA, labelTrackingGA);

                    FirebaseAnalyticsTracker.getInstance().trackLoginEvent(this, firebaseMethod, user != null? user.getUId() : "0");
                }
                // Both success branches end on the main screen.
                moduleMediator.showMainScreen();

                break;

            // The dialog text comes from the message resource carried by the status itself.
            case AUTHENTICATION_FAILED_FB_EMAIL_CHANGED:
                showAuthenticationProgress(false);
                userInterfaceMessagesHandler.setAlert(LoginActivity.this, getString(R.string.message_error_fb_email_changed_title), getString(responseStatusCode.getMessage()));
                break;

            // Both statuses reuse the same generic dialog as LOGIN_FAILED.
            case AUTHENTICATION_EMAIL_INVALID:
            case AUTHENTICATION_FAILED_EMAIL_IN_USE:
                showAuthenticationProgress(false);
                userInterfaceMessagesHandler.setAlert(LoginActivity.this, getString(R.string.dialog_login_failed_title), getString(R.string.dialog_login_failed_content));
                break;

            case AUTHENTICATION_FAILED:
                showAuthenticationProgress(false);
                // The connection check picks the text: a server error when online, an offline
                // message when not.
                if(application.isConnected()){
                    userInterfaceMessagesHandler.setAlert(LoginActivity.this, getString(R.string.dialog_login_failed_title), getString(R.string.message_login_serer_error));
                } else {
                    userInterfaceMessagesHandler.setAlert(LoginActivity.this, getString(R.string.no_internet_connection), getString(R.string.error_message_login_offline));
                }
                break;

            // These two blocking statuses show a toast lasting 7000 in the handler's unit. Too
            // many attempts is the exception and shows a dialog.
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                userInterfaceMessagesHandler.showToastMessageFor(LoginActivity.this, getString(R.string.message_app_server_blocker), 7000);
                showAuthenticationProgress(false);
                break;

            case LOGIN_FAILED_TOO_MANY_ATTEMPTS:
                userInterfaceMessagesHandler.setAlert(this, getString(R.string.login_failed_too_many_attempts_title), getString(R.string.login_failed_too_many_attempts_content));
                showAuthenticationProgress(false);
                break;
            case USER_NOT_SUBSCRIBED:
                userInterfaceMessagesHandler.showToastMessageFor(this, getString(R.string.title_error_user_not_subscribed), 7000);
                showAuthenticationProgress(false);
                break;
            case LOGIN_FAILED:
                showAuthenticationProgress(false);
                userInterfaceMessagesHandler.setAlert(LoginActivity.this, getString(R.string.dialog_login_failed_title), getString(R.string.dialog_login_failed_content));
                break;
            // Any other status shows no message and does not call showAuthenticationProgress.
            default:
                break;
        }
    }

    /**
     * The login URL is the target the inherited authentication request uses.
     */
    @Override
    protected String getAuthenticationSource() {
        return WSConfig.getLoginUrl();
    }

    /**
     * Left empty, so nothing is written into the form fields.
     */
    @Override
    void setEditFieldsText(Editable email, String password) {
    }

    /**
     * Each prepareGA variant overwrites the same four fields, which the success branch of
     * onRequestCompleted reads later.
     */
    @Override
    protected void prepareGA() {
        actionTrackingGA = "Login";
        labelTrackingGA = "Login with E-Mail";
        firebaseEventName = FirebaseAnalytics.Event.LOGIN;
        firebaseMethod = "email";
    }

    @Override
    protected void prepareGAXING() {
        actionTrackingGA = "Login";
        labelTrackingGA = "Login with XING";
        firebaseEventName = FirebaseAnalytics.Event.LOGIN;
        firebaseMethod = "xing";
    }

    @Override
    protected void prepareGAFacebook() {
        actionTrackingGA = "Login";
        labelTrackingGA = "Login with Facebook";
        firebaseEventName = FirebaseAnalytics.Event.LOGIN;
        firebaseMethod = "facebook";
    }

    @Override
    protected void prepareGAGoogle() {
        actionTrackingGA = "Login";
        labelTrackingGA = "Login with Google";
        firebaseMethod = "google";
        firebaseEventName = FirebaseAnalytics.Event.LOGIN;
    }

    /**
     * Opens the password reset screen without ending this activity.
     */
    @OnClick(R.id.forgot_password_button)
    public void onForgotPasswordClick(){
        startActivity(ForgotPasswordActivity.createIntent(this));
    }
}
