/*
 * Hosts one PhaseTrinityTabsFragment in the container and routes back presses to it first.
 */
package de.selvivo.android.module.phase;

import android.os.Bundle;
import android.preference.PreferenceManager;

import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Shows the curriculum tabs of the phase the user selected.
 */
public class PhaseActivity extends RequestedOrientationActivity {

    private PhaseTrinityTabsFragment phaseTrinityTabsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phase);

        if (savedInstanceState == null) {
            // The mission id comes from default shared preferences and is 0 when none was saved.
            int missionId = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt(Constants.PARAM_SELECTED_MISSION, 0);
            phaseTrinityTabsFragment = PhaseTrinityTabsFragment.newInstance("phase", missionId, null, 0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, phaseTrinityTabsFragment)
                    .commit();
        } else {
            // After recreation the FragmentManager has already restored the fragment. It is looked
            // up here rather than added again, which would stack a second copy.
            phaseTrinityTabsFragment = (PhaseTrinityTabsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity handles back itself only when there is no fragment or the fragment returns
        // false.
        if (phaseTrinityTabsFragment == null || !phaseTrinityTabsFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
