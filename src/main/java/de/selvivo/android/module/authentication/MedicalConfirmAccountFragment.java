/*
 * Shows the confirmation screen after a medical sign-up. It fills in the logged-in user's e-mail,
 * sends the user to the main screen from the call-to-action, and opens VerifyEmailOptionsActivity
 * for verification help.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.User;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Medical sign-up confirmation: asks the user to confirm the e-mail address, leads on to the main
 * screen, and offers the e-mail verification options.
 */
public class MedicalConfirmAccountFragment extends BaseAppFragment {

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects the fields through the application component, which must happen before
        // onCreateView reads application and moduleMediator.
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_confirm_account, container, false);

        // With no logged-in user, the description placeholder is filled with an empty string
        // instead of failing on null.
        User user = application.getLoggedInUser();
        ((TextView) view.findViewById(R.id.email_view)).setText(String.format(
                getString(R.string.message_confirm_account_description), user != null ? user.getUsername() : ""));

        view.findViewById(R.id.action_cta).setOnClickListener(button -> {
            // The button is disabled first, so a quick second tap cannot call showMainScreen
            // twice.
            button.setEnabled(false);
            moduleMediator.showMainScreen();
        });
        view.findViewById(R.id.action_email_options).setOnClickListener(button ->
                startActivity(new Intent(getActivity(), VerifyEmailOptionsActivity.class)));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the e-mail options screen logs the view again.
        application.trackView("Signup Confirmation");
    }
}
