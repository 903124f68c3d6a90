/*
 * Lists a lecture's chapters in a RecyclerView that is either collapsed to the one selected
 * chapter or expanded to all of them. chapters holds the full list and selectedPosition indexes
 * into it; collapse and expand rebuild displayedChaptersList from those two and trigger a rebind.
 * Each row shows the selection marker and a 1-based number taken from the chapter's place in the
 * full list, so a collapsed row keeps its real number. Taps travel from the view holder up to the
 * listener set by setOnItemClickListener, carrying the row's position in the displayed list.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.model.Chapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChapterCardViewAdapter extends RecyclerView.Adapter<ChapterCardViewAdapter.ChapterViewHolder> {
    final private Context context;
    private List<Chapter> chapters;
    private List<Chapter> displayedChaptersList;

    private OnItemClickListener mItemClickListener;
    /**
     * Index into chapters, not into the displayed list; collapse reads it, so it must stay below
     * chapters.size().
     */
    private int selectedPosition = 0;

    public ChapterCardViewAdapter(Context context, List<Chapter> chapters) {
        this.context = context;
        this.chapters = chapters;
        collapse();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        // A single displayed row means the adapter is collapsed, so the list is rebuilt around the
        // newly selected chapter; otherwise every chapter is already shown and only the marker
        // moves.
        if (displayedChaptersList.size() == 1) {
            collapse();
        } else {
            notifyDataSetChanged();
        }
    }

    public Chapter getItem(int pos) {
        // Returns null past the end of the displayed list or before any list was built.
        return displayedChaptersList != null && pos < displayedChaptersList.size() ? displayedChaptersList.get(pos) : null;
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_chapter, parent, false);
        ChapterViewHolder holder = new ChapterViewHolder(v);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        Chapter chapter = displayedChaptersList.get(position);
        holder.title.setText(chapter.getTitle());

        // A lone row always shows the marker; in an expanded list the displayed position equals
        // the index in chapters, so it is compared with selectedPosition directly.
        holder.imageView.setVisibility(selectedPosition == position || displayedChaptersList.size() == 1 ? View.VISIBLE : View.INVISIBLE);

        // Example: chapters [A, B, C] collapsed on position 2 display only C at row 0, and
        // indexOf(C) + 1 gives "3."; indexOf returns the first equal chapter.
        int i = chapters.indexOf(chapter) + 1;
        String index = String.format(Locale.US, "%d.", i);

        holder.indexTextView.setText(index);
    }

    protected Context getContext() {
        return context;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    /**
     * Interface to handle user taps on a chapter item.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    @Override
    public int getItemCount() {
        return displayedChaptersList != null ? displayedChaptersList.size() : 0;
    }

    public void collapse() {
        // With no chapters the displayed list is left as it was, so getItemCount stays 0 if
        // nothing was built before.
        if (chapters == null || chapters.size() < 1) {
            return;
        }

        displayedChaptersList = new ArrayList<>();
        displayedChaptersList.add(chapters.get(selectedPosition));

        notifyDataSetChanged();
    }

    public void expand() {
        if (chapters == null || chapters.size() < 1) {
            return;
        }

        displayedChaptersList = new ArrayList<>();
        displayedChaptersList.addAll(chapters);

        notifyDataSetChanged();
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.image)
        public ImageView imageView;

        @BindView(R.id.index)
        public TextView indexTextView;

        private ChapterCardViewAdapter adapter;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Triggers click upwards to the adapter on click
                    OnItemClickListener listener = adapter != null ? adapter.mItemClickListener : null;
                    // adapter is assigned in onCreateViewHolder after construction, hence the null
                    // check; the reported position is in the displayed list, so in collapsed mode
                    // the single row reports 0 rather than the chapter's index in chapters.
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
