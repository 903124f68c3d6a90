/*
 * RecyclerView adapter that lists assignment items. It drops items whose first content type it
 * cannot show. For each row it binds the title, subline, progress bar, type icon and status icon.
 * On a tap it routes by content type to a lecture, a course or a question-bank web view. The
 * adapter shares its list with the caller, so filtering in the constructor and in setItems changes
 * that list too. Navigation goes through the injected moduleMediator, which the component
 * injection in the constructor must set before any row is tapped.
 */
package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;

import io.realm.Realm;

import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Named;

public class AssignmentsAdapter extends RecyclerView.Adapter<AssignmentsViewHolder> {
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    private List<Item> items;

    /**
     * Null means no cap. Otherwise getItemCount shows at most this many rows, while items may hold
     * more.
     */
    private Integer limit;
    private final Context context;


    /**
     * The filter edits the caller's list in place, and this adapter keeps that same list. The list
     * must be modifiable. The application context must be a SelvivoApplication.
     */
    public AssignmentsAdapter(Context context, List<Item> items, Integer limit) {
        this.items = items;
        this.limit = limit;
        // Filtering runs before any binding, so onBindViewHolder only ever sees the five known
        // content types.
        removeUnsupportedItems(items);
        this.context = context;
        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
    }

    // Keeps only items whose first content has a type this adapter can display.
    private void removeUnsupportedItems(List<Item> items) {
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove would cause mid-loop. Each item needs at least one content entry, or get(0)
        // throws.
        ListIterator<Item> iterator = items.listIterator();
        while (iterator.hasNext()) {
            Item element = iterator.next();

            // TextUtils.equals treats a null type as unequal to every name, so items with a null
            // first type are removed too. Example: first types course, quiz, lecture leave only
            // the course and lecture items.
            if (!TextUtils.equals(element.getContent().get(0).getType(), "course") &&
                    !TextUtils.equals(element.getContent().get(0).getType(), "lecture") &&
                    !TextUtils.equals(element.getContent().get(0).getType(), "basic_course") &&
                    !TextUtils.equals(element.getContent().get(0).getType(), "qbank_test") &&
                    !TextUtils.equals(element.getContent().get(0).getType(), "qbank_exam")
            )
                iterator.remove();
        }
    }

