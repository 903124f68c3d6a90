/*
 * Assigns the fragment's list view and grid view fields from the inflated view by id and type, and
 * clears them again on unbind.
 */
package de.selvivo.android.module.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;

import de.selvivo.android.R;

public class DiscoverCourseContentFragment_ViewBinding implements Unbinder {
  private DiscoverCourseContentFragment target;

  public DiscoverCourseContentFragment_ViewBinding(DiscoverCourseContentFragment target,
      View source) {
    this.target = target;

    // Throws if either view is missing or has another type; the description string names the field
    // in that message.
    target.coursesListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'coursesListView'", FloatingGroupExpandableListView.class);
    target.coursesGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverCourseContentFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesListView = null;
    target.coursesGridView = null;
  }
}
