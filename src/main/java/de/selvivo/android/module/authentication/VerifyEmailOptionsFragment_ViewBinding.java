/*
 * Connects a VerifyEmailOptionsFragment to its inflated layout. The constructor finds the email
 * text view and the progress bar and assigns them to the fragment. It also sends clicks on the
 * resend and customer-support views to the fragment's single onClick. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class VerifyEmailOptionsFragment_ViewBinding implements Unbinder {
  private VerifyEmailOptionsFragment target;

  /**
   * Kept so unbind can remove this view's click listener; it holds the resend view.
   */
  private View view2131296712;

  private View view2131296442;

  public VerifyEmailOptionsFragment_ViewBinding(final VerifyEmailOptionsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // contain both views.
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailAddress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.action_resend_email, "method 'onClick'");
    view2131296712 = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not send two resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share onClick, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.action_contact_customer_support, "method 'onClick'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmailOptionsFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailAddress = null;
    target.progressBar = null;

    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
