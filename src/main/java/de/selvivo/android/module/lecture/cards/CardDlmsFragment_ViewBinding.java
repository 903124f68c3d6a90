/*
 * Binds the cardView field of a CardDlmsFragment to the ExpandableCardView with id dlms_card under
 * the given root, throwing if it is missing or of another class; unbind clears it and throws if
 * repeated.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardDlmsFragment_ViewBinding implements Unbinder {
  private CardDlmsFragment target;

  public CardDlmsFragment_ViewBinding(CardDlmsFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.dlms_card, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardDlmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
