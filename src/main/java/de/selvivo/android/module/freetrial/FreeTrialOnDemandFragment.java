/*
 * Shows a lock screen for premium features and steers the user toward unlocking them. The integer
 * view state from the fragment arguments picks the headline, image and texts for one feature. The
 * access level stored in preferences under access_level picks the action: resend the confirmation
 * email, start a free trial, subscribe, show a one-time trial dialog or close the host activity.
 * Clicks start ApiService actions and show a progress view, and the results arrive as EventBus
 * events that the fragment receives only between onResume and onPause. When such an event reveals
 * a changed access level, init() rebuilds the screen.
 */
package de.selvivo.android.module.freetrial;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FreeTrialOnDemandFragment extends BaseAppFragment {

    /**
     * These access levels are compared against the access_level preference, and
     * init(FreeTrialState) maps each one to a numbered branch.
     */
    public static final String PREMIUM_EXPIRED = "premium_expired";
    public static final String PREMIUM_ACTIVE = "premium_active";
    public static final String NOT_VERIFIED = "not_verified";
    public static final String TRIAL_EXPIRED = "trial_expired";
    public static final String TRIAL_ACTIVE = "trial_active";
    public static final String TRIAL_NOT_USED = "trial_not_used";

    /**
     * View states arrive in the free_trial_on_demand_view_state argument; each one selects the
     * texts and image for one locked feature.
     */
    public static final int VIEW_BOOKMARKS = 0;
    public static final int VIEW_ADD_BOOKMARKS_DIALOG = 1;
    public static final int VIEW_QUIZ_QUESTIONS = 2;
    public static final int VIEW_LECTURE = 3;
    public static final int VIEW_QBANK = 4;
    public static final int VIEW_BOOKMATCHER = 5;
    public static final int VIEW_QUIZ_QUESTIONS_DIALOG = 6;
    public static final int VIEW_DOWNLOAD_LECTURES = 7;

    private final String LOG_TAG = FreeTrialOnDemandFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    private View rootView;

    @BindView(R.id.action_cta)
    Button ctaButton;

    @BindView(R.id.action_skip)
    Button skipButton;

    @BindView(R.id.headline)
    TextView headline;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.root_view)
    View mainView;

    @BindView(R.id.icon)
    ImageView imageView;

    @BindView(R.id.text)
    TextView text;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences prefrences;

    /**
     * Stays VIEW_BOOKMARKS when the fragment has no arguments or the key is absent.
     */
    private int freeTrialOnDemandViewState = VIEW_BOOKMARKS;

    /**
     * Holds the access level that init() last rendered, so an event rebuilds the screen only when
     * the stored level has changed.
     */
    private String userAccessLevel;

    @BindView(R.id.back_button)
    View backButton;

    @Inject
    public FreeTrialOnDemandFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free_trial_on_demand, container, false);
        // Views must be bound and fields injected before init(), because init() reads preferences
        // and writes to the bound views.
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplicationContext()).component().inject(this);

        if (getArguments() != null) {
            freeTrialOnDemandViewState = getArguments().getInt("free_trial_on_demand_view_state", VIEW_BOOKMARKS);
        }

        init();

        return rootView;
    }

    private void init() {

        // An unset preference yields an empty string, which matches no access level and later maps
        // to state -1.
        userAccessLevel = preferences.getString("access_level", "");

        FreeTrialState freeTrialState = new FreeTrialState(userAccessLevel);

        switch (freeTrialOnDemandViewState) {
            case VIEW_BOOKMARKS:

                freeTrialState.setImage(R.drawable.ic_locker);
                freeTrialState.setHeadline(getString(R.string.headline_bookmarks_no_premium));
                freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
                freeTrialState.setTextDoiConfirmed(getString(R.string.text_bookmarks_doi_confirmed));

                init(freeTrialState);

                break;

            case VIEW_ADD_BOOKMARKS_DIALOG:

                freeTrialState.setImage(R.drawable.ic_locker);
                freeTrialState.setHeadline(getString(R.string.headline_bookmarks_no_premium));
                freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
                freeTrialState.setTextDoiConfirmed(getString(R.string.text_bookmarks_dialog_doi_confirmed));

                init(freeTrialState);

                break;

            case VIEW_QUIZ_QUESTIONS:
            // The quiz screen and the quiz dialog share the same content.
            case VIEW_QUIZ_QUESTIONS_DIALOG:

                freeTrialState.setImage(R.drawable.ic_rocket_launch);
                freeTrialState.setHeadline(getString(R.string.headline_quiz_questions_no_premium));
                freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
                freeTrialState.setTextDoiConfirmed(getString(R.string.text_quiz_questions_doi_confimed));

                init(freeTrialState);

                break;

            case VIEW_LECTURE:

                // The lecture screen is drawn on black with white text and sets no image.
                mainView.setBackgroundColor(getResources().getColor(R.color.black));
                text.setTextColor(getResources().getColor(R.color.background_white));
                headline.setTextColor(getResources().getColor(R.color.background_white));
                skipButton.setTextColor(getResources().getColor(R.color.background_white));

                freeTrialState.setHeadline(getString(R.string.headline_lecture_no_premium));
                freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
                freeTrialState.setTextDoiConfirmed(getString(R.string.text_lecture_doi_confirmed));

                init(freeTrialState);

                break;
            case VIEW_QBANK:

                freeTrialState.setImage(R.drawable.ic_qbank_teaser);
                freeTrialState.setHeadline(getString(R.string.headline_qbank_no_premium));
                freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
                freeTrialState.setTextDoiConfirmed(getString(R.string.text_qbank_doi_confirmed));

                init(freeTrialState);

                // The back button is hidden only on the QBank screen, after the common setup has
                // run.
                backButton.setVisibility(View.GONE);

                break;
            case VIEW_BOOKMATCHER:

                freeTrialState.setImage(R.drawable.ic_locker);
                freeTrialState.setHeadline(getString(R.string.headline_bookmatcher_no_premium));
                freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
                freeTrialState.setTextDoiConfirmed(getString(R.string.text_bookmatcher_doi_confirmed));

                init(freeTrialState);
                break;
            case VIEW_DOWNLOAD_LECTURES:

                freeTrialState.setImage(R.drawable.ic_locker);
                freeTrialState.setHeadline(getString(R.string.headline_download_lectures_no_premium));
                freeTrialState.setTextNoDoi(getString(R.string.text_download_lecture));
                freeTrialState.setTextDoiConfirmed(getString(R.string.text_download_lecture));
                // Sets the state's access level to PREMIUM_EXPIRED, which maps to state 5, so this
                // screen offers a subscription whatever level is stored.
                freeTrialState.setUserAccessLevel(PREMIUM_EXPIRED);
                init(freeTrialState);

                break;
        }

    }

    private void init(FreeTrialState freeTrialState) {
        // Headline and image are shown only when set; an image id of 0 means there is none.
        if (freeTrialState.getHeadline() != null) {
            headline.setVisibility(View.VISIBLE);
            headline.setText(freeTrialState.getHeadline());
        }

        if (freeTrialState.getImage() != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(freeTrialState.getImage());
        }

        // The body text is made visible even when the level is unknown, in which case its content
        // is not set here.
        text.setVisibility(View.VISIBLE);

        int state = 0;

        // The string switch turns the level into an index. Any unknown value, including the empty
        // default, becomes -1, which changes nothing below.
        switch (freeTrialState.getUserAccessLevel()) {
            case NOT_VERIFIED:
                state = 0;
                break;
            case TRIAL_NOT_USED:
                state = 1;
                break;
            case TRIAL_ACTIVE:
                state = 2;
                break;
            case PREMIUM_ACTIVE:
                state = 3;
                break;
            case TRIAL_EXPIRED:
                state = 4;
                break;
            case PREMIUM_EXPIRED:
                state = 5;
                break;
            default:
                state = -1;
                break;
        }

        switch (state) {
            // user is not doi confirmed
            case 0:
                text.setText(freeTrialState.getTextNoDoi());
                setupResendEmailButton(ctaButton);
                setupPaymentButton(skipButton);
                break;
            // user is doi confirmed, but need to call the service to get the free trial
            case 1:
                text.setText(freeTrialState.getTextDoiConfirmed());
                setupTestForFreeButton(ctaButton);
                setupPaymentButton(skipButton);
                break;
            // doi confirmed and can see the content, trial
            case 2:
                // When the dialog was already shown to this user, nothing else happens here.
                showFreeTrialDialogIfNeeded();
                break;
            // premium active, no need to buy a second subscription
            case 3:
                closeItSelf();
                break;
            // user free trial is expired, all other are locked
            case 4:

            // user premium subscription is expired
            case 5:
                // Trial expired falls through to premium expired, so both show the confirmed text
                // with a subscribe button in the CTA slot.
                text.setText(freeTrialState.getTextDoiConfirmed());
                setupPaymentButton(ctaButton);
                break;
            default:
                break;
        }
    }

    private void setupPaymentButton(Button button) {

        button.setVisibility(View.VISIBLE);

        button.setText(getString(R.string.subscribe_now_button));

        button.setOnClickListener(l -> {
            // The payment wall opens with a null argument, and the lock screen closes behind it
            // when it runs in its own activity.
            moduleMediator.openPaymentWall(null);
            closeItSelf();
        });
    }

    private void closeItSelf() {
        // Only the dedicated activity is finished; when the fragment is hosted elsewhere, the
        // screen stays.
        if (getActivity() instanceof FreeTrialOnDemandActivity) {
            getActivity().finish();
        }
    }

    private void setupResendEmailButton(Button button) {
        button.setVisibility(View.VISIBLE);

        button.setText(getString(R.string.cta_resend_email));

        button.setOnClickListener(l -> {
            // The request is sent with the logged-in user's username. The button stays disabled
            // and the progress view stays visible until onResendEmail arrives.
            ApiService.startActionResendEmail(getActivity(), application.getLoggedInUser().getUsername());

            progress.setVisibility(View.VISIBLE);

            button.setEnabled(false);

        });
    }

    @Subscribe
    public void onResendEmail(final ResendEmailEvent event) {
        // The event's content is not inspected, so any ResendEmailEvent counts as success.
        // ctaButton is re-enabled because the resend action is bound to it in state 0.
        progress.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(String.format(getString(R.string.message_resent_email_successfully), application.getLoggedInUser().getUsername()));
        builder.setPositiveButton(R.string.response_got_it, (dialog, id) -> {
            dialog.dismiss();
        });
        builder.show();

        ctaButton.setEnabled(true);
    }

    private void setupTestForFreeButton(Button button) {
        button.setVisibility(View.VISIBLE);

        button.setText(getString(R.string.cta_test_for_free));

        button.setOnClickListener(l -> {

            // The trial grant runs through ApiService. The progress view is hidden and ctaButton
            // re-enabled when onUserActiveMedicineSubscriptionEvent arrives.
            ApiService.startActionGrantUserFreeTrial(getContext());

            progress.setVisibility(View.VISIBLE);

            button.setEnabled(false);
        });
    }

    private void showFreeTrialDialogIfNeeded() {

        // Without a logged-in user, no dialog is shown.
        if (application.getLoggedInUser() == null) {
            return;
        }

        // The shown flag is stored per user id, so each user sees the dialog once. The flag is
        // written as soon as the dialog appears, not when it is dismissed.
        if (!prefrences.hasShownFreeTrialGranted(application.getLoggedInUser().getUId())) {
            View view = getLayoutInflater().inflate(R.layout.alert_free_trial_title, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCustomTitle(view)
                    .setMessage(getString(R.string.free_trial_content))
                    .setPositiveButton(getString(R.string.free_trial_button), (dialog, which) -> {
                        dialog.dismiss();
                        closeItSelf();
                    }).create();

            builder.show();
            prefrences.setShownFreeTrialGranted(true, application.getLoggedInUser().getUId());
        }

    }

    @OnClick({R.id.action_refresh_imageview, R.id.back_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_refresh_imageview:
                // Refresh asks ApiService for the current trial state; the progress view stays
                // until onUserActiveMedicineSubscriptionEvent hides it.
                ApiService.startActionUserTrial(getContext());
                progress.setVisibility(View.VISIBLE);
                break;

            case R.id.back_button:
                closeItSelf();
        }

    }

    @Subscribe
    @Override
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {

        // Any such event ends the pending action, whichever click started it.
        ctaButton.setEnabled(true);

        progress.setVisibility(View.GONE);

        String userAccessLevel = preferences.getString("access_level", "");

        // Only a changed level rebuilds the screen. For example, when trial_not_used becomes
        // trial_active after a granted trial, init() reruns, reaches state 2 and shows the trial
        // dialog once.
        if (!userAccessLevel.equals(this.userAccessLevel)) {

            Log.d(LOG_TAG, "Update view");

            this.userAccessLevel = userAccessLevel;

            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits delivery to the resumed fragment;
        // events posted while it is paused do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

}
