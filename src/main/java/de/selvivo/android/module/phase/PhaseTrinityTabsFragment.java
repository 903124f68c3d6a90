/*
 * Hosts three tab pages (videos, questions and topic reviews) for the scope and scope id read from
 * the arguments, and keeps a TabHost and a ViewPager in step. A tab change moves the pager through
 * setPagerItem, and a page selection moves the TabHost, whose listener runs onTabChanged. Course
 * lists are requested from ApiService on resume, refresh, retry, regained connectivity and an
 * online phase change. The replies arrive as EventBus events only between onResume and onPause,
 * and a reply matching the current scope is pushed into the three pages through updateList. The
 * toolbar title comes from the argument or, when that is empty, from the stored Phase.
 */
package de.selvivo.android.module.phase;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.mission.CurriculumPickerCourseFragment;
import de.selvivo.android.module.phase.adapter.ViewPagerAdapter;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the trinity tabs: videos, questions and topic reviews.
 * The content depends on the given scope, e.g. a phase.
 */

public class PhaseTrinityTabsFragment extends BaseAppFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Drawable ids for the tab icons; createTabs replaces the injected list with a fresh one, so
     * only the values built there reach the tab host.
     */
    @Inject
    List<Integer> tabImages;
    /**
     * Tab titles, rebuilt in createTabs in the same order as the icons and pages and handed to
     * ViewPagerAdapter.
     */
    @Inject
    List<String> titles;
    @BindView(R.id.pager_tabs)
    ViewPager pager;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @BindView(android.R.id.tabhost)
    TabHost tabHostView;
    @BindView(R.id.trinity_no_internet_connection)
    View noConnectionView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    PagerUtils pagerUtils;

    /**
     * Looked up from the toolbar's own menu in onPrepareOptionsMenu, not from the menu Android
     * passes in.
     */
    private MenuItem curriculumPickerMenuItem;

    private final String LOG_TAG = PhaseTrinityTabsFragment.class.getSimpleName();
    /**
     * Either "phase" or another scope; only "phase" shows the curriculum picker, reacts to
     * SelectedPhaseEvent and hides the navigation icon.
     */
    private String scope;
    /**
     * Replaced by the stored selected mission id when a phase is picked, and narrowed to int when
     * sent to ApiService.
     */
    private long scopeId;
    /**
     * Index of the current tab: starts from the argument and is updated by onTabChanged; onRefresh
     * posts a quiz refresh only when it is 1.
     */
    private int tab;
    /**
     * Last course list reply received, whatever its scope; once non-null it keeps
     * onCourseListError from showing the no-connection view.
     */
    private CourseListResponseEvent event;
    private String toolbarTitle;
    /**
     * Page fragments in createTabs order: video CourseFragment, QuizPhaseFragment, article
     * CourseFragment; updateList casts by these positions.
     */
    private List<Fragment> fragments;
    /**
     * Kept so the swipe-refresh helpers can reach the layout from event handlers and listeners
     * after onCreateView.
     */
    private View rootView;


    /**
     * @param scope        scope of the content, e.g. phase
     * @param id           id of a module depending on scope
     * @param toolbarTitle title shown in the toolbar; if empty, the phase title is used
     * @param tabPosition  tab which you want open by default
     */
    public static PhaseTrinityTabsFragment newInstance(String scope, long id,
                                                       String toolbarTitle, int tabPosition) {
        // The keys written here are the ones onCreateView reads back, so both places must change
        // together.
        Bundle args = new Bundle();

        PhaseTrinityTabsFragment trinityTabsFragment = new PhaseTrinityTabsFragment();
        args.putString("scope", scope);
        args.putLong("scopeId", id);
        args.putString("toolbarTitle", toolbarTitle);
        args.putInt("tab", tabPosition);
        trinityTabsFragment.setArguments(args);
        return trinityTabsFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_trinity_tabs, container, false);
        // Views are bound and fields injected before setupTabs, which needs the pager and tab host
        // as well as pagerUtils.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Read before setupTabs because the pages are created with scope and scopeId and tab picks
        // the start page; without arguments scope stays null and scopeId and tab stay 0.
        if (getArguments() != null) {
            scope = getArguments().getString("scope");
            scopeId = getArguments().getLong("scopeId");
            tab = getArguments().getInt("tab");
            toolbarTitle = getArguments().getString("toolbarTitle");
        }

        getSwipeLayout(rootView);
        setHasOptionsMenu(true);

        setupTabs();
        // The spinner started here is stopped by onCourseListReceived, onCourseListError or
        // onRefresh.
        startSwipeRefreshing(rootView);

        return rootView;
    }


    /**
     * Returns the title of the Phase whose uid equals scopeId, falling back to the stored selected
     * mission title when the row is missing or its title is null or empty; with neither it returns
     * an empty string.
     */
    private String getPhaseTitle() {
        String title = "";

        // try-with-resources closes the Realm, which is fine because only a plain String leaves
        // the block.
        try (Realm realm = Realm.getDefaultInstance()) {
            Phase phase = realm.where(Phase.class).equalTo("uid", scopeId).findFirst();
            if (phase != null) {
                title = phase.getTitle();
            }

            if (title == null || title.isEmpty()) {
                title = appSharedPreferences.getString("param_selected_mission_title", "");
            }

            // With no row for scopeId, a Phase is written from the stored mission id and title;
            // example: scopeId 7 has no row and mission 12 "Basics" is stored, so "Basics" is
            // returned and row 12 is updated through Phase.update, or created with order 0 if
            // absent.
            if (phase == null) {
                Phase newPhase = new Phase();
                newPhase.setUid(appSharedPreferences.getInt("param_selected_mission", 0));
                newPhase.setTitle(appSharedPreferences.getString("param_selected_mission_title", ""));

                realm.executeTransaction(localRealm -> {
                    Phase localPhase = localRealm.where(Phase.class)
                            .equalTo("uid", newPhase.getUid()).findFirst();

                    if (localPhase != null) {
                        localPhase.update(newPhase, 0);
                        localRealm.copyToRealmOrUpdate(localPhase);
                    } else {
                        newPhase.setOrder(0);
                        localRealm.copyToRealmOrUpdate(newPhase);
                    }
                });
            }

        }

        return title;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items go into the fragment's own toolbar, which is why onPrepareOptionsMenu reads
        // toolbar.getMenu().
        toolbar.inflateMenu(R.menu.context_search);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        curriculumPickerMenuItem = toolbar.getMenu().findItem(R.id.action_curriculum_picker_course);
        // The picker item is shown only for the phase scope.
        if (TextUtils.equals(scope, "phase")) {
            curriculumPickerMenuItem.setVisible(true);
        } else {
            curriculumPickerMenuItem.setVisible(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home runs this fragment's onBackPressed, ignores its result and falls through to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_curriculum_picker_course:
                showCurriculumPicker();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showCurriculumPicker() {
        // Shown on the child fragment manager, so the dialog is owned by this fragment.
        FragmentManager fm = getChildFragmentManager();
        CurriculumPickerCourseFragment curriculumPickerFragment = new CurriculumPickerCourseFragment();
        curriculumPickerFragment.show(fm, "tag");
    }

    protected void setupTabs() {
        // createTabs must run first: it fills titles, which the adapter takes, and adds the tabs
        // that setCurrentTab selects from.
        fragments = createTabs(tabHostView);
        ViewPagerAdapter simpleFragmentPagerAdapter = new ViewPagerAdapter(fragments, titles,
                getChildFragmentManager());

        pager.setAdapter(simpleFragmentPagerAdapter);
        // With three pages a limit of 3 keeps every page alive, so updateList can reach pages that
        // are not on screen.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(this);
        // While a finger is down or moving on the pager the swipe-refresh layout is disabled, and
        // it is enabled again on ACTION_UP; returning false leaves the touch to the pager.
        pager.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!getSwipeLayout(rootView).isEnabled()) {
                    getSwipeLayout(rootView).setEnabled(true);
                }
            } else if (getSwipeLayout(rootView).isEnabled()) {
                getSwipeLayout(rootView).setEnabled(false);
            }
            return false;
        });
        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);
        tabHostView.setCurrentTab(tab);
        // TabHost.setCurrentTab does not notify its listener when the index is already current
        // (for example tab 0), so onTabChanged is called by hand to apply the start page and the
        // colours in every case.
        onTabChanged(tabHostView.getCurrentTabTag());

    }

    @Override
    public void onTabChanged(String tabId) {
        // The index is read from the TabHost; the tag parameter is not used.
        int i = tabHostView.getCurrentTab();
        tab = i;
        // Keeps the pager on the same index; setPagerItem ignores indexes past the last page.
        setPagerItem(i);

        /**
         * This event really means going to the page of questions
         */
        if (i == 1) {
            EventBus.getDefault().post(new QuizOverviewRefreshEvent());
        }

        // Every tab is reset to muted grey and then only the current one is recoloured, so exactly
        // one tab shows the application colour.
        TabWidget tabWidget = tabHostView.getTabWidget();
        if (tabWidget != null) {
            //set all tabs to default state
            for (int j = 0; j < tabWidget.getTabCount(); j++) {
                ImageView img = tabWidget.getChildTabViewAt(j).findViewById(R.id.image);
                img.setColorFilter(ContextCompat.getColor(getActivity(), R.color.muted_gray));

                TextView tv = tabWidget.getChildTabViewAt(j).findViewById(R.id.title);
                tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.muted_gray));
            }

            // then change the image of current tab
            ImageView img = tabHostView.getCurrentTabView().findViewById(R.id.image);
            img.setColorFilter(ContextCompat.getColor(getActivity(), R.color.application));

            TextView tv = tabHostView.getCurrentTabView().findViewById(R.id.title);
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.application));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe moves the TabHost, whose listener runs onTabChanged when the index changes,
        // updating tab and the colours.
        tabHostView.setCurrentTab(position);
    }

    /**
     * Set active pager item
     */
    protected void setPagerItem(int position) {
        // Example: with 3 pages count - 1 is 2, so positions 0 to 2 are applied and 3 is ignored;
        // a null pager skips the call.
        if (pager != null && pager.getAdapter().getCount() - 1 >= position) {
            pager.setCurrentItem(position);
        }
    }


    /**
     * Adds icon, title and page at the same index each time, so tab i, title i and page i match;
     * updateList and the index-1 checks rely on this fixed order.
     */
    public List<Fragment> createTabs(TabHost host) {
        List<Fragment> fragments = new ArrayList<>();
        tabImages = new ArrayList<>();
        titles = new ArrayList<>();

        tabImages.add(R.drawable.video_normal);
        titles.add(getString(R.string.title_tab_videos));
        fragments.add(CourseFragment.createInstanceVideo(scope, scopeId, false));

        tabImages.add(R.drawable.quiz_normal);
        titles.add(getString(R.string.title_tab_questions));
        fragments.add(QuizPhaseFragment.createInstance(scope, scopeId));


        tabImages.add(R.drawable.topicreview_normal);
        titles.add(getString(R.string.title_tab_topic_reviews));
        fragments.add(CourseFragment.createInstanceArticle(scope, scopeId, false));

        // Creates the tab views from layout_trinity_tab with the icons and titles built above.
        pagerUtils.initialiseHomeTabHost(getActivity(), host, R.layout.layout_trinity_tab, tabImages,
                titles);
        return fragments;
    }

    /**
     * If nested fragment is shown - make back press to that nested fragment, not main one
     *
     * @return status - true if the back press was handled by a nested fragment
     */
    public boolean onBackPressed() {
        // Acts only when the child back stack is non-empty and the topmost child is another
        // PhaseTrinityTabsFragment: that one handles the press first, and if it declines, this
        // fragment's child back stack is popped; every other case returns false.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            try {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof PhaseTrinityTabsFragment) {
                    boolean result = ((PhaseTrinityTabsFragment) fragments.get(fragments.size() - 1)).onBackPressed();
                    if (result) {
                        return true;
                    } else {
                        return getChildFragmentManager().popBackStackImmediate();
                    }
                }
            } catch (Exception e) {

            }
        }

        return false;
    }


    //Phase has been changed by curriculum picker menu
    @Subscribe
    public void onPhaseSelectedEvent(SelectedPhaseEvent event) {
        Log.d(LOG_TAG, "on Event SelectedPhaseEvent");
        // Other scopes ignore picker changes.
        if (TextUtils.equals(scope, "phase")) {
            // The new id is read from the stored selected mission, not from the event.
            scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
            // A non-empty argument title is kept, so the phase title shows only when none was
            // passed.
            setToolbarTitle();
            if (application.isConnected()) {
                startSwipeRefreshing(rootView);
                triggerCoursePageRefresh();
            }
            // Runs whether or not the device is online, so the pages get the new id even when no
            // request was sent.
            updateList();
            // send event to next fragment
            EventBus.getDefault().post(new CurriculumRefreshEvent(scope, scopeId));
        }
    }

    private void updateList() {
        // Each page gets the current scope and id; the casts depend on the page order built in
        // createTabs.
        if (fragments != null && !fragments.isEmpty()) {
            ((CourseFragment) fragments.get(0)).onCoursesReceived(scope, scopeId);
            ((QuizPhaseFragment) fragments.get(1)).onCoursesReceived(scope, scopeId);
            ((CourseFragment) fragments.get(2)).onCoursesReceived(scope, scopeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListReceived(CourseListResponseEvent event) {
        // The spinner stops on every reply, but the pages are updated only when scope and id
        // match; example: a reply for phase 5 arriving after switching to phase 6 is stored in
        // event yet ignored.
        stopSwipeRefreshing(rootView);
        this.event = event;
        if (event.getScopeId() != scopeId || !TextUtils.equals(event.getScope(), scope)) {
            return;
        }
        updateList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListError(CourseListErrorEvent event) {
        stopSwipeRefreshing(rootView);
        // Offline, the no-connection view appears only if no reply has reached this fragment and
        // the stored phase for scopeId has no courses; online, a toast reports the failure.
        if (!application.isConnected()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                Phase phase = realm.where(Phase.class).equalTo("uid", scopeId).findFirst();
                if (this.event == null && (phase == null
                        || phase.getCourses() == null || phase.getCourses().isEmpty())) {
                    noConnectionView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(getContext(), "The courses couldn't be loaded.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when a subscriber is registered twice, hence the check; onPause
        // unregisters, so events are received only while resumed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Runs after the toolbar becomes the activity's action bar, since setToolbarTitle checks
        // getActionBar().
        setToolbarTitle();
        // The course list is requested again on every resume.
        triggerCoursePageRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        triggerCoursePageRefresh();
        // The quiz refresh is posted only on the questions tab and when online; the spinner stops
        // right away instead of waiting for the reply.
        if (tab == 1 && application.isConnected()) {
            EventBus.getDefault().post(new QuizOverviewRefreshEvent());
        }
        stopSwipeRefreshing(rootView);
    }

    private void triggerCoursePageRefresh() {
        // scopeId is narrowed to int for the request.
        ApiService.startActionGetCoursesList(getContext(), scope, (int) scopeId);
    }


    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Only regained connectivity acts: it hides the no-connection view and requests the list
        // again; losing the connection does nothing here.
        if (event.hasNetworkConnectivity()) {
            noConnectionView.setVisibility(View.GONE);
            triggerCoursePageRefresh();
        }
    }

    @OnClick(R.id.trinity_no_internet_connection)
    public void onRetryClicked() {
        // The no-connection view is itself the retry target; only onNetworkConnectionChanged hides
        // it again.
        triggerCoursePageRefresh();
    }

    public void setToolbarTitle() {
        if (toolbar != null) {
            // A non-empty argument title wins; otherwise getPhaseTitle runs, which can also write
            // a Phase row.
            toolbar.setTitle(toolbarTitle != null && !toolbarTitle.isEmpty() ? toolbarTitle : getPhaseTitle());
            toolbar.setVisibility(View.VISIBLE);
        }

        if (getActionBar() != null) {
            // The phase scope shows no navigation icon; other scopes route navigation clicks to
            // the activity's back handling.
            if (TextUtils.equals(scope, "phase")) {
                toolbar.setNavigationIcon(null);
            } else {
                toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
            }
        }

    }
}
