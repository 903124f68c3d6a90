/*
 * ButterKnife view binding for AssignmentsFragment. The constructor looks up the recycler,
 * subtitle and divider by id in source and assigns them to the fragment, throwing if one is
 * missing or has the wrong type. unbind sets those fields back to null.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class AssignmentsFragment_ViewBinding implements Unbinder {
  private AssignmentsFragment target;

  public AssignmentsFragment_ViewBinding(AssignmentsFragment target, View source) {
    this.target = target;

    target.assignmentsRecycler = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'assignmentsRecycler'", RecyclerView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.chapter_divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    AssignmentsFragment target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignmentsRecycler = null;
    target.headerSubtitle = null;
    target.dividerView = null;
  }
}
