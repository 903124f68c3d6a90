/*
 * Builds the tabs of a TabHost and holds no state of its own. Each tab gets an indicator view
 * inflated from a layout the caller passes, with its label in R.id.title and an optional icon in
 * R.id.image, and its content from a TabFactory. The two initialise methods reset the host, add
 * one tab per title and enable the tab widget. enableTab later recolours a tab's label and swaps
 * its icon.
 */
package de.selvivo.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;

import java.util.List;

public class PagerUtils {
    /**
     * The spec must already carry an indicator, or TabHost.addTab throws IllegalArgumentException.
     */
    public void addTab(Context context, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new TabFactory(context));
        tabHost.addTab(tabSpec);
    }

    /**
     * Returns null when context is null. The layout must contain a TextView with id title; the
     * image view is optional. Inflating with a null parent drops the root's layout params.
     */
    public View makeTabIndicator(Context context, final String label, int drawableId, int layoutIndicator) {
        View view = null;
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            view = inflater.inflate(layoutIndicator, null);

            TextView tv = view.findViewById(R.id.title);
            tv.setText(label);

            ImageView image = view.findViewById(R.id.image);
            if (image != null) {
                image.setImageResource(drawableId);
            }
        }

        return view;
    }

    /**
     * Unlike makeTabIndicator, this expects both the title and the image view to exist. Enabled
     * tabs use the application colour and disabled ones muted gray.
     */
    public void enableTab(Context context, View view, int drawableId, boolean isEnabled) {
        TextView tv = view.findViewById(R.id.title);
        tv.setTextColor((isEnabled) ?
                ContextCompat.getColor(context, R.color.application) :
                ContextCompat.getColor(context, R.color.muted_gray));
        ImageView iv = view.findViewById(R.id.image);
        iv.setImageResource(drawableId);
    }

    public void initialiseHomeTabHost(Context context, TabHost tabHost, int layoutIndicator, List<Integer> tabIcons, List<String> tabTitles) {
        // setup must run before tabs are added. Clearing afterwards lets the method be called
        // again on a host that already has tabs.
        tabHost.setup();
        tabHost.clearAllTabs();
        if (tabHost.getTabWidget().getTabCount() == 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                int drawableId = 0;
                // A non-empty icon list needs at least as many entries as tabTitles, or get(i)
                // throws. A null or empty list gives every tab drawable 0, which sets no image.
                if (tabIcons != null && !tabIcons.isEmpty()) {
                    drawableId = tabIcons.get(i);
                }

                addTab(context, tabHost,
                        tabHost.newTabSpec(tabTitles.get(i))
                                .setIndicator(makeTabIndicator(context, tabTitles.get(i), drawableId, layoutIndicator)));
            }
        }
        tabHost.getTabWidget().setEnabled(true);
    }

    public void initialiseTabHost(Context context, TabHost tabHost, int layoutIndicator, String... args) {
        tabHost.setup();
        tabHost.clearAllTabs();
        if (tabHost.getTabWidget().getTabCount() == 0) {
            for (String titleId : args) {
                // Each argument is used unchanged as both tab tag and label, with no icon.
                addTab(context, tabHost, tabHost.newTabSpec(titleId).setIndicator(makeTabIndicator(context, titleId, 0, layoutIndicator)));
            }
        }
        tabHost.getTabWidget().setEnabled(true);
    }

    /**
     *
     * @param context
     * @return the pixels values through the getDisplayMetrics
     */
    public int dpToPx(Context context, float dp) {
        int pixels = 0;
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            pixels = (int) (dp * displayMetrics.density);
        }

        return pixels;
    }
}
