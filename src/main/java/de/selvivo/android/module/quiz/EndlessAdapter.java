/*
 * Provides a RecyclerView adapter base that shows a list of items and, while more data is being
 * fetched, one extra loading footer row after the last item. When attached to a RecyclerView it
 * installs a scroll listener. That listener's onMoreRequired callback forwards to the
 * OnMoreDataRequired given to the constructor until loading is marked finished. Callers feed each
 * fetched page back through appendData, which either inserts the new items or, on an empty page,
 * removes the footer and stops further requests. Subclasses create, bind and recycle only the data
 * rows.
 */
package de.selvivo.android.module.quiz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

import java.util.List;

public abstract class EndlessAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public static final String TAG = EndlessAdapter.class.getSimpleName();

    /**
     * Backing list stored as passed in; appendData adds to this same object, so the caller's list
     * grows with it.
     */
    protected List<T> list;
    /**
     * Null until onAttachedToRecyclerView runs, and getItemCount and getItemViewType read its
     * loading flag, so the adapter must be attached before they are called.
     */
    protected OnScrollListener listener;
    protected final Context context;

    private final LinearLayoutManager layoutManager;
    private OnMoreDataRequired onMoreDataRequired;

    public static final int FOOTER_ITEM = 0;
    public static final int DEFAULT_ITEM = 1;

    public EndlessAdapter(Context context, LinearLayoutManager layoutManager, OnMoreDataRequired onMoreDataRequired, List<T> list) {
        super();

        this.list = list;
        this.context = context;
        this.onMoreDataRequired = onMoreDataRequired;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is built on each attach, tied to the layout manager given at
        // construction.
        listener = new OnScrollListener(layoutManager) {
            @Override
            public void onMoreRequired(int lastVisibleItemPosition) {
                // Once an empty page has arrived, hasFinishedLoadingData stays true and no further
                // requests reach the callback.
                if (!listener.hasFinishedLoadingData) {
                    onMoreDataRequired.onMoreDataRequired(lastVisibleItemPosition);
                }
            }
        };
        recyclerView.addOnScrollListener(listener);
        // Runs the scroll callback once with zero deltas so the initial state is checked without
        // waiting for the user to scroll.
        listener.onScrolled(recyclerView, 0, 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() is one past the last item: with 10 items and loading true,
        // getItemCount is 11 and position 10 is the footer.
        return (position == list.size() && listener.loading) ? FOOTER_ITEM : DEFAULT_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item_footer_loading, parent, false);
            return (VH) new FooterViewHolder(view);
        } else {
            return onCreateItemHolder(parent, viewType);
        }
    }

    public void onBindViewHolder(VH viewHolder, int position) {
        // The footer row has nothing to bind, so only data rows reach the subclass.
        if (getItemViewType(position) != FOOTER_ITEM) {
            onBindItemHolder(viewHolder, position);
        }
    }

    @Override
    public void onViewRecycled(VH holder) {
        if (holder.getItemViewType() != FOOTER_ITEM) {
            onItemRecycled(holder);
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            if (listener.loading) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Appends data to list
     * @param items list of items
     */
    public void appendData(List<T> items) {
        if (items.size() == 0) {
            // when there is no more data returned, remove loading progress bar
            notifyItemRemoved(list.size());

            listener.hasFinishedLoadingData = true;
            listener.loading = false;

            Log.d(TAG, "Finished loading listings - no more data to load.");
        } else {
            list.addAll(items);
            // The new range starts at the old size: 10 existing items plus 5 new ones gives
            // notifyItemRangeInserted(10, 5).
            notifyItemRangeInserted(list.size() - items.size(), items.size());
        }
    }

    protected abstract void onBindItemHolder(VH viewHolder, int position);

    protected abstract VH onCreateItemHolder(ViewGroup parent, int viewType);

    /**
     * Called when an item is recycled.
     *
     * @param holder The holder of recycled item.
     */
    protected abstract void onItemRecycled(VH holder);

}
