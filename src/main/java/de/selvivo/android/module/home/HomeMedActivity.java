/*
 * Hosts the medical home screen: a bottom navigation bar whose five tabs each swap a fragment into
 * one container. onCreate fills the injected fields and selects the user's Realm. It then sets up
 * account sync, or logs out when no user is logged in, and builds three parallel tab lists that
 * become menu items whose ids are the list indices. Finally it adds a badge to the home tab and
 * may request the question of the day. The static BOTTOM_TAB indices written while building the
 * lists are what back handling compares the selected item id with, and an EventBus subscription
 * live between onResume and onPause delivers the question-of-the-day result that is opened once.
 */
package de.selvivo.android.module.home;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.EruditeMediator;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.phase.PhaseTrinityTabsFragment;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The Medical Home Activity, using the ButterKnife library to simplify
 * some of the XML binding.
 */
public class HomeMedActivity extends BottomTabBaseActivity {

    public static final String LOG_TAG = HomeMedActivity.class.getSimpleName();

    /**
     * Tab positions filled by initBottomNavigationData, with -1 marking a tab absent from the bar.
     * Being static, they are shared by every instance and rewritten whenever an instance builds
     * its tabs. With an EruditeMediator the positions are home 0, curriculum 1, qbank 2, search 3,
     * settings 4 and bookmatcher -1; otherwise bookmatcher takes 1 and curriculum is -1.
     */
    public static int BOTTOM_TAB_HOME = -1;
    public static int BOTTOM_TAB_CURRICULUM = -1;
    public static int BOTTOM_TAB_BOOKMATCHER = -1;
    public static int BOTTOM_TAB_QBANK = -1;
    public static int BOTTOM_TAB_SEARCH = -1;
    public static int BOTTOM_TAB_SETTINGS = -1;

    @Inject
    SelvivoApplication application;

    @Inject
    ApplicationDownloadManager applicationDownloadManager;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    HomeFragment homeFragment;

    @Inject
    BookmatcherFragment bookmatcherFragment;

    @Inject
    QbankFragment qBankFragment;

    @Inject
    MedicalSearchResultFragment medicalSearchResultFragment;

    @Inject
    SettingsFragment settingsFragment;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    /**
     * Replaced by fresh lists in initBottomNavigationData. The three lists are read in parallel,
     * so index i of each describes the same tab.
     */
    @Inject
    List<Integer> tabImages;

    @Inject
    List<String> tabTitles;

    @Inject
    List<Fragment> tabFragments;

    /**
     * Badge view added to the home tab item; it stays null if the bar had no child view when
     * addNotificationForHomeTab ran.
     */
    private View badge;
    /**
     * Set only by openQotdIfNeeded and cleared once the question is opened, so a result event that
     * arrives without such a request does nothing.
     */
    private boolean isDeepLink;

    /**
     * Created only on the curriculum branch of initBottomNavigationData, so it is null for other
     * mediators.
     */
    PhaseTrinityTabsFragment phaseTrinityTabsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        ButterKnife.bind(this);

