package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * Views of one qbank result row: the date and the score.
 */
public class QbankViewHolder extends RecyclerView.ViewHolder {

    TextView date;
    TextView score;

    public QbankViewHolder(View itemView) {
        super(itemView);
        date = itemView.findViewById(R.id.date);
        score = itemView.findViewById(R.id.score);
    }
}
