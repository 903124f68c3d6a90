/*
 * Card widget with a header title, a clickable header icon, an expand button and a frame that
 * takes one caller-supplied content layout. The constructor inflates the card layout into itself
 * and binds the four child views, so every setter works from construction on. setExpanded only
 * records the state and changes the button label. Showing more or fewer rows is left to the
 * caller, as CardNotesFragment does through its adapter.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class ExpandableCardView extends CardView {

    @BindView(R.id.header_title)
    TextView headerTextView;

    @BindView(R.id.header_icon)
    ImageView headerImageView;

    @BindView(R.id.expand_button)
    Button expandButton;

    @BindView(R.id.expandable_content)
    FrameLayout expandableContent;

    /**
     * Public and read directly by callers; it changes only through setExpanded.
     */
    public boolean isExpanded = false;

    private View content;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expandable_card_view, this, true);
        ButterKnife.bind(this);
    }

    public void setHeaderText(String headerText) {
        headerTextView.setText(headerText);
    }

    public void setHeaderImage(int resId) {
        headerImageView.setImageResource(resId);
    }

    public void setHeaderButtonOnClickListener(OnClickListener listener) {
        // The click target is the header icon, not the title text.
        headerImageView.setOnClickListener(listener);
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        if(isExpanded) {
            expandCard();
        } else {
            collapseCard();
        }
    }

    public void setContentVisibility(int visibility) {
        expandableContent.setVisibility(visibility);
    }

    public void setExpandButtonVisibility(int visibility) {
        expandButton.setVisibility(visibility);
    }

    private void collapseCard() {
        expandButton.setText(R.string.action_view_all);
    }

    private void expandCard() {
        expandButton.setText(R.string.label_show_less);
        // The relayout lets the frame resize to content that has just grown.
        expandableContent.requestLayout();
    }

    public void loadContent(int contentResId) {
        // Only the first call inflates; later calls, even with another layout id, keep the
        // existing content.
        if(content == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            content = inflater.inflate(contentResId, expandableContent, false);
            expandableContent.addView(content);
            expandableContent.requestLayout();
        }
    }

    public View getContent() {
        return content;
    }

    public Button getExpandButton() {
        return expandButton;
    }

}
