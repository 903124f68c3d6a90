/*
 * Abstract base for e-mail sign-in and sign-up screens. onCreate injects the dependencies and then
 * lets the subclass pick its tracking labels. submit checks the form, builds the parameter map,
 * swaps the form for progress views and starts AuthenticationService as an AsyncTask, with this
 * activity receiving the ResponseStatusCode as the CommunicationService callback. While
 * authenticationTask is set, further submits are ignored.
 */
package de.selvivo.android.module.authentication;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base of the e-mail login and registration screens. submit() checks the form and runs
 * AuthenticationService against getAuthenticationSource(); subclasses map the result.
 */
public abstract class AuthenticationActivity extends RequestedOrientationActivity implements CommunicationService<ResponseStatusCode> {

    /**
     * Base address for the terms-of-use and privacy links, resolved once through WSConfig.server
     * when the class loads.
     */
    private static final String LEGAL_BASE_URL = WSConfig.server("https://www.learning-portal.example/");

    /**
     * The e-mail field is used without a null check, so every subclass layout must provide it; the
     * password field, agreement box, button and status views are checked for null or left to
     * showLoadingScreen.
     */
    EditText emailEditTextView;

    EditText passwordEditTextView;

    CheckBox acceptAgreementCheckbox;

    View authenticationStatusView;

    View loadingProgressBar;

    View authenticationFormView;

    Button authenticationButton;

    @Inject
    UIMessagesHandler userInterfaceMessagesHandler;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Non-null once a request has been started; submit returns early while it is set, so repeated
     * taps start no second request.
     */
    AsyncTask<Map<String, Object>, Integer, ResponseStatusCode> authenticationTask;

    /**
     * Tracking labels and the sign-up method, filled by the subclass in prepareGA and sent by
     * trackRegisteredUser.
     */
    String labelTrackingGA;

    String actionTrackingGA;

    String firebaseEventName;

    String firebaseMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        // Runs after inject, so a subclass's prepareGA already sees the injected fields set.
        prepareGA();
    }

    protected void initializeViewComponents() {
        // The binding routes clicks on the e-mail field to submit(); the form submits from its
        // button instead.
        emailEditTextView.setOnClickListener(null);
        if (authenticationButton != null) {
            authenticationButton.setOnClickListener(this::submit);
        }
        // Starts with the form visible and the status and progress views hidden.
        showAuthenticationProgress(false);
    }

    /**
     * The agreement text is HTML with links to the two legal pages; LinkMovementMethod makes those
     * links clickable inside the checkbox.
     */
    protected void prepareTermOfUseLegalNotice() {
        if (acceptAgreementCheckbox != null) {
            acceptAgreementCheckbox.setText(Html.fromHtml(getString(R.string.label_accept_agreement,
                    LEGAL_BASE_URL.concat(getString(R.string.company_term_of_use)),
                    LEGAL_BASE_URL.concat(getString(R.string.company_data_privacy)))));
            acceptAgreementCheckbox.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void submit(View view) {
        if (authenticationTask != null) {
            return;
        }

        // The e-mail is trimmed but the password is kept exactly as typed, spaces included.
        String email = emailEditTextView.getText().toString().trim();
        String password = passwordEditTextView != null ? passwordEditTextView.getText().toString() : "";

        // Empty fields give an alert and no request; for example, an e-mail of only spaces trims
        // to an empty string and stops here.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            userInterfaceMessagesHandler.setAlert(this, getString(R.string.title_error_dialog),
                    getString(R.string.message_empty_credentials));
            return;
        }

        // Screens without the agreement box skip this check.
        if (acceptAgreementCheckbox != null && !acceptAgreementCheckbox.isChecked()) {
            userInterfaceMessagesHandler.setAlert(this, getString(R.string.title_error_dialog),
                    getString(R.string.message_accept_agreement));
            return;
        }

        // Request parameters for AuthenticationService, keyed by the Constants names.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(Constants.PARAM_EMAIL, email);
        parameters.put(Constants.PARAM_PASSWORD, password);

        // Progress replaces the form, and the home button is disabled before the task starts.
        showAuthenticationProgress(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        // This activity is passed both as the context and as the callback; getAuthenticationSource
        // tells the service which source to use.
        authenticationTask = new AuthenticationService(this, this, getAuthenticationSource(), appSharedPreferences)
                .execute(parameters);
    }

    /**
     * The status view and progress bar are shown exactly when the form is hidden, and the other
     * way round.
     */
    protected void showAuthenticationProgress(boolean show) {
        showLoadingScreen(authenticationStatusView, show);
        showLoadingScreen(loadingProgressBar, show);
        showLoadingScreen(authenticationFormView, !show);
    }

    /**
     * Reports the sign-up to both analytics services; with no logged-in user the Firebase event
     * gets the id "0".
     */
    protected void trackRegisteredUser() {
        application.trackEvent("Authentication", actionTrackingGA, labelTrackingGA);
        User user = application.getLoggedInUser();
        FirebaseAnalyticsTracker.getInstance().trackSignUpEvent(this, firebaseMethod, user != null ? user.getUId() : "0", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Source name handed to AuthenticationService on each submit.
     */
    protected abstract String getAuthenticationSource();

    abstract void setEditFieldsText(Editable email, String password);

    protected abstract void prepareGA();

    /**
     * Tracking setups for the other sign-in methods; this class itself only calls prepareGA.
     */
    protected abstract void prepareGAXING();

    protected abstract void prepareGAFacebook();

    protected abstract void prepareGAGoogle();
}
