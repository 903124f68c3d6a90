/*
 * ButterKnife binding for the login screen. On top of the base binding it finds the
 * forgot-password button and routes its clicks to onForgotPasswordClick through a debouncing
 * listener. unbind clears this first and then calls the base unbind.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LoginActivity_ViewBinding extends AuthenticationActivity_ViewBinding {
  private LoginActivity target;

  private View forgotPasswordButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such button, naming the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "method 'onForgotPasswordClick'");
    forgotPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    forgotPasswordButtonView.setOnClickListener(null);
    forgotPasswordButtonView = null;

    super.unbind();
  }
}
