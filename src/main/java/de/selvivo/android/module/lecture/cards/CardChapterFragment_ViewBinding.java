/*
 * Binds the cardView field of a CardChapterFragment to the ExpandableCardView with id cardview
 * under the given root, throwing if it is absent or of another class; unbind nulls the field once
 * and throws on a repeat.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardChapterFragment_ViewBinding implements Unbinder {
  private CardChapterFragment target;

  public CardChapterFragment_ViewBinding(CardChapterFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
