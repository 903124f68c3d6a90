/*
 * Holds the title, duration, image and progress views of one row. ButterKnife looks them up once
 * when the holder is made, so binding a row does not search the view tree again.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

/**
 * Views of one lecture row, bound from listitem_recent_lectures.
 */
public class RecentLecturesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView titleTextView;

    @BindView(R.id.duration)
    public TextView durationTextView;

    @BindView(R.id.imageview)
    public ImageView lectureImageView;

    @BindView(R.id.linear_progress_bar)
    public ProgressBar linearProgressBar;

    public RecentLecturesViewHolder(View view) {
        super(view);
        // Binding in the constructor fills every @BindView field before the adapter touches the
        // holder; a missing id makes construction throw.
        ButterKnife.bind(this, view);
    }
}
