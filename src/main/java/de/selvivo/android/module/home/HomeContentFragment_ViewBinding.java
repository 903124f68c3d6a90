/*
 * Connects a HomeContentFragment to its layout: the constructor looks up the recycler and the
 * offline view by id, failing if either is missing, and wires a debounced click on the offline
 * view to onNoInternetConnectionViewClick, which unbind later removes.
 */
package de.selvivo.android.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view7f090265;

  public HomeContentFragment_ViewBinding(final HomeContentFragment target, View source) {
    this.target = target;

    View view;
    target.homeContentRecycler = Utils.findRequiredViewAsType(source, R.id.home_content_recycler, "field 'homeContentRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeContentFragment target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentRecycler = null;
    target.noInternetConnectionView = null;

    view7f090265.setOnClickListener(null);
    view7f090265 = null;
  }
}
