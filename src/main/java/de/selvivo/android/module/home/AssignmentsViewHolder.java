/*
 * Holds the views of one assignment row in a RecyclerView; the constructor hands the row view to
 * ButterKnife.bind, which fills each annotated field by looking up its resource id under that
 * view.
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

public class AssignmentsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView assignmentTitleTitleTextView;

    @BindView(R.id.duration_due_date)
    public TextView durationDueDateTextView;

    @BindView(R.id.status_image_view)
    public TextView statusImageView;

    @BindView(R.id.icon_image_view)
    public ImageView iconImageView;

    @BindView(R.id.linear_progress_bar)
    public ProgressBar linearProgressBar;

    public AssignmentsViewHolder (View view) {
        super(view);
        // This must follow super(view), and the public fields stay null until it returns.
        ButterKnife.bind(this, view);
    }
}
