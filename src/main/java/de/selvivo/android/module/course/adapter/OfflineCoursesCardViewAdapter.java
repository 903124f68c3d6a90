/*
 * Binds a list of courses to offline course cards in a RecyclerView. Each card shows the title, an
 * image (a local file when one exists, otherwise the remote URL), a downloaded marker and the
 * learn progress. A disabled overlay appears when offline mode is on and the course has no
 * downloaded lectures. Taps reach the single listener set through SetOnItemClickListener, but only
 * while the overlay is hidden, and each card's toolbar opens a popup menu. setCourses and
 * setOfflineMode replace state and redraw every card.
 */
package de.selvivo.android.module.course.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class OfflineCoursesCardViewAdapter extends RecyclerView.Adapter<OfflineCoursesCardViewAdapter.CourseViewHolder> {
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    private final Context context;
    /**
     * Held by reference, not copied; getItemCount, getItem and onBindViewHolder all read whichever
     * list was last assigned.
     */
    private List<Course> coursesList;
    /**
     * Read on every bind; setOfflineMode calls notifyDataSetChanged so cards already on screen
     * pick up the new overlay state.
     */
    private boolean isOfflineMode;
    private OnItemClickListener mItemClickListener;

    public OfflineCoursesCardViewAdapter(Context context, List<Course> courses) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.coursesList = courses;
    }

    public int getItemCount() {
        return this.coursesList.size();
    }

    public Course getItem(int index) {
        return this.coursesList.get(index);
    }

    public void setOfflineMode(boolean offlineMode) {
        this.isOfflineMode = offlineMode;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = this.coursesList.get(position);
        holder.title.setText(course.getTitle());
        // The marker is shown when the course has downloaded lectures or a non-empty question
        // list, and hidden only when both are missing; a null question list counts as empty.
        holder.offlineView.setVisibility((!course.hasDownloadedLectures() && (course.getQuestions() == null || course.getQuestions().isEmpty())) ? View.GONE : View.VISIBLE);
        File imageFile = null;
        // If building the local path throws, imageFile stays null and the remote image URL is
        // loaded instead.
        try {
            imageFile = new File(FileUtils.getImageLocalFileName(this.context, course.getNormalizedTitle(), course.getImageURL()));
        } catch (Exception e) {
            Log.d("GridListAdapter", "Can not Locate the file:" + e.getMessage());
        }
        if (imageFile == null || !imageFile.exists()) {
            this.imageWrapper.load(holder.imageView, course.getImageURL());
        } else {
            this.imageWrapper.load(holder.imageView, "file:///" + imageFile.getAbsolutePath());
        }
        // Zero means disabled: offline mode on with no downloaded lectures gives 0 and a visible
        // overlay; every other combination gives 1 and hides it.
        int disableValue = isOfflineMode && !course.hasDownloadedLectures()?0:1;
        holder.overlay.setVisibility(disableValue==0 ? View.VISIBLE : View.GONE);

        CourseLearnProgress progress = course.getCourseLearnProgress();
        // Defaults to 0 percent; replaced below only when the course has progress and the text
        // view was found.
        String learnProgressValueText = String.format("%s%% %s", new Object[]{Integer.valueOf(0), this.context.getResources().getString(R.string.label_learn_progress_percentage)});
        if (!(progress == null || holder.valueTextView == null)) {
            learnProgressValueText = String.valueOf(String.format("%s%% %s", new Object[]{Integer.valueOf(progress.getValue()), this.context.getResources().getString(R.string.label_learn_progress_percentage)}));
        }
        // The position is captured at bind time and the listener field is read at tap time. Taps
        // are ignored while the overlay is visible. After one delivered click the card's listener
        // is removed, so further taps do nothing until the card is bound again. With no item
        // listener set, the tap is dropped and the card's listener stays.
        holder.itemView.setOnClickListener(v-> {
            if (holder.overlay.getVisibility()!=View.VISIBLE) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v,position);
                    holder.itemView.setOnClickListener(null);
                }
            }
        } );
        holder.valueTextView.setText(learnProgressValueText);
        // Without progress the bar is reset to 0 by this bind.
        if (holder.progress != null) {
            holder.progress.setProgress(progress == null ? 0 : progress.getValue());
        }
    }

    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_course_offline, parent, false));
    }

    public void setCourses(List<Course> courses) {
        this.coursesList = courses;
        notifyDataSetChanged();
    }
/**
 * Keeps a single listener, replacing any earlier one; bound cards use it on their next tap because
 * the click lambda reads the field then.
 */
public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
}
public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;
        ImageView offlineView;
        TextView valueTextView;
        ProgressBar progress;
        View overlay;
        TextView answeredQuestionsTextView;
        View trialView,toolbar;

        public CourseViewHolder(View view) {
            super(view);
            ((CardView) view).setPreventCornerOverlap(true);
            this.title = view.findViewById(R.id.title);
            this.imageView = view.findViewById(R.id.image);
            this.offlineView = view.findViewById(R.id.downloaded_icon_view);
            this.progress = view.findViewById(R.id.progress_learn_progressbar);
            this.overlay = view.findViewById(R.id.diasabled_overlay_view);
            this.valueTextView = view.findViewById(R.id.learn_progress_percentage);
            this.answeredQuestionsTextView = view.findViewById(R.id.learn_progress_answeredQuestions);
            this.trialView = view.findViewById(R.id.trial);
            this.toolbar = view.findViewById(R.id.toolbar_main);
            // Requires the layout to contain toolbar_main; the popup is created anew on each tap.
            toolbar.setOnClickListener(v-> showFilterPopup(v));
        }

        private void showFilterPopup(View v) {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.context_trial, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // Only the remove-trial item is handled, with a short toast (duration 0 is
                    // Toast.LENGTH_SHORT); returning false leaves other items unhandled.
                    if (item.getItemId() == R.id.action_remove_trial_course) {
                        Toast.makeText(v.getContext(), "Remove trial course!", 0).show();
                        return true;
                    }
                    return false;
                }
            });
            popup.show();
        }
    }
}
