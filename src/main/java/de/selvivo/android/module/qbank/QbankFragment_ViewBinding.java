/*
 * ButterKnife binding that looks up the toolbar and progress view by id in the fragment's root and
 * assigns them to its fields; unbind clears both and the target.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankFragment_ViewBinding implements Unbinder {
  private QbankFragment target;

  public QbankFragment_ViewBinding(QbankFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_qbank, "field 'toolbar'", Toolbar.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", View.class);
  }

  @Override
  public void unbind() {
    QbankFragment target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressView = null;
  }
}
