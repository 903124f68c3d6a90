/*
 * Binds UnlockContentFragment's call-to-action button from the inflated view on construction and
 * clears it in unbind. A second unbind finds target already null and throws rather than clearing
 * twice.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class UnlockContentFragment_ViewBinding implements Unbinder {
  private UnlockContentFragment target;

  public UnlockContentFragment_ViewBinding(UnlockContentFragment target, View source) {
    this.target = target;

    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnlockContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
  }
}
