/*
 * Binds three views of a QuizQuestionsListSearchFragment's layout to its fields when constructed,
 * and sets them back to null in unbind.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QuizQuestionsListSearchFragment_ViewBinding implements Unbinder {
  private QuizQuestionsListSearchFragment target;

  public QuizQuestionsListSearchFragment_ViewBinding(QuizQuestionsListSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    target.questionsListContainer = Utils.findRequiredViewAsType(source, R.id.questions_list_container, "field 'questionsListContainer'", LinearLayout.class);
    target.questionsRecycler = Utils.findRequiredViewAsType(source, R.id.questions_recycler, "field 'questionsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuizQuestionsListSearchFragment target = this.target;
    // Works once only: target is set to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the fragment from holding on to views it no longer shows.
    target.progressView = null;
    target.questionsListContainer = null;
    target.questionsRecycler = null;
  }
}
