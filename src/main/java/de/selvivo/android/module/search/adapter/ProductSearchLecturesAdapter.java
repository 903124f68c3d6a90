/*
 * Fills a list view with lecture rows from search hits. setLectures swaps in the hit list and asks
 * for a redraw, and getCount, getItem and getView then read that list by position. Each getView
 * call inflates a new row and sets its pie chart up as a static ring. It then fills in the title,
 * the lock icon or free badge, and the duration from the entry's source. The bookmark icon on
 * every row opens the multiple-bookmark selection screen, and hasSubscription is shared state that
 * every later getView reads.
 */
package de.selvivo.android.module.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.mission.adapter.PieChartDataGenerator;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;

public class ProductSearchLecturesAdapter extends BaseAdapter {
    private final Context context;
    private List<SearchEntry> lectures;
    private LayoutInflater layoutInflater;

    /**
     * getView reads this for each row. Changing it does not call notifyDataSetChanged, so rows
     * already drawn keep their icon and badge until the next redraw.
     */
    private boolean hasSubscription = false;

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    public ProductSearchLecturesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and tells the list view to rebuild its rows. Passing null
     * makes getCount report zero.
     */
    public void setLectures(List<SearchEntry> lectures) {
        this.lectures = lectures;

        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        // A null list, as before the first setLectures, counts as empty, so no rows are drawn.
        if (lectures != null) {
            return lectures.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int i) {
        // There is no null guard here, unlike getCount, so this needs a list to be set and i to be
        // below its size.
        return lectures.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The id follows the row position, not the entry shown there.
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        // The view passed in is overwritten by a freshly inflated row, so every call rebuilds all
        // of the row's widgets and listeners.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.listitem_phase_course, viewGroup, false);

        PieChart piegraph = view.findViewById(R.id.piegraph);
        // The hole and the translucent circle share a 70 percent radius, which draws the chart as
        // a ring. Touch, entry labels, highlight and legend are switched off below, so the chart
        // only displays.
        piegraph.setDrawHoleEnabled(true);
        piegraph.setHoleRadius(70f);
        piegraph.setTransparentCircleRadius(70f);
        piegraph.setHoleColor(android.R.color.transparent);

        Description description = new Description();
        description.setText("");
        piegraph.setDescription(description);
        piegraph.setTouchEnabled(false);
        piegraph.setDrawEntryLabels(false);
        piegraph.highlightValues(null);

        // hide legend
        piegraph.getLegend().setEnabled(false);

        SearchEntry lecture = lectures.get(pos);

        SearchEntry.Source lectureSource = lecture.getSource();
        TextView title = view.findViewById(R.id.title);
        title.setText(lectureSource.getTitle());

        TextView label_free_badge = view.findViewById(R.id.label_free_badge);
        String state = lectureSource.getState();
        ImageView ic_tab_image = view.findViewById(R.id.ic_tab_image);
        TextView durationView = view.findViewById(R.id.duration_lecture);

        // State "p" or an active subscription shows the lock icon and hides the free badge. Any
        // other state shows the play icon and the free badge. A null state throws a
        // NullPointerException here.
        if (state.equals("p") || hasSubscription) {

            ic_tab_image.setImageResource(R.drawable.lock);
            ic_tab_image.setBackgroundResource(R.drawable.button_learn_progress_transparent);
            label_free_badge.setVisibility(View.GONE);
        } else {
            ic_tab_image.setImageResource(R.drawable.ic_baseline_play_arrow_24px);
            label_free_badge.setVisibility(View.VISIBLE);
            label_free_badge.setText(R.string.label_for_free_badge);
        }

        // The duration string must parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException. The converted seconds are followed by a space and the localized
        // minutes label.
        durationView.setText(
                String.format
                        ("%s %s",
                                SecondsUtils.convertSecondsToHMmSs(Integer.valueOf(lectureSource.getDuration())),
                                context.getResources().getString(R.string.label_minutes)));
        durationView.setVisibility(View.VISIBLE);

        piegraph.setData(PieChartDataGenerator.generatePieGraph(context, null));

        ImageView bookmarkImg = view.findViewById(R.id.bookmark_icon_view);
        // Every row gets the marked bookmark drawable, whatever entry it shows.
        bookmarkImg.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_bookmark_marked));
        bookmarkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is started from the adapter's context with no extras, so it gets no
                // information on which lecture was tapped.
                Intent intent = new Intent(ProductSearchLecturesAdapter.this.context, MultipleBookmarkSelectionListActivity.class);
                ProductSearchLecturesAdapter.this.context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Looks up the subviews of a lecture row once, in the constructor, and hands them out through
     * getters. Any id that is missing from the inflated layout leaves its field null, because
     * findViewById returns null when nothing matches.
     */
    public static class LecturesViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private PieChart pieChartView;
        private ImageView offlineView;
        private View overlay;
        private ImageView icTabImageView;

        private TextView freeBadgeView;
        private TextView typeCountView;
        private TextView durationView;
        private TextView slashView;
        private ImageView bookmarkView;

        public LecturesViewHolder(View view) {
            super(view);

            this.titleView = view.findViewById(R.id.title);
            this.pieChartView = view.findViewById(R.id.piegraph);
            this.offlineView = view.findViewById(R.id.downloaded_icon_view);
            this.overlay = view.findViewById(R.id.diasabled_overlay_view);
            this.icTabImageView = view.findViewById(R.id.ic_tab_image);
            this.durationView = view.findViewById(R.id.duration_lecture);
            this.freeBadgeView = view.findViewById(R.id.label_free_badge);
            this.typeCountView = view.findViewById(R.id.type_count);
            this.slashView = view.findViewById(R.id.forward_slash);
            this.bookmarkView = view.findViewById(R.id.bookmark_icon_view);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public PieChart getPieChartView() {
            return pieChartView;
        }

        public ImageView getOfflineView() {
            return offlineView;
        }

        public View getOverlay() {
            return overlay;
        }

        public ImageView getIcTabImageView() {
            return icTabImageView;
        }

        public TextView getFreeBadgeView() {
            return freeBadgeView;
        }

        public TextView getTypeCountView() {
            return typeCountView;
        }

        public TextView getDurationView() {
            return durationView;
        }

        public TextView getSlashView() {
            return slashView;
        }

        public ImageView getBookmarkView() {
            return bookmarkView;
        }


    }
}
