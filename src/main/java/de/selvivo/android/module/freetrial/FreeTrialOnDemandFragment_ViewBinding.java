/*
 * ButterKnife view binding for FreeTrialOnDemandFragment. The constructor looks up each view by id
 * in the given source view and assigns it to the fragment's fields. It also wires the back button
 * and the refresh image to the fragment's onClick. unbind reverses this by clearing the fields and
 * both listeners, and it may run only once per binding.
 */
package de.selvivo.android.module.freetrial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FreeTrialOnDemandFragment_ViewBinding implements Unbinder {
  private FreeTrialOnDemandFragment target;

  /**
   * Views that hold click listeners are kept here so unbind can detach them. The refresh image is
   * held only here and has no fragment field.
   */
  private View viewBackButton;

  private View viewRefreshImageView;

  public FreeTrialOnDemandFragment_ViewBinding(final FreeTrialOnDemandFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'skipButton'", Button.class);
    target.mainView = Utils.findRequiredView(source, R.id.root_view, "field 'mainView'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = view;
    viewBackButton = view;
    // Both click targets go to the same onClick, which must tell them apart by the clicked view.
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    viewRefreshImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTrialOnDemandFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.headline = null;
    target.text = null;
    target.ctaButton = null;
    target.skipButton = null;
    target.mainView = null;
    target.progress = null;
    target.backButton = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewRefreshImageView.setOnClickListener(null);
    viewRefreshImageView = null;
  }
}
