/*
 * Binds a list of course items into lecture rows showing title, duration, thumbnail and a
 * watch-progress bar, and passes a tap to the mediator to open that lecture. The constructor keeps
 * a reference to the given list and asks the application component to fill the image loader,
 * mediator and application fields before any row is bound.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Lists recommended lectures and opens one on tap. Dependencies come from the application
 * component, so the context's application must be a SelvivoApplication.
 */
public class RecommendedLecturesAdapter extends RecyclerView.Adapter<RecentLecturesViewHolder> {
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private final List<Item> items;
    /**
     * Used for resources while binding; rows are inflated with the parent's context instead.
     */
    private final Context context;

    @Named("glide")
    @Inject
    ImageWrapper imageWrapper;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    public RecommendedLecturesAdapter(Context context, List<Item> courses) {
        this.items = courses;
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @NonNull
    @Override
    public RecentLecturesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_recent_lectures, parent, false);
        return new RecentLecturesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentLecturesViewHolder holder, final int position) {
        final Item item = items.get(position);

        holder.titleTextView.setText(item.getTitle());
        // Locale.US keeps the formatting independent of the device locale. The text is the
        // converted duration, a space, and the localized minutes label.
        String lectureDurationText = String.format(
                Locale.US,
                "%s %s",
                SecondsUtils.convertSecondsToHMmSs(item.getDuration()),
                context.getResources().getString(R.string.label_minutes));

        holder.durationTextView.setText(lectureDurationText);

        imageWrapper.load(holder.lectureImageView, item.getImage());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The lecture uid is derived from the item id narrowed to int, and these three
                // keys are what openLecture receives.
                bundle.putString("arg_lecture_uid", Lecture.getLuid(item.getId().intValue()));
                bundle.putString("normalized_title", item.getNormalizedTitle());
                bundle.putString("title", item.getTitle());
                moduleMediator.openLecture(bundle);
            }
        });

        // setProgressTintList exists from API 21 on, so older devices keep the default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int intColor = ContextCompat.getColor(context, R.color.application);
            // 154 of 255 is about 0.60; red, green and blue are taken unchanged from the
            // application colour.
            int alpha = 154; //60% opacity
            int colorWithTransparency = Color.argb(alpha, Color.red(intColor), Color.green(intColor), Color.blue(intColor));
            ColorStateList colorStateList = ColorStateList.valueOf(colorWithTransparency);
            holder.linearProgressBar.setProgressTintList(colorStateList);
        }

        // Items without progress hide the bar, which also resets the visibility a recycled row
        // kept from an earlier item.
        if (item.getProgress() != null) {
            holder.linearProgressBar.setVisibility(View.VISIBLE);
            holder.linearProgressBar.setProgress(item.getProgress().getVideo().getPercent());
        } else {
            holder.linearProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
