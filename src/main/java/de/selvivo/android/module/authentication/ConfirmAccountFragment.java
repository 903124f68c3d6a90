/*
 * Screen that waits for a newly signed-up account to become active. It greets the logged-in user
 * and keeps retrying the login with the e-mail and password from its arguments. onCreate injects
 * dependencies and reads the arguments. onCreateView binds views, and onActivityCreated fills the
 * greeting and wires the button. Each onResume subscribes to the default EventBus and starts a
 * login, and onPause unsubscribes. A LoginEvent that reports an active account, or a tap on the
 * button, leads to the main screen.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmAccountFragment extends BaseAppFragment {

    /**
     * Argument keys read in onCreate. They are not final, so assigning them elsewhere would change
     * which arguments are found.
     */
    public static String EXTRA_EMAIL = "EXTRA_EMAIL";
    public static String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    @BindView(R.id.email_view)
    TextView userWelcomeMessageTextView;
    @BindView(R.id.action_cta)
    Button ctaButton;
    @BindView(R.id.progress_view)
    View progressView;

    /**
     * Stay null when the fragment has no arguments, and the login request is then started with
     * nulls.
     */
    private String username;
    private String password;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_confirm_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references once the view is gone. Setting unbinder to null
        // prevents a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inject dependencies
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // read fragment arguments
        if (getArguments() != null) {
            username = getArguments().getString(EXTRA_EMAIL);
            password = getArguments().getString(EXTRA_PASSWORD);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        application.trackView("Signup Confirmation");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the stored logged-in user, not the username argument, to fill the greeting's format
        // string.
        User currentUser = application.getLoggedInUser();
        userWelcomeMessageTextView.setText(
                String.format(getString(R.string.message_confirm_account_description), currentUser.getUsername()));
        init();
    }

    private void init(){
        // The button is disabled first so a second tap cannot request the main screen again.
        ctaButton.setOnClickListener(view -> {
            ctaButton.setEnabled(false);
            moduleMediator.showMainScreen();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before onRefresh ensures the LoginEvent answering this login can reach
        // onAuthReceived. Events posted while the fragment is paused are not received.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // call login service
        progressView.setVisibility(View.VISIBLE);
        // Progress stays visible until a LoginEvent arrives. The request is handed to ApiService,
        // and its result comes back only as that event.
        ApiService.startActionLogin(getContext(), username, password);
    }

    /**
     * The refresh icon repeats the same login request that runs on every resume.
     */
    @OnClick(R.id.action_refresh_imageview)
    public void onClick(){
        onRefresh();
    }

    @Subscribe
    public void onAuthReceived(LoginEvent event) {
        // Any event hides the progress view, but only an active account moves on. Otherwise the
        // screen stays put and the user can refresh.
        progressView.setVisibility(View.GONE);
        // TODO: handle errors
        if (event.isActive()){
            moduleMediator.showMainScreen();
        }
    }
}
