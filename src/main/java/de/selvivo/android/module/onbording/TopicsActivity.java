/*
 * Hosts one onboarding step fragment in a container and closes when registration reports success.
 * onCreate adds the fragment built by newStepFragment, which subclasses override to swap the step,
 * and passes it the launching intent's extras as its arguments.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Onboarding host: topic selection, then the topics' courses, then registration (request 10005).
 * A completed registration ends the onboarding.
 */
public class TopicsActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // a fresh start keeps a single step in the container.
        if (savedInstanceState == null) {
            Fragment fragment = newStepFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    protected Fragment newStepFragment() {
        return new TopicsFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code falls through and leaves the activity open.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
