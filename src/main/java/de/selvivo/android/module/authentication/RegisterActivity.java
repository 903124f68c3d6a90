/*
 * Runs the e-mail registration screen on top of AuthenticationActivity. onCreate sets up the
 * layout, the bindings and the legal notice. When the authentication request finishes,
 * onRequestCompleted either forwards to the confirmation screen and closes this activity, or shows
 * the error. The prepareGA methods fill the analytics fields for each sign-up path; all use the
 * Registration action and the SIGN_UP event and differ only in label and method.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.Editable;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.response.ResponseStatusCode;

/**
 * Registration form. A new account goes on to the confirmation screen with this screen's extras
 * ("normalized_title", "product_id") and the entered credentials.
 */
public class RegisterActivity extends AuthenticationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initializeViewComponents();
        prepareTermOfUseLegalNotice();
    }

    @Override
    protected void onStart() {
        super.onStart();
        application.trackView("Registration");
    }

    @Override
    public void onRequestCompleted(ResponseStatusCode responseStatusCode) {
        // Cleared on both outcomes, and the home button is turned back on.
        this.authenticationTask = null;
        getSupportActionBar().setHomeButtonEnabled(true);

        if (responseStatusCode == ResponseStatusCode.SUCCESSFUL_AUTHENTICATION) {
            User user = application.getLoggedInUser();
            // Only a brand-new registration is tracked, so a success for an existing account skips
            // it.
            if (user != null && user.isNewRegistration()) {
                trackRegisteredUser();
            }

            // Copies the incoming extras, or starts empty when there are none, so the confirmation
            // screen receives them without this intent's own bundle being changed.
            Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            bundle.putString(ConfirmAccountFragment.EXTRA_EMAIL, emailEditTextView.getText().toString().trim());
            bundle.putString(ConfirmAccountFragment.EXTRA_PASSWORD, passwordEditTextView.getText().toString());
            moduleMediator.showConfirmationScreen(bundle);

            // RESULT_OK tells the caller that registration succeeded before this screen closes.
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the form stays open: the progress is hidden and the status code's message
            // resource is shown as an alert.
            showAuthenticationProgress(false);
            userInterfaceMessagesHandler.setAlert(this, getString(R.string.title_error_dialog),
                    getString(responseStatusCode.getMessage()));
        }
    }

    @Override
    protected String getAuthenticationSource() {
        return WSConfig.WS_USER_REGISTRATION_URL;
    }

    @Override
    void setEditFieldsText(Editable email, String password) {
    }

    @Override
    protected void prepareGA() {
        actionTrackingGA = "Registration";
        labelTrackingGA = "Registration with E-Mail";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
        firebaseMethod = "email";
    }

    @Override
    protected void prepareGAXING() {
        actionTrackingGA = "Registration";
        labelTrackingGA = "Registration with XING";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
        firebaseMethod = "xing";
    }

    @Override
    protected void prepareGAFacebook() {
        actionTrackingGA = "Registration";
        labelTrackingGA = "Registration with Facebook";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
        firebaseMethod = "facebook";
    }

    @Override
    protected void prepareGAGoogle() {
        actionTrackingGA = "Registration";
        labelTrackingGA = "Registration with Google";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
        firebaseMethod = "google";
    }
}
