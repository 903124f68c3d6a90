package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * Row of the comments card: the shortened text, the full text shown on "more", date and author,
 * the overflow menu and the divider below.
 */
public class CommentsViewHolder extends RecyclerView.ViewHolder {

    TextView titleTextView;
    TextView createdAtTextView;
    View overflowButton;
    TextView actionReadFullDescriptionTextView;
    TextView expandedTextView;
    View divider;

    public CommentsViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.title);
        createdAtTextView = itemView.findViewById(R.id.created_at);
        overflowButton = itemView.findViewById(R.id.card_header_button_overflow);
        actionReadFullDescriptionTextView = itemView.findViewById(R.id.action_read_more);
        expandedTextView = itemView.findViewById(R.id.expanded_text);
        divider = itemView.findViewById(R.id.divider);
    }
}
