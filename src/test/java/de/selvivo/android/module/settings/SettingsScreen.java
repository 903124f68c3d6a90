/*
 * Finds rows of an activity's preference ListView by title, then either clicks a row or builds its
 * view. Both public methods go through position, which fails the test with an AssertionError when
 * no row matches.
 */
package de.selvivo.android.module.settings;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/** The settings list as a user meets it: a row found by its title, tapped or read. */
public final class SettingsScreen {

    private SettingsScreen() {
    }

    public static void tap(Activity activity, String title) {
        ListView list = activity.findViewById(android.R.id.list);
        int position = position(list, title);
        // performItemClick with a freshly built row view and the adapter's id goes through the
        // list's item-click handling, the way a tap on the row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** The row as drawn when scrolled into view. */
    public static View row(Activity activity, String title) {
        ListView list = activity.findViewById(android.R.id.list);
        // The adapter builds the view with no recycled view, so a row can be read even while it is
        // off screen.
        return list.getAdapter().getView(position(list, title), null, list);
    }

    private static int position(ListView list, String title) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Category headers are skipped, so a category sharing a title never matches; the first
            // matching preference wins, and contentEquals compares with the title whatever
            // CharSequence type it has.
            if (item instanceof Preference && !(item instanceof PreferenceCategory)
                    && title.contentEquals(((Preference) item).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row \"" + title + "\"");
    }
}
