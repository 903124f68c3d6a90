package de.selvivo.android.module.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The loading row shown after the last item while more data loads.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
