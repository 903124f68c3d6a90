/*
 * Hosts a TabHost and a ViewPager and keeps the two in step. Selecting a tab moves the pager to
 * the same index, and selecting a page selects the matching tab. Calls must come in a set order:
 * setLayout before onCreate, because onCreate inflates that layout and looks up the tab host and
 * pager in it; then setTabsConfigurator; then setupTabs, which builds the pages from the
 * configurator and registers the listeners. Tab index and page index are treated as the same
 * number throughout, so the configurator must return fragments in the same order as the tabs it
 * adds.
 */
package de.selvivo.android.module.tabbar;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.adapters.FragmentStateTabsPagerAdapter;

import java.util.List;

import javax.inject.Inject;

public class TabsActivity extends RequestedOrientationActivity implements
        TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener {

    /**
     * Null until the injection call in onCreate, which happens just before its first use.
     */
    @Inject
    OfflineContentManager offlineContentManager;

    /**
     * Layout resource id inflated in onCreate; it stays 0 unless setLayout is called first.
     */
    private int layout;

    TabHost tabHostView;

    protected ViewPager pager;

    private PagerAdapter pagerAdapter;

    ITabsConfigurator tabsConfigurator;

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        // Both lookups need the layout set just above. The tab host must use the platform id
        // android.R.id.tabhost.
        tabHostView = findViewById(android.R.id.tabhost);
        pager = findViewById(R.id.pager);

        ((SelvivoApplication) getApplication()).component().inject(this);

        setToolbar();

        // Must run after injection, because the field is null until then.
        offlineContentManager.checkDownloadedContentAccess();

        handleDeepLink(getIntent());

        // Guards against the case where no action bar was installed from the layout.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
    }

    public void setTabsConfigurator(ITabsConfigurator tabsConfigurator) {
        this.tabsConfigurator = tabsConfigurator;
    }

    /**
     * Needs onCreate to have run and a configurator to be set. The configurator adds its tabs to
     * tabHostView and returns the pages, one per tab.
     */
    protected void setupTabs() {
        List<Fragment> fragments = tabsConfigurator.createTabs(tabHostView);
        pagerAdapter = new FragmentStateTabsPagerAdapter(getSupportFragmentManager(), fragments);

        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments.
        pager.setOffscreenPageLimit(3);
        tabHostView.setOnTabChangedListener(this);

        // Runs the tab handler once by hand, which aligns the pager and the tab colors with the
        // tab that starts out selected; the tab id argument is never read.
        onTabChanged(null);
    }

    private void setToolbar() {
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
    }

    /**
     * First greys out the icon and title of every tab, then colors the current tab in the
     * application color. Each tab view must contain R.id.image and R.id.title.
     */
    @Override
    public void onTabChanged(String tabId) {
        setPagerItem(tabHostView.getCurrentTab());

        TabWidget tabWidget = tabHostView.getTabWidget();

        if(null != tabWidget) {
            for (int i = 0; i < tabWidget.getTabCount(); i++) {
                ImageView image = tabWidget.getChildTabViewAt(i).findViewById(R.id.image);
                image.setColorFilter(ContextCompat.getColor(this, R.color.muted_gray));

                TextView title = tabWidget.getChildTabViewAt(i).findViewById(R.id.title);
                title.setTextColor(ContextCompat.getColor(this, R.color.muted_gray));
            }

            ImageView image = tabHostView.getCurrentTabView().findViewById(R.id.image);
            image.setColorFilter(ContextCompat.getColor(this, R.color.application));

            TextView title = tabHostView.getCurrentTabView().findViewById(R.id.title);
            title.setTextColor(ContextCompat.getColor(this, R.color.application));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //noop
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //noop
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe selects the matching tab, which then triggers onTabChanged and its recoloring.
        tabHostView.setCurrentTab(position);
    }

    /**
     * Ignores indexes past the last page. For example, with 3 pages, count - 1 = 2, so index 3 is
     * dropped and index 2 is applied.
     */
    protected void setPagerItem(int pagerItem) {
        if (null != pager && pager.getAdapter().getCount() - 1 >= pagerItem)
            pager.setCurrentItem(pagerItem);
    }

    protected void disableSwipe() {
        // Only a TapableViewPager can have swiping turned off; a plain ViewPager is left
        // unchanged.
        if (pager instanceof TapableViewPager) {

            Log.d("LOG", "Disable swipe");
            ((TapableViewPager) pager).setPagingEnabled(false);
        }
    }

    public TabHost getTabHostView() {
        return tabHostView;
    }

    public ViewPager getPager() {
        return pager;
    }

    /**
     * Hides only the strip of tabs; the pager and its pages stay visible.
     */
    public void hideTabs() {
        tabHostView.getTabWidget().setVisibility(TextView.GONE);
    }

    public void showTabs() {
        tabHostView.getTabWidget().setVisibility(TextView.VISIBLE);
    }

}
