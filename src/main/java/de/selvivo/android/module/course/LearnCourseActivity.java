/*
 * Shows the course learn screen. On creation it sets the layout and makes the toolbar the action
 * bar with an up arrow. On a first start it adds a LearnCourseFragment that receives the launching
 * intent's extras, and the up arrow then acts as back.
 */
package de.selvivo.android.module.course;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts the course learn page. Its toolbar is the action bar and its header image is filled by
 * the fragment.
 */
public class LearnCourseActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_course);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Skipped on recreation because the fragment manager restores the earlier fragment, and
        // adding another one would put a second fragment in the container.
        if (savedInstanceState == null) {
            LearnCourseFragment fragment = new LearnCourseFragment();
            // An empty Bundle is used when the intent carries no extras, so the fragment's
            // arguments are never null.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "fragment_course")
                    .commit();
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
