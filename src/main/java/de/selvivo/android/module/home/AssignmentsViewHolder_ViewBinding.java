/*
 * Fills and clears the AssignmentsViewHolder fields for one row view. The constructor looks up
 * each id under the source view and checks it against the field's type, so the row layout must
 * contain all five ids. unbind nulls the stored target and every field, and it can succeed only
 * once per binding.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class AssignmentsViewHolder_ViewBinding implements Unbinder {
  private AssignmentsViewHolder target;

  public AssignmentsViewHolder_ViewBinding(AssignmentsViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error raised when the id is missing under source or the
    // view has another type.
    target.assignmentTitleTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'assignmentTitleTitleTextView'", TextView.class);
    target.durationDueDateTextView = Utils.findRequiredViewAsType(source, R.id.duration_due_date, "field 'durationDueDateTextView'", TextView.class);
    // The field is declared as TextView, so the view under status_image_view must be a TextView or
    // the type check fails.
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_image_view, "field 'statusImageView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AssignmentsViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignmentTitleTitleTextView = null;
    target.durationDueDateTextView = null;
    target.statusImageView = null;
    target.iconImageView = null;
    target.linearProgressBar = null;
  }
}
