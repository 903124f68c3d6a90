/*
 * Hosts CourseTrinityFragment. onCreate injects the fragment through the application component and
 * sets the toolbar as action bar with an empty title and an up arrow. It adds the fragment to
 * R.id.container on first creation only.
 */
package de.selvivo.android.module.medicalcourse;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Shows one course in its trinity tabs. The intent extras (arg_course_uid, title, tab) become the
 * fragment's arguments.
 */
public class CourseActivity extends RequestedOrientationActivity {

    @Inject
    CourseTrinityFragment medicalCourseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        setContentView(R.layout.activity_course);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Non-null because setSupportActionBar ran just before.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second copy in the container.
        if (savedInstanceState == null) {
            // The fragment always receives a Bundle, which is empty when the intent carries no
            // extras.
            medicalCourseFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, medicalCourseFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
