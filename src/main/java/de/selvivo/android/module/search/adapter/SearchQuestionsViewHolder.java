package de.selvivo.android.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * Views of one question row: answer state icon, index, title and the timeline lines above and
 * below the icon.
 */
public class SearchQuestionsViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    TextView headline;
    TextView index;
    View startLineView;
    View endLineView;

    public SearchQuestionsViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.icon_question_status);
        headline = itemView.findViewById(R.id.title);
        index = itemView.findViewById(R.id.index);
        startLineView = itemView.findViewById(R.id.start);
        endLineView = itemView.findViewById(R.id.end);
    }
}
