/*
 * Hosts a BookmarkListFragment in a single container. The intent's extras, including "bookmark",
 * are passed unchanged as the fragment's arguments. The action-bar up button behaves like back.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts BookmarkListFragment for the list given as extra "bookmark".
 */
public class BookmarkListActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This assumes the activity's theme provides an action bar; if it does not,
        // getSupportActionBar() returns null and this line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After re-creation the fragment manager restores the earlier fragment together with its
        // state. Running this on every creation would swap that restored fragment for a fresh one.
        if (savedInstanceState == null) {
            BookmarkListFragment bookmarkListFragment = new BookmarkListFragment();
            bookmarkListFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, bookmarkListFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up returns to whichever screen came before, instead of starting a parent activity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
