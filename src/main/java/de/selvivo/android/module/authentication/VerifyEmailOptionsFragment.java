/*
 * Gives a user with an unconfirmed address two actions: send the confirmation mail again, or open
 * an e-mail app addressed to support. The address comes from the logged-in user when the view is
 * created and is kept in username for both the resend request and the success dialog. A resend
 * shows a progress bar and starts ApiService. A ResendEmailEvent on the EventBus, received only
 * while the fragment is resumed, hides the bar and shows a confirmation dialog.
 */
package de.selvivo.android.module.authentication;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.IntentsHelper;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Options for an unconfirmed e-mail address: send the confirmation mail again or write to support.
 */
public class VerifyEmailOptionsFragment extends BaseAppFragment {

    @BindView(R.id.email)
    TextView emailAddress;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    /**
     * Set in onCreateView. It is empty when no user is logged in, and then the resend request goes
     * out with an empty address.
     */
    private String username;

    @Inject
    public VerifyEmailOptionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_email_options, container, false);
        ButterKnife.bind(this, view);

        User user = application.getLoggedInUser();
        username = user != null ? user.getUsername() : "";
        emailAddress.setText(username);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so events posted while the fragment is paused are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.action_resend_email, R.id.action_contact_customer_support})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.action_resend_email:
                progressBar.setVisibility(View.VISIBLE);
                ApiService.startActionResendEmail(getContext(), username);
                break;
            case R.id.action_contact_customer_support:
                IntentsHelper.openExternalEmailApplication(getContext(), getString(R.string.label_organization_mail_address));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResendEmail(ResendEmailEvent event) {
        progressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(getContext())
                .setMessage(String.format(getString(R.string.message_resent_email_successfully), username))
                .setPositiveButton(R.string.response_got_it, (dialog, id) -> dialog.dismiss())
                .show();
    }
}