        // Selects the Realm for the saved user uid before sync is set up.
        RealmConfig.setDefaultRealmForUser(appSharedPreferences.getString("user_uid", ""));
        // This may log out and return early, but onCreate still goes on to build the tabs.
        initSyncUtils();
        initBottomNavigationData();
        // Needs the lists from the previous call, and the badge step below needs the menu items
        // this adds.
        setupBottomNavigation();
        addNotificationForHomeTab();
        openQotdIfNeeded();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_med;
    }

    /**
     * Without a logged-in user, this logs out through the mediator and sets nothing up. Otherwise
     * it creates the sync account named after the username, schedules periodic sync for the
     * provider authority, enables automatic sync and requests an immediate refresh.
     */
    private void initSyncUtils() {

        User loggedInUser = application.getLoggedInUser();
        Log.d("http", "Logged in user on Home is:" + (loggedInUser != null) + "");
        if (loggedInUser == null) {
            moduleMediator.logout(true);
            return;
        }

        SyncUtils.CreateSyncAccount(this, (loggedInUser != null) ? loggedInUser.getUsername() : getString(R.string.app_name));
        Account account = GenericAccountService.GetAccount(loggedInUser.getUsername());
        // Sync once per hour
        ContentResolver.addPeriodicSync(
                account,
                "de.selvivo.android.provider",
                Bundle.EMPTY,
                3600L);
        // Periodic syncs honour this setting, so without it the hourly schedule above would not
        // run.
        ContentResolver.setSyncAutomatically(account, "de.selvivo.android.provider", true);
        SyncUtils.TriggerRefresh();
    }

    /**
     * Rebuilds the three parallel lists in display order and records each tab's position in the
     * static indices; index counts up, so every added tab gets the next position.
     */
    public void initBottomNavigationData() {

        tabImages = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        int index = 0;

        tabFragments.add(homeFragment);
        tabImages.add(R.drawable.ic_home);
        tabTitles.add(getString(R.string.title_home));
        BOTTOM_TAB_HOME = index++;

        // The bar holds at most five tabs. The erudite flavour's mediator serves no book page, so
        // its home shows the curriculum where the other flavours show the bookmatcher.
        if (moduleMediator instanceof EruditeMediator) {
            // Must run before the add below, which would otherwise put a null fragment into the
            // list.
            updatePhaseFragment();
            tabFragments.add(phaseTrinityTabsFragment);
            tabImages.add(R.drawable.ic_curriculum);
            tabTitles.add(getString(R.string.title_curriculum));
            BOTTOM_TAB_CURRICULUM = index++;
            BOTTOM_TAB_BOOKMATCHER = -1;
        } else {
            tabFragments.add(bookmatcherFragment);
            tabImages.add(R.drawable.ic_bookmatcher);
            tabTitles.add(getString(R.string.title_bookmatcher));
            BOTTOM_TAB_BOOKMATCHER = index++;
            BOTTOM_TAB_CURRICULUM = -1;
        }

        tabFragments.add(qBankFragment);
        tabImages.add(R.drawable.ic_qbank_24px);
        tabTitles.add(getString(R.string.title_qbank));
        BOTTOM_TAB_QBANK = index++;

        tabFragments.add(medicalSearchResultFragment);
        tabImages.add(R.drawable.ic_search);
        tabTitles.add(getString(R.string.action_search));
        BOTTOM_TAB_SEARCH = index++;

        tabFragments.add(settingsFragment);
        tabImages.add(R.drawable.ic_settings);
        tabTitles.add(getString(R.string.action_settings));
        BOTTOM_TAB_SETTINGS = index++;

        if (tabFragments.size() == 1) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new curriculum fragment for the mission id saved in preferences, or for 0 when
     * none is saved.
     */
    private void updatePhaseFragment() {
        String missionProtonCode = "phase";
        int missionId = appSharedPreferences.getInt("param_selected_mission", 0);
        phaseTrinityTabsFragment = PhaseTrinityTabsFragment.newInstance(
                missionProtonCode,
                missionId,
                null,
                0
        );
    }

    /**
     * Adds one menu item per tab with the list index as its item id, which is how the listener and
     * the BOTTOM_TAB indices map back to fragments.
     */
    private void setupBottomNavigation() {
        for (int i = 0; i < tabFragments.size(); i++) {
            bottomNavigationView
                    .getMenu()
                    .add(Menu.NONE, i, 0, tabTitles.get(i))
                    .setIcon(tabImages.get(i));
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Reselecting the current tab returns early, so its fragment is not replaced
                // again.
                if (bottomNavigationView.getSelectedItemId() == item.getItemId()) {
                    return true;
                }

                // Item ids equal list indices, so the id picks the fragment directly.
                loadFragment(tabFragments.get(item.getItemId()));
                return true;
            }
        });

        bottomNavigationView.setSelectedItemId(BOTTOM_TAB_HOME);
        // Loads the home fragment directly, because the listener above returns without loading
        // when the home item is already the selected one.
        loadFragment(tabFragments.get(0));
    }

    /**
     * Swaps the given fragment into fragment_container, while a null fragment leaves the current
     * one in place. commit schedules the change rather than running it at once.
     */
    protected void loadFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge reflects an answer given on another screen.
        toggleNotificationForHomeTab();
        // Registration is paired with the unregister in onPause, so results posted while the
        // activity is paused are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The preference flag marks a pending deep link, and the fetched result arrives later through
     * onQotdResultEvent.
     */
    private void openQotdIfNeeded() {
        if (appSharedPreferences.getOpenQotdDeeplink()) {
            isDeepLink = true;
            ApiService.startActionGetQotd(this);
        }
    }

    @Subscribe
    public void onQotdResultEvent(QotdResultEvent event) {
        // Needs a question, the still-set preference and a request from this instance. Clearing
        // both flags afterwards makes the web view open only once.
        if (event.getQOTD() != null &&
                appSharedPreferences.getOpenQotdDeeplink() &&
                isDeepLink) {
            FirebaseAnalyticsTracker.getInstance().trackQotdOpenEvent(this);
            startActivity(QOTDWebviewActivity.createIntent(this, event.getQOTD().getUrl()));
            appSharedPreferences.setOpenQotdDeeplink(false);
            isDeepLink = false;
        }
    }

    @Override
    public void onBackPressed() {
        // On the qbank tab, back goes straight to the default behaviour. On the home and
        // curriculum tabs the fragment may consume it first, and a false return falls through to
        // the default.
        if (bottomNavigationView.getSelectedItemId() == BOTTOM_TAB_QBANK) {
            super.onBackPressed();
        } else if (bottomNavigationView.getSelectedItemId() == BOTTOM_TAB_HOME) {
            if (!homeFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else if (bottomNavigationView.getSelectedItemId() == BOTTOM_TAB_CURRICULUM) {
            // Without a curriculum fragment, back is swallowed on this tab.
            if (phaseTrinityTabsFragment == null) {
                return;
            }

            if (!phaseTrinityTabsFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the badge when the logged-in user has answered the question for the current date,
     * keyed by user uid and the date formatted with HomeContentFragment.YY_MM_DD_DATE_FORMAT;
     * otherwise it shows the badge. Nothing changes when no user is logged in.
     */
    private void toggleNotificationForHomeTab() {
        if (application.getLoggedInUser() != null) {
            if (badge != null && appSharedPreferences.getUserAnsweredQotd(
                    application.getLoggedInUser().getUId(),
                    HomeContentFragment.getCurrentQotdDate(HomeContentFragment.YY_MM_DD_DATE_FORMAT))) {
                badge.setVisibility(View.GONE);
            } else {
                badge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes child 0 of the bar as its menu view and that view's child 0 as the home item at index
     * 0, so this must run after setupBottomNavigation has added the items.
     */
    private void addNotificationForHomeTab() {
        View bottomNavigationItem = bottomNavigationView.getChildAt(0);

        if (bottomNavigationItem != null) {
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationItem;
            View itemView = bottomNavigationMenuView.getChildAt(0);
            // Inflated against the bar for its layout parameters but not attached, then added to
            // the item view itself.
            badge = LayoutInflater.from(this).inflate(
                    R.layout.badge_view,
                    bottomNavigationView,
                    false);
            BottomNavigationItemView itemFrameLayout = (BottomNavigationItemView) itemView;
            itemFrameLayout.addView(badge);
        }
    }
}
