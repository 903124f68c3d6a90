package de.selvivo.android.module.bookmarks.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * Row of a bookmark list: its title and, in the selection list, the checkbox view.
 */
public class BookmarkViewHolder extends RecyclerView.ViewHolder {

    TextView titleTextView;

    View selected;

    public BookmarkViewHolder(View view) {
        super(view);
        titleTextView = view.findViewById(R.id.title);
        selected = view.findViewById(R.id.selected);
    }
}
