/*
 * Binds a MedicalSocialLoginConfirmAccountFragment to its inflated view. The constructor looks up
 * the progress view and both call-to-action views, and routes their clicks to onClickYesPlease and
 * onClickLater; unbind undoes all of it, once. The two click views are kept in fields so that
 * unbind can detach their listeners.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class MedicalSocialLoginConfirmAccountFragment_ViewBinding implements Unbinder {
  private MedicalSocialLoginConfirmAccountFragment target;

  private View viewActionCta;

  private View viewActionCtaLater;

  public MedicalSocialLoginConfirmAccountFragment_ViewBinding(
      final MedicalSocialLoginConfirmAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // member in that error.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.action_cta, "method 'onClickYesPlease'");
    viewActionCta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYesPlease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_cta_later, "method 'onClickLater'");
    viewActionCtaLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLater(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalSocialLoginConfirmAccountFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;

    viewActionCta.setOnClickListener(null);
    viewActionCta = null;
    viewActionCtaLater.setOnClickListener(null);
    viewActionCtaLater = null;
  }
}
