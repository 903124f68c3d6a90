/*
 * Looks up the four curriculum card views under a row view, stores them in the holder and clears
 * them again on unbind. Every lookup is required and type-checked, so the row layout must contain
 * each id with a matching view type. unbind works once, and afterwards the holder's fields are
 * null.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumViewHolder_ViewBinding implements Unbinder {
  private CurriculumViewHolder target;

  public CurriculumViewHolder_ViewBinding(CurriculumViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the view is missing or has the
    // wrong type.
    target.curriculumTitleTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'curriculumTitleTitleTextView'", TextView.class);
    target.curriculumSubtitleTitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'curriculumSubtitleTitleTextView'", TextView.class);
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurriculumViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumTitleTitleTextView = null;
    target.curriculumSubtitleTitleTextView = null;
    target.linearProgressBar = null;
    target.iconImageView = null;
  }
}
