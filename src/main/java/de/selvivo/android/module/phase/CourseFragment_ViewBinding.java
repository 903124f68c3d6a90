/*
 * Butter Knife binding for CourseFragment: the constructor looks up course_list_recycler in the
 * given view and assigns it to the fragment's field, throwing if the view is missing or not a
 * RecyclerView. unbind clears that field and throws on a second call.
 */
package de.selvivo.android.module.phase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler,
        "field 'courseListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseListRecycler = null;
  }
}
