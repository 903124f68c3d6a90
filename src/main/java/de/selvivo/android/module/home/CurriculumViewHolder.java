/*
 * Holds the title, subtitle, progress bar and icon views of one curriculum card, which
 * CurriculumContentCardAdapter fills in onBindViewHolder; the constructor binds them through
 * ButterKnife.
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

public class CurriculumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView curriculumTitleTitleTextView;

        @BindView(R.id.subtitle)
        public TextView curriculumSubtitleTitleTextView;

        @BindView(R.id.linear_progress_bar)
        public ProgressBar linearProgressBar;

        @BindView(R.id.imageview)
        public ImageView iconImageView;

        public CurriculumViewHolder (View view) {
            super(view);
            // The fields are null until bind returns, and a row layout missing any of the four ids
            // makes it throw.
            ButterKnife.bind(this, view);
        }
}
