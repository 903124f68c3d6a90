/*
 * Shows courses as cards in a RecyclerView, each with its title and an image loaded through the
 * injected ImageWrapper. The constructor injects before any bind can run. addItems appends a page
 * with a range insert. A tap reports the card's current adapter position to the listener set
 * through SetOnItemClickListener.
 */
package de.selvivo.android.module.discover.adapter;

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
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Course cards with image and title. A tap is handed to the item click listener.
 */
public class CoursesCardViewAdapter extends RecyclerView.Adapter<CoursesCardViewAdapter.CourseViewHolder> {

    /**
     * Package-private so the members injector in this package can assign it; only onBindViewHolder
     * reads it.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    protected final Context context;
    protected List<Course> coursesList;
    private OnItemClickListener itemClickListener;

    public CoursesCardViewAdapter(Context context, List<Course> courses) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        // A null list becomes an empty one, so getItemCount and addItems need no null checks; a
        // non-null list is kept as given, not copied.
        this.coursesList = courses != null ? courses : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return coursesList.size();
    }

    public Course getItem(int position) {
        return coursesList.get(position);
    }

    /**
     * Appends the courses to the shown ones.
     */
    public void addItems(List<Course> courses) {
        // Example: 10 cards shown plus 5 courses gives a copy of 15 and an insert of positions 10
        // to 14. Swapping in a copy leaves the earlier list untouched; courses must not be null,
        // since addAll would throw.
        int start = coursesList.size();
        List<Course> items = new ArrayList<>(coursesList);
        items.addAll(courses);
        coursesList = items;
        notifyItemRangeInserted(start, courses.size());
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = coursesList.get(position);
        holder.title.setText(course.getTitle());
        imageWrapper.load(holder.imageView, course.getImageURL());
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after items are inserted above.
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    public void SetOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;
        /**
         * This adapter's binding leaves it untouched; SelectableCoursesCardViewAdapter shows or
         * hides it.
         */
        View selectedView;

        /**
         * The root of item_cardview_course must be a CardView, or the cast in this constructor
         * throws.
         */
        public CourseViewHolder(View view) {
            super(view);
            ((CardView) view).setPreventCornerOverlap(true);
            title = view.findViewById(R.id.title);
            imageView = view.findViewById(R.id.image);
            selectedView = view.findViewById(R.id.selected_view);
        }
    }
}
