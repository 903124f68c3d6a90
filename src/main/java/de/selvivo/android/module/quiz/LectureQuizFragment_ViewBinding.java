/*
 * ButterKnife binding that assigns the fragment's two FrameLayout containers from its root view;
 * unbind sets them back to null and forgets the fragment.
 */
package de.selvivo.android.module.quiz;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LectureQuizFragment_ViewBinding implements Unbinder {
  private LectureQuizFragment target;

  public LectureQuizFragment_ViewBinding(LectureQuizFragment target, View source) {
    this.target = target;

    // Both ids must exist in the layout as FrameLayouts, or binding throws.
    target.quizOverViewContainer = Utils.findRequiredViewAsType(source, R.id.quiz_overview_container, "field 'quizOverViewContainer'", FrameLayout.class);
    target.quizQuestionListContainer = Utils.findRequiredViewAsType(source, R.id.quiz_question_list_container, "field 'quizQuestionListContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LectureQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    target.quizOverViewContainer = null;
    target.quizQuestionListContainer = null;
  }
}
