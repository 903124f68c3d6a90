/*
 * Lists a user's books followed by one footer row that opens the scanner. getItemCount adds one to
 * the book count, getItemViewType marks the last position as the footer, and onCreateViewHolder
 * and onBindViewHolder both dispatch on that type. Tapping a book saves it as the user's default,
 * opens EnterBookPageActivity with shared-element transitions and notifies the listener. Tapping
 * the footer opens ScanPageActivity, or opens the unlock flow once the free scan limit is used up
 * and the user has no access. Both handlers cast the context to an activity, so the adapter must
 * be built with one.
 */
package de.selvivo.android.module.bookmatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int VIEW_TYPE_BOOK = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    /**
     * Scans allowed without access: counter values 0 to 4 still open the scanner, and at 5 or more
     * the unlock flow opens instead.
     */
    public static final int SCAN_COUNT_LIMIT = 5;

    private Context context;
    private List<BookModel> bookList;
    /**
     * Notified after a book row has started the book page.
     */
    OnItemClickListener listener;


    @Inject
    AppSharedPreferences preferences;
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;


    public BookListAdapter(Context context, List<BookModel> bookList, OnItemClickListener listener) {
        this.context = context;
        this.bookList = bookList;
        this.listener = listener;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEW_TYPE_BOOK:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book,parent,false);
                return new BookViewHolder(view);
            case VIEW_TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_footer,parent,false);
                return new BookFooterViewHolder(view);
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){

            case VIEW_TYPE_BOOK:
                bindBook((BookViewHolder)holder,position);
                break;
            case VIEW_TYPE_FOOTER:
                // Footer rows need no position because they show no book data.
                bindFooter((BookFooterViewHolder) holder);
        }
    }
    private void bindFooter(BookFooterViewHolder holder){
        holder.scanCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                application.trackEvent("Bookmatcher",
                        Constants.GOOGLE_ACTION_BOOK_LIST_CAMERA_TAP,
                        Constants.GOOGLE_LABEL_BOOK_LIST_CAMERA_TAP);
                Activity activity = (Activity)context;
                // Access and the scan counter are read for the logged-in user's UId at tap time,
                // so their current values are used.
                boolean hasPremiumAccess = preferences.hasUserAccess(application.getLoggedInUser().getUId());
                boolean freeTrialLimitOver = preferences.getScanCounter(application.getLoggedInUser().getUId())>=SCAN_COUNT_LIMIT;
                // Tracing the check: a counter of 5 with no access opens the unlock flow with view
                // state 5, while a counter of 5 with access, or a counter of 3, opens the scanner.
                if(freeTrialLimitOver && !hasPremiumAccess){
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 5);
                    moduleMediator.unlockContent(bundle);

                }else{
                    // This list is finished before the scanner starts, so going back from the
                    // scanner does not return here.
                    activity.finish();
                    final Intent intent = new Intent(context,ScanPageActivity.class);
                    context.startActivity(intent);
                }

            }
        });
    }
    private void bindBook(BookViewHolder holder, int position){
        final BookModel bookModel = bookList.get(position);
        holder.bookTitleTextView.setText(bookModel.getTitle());
        holder.bookYearTextView.setText(bookModel.getYear());
        holder.bookEditionTextView.setText(bookModel.getEdition());
        setGradientColor(holder,bookModel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved as this user's default book before the next screen opens.
                preferences.setDefaultBook(bookModel,application.getLoggedInUser().getUId());
                AppCompatActivity activity = (AppCompatActivity)context;
                final Intent intent = EnterBookPageActivity.createIntent(context,bookModel);
                // The shared-element transition pairs the title, edition and year views with their
                // transition-name strings; older API levels just start the activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(activity,
                                    Pair.create(holder.bookTitleTextView, context.getResources().getString(R.string.book_title_transition)),
                                    Pair.create(holder.bookEditionTextView,context.getResources().getString(R.string.book_edition_transition)),
                                    Pair.create(holder.bookYearTextView,context.getResources().getString(R.string.book_year_transition)));
                    context.startActivity(intent, options.toBundle());
                }
                else {
                    context.startActivity(intent);
                }
                // Called after startActivity; BookListActivity reacts by finishing itself once it
                // is stopped.
                listener.onItemClick();
            }
        });
    }

    private void setGradientColor(BookViewHolder holder, BookModel bookModel){
        // BR_TL runs from bottom-right to top-left, so color2 sits at the bottom-right and color1
        // at the top-left.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[] {
                bookModel.getColor2Int(), bookModel.getColor1Int()});
        holder.bookColorContainer.setBackground(gradientDrawable);
    }

    @Override
    public int getItemCount() {
        // For example, 3 books give 4 rows: positions 0 to 2 are books and position 3 is the
        // footer. A null list gives the footer alone.
        return bookList !=null?bookList.size()+1:1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row (or the only row when there are no books) is the scan footer
        if(bookList == null || position == bookList.size()) return VIEW_TYPE_FOOTER;
        return VIEW_TYPE_BOOK;
    }

    /**
     * Package-private callback that BookListActivity implements.
     */
    interface OnItemClickListener{
        void onItemClick();
    }

}
