/*
 * Connects the choose button in the fragment's layout to onChooseQbankClick. unbind detaches that
 * listener and drops both references. The button is kept in a field only so that unbind can clear
 * its listener.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class EmptyQbankFragment_ViewBinding implements Unbinder {
  private EmptyQbankFragment target;

  private View view7f0900fc;

  public EmptyQbankFragment_ViewBinding(final EmptyQbankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_qbank_button, "method 'onChooseQbankClick'");
    view7f0900fc = view;
    // The debouncing listener drops taps that arrive before the current one has been processed, so
    // a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseQbankClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
