/*
 * Binds the views of a QuestionFragment layout to its fields and clears them again. The
 * constructor looks up each view by id in source; unbind sets the same fields to null and may run
 * only once.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks the id, so the fragment must
    // null-check the button, the question text and the image.
    target.answerConfirmationButton = Utils.findOptionalViewAsType(source, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    target.questionTextView = Utils.findOptionalViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    // Required lookups throw when the view is missing or has another type; the message names the
    // field.
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds no
    // fragment once unbind is done.
    this.target = null;

    target.answerConfirmationButton = null;
    target.questionTextView = null;
    target.image = null;
    target.mainContainerScrollView = null;
    target.fullScreenImageView = null;
    target.fullScreenImageContainer = null;
    target.optionsContainer = null;
    target.radioGroupView = null;
    target.flashWrongAnswerView = null;
    target.flashRightAnswerView = null;
  }
}
