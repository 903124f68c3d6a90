/*
 * Holds the views of one course list row, looked up by ButterKnife from the row layout when the
 * holder is created. CourseAdapter fills these public fields on each bind.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class CourseItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon_image_view)
    public ImageView iconImageView;
    @BindView(R.id.title)
    public TextView courseTitleTextView;
    @BindView(R.id.duration)
    public TextView courseSubtitleTextView;
    @BindView(R.id.label_free_badge)
    public TextView freeBadgeTextView;
    @BindView(R.id.course_item_holder)
    public RelativeLayout courseItemHolder;
    /**
     * CourseAdapter resets this bar to 0 on every bind and then sets the percent for the current
     * content type.
     */
    @BindView(R.id.linear_progress_bar)
    public ProgressBar linear_progress_bar;
    @BindView(R.id.download_progressbar)
    public ProgressBar downloadProgressBar;
    @BindView(R.id.downloaded_icon_view)
    public ImageView downloadedIconView;
    @BindView(R.id.inQueueView)
    public View inQueueView;
    @BindView(R.id.download_paused)
    public View downloadPausedView;
    @BindView(R.id.video_progress_view)
    public View videoProgressView;
    @BindView(R.id.offline_on_off)
    public SwitchCompat switchCompat;
    @BindView(R.id.progressView)
    public TextView progressView;
    @BindView(R.id.lectureSizeView)
    public TextView lectureSizeView;
    /**
     * CourseAdapter shows this overlay when the course can be neither opened online nor played
     * from downloads.
     */
    @BindView(R.id.disabled_overlay_view)
    public View offlineModeView;
    @BindView(R.id.bookmark_icon_view)
    public ImageView bookmarkView;

    /**
     * Binding in the constructor ensures every annotated field is set before the adapter first
     * binds data to this holder.
     */
    public CourseItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
