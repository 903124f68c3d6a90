/*
 * Inflates a layout whose button opens the payment wall through the module mediator. On every
 * resume it recomputes whether the whole view is shown, using the logged-in user's stored trial
 * and subscription flags.
 */
package de.selvivo.android.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.User;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Home banner for a user in the free trial, offering the subscription. Hidden for everyone else.
 */
public class UserFreeTrialFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences prefrences;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    /**
     * Kept so onResume can show or hide the whole view; onResume relies on onCreateView having set
     * it first.
     */
    private View rootView;

    @Inject
    public UserFreeTrialFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_free_trial, container, false);
        Button subscribeButton = rootView.findViewById(R.id.action_cta);
        subscribeButton.setText(getString(R.string.subscribe_now_button));
        // Opens the payment wall with an empty Bundle, so no arguments are passed.
        subscribeButton.setOnClickListener(view -> moduleMediator.openPaymentWall(new Bundle()));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = application.getLoggedInUser();
        // Worked cases: no logged-in user gives false; trial true with no real subscription gives
        // true; trial true with a real subscription gives false. The null check comes first, so
        // getUId() is never called on a null user.
        boolean isInFreeTrial = user != null && prefrences.hasUserFreeTrial(user.getUId())
                && !prefrences.hasUserRealSubscription(user.getUId());
        // Rechecked on every resume, so changes to the stored flags made while paused show up on
        // return; GONE also frees the view's space.
        rootView.setVisibility(isInFreeTrial ? View.VISIBLE : View.GONE);
    }
}
