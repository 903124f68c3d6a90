/*
 * Activity that hosts one of three fragments in R.id.container, chosen by the string extra
 * arg_fragment_intance. Selection happens only on first creation; after recreation the
 * FragmentManager restores the fragment that was already there. The up arrow in the action bar is
 * routed to onBackPressed().
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Shows the course shop page ("learn"), the full description ("description") or all reviews
 * ("reviews"), chosen by the extra arg_fragment_intance. The extras become the fragment's
 * arguments; the header image is the blurred background of the modals.
 */
public class DiscoverModalActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_modal);
        // Assumes the theme supplies an action bar. The arrow enabled here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A recreated activity already has its fragment restored. Replacing it again would discard
        // that fragment's restored state.
        if (savedInstanceState == null) {
            // Missing extras become an empty Bundle, which selects the "learn" default below.
            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            Fragment fragment;
            // Any value other than "description" or "reviews", including an unknown one such as
            // "foo", falls to CourseDeciderFragment.
            switch (extras.getString("arg_fragment_intance", "learn")) {
                case "description":
                    fragment = new DescriptionModalFragment();
                    break;
                case "reviews":
                    fragment = new ReviewsModalFragment();
                    break;
                default:
                    fragment = new CourseDeciderFragment();
                    break;
            }
            // The fragment receives every extra, including arg_fragment_intance itself.
            fragment.setArguments(extras);
            // replace removes whatever is in the container. The tag "fragment_course" lets other
            // code look the fragment up.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "fragment_course")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like back and returns to the previous screen in the task.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
