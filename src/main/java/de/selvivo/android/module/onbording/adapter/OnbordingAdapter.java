/*
 * RecyclerView adapter that lists the choices of a registration flow step, one title row per item.
 * Clicks do not navigate by themselves. They post an event to the default EventBus, and the
 * registered subscriber handles the step change or the start of registration.
 */
package de.selvivo.android.module.onbording.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.module.onbording.UserRegisterFlowItem;
import de.selvivo.android.service.api.events.OpenNextRegFlowEventStep;
import de.selvivo.android.service.api.events.OpenRegistrationFlowEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Choices of a registration flow step. A tap posts the next step, or the chosen topic once the
 * flow has no further step.
 */
public class OnbordingAdapter extends RecyclerView.Adapter<OnbordingAdapter.ItemViewHolder> {

    /**
     * May be null, in which case the list counts as empty. setItems replaces it as a whole.
     */
    private List<UserRegisterFlowItem> items;

    public OnbordingAdapter(List<UserRegisterFlowItem> items) {
        this.items = items;
    }

    public void setItems(List<UserRegisterFlowItem> items) {
        this.items = items;
        // Redraws every row, because no change is tracked per item.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_onbording, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        UserRegisterFlowItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The listener is replaced on each bind and captures the item of that bind, so a recycled
        // holder never acts for the row it showed before.
        holder.itemView.setOnClickListener(view -> {
            // An item with a next step opens that step; otherwise its topic id is posted to start
            // registration.
            if (item.getNext() != null) {
                EventBus.getDefault().post(new OpenNextRegFlowEventStep(item.getNext()));
            } else {
                EventBus.getDefault().post(new OpenRegistrationFlowEvent(item.getTopicId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TextView title;

        ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
