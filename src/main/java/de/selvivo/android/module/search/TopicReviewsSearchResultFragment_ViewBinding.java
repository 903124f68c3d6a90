/*
 * Binds the topic review list and the no-results message of a TopicReviewsSearchResultFragment's
 * layout to its fields, and sets them back to null in unbind.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TopicReviewsSearchResultFragment_ViewBinding implements Unbinder {
  private TopicReviewsSearchResultFragment target;

  public TopicReviewsSearchResultFragment_ViewBinding(TopicReviewsSearchResultFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_reviews_view, "field 'recyclerView'", RecyclerView.class);
    target.noTopicReviews = Utils.findRequiredViewAsType(source, R.id.message_no_topics, "field 'noTopicReviews'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicReviewsSearchResultFragment target = this.target;
    // Works once only: target is set to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noTopicReviews = null;
  }
}
