package de.selvivo.android.module.tabbar;

import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Adds the tabs of a TabsActivity to its TabHost and returns one page fragment per tab.
 */
public interface ITabsConfigurator {

    List<Fragment> createTabs(TabHost tabHost);
}
