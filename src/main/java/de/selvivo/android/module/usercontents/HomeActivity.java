/*
 * Hosts the home screen's bottom navigation with three tabs: bought courses, course discovery and
 * settings. onCreate injects dependencies, creates the sync account, then builds three parallel
 * lists of fragments, icons and titles. Each entry's index becomes its menu item's id. Selecting
 * an item looks up its fragment by that id and puts it into fragment_container, and tab 0 is
 * selected at start.
 */
package de.selvivo.android.module.usercontents;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.User;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BottomTabBaseActivity {

    public static final String LOG_TAG = HomeActivity.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    List<Fragment> tabFragments;

    @Inject
    WhiteLabelSearchResultFragment wlSearchResultFragment;

    @Inject
    SettingsFragment settingsFragment;

    @Inject
    List<Integer> tabImages;

    @Inject
    List<String> tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplication()).component().inject(this);

        initSyncUtils();

        initBottomNavigationData();

        setupBottomNavigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    private void initSyncUtils() {
        User user = application.getLoggedInUser();
        // Uses the app name as the account name when nobody is logged in.
        SyncUtils.CreateSyncAccount(this, user != null ? user.getUsername() : getString(R.string.app_name));
    }

    public void initBottomNavigationData() {
        // The injected lists are replaced with new ones, so the tabs come only from the entries
        // added below. All three lists must keep the same order, since one index reads from each.
        tabImages = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        //bought courses
        tabFragments.add(new BoughtCoursesFragment());
        tabImages.add(R.drawable.ic_user_contents);
        tabTitles.add(getString(R.string.title_user_bought_courses));

        //courses discovery
        tabFragments.add(new DiscoverSubportalsFragment());
        tabTitles.add(getString(R.string.title_discover));
        tabImages.add(R.drawable.ic_discover_inactive);

        // The settings tab reuses the injected fragment instance, unlike the first two, which are
        // created here.
        tabFragments.add(settingsFragment);
        tabImages.add(R.drawable.ic_settings);
        tabTitles.add(getString(R.string.action_settings));
    }

    private void setupBottomNavigation() {
        for(int i = 0; i < tabFragments.size(); i++) {
            // The loop index becomes the item id; for example, id 2 is the settings tab, and the
            // listener below uses the id to index tabFragments.
            bottomNavigationView.getMenu().add(Menu.NONE, i, Menu.NONE, tabTitles.get(i))
                    .setIcon(tabImages.get(i));
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        loadFragment(tabFragments.get(item.getItemId()));

                        return true;
                    }
                });

        // Selecting id 0 runs the listener above, which loads the bought-courses tab.
        bottomNavigationView.setSelectedItemId(0);
    }

    public void discoverCourses(View view) {
        // Index 1 is the position of DiscoverSubportalsFragment in the tab lists.
        selectItem(1);
    }

    protected void loadFragment(final Fragment fragment) {
        // A null fragment leaves the current content in place.
        if (fragment == null)
            return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                // replace removes whatever fragment the container holds, so only one tab's
                // fragment is attached at a time; commit schedules the change rather than applying
                // it at once.
                fragmentTransaction.replace(R.id.fragment_container, fragment);

                fragmentTransaction.commit();
            }
        }
    }
}
