package de.selvivo.android.module.payment;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Shown instead of the paywall to a user with an active subscription. The extras
 * ("next_payment_date", "error") become the fragment's arguments.
 */
public class SubscribedUserActivity extends RequestedOrientationActivity {

    @Inject
    SubscribedUserFragment subscribedUserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        if (savedInstanceState == null) {
            subscribedUserFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, subscribedUserFragment).commit();
        }
    }
}
