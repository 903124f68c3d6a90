package de.selvivo.android.module.freetrial;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Hosts the free trial / premium paywall. The extras, among them
 * "free_trial_on_demand_view_state", become the fragment's arguments; the fragment brings its own
 * back button.
 */
public class FreeTrialOnDemandActivity extends RequestedOrientationActivity {

    @Inject
    FreeTrialOnDemandFragment freeTrialOnDemandFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (savedInstanceState == null) {
            freeTrialOnDemandFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, freeTrialOnDemandFragment).commit();
        }
    }
}
