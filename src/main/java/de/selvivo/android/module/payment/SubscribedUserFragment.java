/*
 * Shows one line of text to a subscribed user. The text is either the next payment date filled
 * into a format string or, when the argument flag is set, a state-unavailable message. The
 * fragment also records a view each time it starts.
 */
package de.selvivo.android.module.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Tells a subscribed user the next payment date, or that the subscription state could not be
 * read (argument "error").
 */
public class SubscribedUserFragment extends BaseAppFragment {

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    @Inject
    public SubscribedUserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscribed_user, container, false);

        // Missing arguments fall back to an empty bundle. The flag then reads false and the date
        // becomes an empty string, which gives the subscribed message with a blank date.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        String message = arguments.getBoolean("error")
                ? getString(R.string.message_subscription_state_unavailable)
                : String.format(getString(R.string.message_subscribed_user), arguments.getString("next_payment_date", ""));
        ((TextView) rootView.findViewById(R.id.text)).setText(message);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen is counted again.
        application.trackView("Subscribed User");
    }
}
