/*
 * Connects a ConfirmAccountFragment to its inflated view, and is created by the fragment's own
 * ButterKnife.bind call in onCreateView. The four looked-up views are all required, so a layout
 * missing any of them throws at bind time. unbind reverses the field assignments and removes the
 * refresh listener.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ConfirmAccountFragment_ViewBinding implements Unbinder {
  private ConfirmAccountFragment target;

  private View refreshView;

  public ConfirmAccountFragment_ViewBinding(final ConfirmAccountFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is missing or the view is not of the stated class.
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.userWelcomeMessageTextView = Utils.findRequiredViewAsType(source, R.id.email_view, "field 'userWelcomeMessageTextView'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    // A debounced listener on the refresh icon forwards to the fragment's onClick, which calls
    // onRefresh.
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmAccountFragment target = this.target;
    // The fragment nulls its unbinder after the first unbind, so this exception is not reached
    // from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
    target.userWelcomeMessageTextView = null;
    target.progressView = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
