/*
 * Connects the four annotated view fields of a SearchResultFragment to views in its inflated
 * layout. The constructor finds each view by id in the source view and stores it on the fragment;
 * unbind clears those fields again. unbind works once per binding: the target reference is
 * dropped, so a second call throws.
 */
package de.selvivo.android.module.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // The required lookups throw if a view id is missing from the layout, naming the field in the
    // message; the grid view is also checked to be a RecyclerView.
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesRecyclerView'", RecyclerView.class);
    target.progressBarBottom = Utils.findRequiredView(source, R.id.progress_bar_bottom, "field 'progressBarBottom'");
    target.noResultsView = Utils.findRequiredView(source, R.id.no_search_results_view, "field 'noResultsView'");
    target.blackOverlayView = Utils.findRequiredView(source, R.id.search_black_overlay_view, "field 'blackOverlayView'");
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesRecyclerView = null;
    target.progressBarBottom = null;
    target.noResultsView = null;
    target.blackOverlayView = null;
  }
}
