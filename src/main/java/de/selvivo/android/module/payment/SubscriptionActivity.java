/*
 * Hosts the subscription plan fragment in a single container and forwards activity results to it,
 * so billing responses reach the payment flow.
 */
package de.selvivo.android.module.payment;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Subscription paywall: hosts the plan list and hands billing results to it.
 */
public class SubscriptionActivity extends RequestedOrientationActivity {

    @Inject
    SubscriptionFragment subscriptionFragment;

    @Inject
    AppSharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // Runs only on first creation. After a configuration change the fragment manager restores
        // the fragment itself, and replacing it again would swap in a new instance.
        if (savedInstanceState == null) {
            subscriptionFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, subscriptionFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment reports whether its payment controller consumed the result; anything it
        // does not handle goes to the default handling.
        if (!subscriptionFragment.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
