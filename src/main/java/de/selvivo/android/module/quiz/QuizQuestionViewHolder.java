package de.selvivo.android.module.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * Row of a question list: title, answer-state icon, number and the connector lines above and
 * below the icon.
 */
public class QuizQuestionViewHolder extends RecyclerView.ViewHolder {

    TextView headline;
    ImageView imageView;
    View startLineView;
    View endLineView;
    TextView index;

    public QuizQuestionViewHolder(View itemView) {
        super(itemView);
        headline = itemView.findViewById(R.id.title);
        imageView = itemView.findViewById(R.id.icon_question_status);
        startLineView = itemView.findViewById(R.id.start);
        endLineView = itemView.findViewById(R.id.end);
        index = itemView.findViewById(R.id.index);
    }
}
