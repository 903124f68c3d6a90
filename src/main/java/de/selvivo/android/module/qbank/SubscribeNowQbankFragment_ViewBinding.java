/*
 * Wires the subscribe button found in the given view to the fragment's onSubscribeNowClick, and
 * removes that wiring in unbind. The constructor throws if the button id is absent, and unbind may
 * run only once.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SubscribeNowQbankFragment_ViewBinding implements Unbinder {
  private SubscribeNowQbankFragment target;

  private View subscribeNowButton;

  public SubscribeNowQbankFragment_ViewBinding(SubscribeNowQbankFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming onSubscribeNowClick if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.subscribe_now_button, "method 'onSubscribeNowClick'");
    subscribeNowButton = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // fragment alive.
    subscribeNowButton.setOnClickListener(null);
    subscribeNowButton = null;
  }
}
