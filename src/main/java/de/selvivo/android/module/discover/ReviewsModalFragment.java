/*
 * Shows a course's reviews in a single-column list. onCreateView inflates the layout and gives the
 * list a one-column grid manager. onActivityCreated reads the course uid from the arguments, opens
 * a Realm and looks up the course; if it is found, the stored reviews fill the adapter, a blurred
 * header image is loaded, and ReviewsService is started with this fragment as its callback.
 * onRequestCompleted then swaps in the fetched reviews. The Realm stays open from
 * onActivityCreated until onDestroyView, because the adapter shows live Realm data.
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Review;
import de.selvivo.android.module.discover.adapter.CourseReviewAdapter;
import de.selvivo.android.module.discover.service.ReviewsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * Displays all reviews for the current course.
 */
public class ReviewsModalFragment extends BaseAppFragment implements CommunicationService<List<Review>> {

  private RecyclerView coursesGridView;
  private CourseReviewAdapter courseReviewAdapter;
  /**
   * Opened in onActivityCreated and closed in onDestroyView; the reviews list in the adapter is
   * read through it, so it must outlive the list's display.
   */
  private Realm realm;

  /**
   * Customize actionBar for this fragment.
   */
  private void setupActionBar() {
    getActionBar().setDisplayHomeAsUpEnabled(true);
    getActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
    getActionBar().setTitle(getString(R.string.title_modal_reviews));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.modal_reviews, container, false);

    coursesGridView = rootView.findViewById(R.id.grid_view);

    // A span count of 1 makes the grid lay items out as a plain vertical list.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
    coursesGridView.setLayoutManager(gridLayoutManager);

    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupActionBar();

    // The empty default keeps the lookup key non-null when the uid argument is missing;
    // getArguments itself must not be null here.
    String courseUid = getArguments().getString("arg_course_uid", "");
    realm = Realm.getDefaultInstance();
    Course course = Course.getCourse(realm, courseUid);

    // With no course stored, no adapter is attached and neither background task starts, so the
    // list stays empty and no review callback is expected.
    if (course != null) {
      RealmList<Review> reviews = course.getReview().getReviews();
      courseReviewAdapter = new CourseReviewAdapter(getActivity(), reviews, R.layout.item_review_converted, getArguments().getString("total_reviews"));
      coursesGridView.setAdapter(courseReviewAdapter);
      // The header image view is looked up in the activity's layout, not in this fragment's view.
      new BlurredImageViewAsyncTask(getActivity(), (ImageView)getActivity().findViewById(R.id.image)).execute(getArguments().getString("image_url"));
      // The course's normalized title is the request key; results come back through
      // onRequestCompleted.
      new ReviewsService(getActivity(), this).execute(getArguments().getString("normalized_title"));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Null check plus reset makes a repeated call harmless and skips closing when
    // onActivityCreated never ran.
    if (realm != null) {
      realm.close();
      realm = null;
    }
  }

  @Override
  public void onRequestCompleted(List<Review> reviews) {
    // A null or empty response leaves the reviews already stored for the course on screen.
    if (reviews != null && !reviews.isEmpty()) {
      courseReviewAdapter.setReviews(reviews);
    }
  }
}
