/*
 * Binds SSOLoginActivity's web view and progress layout with ButterKnife, and clears them again on
 * unbind.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SSOLoginActivity_ViewBinding implements Unbinder {
  private SSOLoginActivity target;

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class.
    target.loginWebView = Utils.findRequiredViewAsType(source, R.id.webview_login, "field 'loginWebView'", WebView.class);
    target.progressLogin = Utils.findRequiredViewAsType(source, R.id.progress_login, "field 'progressLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SSOLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWebView = null;
    target.progressLogin = null;
  }
}
