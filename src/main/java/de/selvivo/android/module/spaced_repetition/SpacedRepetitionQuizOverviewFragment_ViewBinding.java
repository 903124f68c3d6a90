/*
 * Connects a SpacedRepetitionQuizOverviewFragment to the views in its layout and routes four
 * tappable views to the fragment's click handlers. The constructor looks up each view by id in
 * source, stores it in the matching fragment field, and attaches listeners. It keeps its own
 * references to the four clickable views so that unbind can detach their listeners later. Required
 * lookups fail with an exception when an id is missing or the view has the wrong type, so the
 * layout and the fragment's fields must agree. unbind clears everything and may be called only
 * once per binding.
 */
package de.selvivo.android.module.spaced_repetition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class SpacedRepetitionQuizOverviewFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared; unbind relies on this.
   */
  private SpacedRepetitionQuizOverviewFragment target;

  /**
   * These four fields hold the views that have listeners attached, so unbind can remove the
   * listeners even when no fragment field refers to the view.
   */
  private View view7f090327;

  private View view7f0903c8;

  private View view7f090162;

  private View view7f090235;

  public SpacedRepetitionQuizOverviewFragment_ViewBinding(
      final SpacedRepetitionQuizOverviewFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn.
    View view;
    target.rightQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_right_questions, "field 'rightQuestionsTextView'", TextView.class);
    target.wrongQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_wrong_questions, "field 'wrongQuestionsTextView'", TextView.class);
    target.openQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_open_questions, "field 'openQuestionsTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.answered_questions, "field 'answeredQuestionsTextView'", TextView.class);
    target.pieGraph = Utils.findRequiredViewAsType(source, R.id.piegraph, "field 'pieGraph'", PieChart.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.review_due_questions_cta, "field 'quizButton' and method 'onClickReviewDue'");
    target.quizButton = Utils.castView(view, R.id.review_due_questions_cta, "field 'quizButton'", LinearLayout.class);
    view7f090327 = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, so a
    // double tap starts only one review.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReviewDue();
      }
    });
    target.quizButtonText = Utils.findRequiredViewAsType(source, R.id.review_due_questions_text, "field 'quizButtonText'", TextView.class);
    target.answeredCountTextView = Utils.findRequiredViewAsType(source, R.id.answered_count_textview, "field 'answeredCountTextView'", TextView.class);
    target.overviewCard = Utils.findRequiredViewAsType(source, R.id.card_view_overview, "field 'overviewCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.unanswered_questions_cta, "field 'unansweredQuestionsCta' and method 'onClickUnanswered'");
    // Stored as a plain View with no cast, so any view type is accepted for this id.
    target.unansweredQuestionsCta = view;
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnanswered();
      }
    });
    // This view and the memorized one below have no fragment field; only the listener and the
    // local reference here keep hold of them.
    view = Utils.findRequiredView(source, R.id.due_questions_cta, "method 'onClickDue'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDue();
      }
    });
    view = Utils.findRequiredView(source, R.id.memorized_questions_cta, "method 'onClickMemorized'");
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMemorized();
      }
    });
  }

  @Override
  public void unbind() {
    SpacedRepetitionQuizOverviewFragment target = this.target;
    // A second call fails immediately instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the binding counts as cleared from this
    // point on.
    this.target = null;

    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.openQuestionsTextView = null;
    target.answeredQuestionsTextView = null;
    target.pieGraph = null;
    target.progress = null;
    target.quizButton = null;
    target.quizButtonText = null;
    target.answeredCountTextView = null;
    target.overviewCard = null;
    target.unansweredQuestionsCta = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which in turn
    // captures the fragment.
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
  }
}
