/*
 * Shows curriculum items as an accordion list in which at most one row is expanded at a time.
 * selectedItem holds the expanded position, and firstSelectedItem holds the position that matched
 * the starting curriculum id. Tapping a row moves selectedItem and rebinds every row. Only the
 * initially matched row highlights one of its two actions, chosen by isPreviousTest. Tapping
 * either action posts a SelectedPhaseQbankEvent on the default EventBus with that row's item and a
 * flag: true for previous tests, false for create test.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.Item;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;

import org.greenrobot.eventbus.EventBus;

public class CurriculumListAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    /**
     * -1 means no row is expanded, which is the result when mCurriculumId matches no item.
     */
    private int selectedItem = -1;
    private int firstSelectedItem = -1;
    private final Context context;
    private final QbankCurriculumList list;
    private boolean isPreviousTest;

    public CurriculumListAdapter(Context context, QbankCurriculumList list, int mCurriculumId, boolean isPreviousTest) {
        this.context = context;
        this.list = list;

        selectedItem = -1;
        this.isPreviousTest = isPreviousTest;
        // A linear search keeps the first item with the id, so a later duplicate is never
        // preselected. getItems() is read here without a null check, so list and its items must be
        // non-null when the adapter is built, even though getItemCount tolerates nulls.
        for (int i = 0; i < list.getItems().size(); i++) {
            if (list.getItems().get(i).getId() == mCurriculumId) {
                selectedItem = i;
                break;
            }
        }
        //This is the first selected item
        this.firstSelectedItem = selectedItem;
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_curriculum_qbank, parent, false);
        return new CurriculumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CurriculumViewHolder holder, int position) {
        final Item qbankCurriculumItem = list.getItems().get(position);
        holder.curriculumTitleTextView.setText(qbankCurriculumItem.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position captured by a
                // recycled holder can be out of date. During a layout pass it can be
                // RecyclerView.NO_POSITION (-1), which collapses every row.
                selectedItem = holder.getAdapterPosition();
                // A full refresh makes the previously expanded row bind again in its collapsed
                // state.
                CurriculumListAdapter.this.notifyDataSetChanged();
            }
        });

        // Each branch sets every color, visibility and rotation because holders are recycled, so
        // anything left unset would keep the look of another row.
        if (position == selectedItem) {
            //Expand case
            holder.curriculumTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.application));
            holder.createTestContainer.setVisibility(View.VISIBLE);
            holder.previousTestsContainer.setVisibility(View.VISIBLE);
            holder.dividerBegining.setVisibility(View.VISIBLE);
            holder.dividerEnd.setVisibility(View.VISIBLE);
            holder.arrowImageView.setRotation(270);
            // Example with the start id at position 2 and isPreviousTest false: row 2 opens with
            // create test highlighted. After a tap on row 4, row 4 opens with both actions grey
            // and row 2 collapses. After a tap on row 2 again, its highlight returns.
            if (position == firstSelectedItem) {
                if (isPreviousTest) {
                    //Previous Test
                    holder.previousTestsTextView.setTextColor(ContextCompat.getColor(context, R.color.application));
                    holder.createTestTextViev.setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
                } else {
                    //This is the first selected item and we should highlight the item which is selected
                    holder.previousTestsTextView.setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
                    holder.createTestTextViev.setTextColor(ContextCompat.getColor(context, R.color.application));
                }
            } else {
                //If user selects another item (far from the default selected one) Highlight does not apply
                holder.previousTestsTextView.setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
                holder.createTestTextViev.setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
            }
        } else {
            //Collapse case
            holder.curriculumTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
            holder.createTestContainer.setVisibility(View.GONE);
            holder.previousTestsContainer.setVisibility(View.GONE);
            holder.dividerBegining.setVisibility(View.GONE);
            holder.dividerEnd.setVisibility(View.GONE);
            holder.arrowImageView.setRotation(90);

            holder.previousTestsTextView.setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
            holder.createTestTextViev.setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
        }

        // Listeners are set again on every bind, and each click looks up the item at the holder's
        // current position.
        holder.createTestContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SelectedPhaseQbankEvent(list.getItems().get(holder.getAdapterPosition()), false));
            }
        });
        holder.previousTestsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SelectedPhaseQbankEvent(list.getItems().get(holder.getAdapterPosition()), true));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list or its items are null.
        return list != null && list.getItems() != null ? list.getItems().size() : 0;
    }
}
