/*
 * Connects BookmatcherFragment's two image views to its click methods and removes that link on
 * unbind. The constructor looks up both views in the inflated source and fails if either id is
 * missing. It then installs debouncing listeners that forward to onScanClick and onBookEntryClick.
 * unbind may be called once; a second call throws IllegalStateException.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BookmatcherFragment_ViewBinding implements Unbinder {
  private BookmatcherFragment target;

  /**
   * The bound views are kept so unbind can detach their listeners.
   */
  private View view2131296441;

  private View view2131297075;

  public BookmatcherFragment_ViewBinding(final BookmatcherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan_image_view, "method 'onScanClick'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_image_view, "method 'onBookEntryClick'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookEntryClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the fragment.
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
