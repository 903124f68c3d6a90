/*
 * Connects BookListActivity's views to its fields and wires its retry tap. The constructor looks
 * up book_recycler and no_internet_connection in the source view, failing if either is missing or
 * has the wrong type, and attaches a debouncing click listener that calls onRefresh. unbind undoes
 * all of this, and can run only once.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  private View view7f090265;

  public BookListActivity_ViewBinding(BookListActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    View view;
    target.bookRecycler = Utils.findRequiredViewAsType(source, R.id.book_recycler, "field 'bookRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noConnectionView' and method 'onRefresh'");
    target.noConnectionView = Utils.castView(view, R.id.no_internet_connection, "field 'noConnectionView'", LinearLayout.class);
    // Kept so that unbind can detach the click listener.
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookRecycler = null;
    target.noConnectionView = null;

    view7f090265.setOnClickListener(null);
    view7f090265 = null;
  }
}
