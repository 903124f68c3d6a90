/*
 * Connects a SpacedRepetitionQuestionFragment to the views of its inflated layout. The constructor
 * looks up every view by id in the given root and stores it in the fragment's fields. It also
 * attaches click listeners that call the fragment's handlers for the confirm button and for the
 * right, not sure and wrong answer buttons. unbind() reverses all of this, can run only once per
 * binding, and leaves the fragment with no view references.
 */
package de.selvivo.android.module.spaced_repetition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SpacedRepetitionQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind() sets it to null, which is how a second unbind() call is detected.
   */
  private SpacedRepetitionQuestionFragment target;

  /**
   * The four clickable views are kept so unbind() can remove their listeners; the other views are
   * stored only in the fragment.
   */
  private View ctaView;

  private View rightView;

  private View notSureView;

  private View wrongView;

  public SpacedRepetitionQuestionFragment_ViewBinding(SpacedRepetitionQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout.
    // A missing view therefore fails here rather than later as a null field.
    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    // The AsType variants also check the view's class and throw if it is not the requested type.
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    target.buttonsContainer = Utils.findRequiredView(source, R.id.snackbar_placeholder, "field 'buttonsContainer'");
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    // One lookup serves both the field and the listener: castView checks that the view is a Button
    // before storing it, and the view is kept in ctaView for unbind().
    view = Utils.findRequiredView(source, R.id.action_cta, "method 'onClick'");
    target.answerConfirmationButton = Utils.castView(view, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    ctaView = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a quick double
    // tap calls the handler once. The listener holds the target fragment directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The right, not sure and wrong buttons follow the same pattern, each calling its own handler
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'answerRightButton' and method 'onRightClicked'");
    target.answerRightButton = Utils.castView(view, R.id.right_button, "field 'answerRightButton'", Button.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_sure_button, "field 'answerNotSureButton' and method 'onNotSureClicked'");
    target.answerNotSureButton = Utils.castView(view, R.id.not_sure_button, "field 'answerNotSureButton'", Button.class);
    notSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_button, "field 'answerWrongButton' and method 'onWrongClicked'");
    target.answerWrongButton = Utils.castView(view, R.id.wrong_button, "field 'answerWrongButton'", Button.class);
    wrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongClicked();
      }
    });
    target.spacedRepetitionButtonsContainer = Utils.findRequiredView(source, R.id.content_spaced_repetition_buttons, "field 'spacedRepetitionButtonsContainer'");
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
    target.header = Utils.findRequiredView(source, R.id.spaced_repetition_header, "field 'header'");
    target.headerOffline = Utils.findRequiredView(source, R.id.spaced_repetition_header_offline, "field 'headerOffline'");
    target.memorizedCountTextView = Utils.findRequiredViewAsType(source, R.id.memorized_count_textview, "field 'memorizedCountTextView'", TextView.class);
    target.dueTodayCountTextView = Utils.findRequiredViewAsType(source, R.id.due_today_count_textview, "field 'dueTodayCountTextView'", TextView.class);
    target.unansweredCountTextView = Utils.findRequiredViewAsType(source, R.id.unanswered_count_textview, "field 'unansweredCountTextView'", TextView.class);
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    SpacedRepetitionQuestionFragment target = this.target;
    // target is cleared before the fields, so a second call fails here instead of nulling the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment keeps no views once its layout
    // is gone.
    target.flashRightAnswerView = null;
    target.flashWrongAnswerView = null;
    target.questionTextView = null;
    target.fullScreenImageView = null;
    target.image = null;
    target.buttonsContainer = null;
    target.mainContainerScrollView = null;
    target.answerConfirmationButton = null;
    target.answerRightButton = null;
    target.answerNotSureButton = null;
    target.answerWrongButton = null;
    target.spacedRepetitionButtonsContainer = null;
    target.optionsContainer = null;
    target.radioGroupView = null;
    target.header = null;
    target.headerOffline = null;
    target.memorizedCountTextView = null;
    target.dueTodayCountTextView = null;
    target.unansweredCountTextView = null;
    target.fullScreenImageContainer = null;
    target.progressBar = null;

    // The listeners are removed because each anonymous listener holds the fragment; the view
    // fields are then dropped as well.
    ctaView.setOnClickListener(null);
    ctaView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    notSureView.setOnClickListener(null);
    notSureView = null;
    wrongView.setOnClickListener(null);
    wrongView = null;
  }
}
