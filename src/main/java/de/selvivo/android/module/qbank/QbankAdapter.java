/*
 * Adapter that shows each Qbank entry as a row with its date and percentage score, and turns a tap
 * on a row into a switch to the qbank tab. The tap first stores the entry's id as the logged-in
 * user's current qbank curriculum and sets the flag to show the test result page. It then asks the
 * hosting activity to select the qbank tab.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;

public class QbankAdapter extends RecyclerView.Adapter<QbankViewHolder> {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    private final List<Qbank> items;
    private final Context context;

    public QbankAdapter(Context context, List<Qbank> items) {
        this.items = items;
        this.context = context;

        // The fields are injected here, before any row is bound. The context's application must be
        // a SelvivoApplication.
        final SelvivoApplication application = (SelvivoApplication) context.getApplicationContext();
        application.component().inject(this);
    }

    @Override
    public QbankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_qbank, parent, false);

        return new QbankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QbankViewHolder holder, int position) {
        // The item is captured by the click listener below, so each row's listener refers to its
        // own entry.
        final Qbank item = items.get(position);
        holder.date.setText(item.getDate());
        // %d needs an integral score and %% prints a literal percent sign, so a score of 75
        // becomes "75%".
        holder.score.setText(String.format("%d%%", item.getScore()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both preferences are written before the tab switch because QbankFragment reads
                // them when it builds its view, clearing the result-page flag. The cast below
                // needs the adapter's context to be a BottomTabBaseActivity.
                preferences.setQbankCurriculumId(application.getLoggedInUser().getUId(),item.getId());
                preferences.setShowTestResultPage(application.getLoggedInUser().getUId(),true);
                ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_QBANK);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return items != null ? items.size() : 0;
    }
}
