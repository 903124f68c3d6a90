/*
 * ButterKnife binding that fills TopicsFragment's three @BindView fields from the inflated view
 * and clears them on unbind. Every view is looked up as required, so a layout lacking one of these
 * ids fails at bind time rather than leaving a null field.
 */
package de.selvivo.android.module.onbording;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TopicsFragment_ViewBinding implements Unbinder {
  private TopicsFragment target;

  public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
    this.target = target;

    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'actionButton'", Button.class);
    target.topicsGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'topicsGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    TopicsFragment target = this.target;
    // Unbinding is single-use: a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so the binding no longer refers to the fragment.
    this.target = null;

    target.noInternetConnectionView = null;
    target.actionButton = null;
    target.topicsGridView = null;
  }
}
