/*
 * Shows the introduction slides in a ViewPager with a circle indicator, and offers onboarding,
 * login and registration through View-taking handlers that delegate to the injected
 * ModuleMediator. onCreate binds the views, injects dependencies and then builds the slider.
 * Building the slider also shows a dialog when the launching intent carries the forced-logout
 * flag.
 */
package de.selvivo.android.module.authentication;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.module.authentication.adapter.PlaceSlidesFragmentAdapter;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Activity containing the initial introduction slides and choice
 * buttons to login or register.
 */
public class SliderActivity extends RequestedOrientationActivity {

    // +----------------------------------------------------------------------+
    // | Constants
    // +----------------------------------------------------------------------+

    private static final String LOG_TAG = SliderActivity.class.getSimpleName();

    // +----------------------------------------------------------------------+
    // | Injected dependencies
    // +----------------------------------------------------------------------+

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    // +----------------------------------------------------------------------+
    // | View Bindings
    // +----------------------------------------------------------------------+

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;

    /**
     * Constructor.
     */
    @Inject
    public SliderActivity() {
        super();
    }

    // +----------------------------------------------------------------------+
    // | Activity Lifecycle
    // +----------------------------------------------------------------------+

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_master_slider);
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // showSlider uses both the injected application and the bound views, so it must stay after
        // bind and inject.
        showSlider();
    }

    // +----------------------------------------------------------------------+
    // | Helper
    // +----------------------------------------------------------------------+

    private void showSlider() {
        // analytics: screen tracking
        application.trackView("Start Module");

        final PlaceSlidesFragmentAdapter fragmentManager = new PlaceSlidesFragmentAdapter(
                getSupportFragmentManager(), this);
        viewPager.setAdapter(fragmentManager);
        // Keeps up to five pages on each side of the current one alive instead of destroying and
        // recreating them while swiping.
        viewPager.setOffscreenPageLimit(5);

        // setViewPager throws if the pager has no adapter yet, so the adapter must be set first.
        circlePageIndicator.setViewPager(viewPager);
        circlePageIndicator.setDrawingCacheEnabled(true);

        // getBooleanExtra defaults to false, so an intent without the extra skips the dialog.
        if (getIntent().getBooleanExtra(LogoutActivity.IS_FORCED_LOGOUT, false)) {
            // The flag is reset on the activity's own intent, so a later read of the same intent
            // does not show the dialog again.
            getIntent().putExtra(LogoutActivity.IS_FORCED_LOGOUT, false);
            showForceLogout();
        }
    }

    // +----------------------------------------------------------------------+
    // | Click Handlers
    // +----------------------------------------------------------------------+

    public void navigateToOnbording(final View v) {
        // navigate to onbording
        moduleMediator.showOnbording(new Bundle());
    }

    public void navigateToLogin(final View v) {
        // navigate to login
        moduleMediator.showLogin();
    }

    public void navigateToRegister(final View v) {
        // navigate to register
        moduleMediator.showRegistration();
    }

    public void showForceLogout() {
        // The dialog has a single button that only dismisses it, so the user stays on the slider.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.headline_forced_logout_when_offline))
                .setMessage(getString(R.string.message_forced_logout_when_offline))
                .setPositiveButton(getString(R.string.response_got_it), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }
}
