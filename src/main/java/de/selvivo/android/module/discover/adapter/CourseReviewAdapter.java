package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Review;

import java.util.ArrayList;
import java.util.List;

/**
 * Review rows in the given layout.
 */
public class CourseReviewAdapter extends RecyclerView.Adapter<CourseReviewAdapter.ReviewViewHolder> {

    private final Context context;
    private final int layoutResource;
    private List<Review> reviews;

    public CourseReviewAdapter(Context context, List<Review> reviews, int layoutResource, String totalReviews) {
        this.context = context;
        this.reviews = reviews != null ? reviews : new ArrayList<>();
        this.layoutResource = layoutResource;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(LayoutInflater.from(context).inflate(layoutResource, parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        Review review = reviews.get(position);
        holder.getHeadline().setText(review.getHeadline());
        holder.getDescription().setText(review.getContent());
        holder.getRatingBar().setRating(review.getRating());
        holder.getCreator().setText(String.format(" %s %s", review.getCreator(), review.getCreatedSince()));
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        private final TextView headline;
        private final TextView description;
        private final RatingBar ratingBar;
        private final TextView creator;

        public ReviewViewHolder(View view) {
            super(view);
            headline = view.findViewById(R.id.headline);
            description = view.findViewById(R.id.description);
            ratingBar = view.findViewById(R.id.rating_bar);
            creator = view.findViewById(R.id.creator);
        }

        public TextView getHeadline() {
            return headline;
        }

        public TextView getDescription() {
            return description;
        }

        public RatingBar getRatingBar() {
            return ratingBar;
        }

        public TextView getCreator() {
            return creator;
        }
    }
}
