/*
 * Keeps a reference to the scan card view so that code binding the footer does not need to look it
 * up again.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * The scan card below the book list.
 */
public class BookFooterViewHolder extends RecyclerView.ViewHolder {

    View scanCardView;

    public BookFooterViewHolder(View itemView) {
        super(itemView);
        scanCardView = itemView.findViewById(R.id.scan_card_view);
    }
}
