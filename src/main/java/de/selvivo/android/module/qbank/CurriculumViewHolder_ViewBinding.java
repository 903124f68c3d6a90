/*
 * Looks up each view of a CurriculumViewHolder by id in the given root and assigns it to the
 * matching holder field; unbind clears those fields again. The required lookups throw when an id
 * is missing from the layout, naming the field in the message. This makes a layout without one of
 * these ids fail as soon as the binding is built, not later when a row is bound.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumViewHolder_ViewBinding implements Unbinder {
  private CurriculumViewHolder target;

  public CurriculumViewHolder_ViewBinding(CurriculumViewHolder target, View source) {
    this.target = target;

    target.curriculumTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'curriculumTitleTextView'", TextView.class);
    target.createTestContainer = Utils.findRequiredViewAsType(source, R.id.create_test_container, "field 'createTestContainer'", LinearLayout.class);
    target.previousTestsContainer = Utils.findRequiredViewAsType(source, R.id.previous_tests_container, "field 'previousTestsContainer'", LinearLayout.class);
    target.createTestTextViev = Utils.findRequiredViewAsType(source, R.id.create_test_textview, "field 'createTestTextViev'", TextView.class);
    target.previousTestsTextView = Utils.findRequiredViewAsType(source, R.id.previous_test_textview, "field 'previousTestsTextView'", TextView.class);
    // The dividers use the untyped lookup because their fields are declared as View, so no type
    // check is needed.
    target.dividerBegining = Utils.findRequiredView(source, R.id.divider_begin, "field 'dividerBegining'");
    target.dividerEnd = Utils.findRequiredView(source, R.id.divider_end, "field 'dividerEnd'");
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'arrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurriculumViewHolder target = this.target;
    // Unbinding works only once: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.curriculumTitleTextView = null;
    target.createTestContainer = null;
    target.previousTestsContainer = null;
    target.createTestTextViev = null;
    target.previousTestsTextView = null;
    target.dividerBegining = null;
    target.dividerEnd = null;
    target.arrowImageView = null;
  }
}
