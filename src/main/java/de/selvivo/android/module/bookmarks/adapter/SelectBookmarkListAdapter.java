/*
 * Lists bookmark lists with a checkbox showing whether the current item is already in each one,
 * and toggles membership on tap. Binding draws the checkbox from isHasBookmarkedItem. When the
 * device is online, a tap starts the ApiService add/remove action for the given scope and course
 * id, logs a Firebase analytics event and posts a ProgressEvent on the default EventBus. The tap
 * never changes the row's own flag, so the checkbox changes only once setItems supplies an updated
 * list.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.events.ProgressEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectBookmarkListAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {

    private final Context context;
    /**
     * Not final because setItems replaces it.
     */
    private List<Bookmark> items;
    /**
     * Passed to the API request and compared with "lectures" to choose which analytics event is
     * logged.
     */
    private String scope;
    private int courseId;

    @Inject
    SelvivoApplication application;

    public SelectBookmarkListAdapter(Context context, List<Bookmark> items, int courseId, String scope) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.items = items;
        this.context = context;
        this.courseId = courseId;
        this.scope = scope;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_choose_bookmark_list, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark item = items.get(position);
        holder.titleTextView.setText(item.getTitle());

        // Checked icon when the item is already on this list, unchecked icon otherwise.
        int resId = item.isHasBookmarkedItem() ? R.drawable.checkbox_right : R.drawable.checkbox_unselected;
        holder.selected.setBackgroundResource(resId);

        holder.itemView.setOnClickListener(view -> {
            // Offline taps only show a dialog; no request is sent and no ProgressEvent is posted.
            if (!application.isConnected()) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.message_no_internet_connection))
                        .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                        .setPositiveButton(context.getString(R.string.response_ok), (dialogInterface, i) -> {

                        }).show();
            } else {
                // The second argument is the requested new state, the negation of the current
                // flag, so a checked row asks for removal and an unchecked row asks for adding.
                ApiService.startActionAddItemToBookmarkList(
                        context,
                        !item.isHasBookmarkedItem(),
                        scope,
                        item.getId(),
                        courseId
                );

                // TextUtils.equals accepts a null scope, so any scope other than "lectures",
                // including null, is logged as a course event. Add versus remove follows the same
                // flag as the request: for example, an unchecked row with scope "lectures" logs a
                // lecture add event.
                if (TextUtils.equals(scope, "lectures")) {
                    if (!item.isHasBookmarkedItem()) {
                        FirebaseAnalyticsTracker.getInstance().trackBookmarksLectureAddEvent(context);
                    } else {
                        FirebaseAnalyticsTracker.getInstance().trackBookmarksLectureRemoveEvent(context);
                    }
                } else {
                    if (!item.isHasBookmarkedItem()) {
                        FirebaseAnalyticsTracker.getInstance().trackBookmarksCourseAddEvent(context);
                    } else {
                        FirebaseAnalyticsTracker.getInstance().trackBookmarksCourseRemoveEvent(context);
                    }
                }


                // Posted right after the request is started and regardless of its outcome, since
                // nothing here waits for the request to finish.
                EventBus.getDefault().post(new ProgressEvent());
            }

        });
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    /**
     * Replaces the list and redraws every row; passing null makes the list show as empty.
     */
    public void setItems(List<Bookmark> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
}
