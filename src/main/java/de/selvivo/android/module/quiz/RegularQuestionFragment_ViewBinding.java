/*
 * Binds the views of a RegularQuestionFragment's layout to its fields and routes the confirm
 * button's clicks to onClick. The constructor looks up each view in source by id and fails if one
 * is absent or has the wrong type. It keeps the target and the button so that unbind can later
 * null every bound field and detach the listener. unbind works once per binding; a second call
 * throws IllegalStateException.
 */
package de.selvivo.android.module.quiz;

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

public class RegularQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private RegularQuestionFragment target;

  /**
   * Kept only so unbind can remove the click listener from the confirmation button.
   */
  private View ctaView;

  public RegularQuestionFragment_ViewBinding(RegularQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    // Looked up as a plain View first because the same view serves as the button field and as the
    // click source; the description string names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.action_cta, "field 'answerConfirmationButton' and method 'onClick'");
    target.answerConfirmationButton = Utils.castView(view, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    ctaView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegularQuestionFragment target = this.target;
    // Guards against a double release. The target is copied into a local first so the field can be
    // cleared before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainerScrollView = null;
    target.questionTextView = null;
    target.answerConfirmationButton = null;
    target.image = null;
    target.fullScreenImageView = null;
    target.fullScreenImageContainer = null;
    target.flashRightAnswerView = null;
    target.flashWrongAnswerView = null;
    target.optionsContainer = null;
    target.radioGroupView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
