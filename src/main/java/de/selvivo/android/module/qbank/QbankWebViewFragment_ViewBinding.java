/*
 * ButterKnife binding that finds the web view and the no-connection view in the fragment's root by
 * id and sets them on the fragment; unbind reverses this.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankWebViewFragment_ViewBinding implements Unbinder {
  private QbankWebViewFragment target;

  public QbankWebViewFragment_ViewBinding(QbankWebViewFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WebView, naming the field in the message.
    target.qbankWebview = Utils.findRequiredViewAsType(source, R.id.qbank_webview, "field 'qbankWebview'", WebView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection, "field 'noInternetConnectionView'", View.class);
  }

  @Override
  public void unbind() {
    QbankWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qbankWebview = null;
    target.noInternetConnectionView = null;
  }
}
