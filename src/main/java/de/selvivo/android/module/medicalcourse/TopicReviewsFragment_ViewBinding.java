/*
 * Binds and unbinds the two views of TopicReviewsFragment. The constructor looks them up in the
 * inflated layout and stores them on the fragment, and unbind clears them.
 */
package de.selvivo.android.module.medicalcourse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TopicReviewsFragment_ViewBinding implements Unbinder {
  private TopicReviewsFragment target;

  public TopicReviewsFragment_ViewBinding(TopicReviewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.noResultsView = Utils.findRequiredViewAsType(source, R.id.no_articles, "field 'noResultsView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_reviews_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicReviewsFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultsView = null;
    target.recyclerView = null;
  }
}
