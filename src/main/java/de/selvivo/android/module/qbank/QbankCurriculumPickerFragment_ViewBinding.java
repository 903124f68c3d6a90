/*
 * ButterKnife binding for QbankCurriculumPickerFragment. The constructor finds three views by id
 * in the given root and assigns them to the fragment's fields. unbind nulls those fields and drops
 * the fragment reference; a second unbind throws IllegalStateException.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankCurriculumPickerFragment_ViewBinding implements Unbinder {
  private QbankCurriculumPickerFragment target;

  public QbankCurriculumPickerFragment_ViewBinding(QbankCurriculumPickerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.curriculumRecyclerView = Utils.findRequiredViewAsType(source, R.id.curriculum_recycler_view, "field 'curriculumRecyclerView'", RecyclerView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection, "field 'noInternetConnectionView'", View.class);
  }

  @Override
  public void unbind() {
    QbankCurriculumPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.curriculumRecyclerView = null;
    target.noInternetConnectionView = null;
  }
}
