/*
 * Binds the fragment's three view fields to views found in a layout and clears them again on
 * unbind, which may be called only once.
 */
package de.selvivo.android.module.usercontents;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BoughtCoursesFragment_ViewBinding implements Unbinder {
  private BoughtCoursesFragment target;

  public BoughtCoursesFragment_ViewBinding(BoughtCoursesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout; the typed
    // lookups also check the view's class.
    target.selectCourseTextView = Utils.findRequiredViewAsType(source, R.id.label_select_course_after_onbording, "field 'selectCourseTextView'", TextView.class);
    target.noContentsView = Utils.findRequiredView(source, R.id.view_empty_user_contents, "field 'noContentsView'");
    target.coursesGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoughtCoursesFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCourseTextView = null;
    target.noContentsView = null;
    target.coursesGridView = null;
  }
}
