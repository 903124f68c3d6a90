/*
 * Lets a user who signed up through a social login either opt in or skip, and then go on to the
 * main screen. Tapping the opt-in action shows a progress view and starts the opt-in request
 * through ApiService. The reply arrives as an OptInEvent on the EventBus, which hides the progress
 * view and opens the main screen. The fragment listens on the bus only between onResume and
 * onPause.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.OptInEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Confirmation after a social sign-up: the user may opt in before entering the app.
 */
public class MedicalSocialLoginConfirmAccountFragment extends BaseAppFragment {

    @BindView(R.id.progress_view)
    View progressView;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Lets Dagger build the fragment through its factory. The fields are then set once more in
     * onCreate through the component.
     */
    @Inject
    public MedicalSocialLoginConfirmAccountFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_social_confirm_account, container, false);
        // Binds progressView, which both the click handler and the event handler use, so both need
        // the view to exist.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so an OptInEvent posted while the fragment is paused is
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.action_cta)
    public void onClickYesPlease(View view) {
        progressView.setVisibility(View.VISIBLE);
        ApiService.startActionUserOptIn(getContext());
    }

    @OnClick(R.id.action_cta_later)
    public void onClickLater(View view) {
        // Skipping sends no opt-in request and goes straight to the main screen.
        moduleMediator.showMainScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptIn(OptInEvent event) {
        progressView.setVisibility(View.GONE);
        moduleMediator.showMainScreen();
    }
}