    @Override
    public AssignmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_assignment, parent, false);
        AssignmentsViewHolder viewHolder = new AssignmentsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AssignmentsViewHolder holder, int position) {

        Item item = items.get(position);

        holder.assignmentTitleTitleTextView.setText(item.getTitle());
        holder.durationDueDateTextView.setText(item.getFormattedSublineTextVideo(context));
        // Progress bars only support tint lists from API 21, so older devices keep the default
        // tint.
        if (Build.VERSION.SDK_INT >= 21) {
            int color = ContextCompat.getColor(context, R.color.application);
            // An alpha of 154 out of 255 makes the application colour about 60 percent opaque.
            int color80 = Color.argb(154, Color.red(color), Color.green(color), Color.blue(color));

            holder.linearProgressBar.setProgressTintList(ColorStateList.valueOf(color80));
        }
        // intValue truncates the percentage, so 66.9 shows as 66.
        holder.linearProgressBar.setProgress(item.getProgress().getPercentage().intValue());

        // These codes apply only within this switch and differ from the ones in the click handler;
        // only the chosen drawable matters. course and basic_course share the playlist icon.
        int contentType;
        switch (item.getContent().get(0).getType()) {
            case "lecture":
                contentType = 0;
                break;
            case "course":
                contentType = 1;
                break;
            case "qbank_test":
                contentType = 2;
                break;
            case "qbank_exam":
                contentType = 3;
                break;
            case "basic_course":
                contentType = 4;
                break;
            // Filtered items do not reach this branch. If one did, the holder would keep whatever
            // icon an earlier row left on it.
            default:
                contentType = -1;
        }
        switch (contentType) {
            case 0:
                holder.iconImageView.setImageResource(R.drawable.ic_baseline_play_arrow_24px);
                break;
            case 1:
                holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                break;
            case 2:
                holder.iconImageView.setImageResource(R.drawable.ic_qbank_24px);
                break;
            case 3:
                holder.iconImageView.setImageResource(R.drawable.ic_exam_24px);
                break;
            case 4:
                holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                break;
            default:
                break;
        }

        int status;
        // Switching on a String calls hashCode, so a null status throws here. Any unknown non-null
        // status falls back to the not-attempted icon below.
        switch (item.getProgress().getStatus()) {
            case "not-attempted":
                status = 1;
                break;
            case "in-progress":
                status = 0;
                break;
            case "completed":
                status = 2;
                break;
            case "overdue":
                status = 4;
                break;
            case "not-on-track":
                status = 3;
                break;
            default:
                status = -1;
        }
        switch (status) {
            case 0:
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
                break;
            case 1:
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                break;
            case 2:
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_completed);
                break;
            case 3:
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_on_track);
                break;
            case 4:
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_overdue);
                break;
            default:
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                break;
        }

        // The listener captures this row's item. It is replaced on every bind, so a recycled
        // holder always opens the item it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();

            int type;
            switch (item.getContent().get(0).getType()) {
                case "lecture":
                    type = 0;
                    break;
                case "course":
                    type = 1;
                    break;
                case "basic_course":
                    type = 2;
                    break;
                case "qbank_test":
                    type = 3;
                    break;
                case "qbank_exam":
                    type = 4;
                    break;
                default:
                    type = -1;
            }

            switch (type) {
                case 0:
                    // Lecture.getLuid converts the numeric content id to the lecture uid string,
                    // and normalized_title and title travel with it.
                    args.putString("arg_lecture_uid", Lecture.getLuid(item.getContent().get(0).getId().intValue()));
                    args.putString("normalized_title", item.getContent().get(0).getNormalizedTitle());
                    args.putString("title", item.getContent().get(0).getTitle());
                    moduleMediator.openLecture(args);
                    break;
                case 1:
                case 2:
                    // course and basic_course both build a minimal Course from the first content
                    // entry and store it before opening it by uid.
                    final Course course = new Course();
                    course.setNormalizedTitle(item.getContent().get(0).getNormalizedTitle());
                    course.setTitle(item.getContent().get(0).getTitle());
                    course.setUId(String.valueOf(item.getContent().get(0).getId()));

                    // executeTransaction commits on success and cancels on an exception. The
                    // finally block closes the instance either way, so no Realm stays open after a
                    // tap.
                    final Realm realm = Realm.getDefaultInstance();

                    try {
                        realm.executeTransaction((Realm bgRealm) -> Course.updateCourse(course));
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                    Bundle args2 = new Bundle();
                    args2.putString("arg_course_uid", course.getUId());
                    moduleMediator.openCourse(args2);
                    break;
                case 3:
                case 4:
                    // For single-attempt tests the user first sees a dialog; all other tests open
                    // the web view directly.
                    boolean singleAttempt = item.getContent().get(0).isSingleAttempt();

                    if (singleAttempt) {
                        // A retry is offered while attempts are below the allowed count: 1 of 2
                        // gives true, 2 of 2 gives false.
                        boolean toRetry = item.getContent().get(0).getTestAttemptsCount() < item.getContent().get(0).getTestAllowedAttemptsCount();
                        showDialog(toRetry, item.getContent().get(0).getUrl());
                    } else {
                        context.startActivity(QOTDWebviewActivity.createIntentForAssignments(context, item.getContent().get(0).getUrl()));
                    }
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * With toRetry, the dialog offers to open url again or to dismiss. Without it, the dialog only
     * reports the test as done and shows an OK button.
     */
    public void showDialog(boolean toRetry, String url){
        AlertDialog dialog;
        if (toRetry) {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.dialog_qbank_test_title))
                    .setMessage(R.string.dialog_qbank_test_content)
                    .setPositiveButton(R.string.dialog_qbank_test_negative, (di, which) -> {
                        context.startActivity(QOTDWebviewActivity.createIntentForAssignments(context, url));
                    })
                    .setNegativeButton(R.string.dialog_qbank_test_positive, (di, which) -> {
                        di.dismiss();
                    })
                    .create();
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.dialog_qbank_test_done_title))
                    .setMessage(R.string.dialog_qbank_test_done_content)
                    .setPositiveButton(R.string.response_ok, (di, which) -> {
                        di.dismiss();
                    })
                    .create();
        }

        // The positive button exists only once the dialog is shown, so the tint is applied in the
        // show listener. The null check covers a dialog without that button.
        dialog.setOnShowListener(di -> {
            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (b != null) {
                b.setTextColor(ContextCompat.getColor(context, R.color.application));
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Example: 12 items with limit 5 give 5, with limit null or 20 they give 12, and a null
        // list gives 0.
        int size = 0;
        if (items != null)
            size = items.size();
        if (limit != null && limit < size)
            size = limit;

        return size;
    }

    /**
     * Filters the page first and then appends it to the shared list, so nextPage itself is also
     * edited. notifyDataSetChanged rebinds every row, not just the new ones.
     */
    public void setItems(List<Item> nextPage) {
        removeUnsupportedItems(nextPage);
        items.addAll(nextPage);

        notifyDataSetChanged();
    }
}
