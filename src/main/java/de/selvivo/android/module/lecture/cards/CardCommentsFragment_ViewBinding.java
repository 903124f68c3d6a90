/*
 * Binds the cardView field of a CardCommentsFragment to the ExpandableCardView with id
 * comments_card under the given root. The lookup throws if the view is absent or of another class,
 * and unbind nulls the field, throwing on a second call.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardCommentsFragment_ViewBinding implements Unbinder {
  private CardCommentsFragment target;

  public CardCommentsFragment_ViewBinding(CardCommentsFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.comments_card, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
