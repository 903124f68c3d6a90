/*
 * Hosts a single child-fragment container for the home tab and swaps it between home content,
 * settings, assignments, a spaced-repetition quiz overview and bookmarks. It keeps the toolbar
 * title, the up arrow and the settings menu item in step with whichever child is showing. Two
 * flags, settingsShown and quizOverviewShown, record the current child; onPrepareOptionsMenu reads
 * them to rebuild the toolbar, and onBackPressed uses them with the child back stack to unwind.
 * Assignments, quiz overview and bookmarks arrive as EventBus events, and each pushes a child
 * fragment onto the back stack. Toolbar changes are applied only while the hosting
 * BottomTabBaseActivity reports the home tab as selected.
 */
package de.selvivo.android.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.events.ShowBookmarksEvent;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.ShowHomeSpacedQuizOverviewEvent;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseAppFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar_assignments)
    ProgressBar progressBar;

    /**
     * Injected child fragments are kept as fields and reused, so showSettings can test the same
     * settingsFragment instance with isAdded().
     */
    @Inject
    HomeContentFragment homeContentFragment;
    @Inject
    SettingsFragment settingsFragment;
    @Inject
    EmptyHomeFragment emptyHomeFragment;
    @Inject
    AssignmentsFragment assignmentsFragment;
    @Inject
    SpacedRepetitionQuizOverviewFragment spacedRepetitionHomeQuizOverviewFragment;

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences prefrences;

    /**
     * Inflated view, kept so ButterKnife can bind the toolbar and progress bar from it.
     */
    private View rootView;
    /**
     * Cached in onPrepareOptionsMenu and null until the menu is first prepared, which is why the
     * show methods null-check it before toggling visibility.
     */
    private MenuItem settingsMenuItem;
    /**
     * True while settings sits on top of the container; init, onPrepareOptionsMenu and
     * onBackPressed all branch on it.
     */
    private boolean settingsShown = false;
    /**
     * Set only by onShowQuizOverview and cleared whenever onBackPressed pops a child back-stack
     * entry.
     */
    private boolean quizOverviewShown;

    @Inject
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the system would not call onCreateOptionsMenu or onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        // Field injection runs here rather than in onCreate, and it must come before init() and
        // the preferences read below, which use injected fields.
        app.component().inject(this);
        // Binding must precede setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this, rootView);
        // Registers the Show*Event subscribers below; the matching unregister is in onDetach.
        EventBus.getDefault().register(this);
        // Because settingsShown is reset here, the init() call below always takes the home-content
        // branch.
        settingsShown = false;
        quizOverviewShown = false;

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        init();

        // Reads the user id stored under "user_uid", falling back to "" when absent, and reports
        // whether that user has a real subscription as an analytics user property.
        FirebaseAnalyticsTracker.getInstance().setUserPropertySubscribed(prefrences.hasUserRealSubscription(prefrences.getString("user_uid", "")));

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.context_search, menu);

    }


    /**
     * Picks the first child to show from settingsShown: settings if set, home content otherwise.
     */
    private void init() {
        if (settingsShown) {
            showSettings();
        } else {
            showHomeContent();
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The settings item comes from the menu inflated in onCreateOptionsMenu.
        settingsMenuItem = menu.findItem(R.id.action_settings);
        int selected = ((BottomTabBaseActivity)getActivity()).getSelectedItem();
        if (selected == HomeMedActivity.BOTTOM_TAB_HOME) {
            // Settings wins over the quiz overview if both flags are set; with neither set the
            // plain home toolbar is restored.
            if (settingsShown) {
                settingsMenuItem.setVisible(false);
                getActionBar().setDisplayHomeAsUpEnabled(true);
                getActionBar().setTitle(getResources().getString(R.string.action_settings));
            } else if (quizOverviewShown) {
                settingsMenuItem.setVisible(false);
                getActionBar().setDisplayHomeAsUpEnabled(true);
                getActionBar().setTitle(getResources().getString(R.string.label_spaced_repetition));
            } else {
                settingsMenuItem.setVisible(true);
                getActionBar().setDisplayHomeAsUpEnabled(false);
                getActionBar().setTitle(getResources().getString(R.string.action_home));
            }

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item and the up arrow are handled here; every other id falls through
        // to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                showSettings();
                return true;

            case android.R.id.home:
                // The up arrow reuses the back-press logic; its boolean result is ignored and the
                // click is always reported as consumed.
                onBackPressed();
                return true;

            default:

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when it consumed the back press, false when there was nothing to pop so the
     * caller can handle it. Example: after assignments and then bookmarks are pushed the count is
     * 2; one back press pops to 1 and leaves the toolbar as is, and a second pops to 0 and
     * restores the home title.
     */
    public boolean onBackPressed() {
        if (settingsShown) {
            // Pops the settings entry, then showHomeContent resets the toolbar and clears
            // settingsShown.
            getChildFragmentManager().popBackStackImmediate();
            showHomeContent();
            return true;
        } else {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStackImmediate();
                // The home toolbar is restored only once the last pushed child is gone, since
                // another pushed child may still be showing.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    int selected = ((BottomTabBaseActivity)getActivity()).getSelectedItem();
                    if (selected == HomeMedActivity.BOTTOM_TAB_HOME) {
                        getActionBar().setDisplayHomeAsUpEnabled(false);
                        getActionBar().setTitle(getResources().getString(R.string.action_home));
                        if (settingsMenuItem != null)
                            settingsMenuItem.setVisible(true);
                    }
                }
                // Cleared on any pop, whichever child was popped.
                quizOverviewShown = false;
                return true;
            }
        }

        return false;
    }

    private void showHomeContent() {
        // replace swaps whatever is in the container for home content; commitAllowingStateLoss
        // lets the commit go through even after the activity has saved its state.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, homeContentFragment)
                .commitAllowingStateLoss();
        int selectedTab = ((BottomTabBaseActivity)getActivity()).getSelectedItem();
        if (selectedTab == HomeMedActivity.BOTTOM_TAB_HOME) {
            getActionBar().setDisplayHomeAsUpEnabled(false);
            getActionBar().setTitle(getResources().getString(R.string.action_home));
            if (settingsMenuItem != null)
                settingsMenuItem.setVisible(true);
        }
        settingsShown = false;

    }

    private void showSettings() {
        // Adding a fragment that is already added throws IllegalStateException, so the settings
        // entry is pushed only once.
        if (!settingsFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, settingsFragment)
                    .addToBackStack(null).commitAllowingStateLoss();

        }
        int selectedTab = ((BottomTabBaseActivity)getActivity()).getSelectedItem();
        if (selectedTab == HomeMedActivity.BOTTOM_TAB_HOME) {
            getActionBar().setTitle(getResources().getString(R.string.action_settings));
            getActionBar().setDisplayHomeAsUpEnabled(true);
            if (settingsMenuItem != null)
                settingsMenuItem.setVisible(false);
        }
        // Set even when another tab is selected, so a later onPrepareOptionsMenu on the home tab
        // still shows the settings toolbar.
        settingsShown = true;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onCreateView so events stop reaching this fragment once
        // it is detached.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShowAssignments(ShowAssignmentsEvent event) {
        // A new AssignmentsFragment is built for each event, and the event's response is handed
        // over as a Serializable argument under "extra_response".
        assignmentsFragment = new AssignmentsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_response", event.getAssignmentsResponse());
        assignmentsFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, assignmentsFragment)
                .addToBackStack(null).commitAllowingStateLoss();
        int selectedTab = ((BottomTabBaseActivity)getActivity()).getSelectedItem();
        if (selectedTab == HomeMedActivity.BOTTOM_TAB_HOME) {
            getActionBar().setTitle(getResources().getString(R.string.assignments));
            getActionBar().setDisplayHomeAsUpEnabled(true);
            if (settingsMenuItem != null)
                settingsMenuItem.setVisible(false);
        }
    }
	
	@Subscribe
    public void onShowQuizOverview(ShowHomeSpacedQuizOverviewEvent event) {
		// Built through createInstance with the event's response, the "spaced-repetition" key and
		// 0L, and stored in the field in place of the injected instance.
		spacedRepetitionHomeQuizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance("spaced-repetition",
                0L, event.getRepQuizOverviewResponse());
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, spacedRepetitionHomeQuizOverviewFragment)
                .addToBackStack(null).commitAllowingStateLoss();
        int selectedTab = ((BottomTabBaseActivity)getActivity()).getSelectedItem();
        if (selectedTab == HomeMedActivity.BOTTOM_TAB_HOME) {
            getActionBar().setTitle(getResources().getString(R.string.label_spaced_repetition));
            getActionBar().setDisplayHomeAsUpEnabled(true);
            if (settingsMenuItem != null)
                settingsMenuItem.setVisible(false);
        }
        // Keeps the spaced-repetition title and up arrow when onPrepareOptionsMenu next runs.
        quizOverviewShown = true;
    }

    @Subscribe
    public void onShowBookmarks(ShowBookmarksEvent event) {
        // A fresh BookmarksFragment with an empty argument bundle; it is not kept in a field, so
        // only the back stack holds it.
        BookmarksFragment fragment = new BookmarksFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(null)
                .commitAllowingStateLoss();
        int selectedTab = ((BottomTabBaseActivity)getActivity()).getSelectedItem();
        if (selectedTab == HomeMedActivity.BOTTOM_TAB_HOME) {
            getActionBar().setTitle(getResources().getString(R.string.title_bookmarks));
            getActionBar().setDisplayHomeAsUpEnabled(true);
            if (settingsMenuItem != null)
                settingsMenuItem.setVisible(false);
        }
    }
}
