package de.selvivo.android.utils;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content for TabHost tabs whose pages live elsewhere (in a ViewPager): an empty view.
 */
public class TabFactory implements TabHost.TabContentFactory {

    private final Context context;

    public TabFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
