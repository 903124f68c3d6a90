/*
 * Shows curriculum items as cards in a RecyclerView and opens a course when a card is tapped. The
 * constructor keeps the item list and an optional row cap, then has the application's Dagger
 * component inject the mediator, image loader and application fields, so they are set before any
 * bind. onBindViewHolder fills the title, subline, logo and progress of each row. The click
 * handler saves a Course built from the item in Realm and then asks the mediator to open it by
 * uid, while getItemCount caps the shown count by limit.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CurriculumContentCardAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    @Inject
    SelvivoApplication application;

    @Named("application")
    @Inject
    ModuleMediator moduleMediator;

    @Named("glide")
    @Inject
    ImageWrapper imageWrapper;




    /**
     * Kept by reference, not copied; positions given to onBindViewHolder index straight into it.
     */
    private final List<Item> items;

    /**
     * Null means no cap; see getItemCount.
     */
    private Integer limit;

    public CurriculumContentCardAdapter(Context context, List<Item> items, Integer limit) {
        this.items = items;
        this.limit = limit;
        SelvivoApplication application = (SelvivoApplication) context.getApplicationContext();
        // Every @Inject field is null until this call returns.
        application.component().inject(this);
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_curriculum, parent, false);

        return new CurriculumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CurriculumViewHolder viewHolder, int position) {
        Item item = items.get(position);
        viewHolder.curriculumTitleTitleTextView.setText(item.getTitle());
        viewHolder.curriculumSubtitleTitleTextView.setText(item.getFormattedSubline());

        try {
            // With a null or empty logo, no image is loaded and the icon view is cleared.
            if(item.getLogo() != null && !item.getLogo().isEmpty()) {
                imageWrapper.loadSvg(viewHolder.iconImageView, item.getLogo());
            } else {
                viewHolder.iconImageView.setImageDrawable(null);
            }
        }
        catch (Exception e) {
            Log.e(SchedulesAdapter.class.getSimpleName(), e.getLocalizedMessage(), e);
        }
        // Rows are recycled, so both branches set visibility; otherwise a bar shown for an earlier
        // item could stay visible on a row without progress.
        if (item.getProgress() != null) {
            viewHolder.linearProgressBar.setVisibility(View.VISIBLE);
            // getVideo() must be non-null whenever progress is set, because this line sits outside
            // the try block.
            viewHolder.linearProgressBar.setProgress(item.getProgress().getVideo().getPercent());
        } else {
            viewHolder.linearProgressBar.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            // MAKE COURSE
            Course course = new Course();
            course.setNormalizedTitle(item.getNormalizedTitle());
            course.setTitle(item.getTitle());
            // The uid is the item id as a string, so id 42 becomes "42", and the same string is
            // passed to the mediator below.
            course.setUId(String.valueOf(item.getId()));

            // try-with-resources closes the Realm instance, and the transaction is committed
            // before openCourse is called.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> Course.updateCourse(course));
            }

            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", course.getUId());
            moduleMediator.openCourse(bundle);
        });

    }

    @Override
    public int getItemCount() {
        int n = items != null ? items.size() : 0;

        // Example: 10 items with limit 3 gives 3, 2 items with limit 3 gives 2, a null limit gives
        // all items, and a null list gives 0.
        if (limit != null && limit < n) {
            return limit;
        }
        else {
            return n;
        }
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
        // The count can change, so the whole data set is rebound.
        notifyDataSetChanged();
    }

}
