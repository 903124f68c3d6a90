/*
 * Connects the three view fields of DiscoverVerticalFragment to views in a layout by id, and
 * clears them again. The constructor looks up progress, action_search and grid_view in the source
 * view, with the grid checked as a RecyclerView; unbind sets the fields to null and may succeed
 * only once.
 */
package de.selvivo.android.module.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class DiscoverVerticalFragment_ViewBinding implements Unbinder {
  private DiscoverVerticalFragment target;

  public DiscoverVerticalFragment_ViewBinding(DiscoverVerticalFragment target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted field description when the id is not found under
    // source.
    target.loadingProgressBar = Utils.findRequiredView(source, R.id.progress, "field 'loadingProgressBar'");
    target.searchView = Utils.findRequiredView(source, R.id.action_search, "field 'searchView'");
    target.coursesGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverVerticalFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgressBar = null;
    target.searchView = null;
    target.coursesGridView = null;
  }
}
