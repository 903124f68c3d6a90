/*
 * Binds a DlmsCardViewAdapter.DlmsViewHolder to eight views inside its row view and releases them
 * again. The constructor looks up each id under source and fails at once if any is missing. unbind
 * drops the holder reference first, then nulls every field; a second call throws.
 */
package de.selvivo.android.module.lecture.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class DlmsCardViewAdapter$DlmsViewHolder_ViewBinding implements Unbinder {
  private DlmsCardViewAdapter.DlmsViewHolder target;

  public DlmsCardViewAdapter$DlmsViewHolder_ViewBinding(DlmsCardViewAdapter.DlmsViewHolder target, View source) {
    this.target = target;

    target.fileExtension = Utils.findRequiredViewAsType(source, R.id.file_extension, "field 'fileExtension'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // This and the other untyped lookups below keep the view as a plain View, so only its presence
    // is checked, not its class.
    target.overflowButton = Utils.findRequiredView(source, R.id.card_header_button_overflow, "field 'overflowButton'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.download_image_view, "field 'imageView'", ImageView.class);
    target.disabledStateView = Utils.findRequiredView(source, R.id.diasabled, "field 'disabledStateView'");
    target.downloadProgressbar = Utils.findRequiredView(source, R.id.download_progressbar, "field 'downloadProgressbar'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DlmsCardViewAdapter.DlmsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected even if the holder object itself lives
    // on.
    target.fileExtension = null;
    target.title = null;
    target.status = null;
    target.overflowButton = null;
    target.imageView = null;
    target.disabledStateView = null;
    target.downloadProgressbar = null;
    target.divider = null;
  }
}
