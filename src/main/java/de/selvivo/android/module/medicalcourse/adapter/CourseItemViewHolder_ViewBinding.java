/*
 * Looks up each row view of a CourseItemViewHolder by id in the inflated row and stores it in the
 * holder's matching field, then clears all those fields again on unbind. The constructor assigns
 * sixteen fields in one pass. Most use ButterKnife's optional typed lookup and four use a plain
 * findViewById. unbind may run only once, and after it this binding no longer holds the holder.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CourseItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is kept so unbind can clear them, and it is set to null
   * once unbinding has happened.
   */
  private CourseItemViewHolder target;

  public CourseItemViewHolder_ViewBinding(CourseItemViewHolder target, View source) {
    this.target = target;

    // With the optional lookup the field stays null when the layout has no such id. The quoted
    // field name goes into the error raised if the view found is not of the requested type.
    target.courseTitleTextView =
        Utils.findOptionalViewAsType(source, R.id.title, "field 'courseTitleTextView'", TextView.class);
    target.courseSubtitleTextView =
        Utils.findOptionalViewAsType(source, R.id.duration, "field 'courseSubtitleTextView'", TextView.class);
    target.courseItemHolder =
        Utils.findOptionalViewAsType(source, R.id.course_item_holder, "field 'courseItemHolder'", RelativeLayout.class);
    target.iconImageView =
        Utils.findOptionalViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.downloadedIconView =
        Utils.findOptionalViewAsType(source, R.id.downloaded_icon_view, "field 'downloadedIconView'", ImageView.class);
    // A plain lookup with no type check, typed only as View. It yields null when the id is absent.
    target.offlineModeView = source.findViewById(R.id.disabled_overlay_view);
    target.freeBadgeTextView =
        Utils.findOptionalViewAsType(source, R.id.label_free_badge, "field 'freeBadgeTextView'", TextView.class);
    target.bookmarkView =
        Utils.findOptionalViewAsType(source, R.id.bookmark_icon_view, "field 'bookmarkView'", ImageView.class);
    target.linear_progress_bar =
        Utils.findOptionalViewAsType(source, R.id.linear_progress_bar, "field 'linear_progress_bar'", ProgressBar.class);
    target.lectureSizeView =
        Utils.findOptionalViewAsType(source, R.id.lectureSizeView, "field 'lectureSizeView'", TextView.class);
    target.progressView =
        Utils.findOptionalViewAsType(source, R.id.progressView, "field 'progressView'", TextView.class);
    target.inQueueView = source.findViewById(R.id.inQueueView);
    target.downloadProgressBar =
        Utils.findOptionalViewAsType(source, R.id.download_progressbar, "field 'downloadProgressBar'", ProgressBar.class);
    target.videoProgressView = source.findViewById(R.id.video_progress_view);
    target.downloadPausedView = source.findViewById(R.id.download_paused);
    target.switchCompat =
        Utils.findOptionalViewAsType(source, R.id.offline_on_off, "field 'switchCompat'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    CourseItemViewHolder target = this.target;
    // A second unbind call fails here instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    // Nulling every field stops the holder from keeping the row's view tree reachable after
    // unbinding.
    target.courseTitleTextView = null;
    target.courseSubtitleTextView = null;
    target.courseItemHolder = null;
    target.iconImageView = null;
    target.downloadedIconView = null;
    target.offlineModeView = null;
    target.freeBadgeTextView = null;
    target.bookmarkView = null;
    target.linear_progress_bar = null;
    target.lectureSizeView = null;
    target.progressView = null;
    target.inQueueView = null;
    target.downloadProgressBar = null;
    target.videoProgressView = null;
    target.downloadPausedView = null;
    target.switchCompat = null;
  }
}
