/*
 * Connects an AuthenticationActivity to the views of its current layout and wires the email view's
 * click to submit. The email view must exist, or construction throws. The other six fields may be
 * missing from a layout and are then left null. unbind clears every field and the listener, and it
 * throws if called a second time.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View emailView;

  /**
   * Searches from the window's decor view, so the layout must already be set. LoginActivity calls
   * ButterKnife.bind only after setContentView.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The email view is required, and a missing id throws with the given description. Its
    // debounced listener drops further taps until the main thread's queue has run, so a burst of
    // taps calls submit once.
    view = Utils.findRequiredView(source, R.id.email, "method 'submit'");
    target.emailEditTextView = Utils.castView(view, R.id.email, "field 'emailEditTextView'", EditText.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    // Optional lookups return null when a layout lacks the id. The plain findViewById calls below
    // also give null, and they do no type check.
    target.acceptAgreementCheckbox = Utils.findOptionalViewAsType(source, R.id.accept_agreement_checkbox, "field 'acceptAgreementCheckbox'", CheckBox.class);
    target.passwordEditTextView = Utils.findOptionalViewAsType(source, R.id.password, "field 'passwordEditTextView'", EditText.class);
    target.authenticationStatusView = source.findViewById(R.id.authentication_status);
    target.loadingProgressBar = source.findViewById(R.id.progress);
    target.authenticationFormView = source.findViewById(R.id.authentication_form);
    target.authenticationButton = Utils.findOptionalViewAsType(source, R.id.authentication_button, "field 'authenticationButton'", Button.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditTextView = null;
    target.acceptAgreementCheckbox = null;
    target.passwordEditTextView = null;
    target.authenticationStatusView = null;
    target.loadingProgressBar = null;
    target.authenticationFormView = null;
    target.authenticationButton = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
