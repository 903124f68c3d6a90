/*
 * Binds the views and click handlers of an EnterBookPageActivity and can undo that binding. The
 * constructor looks up each required view under the given root and assigns it to the activity's
 * field. It also attaches debounced click listeners that call onContinue, onClearDefaultBook and
 * onRefresh. unbind reverses this once: it clears the fields, detaches the listeners and drops its
 * reference to the activity.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

public class EnterBookPageActivity_ViewBinding implements Unbinder {
  private EnterBookPageActivity target;

  /**
   * Kept only so that unbind can detach the listener; the same holds for the two fields below.
   */
  private View view7f090407;

  private View view7f09040e;

  private View view7f090415;

  public EnterBookPageActivity_ViewBinding(EnterBookPageActivity target) {
    // Uses the window's decor view as the root, so each id is searched for anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EnterBookPageActivity_ViewBinding(final EnterBookPageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception quoting the description string if the id is absent or the
    // view has another type, so a layout change shows up at binding time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.enter_book_page_toolbar, "field 'toolbar'", Toolbar.class);
    target.bookPageEditText = Utils.findRequiredViewAsType(source, R.id.book_page_edit_text, "field 'bookPageEditText'", EditText.class);
    target.numericKeyboard = Utils.findRequiredViewAsType(source, R.id.numeric_keyboard, "field 'numericKeyboard'", NumericKeyboard.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinue'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    view7f090407 = view;
    // The listener captures target, which is why unbind must remove it to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    target.bookTitleTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_title_text_view, "field 'bookTitleTextView'", TextView.class);
    target.bookEditionTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_edition_text_view, "field 'bookEditionTextView'", TextView.class);
    target.bookYearTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_year_text_view, "field 'bookYearTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_container, "field 'baseContainer' and method 'onClearDefaultBook'");
    target.baseContainer = Utils.castView(view, R.id.base_container, "field 'baseContainer'", RelativeLayout.class);
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearDefaultBook();
      }
    });
    target.noConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_enter_page, "field 'noConnectionView'", LinearLayout.class);
    // This view is needed only for its click handler, so no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.no_internet_connection_button_enter_page, "method 'onRefresh'");
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    EnterBookPageActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bookPageEditText = null;
    target.numericKeyboard = null;
    target.continueButton = null;
    target.bookTitleTextView = null;
    target.bookEditionTextView = null;
    target.bookYearTextView = null;
    target.baseContainer = null;
    target.noConnectionView = null;

    view7f090407.setOnClickListener(null);
    view7f090407 = null;

    view7f09040e.setOnClickListener(null);
    view7f09040e = null;

    view7f090415.setOnClickListener(null);
    view7f090415 = null;
  }
}
