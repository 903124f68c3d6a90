/*
 * Shows topic search hits as cards in a RecyclerView, each with a title, a description and an
 * image loaded through the injected image wrapper named "glide". The constructor injects the
 * wrapper before any bind can happen. setData swaps the list and redraws it. A tap on a card
 * reports the card view and its adapter position to the listener set through
 * SetOnItemClickListener.
 */
package de.selvivo.android.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Simple adapter for topic review items in search.
 */
public class TopicReviewViewAdapter extends RecyclerView.Adapter<TopicReviewViewAdapter.TopicViewHolder> {

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        private ImageView imageView;

        protected TextView description;

        public TopicViewHolder(View layoutView) {
            super(layoutView);

            // The layout root must be a CardView, or this cast throws ClassCastException.
            // Preventing corner overlap keeps the content inside the rounded corners.
            CardView v = (CardView) layoutView;
            v.setPreventCornerOverlap(true);

            this.title = layoutView.findViewById(R.id.title);
            this.imageView = layoutView.findViewById(R.id.image);
            this.description = layoutView.findViewById(R.id.description);
            layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be set before cards
                    // can be tapped. getAdapterPosition returns NO_POSITION (-1) while an item is
                    // being removed.
                    mItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getDescription() {
            return description;
        }
    }

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private List<SearchEntry> data;
    private final Context context;
    private OnItemClickListener mItemClickListener;

    public TopicReviewViewAdapter(Context context, List<SearchEntry> data) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so both the constructor and setData need a non-null list.
        return data.size();
    }

    public SearchEntry getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        SearchEntry.Source source = data.get(position).getSource();

        holder.getTitle().setText(source.getTitle());
        holder.getDescription().setText(source.getDescription());
        imageWrapper.load(holder.getImageView(), source.getImageUrl());
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_review, parent, false);
        return new TopicViewHolder(itemHolder);
    }

    public void setData(List<SearchEntry> data) {
        // The list is kept by reference, and every row is redrawn with no item-level change
        // notices.
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
