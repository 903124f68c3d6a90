/*
 * Binds four views of FeedbackFragment from the inflated layout and releases them in unbind. Each
 * lookup throws if its id is missing, and the typed lookups also throw on a view of another class.
 * unbind clears target first, so a second call throws.
 */
package de.selvivo.android.module.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.feedbackScrollView = Utils.findRequiredViewAsType(source, R.id.feedback_scrollview, "field 'feedbackScrollView'", ScrollView.class);
    // waitingView uses the untyped lookup, so any view with the progress id is accepted without a
    // cast.
    target.waitingView = Utils.findRequiredView(source, R.id.progress, "field 'waitingView'");
    target.userFeedbackEditTextView = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback, "field 'userFeedbackEditTextView'", EditText.class);
    target.actionFeedbackButton = Utils.findRequiredViewAsType(source, R.id.action_feedback, "field 'actionFeedbackButton'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackScrollView = null;
    target.waitingView = null;
    target.userFeedbackEditTextView = null;
    target.actionFeedbackButton = null;
  }
}
