/*
 * Picks one fragment from the intent and puts it into R.id.container. The value "settings" gets
 * SettingsFragment with the settings title, and any other value, including a missing extra, gets
 * FeedbackFragment.
 */
package de.selvivo.android.module.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts the settings screen or the feedback form, chosen by the extra "arg_fragment_intance":
 * "settings" shows SettingsFragment, "feedback" and "feedback_b2b" show FeedbackFragment.
 */
public class SettingsContainerActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs only on first creation; after a recreation the fragment manager restores the
        // earlier fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            Fragment fragment;
            String tag;
            if ("settings".equals(getIntent().getStringExtra("arg_fragment_intance"))) {
                fragment = new SettingsFragment();
                tag = "settings";
                getSupportActionBar().setTitle(R.string.action_settings);
            } else {
                fragment = new FeedbackFragment();
                tag = "feedback";
            }
            // All intent extras, the selector included, become the fragment's arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
