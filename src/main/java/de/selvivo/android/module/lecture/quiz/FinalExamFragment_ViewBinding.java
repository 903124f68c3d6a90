/*
 * Connects FinalExamFragment's annotated fields to views in an inflated layout and releases them
 * again. The constructor looks up each id in the source view and stores the result on the target;
 * unbind clears those fields and the stored target. A binding can be unbound once; a second unbind
 * fails.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FinalExamFragment_ViewBinding implements Unbinder {
    private FinalExamFragment target;

    public FinalExamFragment_ViewBinding(FinalExamFragment target, View source) {
        this.target = target;

        // Each required lookup fails if the id is absent from the layout or the view has a
        // different type, so the fragment never receives a null view here.
        target.quizButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'quizButton'", Button.class);
        target.examStateImageView = Utils.findRequiredViewAsType(source, R.id.exam_status_image, "field 'examStateImageView'", ImageView.class);
        target.examStateTextView = Utils.findRequiredViewAsType(source, R.id.exam_status_view, "field 'examStateTextView'", TextView.class);
        target.examStatePercentagesTextView = Utils.findRequiredViewAsType(source, R.id.exam_passes_percentages_view, "field 'examStatePercentagesTextView'", TextView.class);
        target.examSPercentagesThresholdTextView = Utils.findRequiredViewAsType(source, R.id.exam_percentages_threshold_view, "field 'examSPercentagesThresholdTextView'", TextView.class);
        target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    }

    @Override
    public void unbind() {
        FinalExamFragment target = this.target;
        // The target is nulled on the first unbind, so this check turns a repeated unbind into an
        // explicit error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.quizButton = null;
        target.examStateImageView = null;
        target.examStateTextView = null;
        target.examStatePercentagesTextView = null;
        target.examSPercentagesThresholdTextView = null;
        target.progressView = null;
    }
}
