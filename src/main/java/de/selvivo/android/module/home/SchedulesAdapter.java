/*
 * Injects its module mediator and image loader from the application's Dagger component in the
 * constructor. Each Item is bound into a CurriculumViewHolder with its title, subline, an optional
 * SVG logo and an optional progress bar. On tap, a Course built from the item is written to Realm
 * in a transaction, and its uid is then handed to the mediator in a Bundle.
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

/**
 * Rows of the study schedules card. Tapping a row saves it as a course and opens that course.
 */
public class SchedulesAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    @Named("application")
    @Inject
    ModuleMediator moduleMediator;

    @Named("glide")
    @Inject
    ImageWrapper imageWrapper;

    /**
     * The adapter keeps the list reference it is given and does not copy it; a null list is
     * allowed and shows no rows.
     */
    private final List<Item> items;

    public SchedulesAdapter(Context context, List<Item> items) {
        this.items = items;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            // A null or empty logo clears the image, so a recycled row never keeps the previous
            // item's icon.
            if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                imageWrapper.loadSvg(viewHolder.iconImageView, item.getLogo());
            } else {
                viewHolder.iconImageView.setImageDrawable(null);
            }
        } catch (Exception e) {
            // Any image-loading error is logged and swallowed, so the progress bar and click
            // listener below are still bound.
            Log.e(SchedulesAdapter.class.getSimpleName(), e.getLocalizedMessage(), e);
        }

        if (item.getProgress() != null) {
            viewHolder.linearProgressBar.setVisibility(View.VISIBLE);
            // The percent is used directly as the progress value; for example, 40 sets progress
            // 40, which shows as 40% on a bar with the default maximum of 100.
            viewHolder.linearProgressBar.setProgress(item.getProgress().getVideo().getPercent());
        } else {
            // GONE both hides the bar and frees its space, and it resets a recycled row that
            // showed progress for an earlier item.
            viewHolder.linearProgressBar.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row opens the course it currently shows.
        viewHolder.itemView.setOnClickListener(v -> {
            Course course = new Course();
            course.setNormalizedTitle(item.getNormalizedTitle());
            course.setTitle(item.getTitle());
            // The numeric id becomes the uid string; for example, id 42 becomes "42", which is
            // also the value passed under arg_course_uid.
            course.setUId(String.valueOf(item.getId()));

            // executeTransaction runs synchronously, so the course is committed before openCourse
            // is called; try-with-resources then closes the Realm instance.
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
        // A null list counts as empty: null gives 0 rows, and a list of 3 items gives 3.
        return items != null ? items.size() : 0;
    }
}
