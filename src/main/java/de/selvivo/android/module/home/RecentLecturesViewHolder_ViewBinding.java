/*
 * Binds the four views of a RecentLecturesViewHolder to its public fields using ButterKnife, and
 * nulls them on unbind.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class RecentLecturesViewHolder_ViewBinding implements Unbinder {
  private RecentLecturesViewHolder target;

  /**
   * source is the row's root view; each id below is looked up under it.
   */
  public RecentLecturesViewHolder_ViewBinding(RecentLecturesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a
    // mismatched row layout fails when the holder is built.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTextView'", TextView.class);
    target.lectureImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'lectureImageView'", ImageView.class);
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RecentLecturesViewHolder target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder stops referencing the row views after unbinding.
    target.titleTextView = null;
    target.durationTextView = null;
    target.lectureImageView = null;
    target.linearProgressBar = null;
  }
}
