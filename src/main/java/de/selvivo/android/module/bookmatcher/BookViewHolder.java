/*
 * Looks up the four views of a book row once, when the holder is created, so a recycled row reuses
 * them when it is rebound.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * Views of one book row: title, year, edition and the coloured cover area.
 */
public class BookViewHolder extends RecyclerView.ViewHolder {

    TextView bookTitleTextView;
    TextView bookYearTextView;
    TextView bookEditionTextView;
    View bookColorContainer;

    /**
     * findViewById returns null for any id missing from the row layout, and that null is stored
     * without a check.
     */
    public BookViewHolder(View itemView) {
        super(itemView);
        bookTitleTextView = itemView.findViewById(R.id.book_title_text_view);
        bookYearTextView = itemView.findViewById(R.id.book_year_text_view);
        bookEditionTextView = itemView.findViewById(R.id.book_edition_text_view);
        bookColorContainer = itemView.findViewById(R.id.book_color_container);
    }
}
