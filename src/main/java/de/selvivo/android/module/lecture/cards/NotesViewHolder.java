package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.TextView;

import de.selvivo.android.R;

/**
 * Row of the notes card: a comment row plus the playback time the note was taken at.
 */
public class NotesViewHolder extends CommentsViewHolder {

    TextView timeTextView;

    public NotesViewHolder(View itemView) {
        super(itemView);
        timeTextView = itemView.findViewById(R.id.time);
    }
}
