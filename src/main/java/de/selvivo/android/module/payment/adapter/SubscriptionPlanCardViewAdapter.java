/*
 * Shows subscription plans as a RecyclerView list of cards, one per SubscriptionParser.
 * onCreateViewHolder inflates each card and SubscriptionViewHolder looks up its views once. The
 * holder also forwards clicks to the listener set through SetOnItemClickListener. onBindViewHolder
 * styles a card by its header text and fills the title and subtitle with prices that
 * getDisplayValue formats to two decimals. setData swaps the whole list and redraws it.
 */
package de.selvivo.android.module.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.module.payment.VerticalTextView;
import de.selvivo.android.module.payment.utils.SubscriptionParser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class SubscriptionPlanCardViewAdapter extends RecyclerView.Adapter<SubscriptionPlanCardViewAdapter.SubscriptionViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 rows; setData replaces the whole list.
     */
    private List<SubscriptionParser> data;
    private final Context context;
    /**
     * Set through SetOnItemClickListener; each holder's click handler calls it with the clicked
     * view and its adapter position.
     */
    private OnItemClickListener mItemClickListener;

    public SubscriptionPlanCardViewAdapter(Context context, List<SubscriptionParser> content) {
        this.context = context;
        this.data = content;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Returns the SubscriptionParser at the specified position in the
     * data collection.
     *
     * @param position The zero-based index of the SubscriptionParser to get.
     * @return The SubscriptionParser at the specified position of the data collection.
     */
    public SubscriptionParser getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        SubscriptionParser subscriptionParser = data.get(position);

        String header = subscriptionParser.getHeader();
        String currency = subscriptionParser.getCurrency();

        // Only the exact headers "1 month", "3 months" and "12 months" are styled; any other
        // header matches no case and leaves the recycled views as their last bind set them.
        switch (header) {
            case "1 month":
                holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                holder.bestSellerTextView.setText(context.getString(R.string.label_flexible));
                ((VerticalTextView) holder.bestSellerTextView).setTextColor(ContextCompat.getColor(context, R.color.black));
                // The one-month plan has no per-month subtitle, so it is hidden; the other cases
                // make it visible again because holders are reused across rows.
                holder.description.setVisibility(View.GONE);
                holder.title.setText(String.format(Locale.US, context.getString(R.string.label_subscription_header), header, currency, getDisplayValue(subscriptionParser.getValue())));
                break;
            case "3 months":
                holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                ((VerticalTextView) holder.bestSellerTextView).setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.description.setVisibility(View.VISIBLE);
                // The per-month price is the total divided by the term, e.g. 29.97 / 3 = 9.99,
                // shown as "9.99".
                holder.description.setText(String.format(Locale.US, context.getString(R.string.subtitle_subscription), currency, getDisplayValue(subscriptionParser.getValue() / 3)));
                holder.bestSellerTextView.setText(context.getString(R.string.title_best_value));

                holder.title.setText(String.format(Locale.US, context.getString(R.string.label_subscription_header), header, currency, getDisplayValue(subscriptionParser.getValue())));
                break;
            case "12 months":
                holder.bestSellerTextView.setText(context.getString(R.string.title_best_price));
                holder.description.setVisibility(View.VISIBLE);
                // For example, a yearly total of 119.88 gives 119.88 / 12 = 9.99 per month.
                holder.description.setText(String.format(Locale.US, context.getString(R.string.subtitle_subscription), currency, getDisplayValue(subscriptionParser.getValue() / 12)));
                holder.title.setText(String.format(Locale.US, context.getString(R.string.label_subscription_header), header, currency, getDisplayValue(subscriptionParser.getValue())));
                break;
        }
    }

    /**
     * Always uses '.' as separator and exactly two fraction digits, e.g. 9.5 becomes "9.50";
     * because the integer part is the optional "#", values below 1 lose the leading zero, so 0.5
     * becomes ".50".
     */
    public String getDisplayValue(Double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("#.00", symbols);

        return decimalFormat.format(value);
    }

    /**
     * Sets the data collection
     *
     * @param data The data collection.
     */
    public void setData(List<SubscriptionParser> data) {
        this.data = data;
        // Rebinds every row, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_subscription_plan, parent, false);
        return new SubscriptionViewHolder(v);
    }

    public void SetOnItemClickListener(final SubscriptionPlanCardViewAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public FrameLayout bestSellerView;
        private TextView bestSellerTextView;

        public SubscriptionViewHolder(View v) {
            super(v);
            ((CardView) v).setPreventCornerOverlap(true);
            title = v.findViewById(R.id.title_text_view);
            description = v.findViewById(R.id.subtitle_text_view);
            bestSellerView = v.findViewById(R.id.best_seller_view);
            bestSellerTextView = v.findViewById(R.id.best_seller_text_view);

            // getAdapterPosition is read at click time, so the reported index follows any later
            // changes to the list.
            v.setOnClickListener(v1 -> mItemClickListener.onItemClick(v1, getAdapterPosition()));
        }
    }
}
