/*
 * Shows the unlock-content screen and closes itself once the logged-in user gains access. At
 * creation it records whether the user already had access. On each resume it starts the trial
 * request through ApiService and listens for UserActiveMedicineSubscriptionEvent, checking each
 * event against that recorded value.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnlockContentActivity extends RequestedOrientationActivity {

    private static final String LOG_TAG = UnlockContentActivity.class.getSimpleName();

    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences appSharedPreferences;
    @Inject UnlockContentFragment unlockContentFragment;

    private boolean hasSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication)getApplication()).component().inject(this);

        setContentView(R.layout.activity_unlock_content);
        getSupportActionBar().setHomeButtonEnabled(true);

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_unlock, unlockContentFragment,
                            "fragment_course")
                    .commit();
        }

        // Read once, after injection, so that later events can detect a change from no access to
        // access.
        hasSubscription = appSharedPreferences.hasUserAccess(application.getLoggedInUser().getUId());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ( item.getItemId()==android.R.id.home ) {
            // The home button acts as back, and the call still falls through to the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ApiService.startActionUserTrial(application);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        if (!hasSubscription && appSharedPreferences.hasUserAccess(application.getLoggedInUser().getUId())) {
            finish();
        }
    }
}
