/*
 * Holds the views of one curriculum row: title, arrow, two dividers, and the create-test and
 * previous-tests containers with their labels. They are bound in the constructor so the adapter
 * can toggle them directly.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class CurriculumViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView curriculumTitleTextView;

    @BindView(R.id.create_test_container)
    LinearLayout createTestContainer;

    @BindView(R.id.previous_tests_container)
    LinearLayout previousTestsContainer;

    @BindView(R.id.create_test_textview)
    TextView createTestTextViev;

    @BindView(R.id.previous_test_textview)
    TextView previousTestsTextView;

    /**
     * The dividers are declared as plain View because the adapter only changes their visibility.
     */
    @BindView(R.id.divider_begin)
    View dividerBegining;

    @BindView(R.id.divider_end)
    View dividerEnd;

    @BindView(R.id.image_arrow)
    ImageView arrowImageView;

    public CurriculumViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor looks each view up once per holder, not on every bind.
        ButterKnife.bind(this, itemView);
    }
}
