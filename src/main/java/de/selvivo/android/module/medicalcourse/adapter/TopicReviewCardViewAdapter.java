/*
 * Shows TopicReview items as cards with a title, a description and an image loaded through the
 * injected ImageWrapper. Each card's click is forwarded, with its adapter position, to the
 * listener set through SetOnItemClickListener. setData swaps in a new list and rebinds everything.
 * getItem lets the listener's owner look up the item behind a reported position.
 */
package de.selvivo.android.module.medicalcourse.adapter;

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
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TopicReviewCardViewAdapter extends RecyclerView.Adapter<TopicReviewCardViewAdapter.TopicViewHolder> {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * Has to be set before any card is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener mItemClickListener;

    private List<TopicReview> data;

    /**
     * Injection is unconditional, so the context must have a SelvivoApplication as its
     * application context.
     */
    public TopicReviewCardViewAdapter(Context context, List<TopicReview> data) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. The constructor and setData store it without checking.
        return data.size();
    }

    public TopicReview getItem(int position) {
        return data.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {

        protected TextView title;
        protected TextView description;
        private ImageView imageView;

        public TopicViewHolder(View v) {
            super(v);

            // The cast requires item_topic_review's root view to be a CardView. Corner-overlap
            // prevention keeps content from being drawn over the rounded corners.
            CardView cardView = (CardView) v;
            cardView.setPreventCornerOverlap(true);

            title = v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
            description = v.findViewById(R.id.description);

            // The handler is attached once per holder, not per bind, so it reports whatever
            // position the holder has when tapped. During layout changes that can be
            // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // call item click interface listener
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

        public TextView getDescription() { return description; }
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        TopicReview review = data.get(position);

        holder.getTitle().setText(review.getTitle());
        holder.getDescription().setText(review.getDescription());
        // The image URL goes to the ImageWrapper as given. Loading and caching are up to that
        // implementation.
        imageWrapper.load(holder.getImageView(), review.getImageUrl());
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_topic_review, parent, false);

        return new TopicViewHolder(v);
    }

    public void setData(List<TopicReview> data) {
        // Stores the caller's list itself, without a copy, so later changes to it show up the next
        // time rows bind.
        this.data = data;

        notifyDataSetChanged();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
