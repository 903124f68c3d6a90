/*
 * Binds PhaseTrinityTabsFragment's view fields to views found by id in the inflated layout,
 * throwing if a required view is missing or of the wrong type. It also routes clicks on the
 * no-connection view to onRetryClicked through a debouncing listener. unbind clears the fields and
 * that listener, and a second call throws IllegalStateException.
 */
package de.selvivo.android.module.phase;

import android.view.View;
import android.widget.TabHost;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class PhaseTrinityTabsFragment_ViewBinding implements Unbinder {
  private PhaseTrinityTabsFragment target;

  /**
   * Holds the click-bound view so unbind can remove its listener after the fragment's field has
   * been cleared.
   */
  private View view7f0903c5;

  public PhaseTrinityTabsFragment_ViewBinding(final PhaseTrinityTabsFragment target, View source) {
    this.target = target;

    View view;
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs, "field 'pager'", ViewPager.class);
    // The same view serves as the noConnectionView field and as the onRetryClicked click target.
    view = Utils.findRequiredView(source, R.id.trinity_no_internet_connection, "field 'noConnectionView' and method 'onRetryClicked'");
    target.noConnectionView = view;
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PhaseTrinityTabsFragment target = this.target;
    // target is nulled first so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHostView = null;
    target.pager = null;
    target.noConnectionView = null;
    target.toolbar = null;

    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
  }
}
