/*
 * Connects ExpandableCardView's four annotated fields to their child views by id, and can clear
 * them again. The one-argument constructor searches the card itself. findRequiredViewAsType fails
 * when a view is missing or has the wrong type, so a layout change must keep these ids and types.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ExpandableCardView_ViewBinding implements Unbinder {
  private ExpandableCardView target;

  public ExpandableCardView_ViewBinding(ExpandableCardView target) {
    this(target, target);
  }

  public ExpandableCardView_ViewBinding(ExpandableCardView target, View source) {
    this.target = target;

    target.expandableContent = Utils.findRequiredViewAsType(source, R.id.expandable_content, "field 'expandableContent'", FrameLayout.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'expandButton'", Button.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTextView'", TextView.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'headerImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableCardView target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableContent = null;
    target.expandButton = null;
    target.headerTextView = null;
    target.headerImageView = null;
  }
}
