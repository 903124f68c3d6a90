package de.selvivo.android.module.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The settings list as a user meets it: a row found by its title, tapped or read. */
public final class SettingsScreen {

    private SettingsScreen() {
    }

    public static void tap(Activity activity, String title) {
        ListView list = activity.findViewById(android.R.id.list);
        int position = position(list, title);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** Picks the entry with this label in the list dialog shown last (e.g. a list preference's choices). */
    public static void choose(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                // The preference closes its dialog from the dialog's next frame, which is not drawn here.
                dialog.dismiss();
                return;
            }
        }
        throw new AssertionError("no choice \"" + label + "\"");
    }

    /** The row as drawn when scrolled into view. */
    public static View row(Activity activity, String title) {
        ListView list = activity.findViewById(android.R.id.list);
        return list.getAdapter().getView(position(list, title), null, list);
    }

    /** The texts a row shows: its title, then its summary if any. */
    public static List<String> texts(Activity activity, String title) {
        List<String> texts = new ArrayList<>();
        collect(row(activity, title), texts);
        return texts;
    }

    private static int position(ListView list, String title) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && !(item instanceof PreferenceCategory)
                    && title.contentEquals(((Preference) item).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row \"" + title + "\"");
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
