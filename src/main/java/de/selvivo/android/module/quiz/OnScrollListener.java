package de.selvivo.android.module.quiz;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page, counting from 0, when the list is scrolled near its end. loading stays
 * true from the request until the list has grown; hasFinishedLoadingData stops further requests.
 */
public abstract class OnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    public boolean loading;
    public boolean hasFinishedLoadingData;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotal = 0;

    public OnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int totalItemCount = layoutManager.getItemCount();
        // While loading, the count includes the footer row.
        if (loading && totalItemCount > previousTotal + 1) {
            loading = false;
        }
        if (!loading && !hasFinishedLoadingData
                && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            previousTotal = totalItemCount;
            loading = true;
            onMoreRequired(currentPage++);
        }
    }

    public abstract void onMoreRequired(int page);
}
