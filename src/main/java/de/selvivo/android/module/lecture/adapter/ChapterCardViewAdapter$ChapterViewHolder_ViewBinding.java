/*
 * Binds a ChapterCardViewAdapter.ChapterViewHolder to three views inside the given row view: a
 * TextView under title, an ImageView under image and a TextView under index. Each lookup is
 * required, so a missing id or a view of another class throws at construction. unbind nulls the
 * three fields and throws if called twice.
 */
package de.selvivo.android.module.lecture.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ChapterCardViewAdapter$ChapterViewHolder_ViewBinding implements Unbinder {
  private ChapterCardViewAdapter.ChapterViewHolder target;

  public ChapterCardViewAdapter$ChapterViewHolder_ViewBinding(ChapterCardViewAdapter.ChapterViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.indexTextView = Utils.findRequiredViewAsType(source, R.id.index, "field 'indexTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterCardViewAdapter.ChapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
    target.indexTextView = null;
  }
}
