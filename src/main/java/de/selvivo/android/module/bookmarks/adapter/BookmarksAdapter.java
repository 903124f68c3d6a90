/*
 * Shows bookmarks as a list of title rows and sends a tap either to that bookmark's list or to an
 * unlock screen. The constructor injects the application, the preferences and the
 * "application"-named ModuleMediator through the app component. onCreateViewHolder inflates
 * listitem_bookmark rows, and onBindViewHolder sets the title and attaches the click handler. The
 * list is kept as passed in and never replaced, so showing a different list needs a new adapter.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {

    private final Context context;
    private final List<Bookmark> items;

    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences appSharedPreferences;
    @Inject @Named("application") ModuleMediator moduleMediator;

    /**
     * The application context must be a SelvivoApplication. Injection runs first, so the injected
     * fields are set before any row is bound.
     */
    public BookmarksAdapter(Context context, List<Bookmark> items) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.items = items;
        this.context = context;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        // position is always below getItemCount, so a null list (count 0) never reaches this get.
        Bookmark item = items.get(position);
        holder.titleTextView.setText(item.getTitle());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Access is checked when the row is tapped, not when it is bound, so a change in
                // the user's access applies without rebinding; getLoggedInUser is dereferenced, so
                // a user must be logged in.
                if (appSharedPreferences.hasUserAccess(application.getLoggedInUser().getUId())) {
                    Bundle bundle = new Bundle();
                    // The id is stored with putSerializable under the "bookmark" key, so it
                    // travels boxed rather than as a primitive.
                    bundle.putSerializable("bookmark", item.getId());
                    moduleMediator.openBookmarkList(bundle);
                }else{
                    Bundle bundle = new Bundle();
                    // Users without access go to the unlock flow with view state 0 instead of the
                    // bookmark list.
                    bundle.putInt("free_trial_on_demand_view_state",0);
                    moduleMediator.unlockContent(bundle);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return (items != null) ? items.size() : 0;
    }
}
