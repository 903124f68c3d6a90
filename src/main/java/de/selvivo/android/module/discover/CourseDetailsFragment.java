/*
 * Shows one course's detail page: promo video entry, description, lecture, quiz, material and
 * duration figures, and the reviews. onCreateView inflates the layout, injects dependencies and
 * takes both callback interfaces from the parent fragment, so the parent must implement
 * ICourseOperationCallBacks and ISwipeRefreshCallbacks or the casts fail. onActivityCreated looks
 * the course up in Realm by the uid argument. init then either fills the views or, while the
 * description is still null, hides the content and asks the parent to reload. The Realm instance
 * opened there stays open until onDestroyView closes it.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.Review;
import de.selvivo.android.module.course.callbacks.ICourseOperationCallBacks;
import de.selvivo.android.module.course.callbacks.ISwipeRefreshCallbacks;
import de.selvivo.android.module.discover.adapter.CourseReviewAdapter;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseDetailsFragment extends BaseAppFragment {

    /**
     * Formats a duration in seconds as hours and minutes, or as minutes and seconds when under an
     * hour. For 3725 seconds: hours 1, remainder 125, mins 2, giving "1h 02m" with the seconds
     * dropped. For 125 seconds it gives "02m 05s". Anything below 60, including zero and negative
     * input, returns "-".
     */
    public static String convertSecondsToHMmSs(int seconds) {
        int hours = seconds / 3600;
        int remainder = seconds - hours * 3600;
        int mins = remainder / 60;

        remainder = remainder - mins * 60;
        int secs = remainder;

        if (hours > 0) {
            return String.format("%dh %02dm", hours, mins);
        } else if (mins > 0) {
            return String.format("%02dm %02ds", mins, secs);
        }
        return "-";
    }

    /**
     * Log or request Tag constant.
     */
    private final String LOT_TAG = CourseDetailsFragment.class.getSimpleName();
    private TextView description;
    private TextView lectures;
    private TextView courseDuration;
    private TextView downloadMaterial;
    private TextView quizQuestions;
    private View actionShowReviews;
    private View readFullDescription;
    private LinearLayout gridView;
    public View rootView;
    private ICourseOperationCallBacks courseOperationCallBacks;
    private Course course;
    private View contentView;
    private View promoVideoContainer;
    private View descriptionContainer;
    private View reviewsContainer;
    private ISwipeRefreshCallbacks swipeRefreshCallbacks;
    private ImageView promoVideoImageView;
    /**
     * Kept open so the managed course read from it stays readable while the view exists; closed
     * and cleared in onDestroyView.
     */
    private Realm realm;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
        // Views must be bound here, before onActivityCreated calls init, which toggles contentView
        // and fills the text views.
        initView(rootView, (ICourseOperationCallBacks) getParentFragment());

        // Init SwipeRefreshCallbacks from parent fragment.
        swipeRefreshCallbacks = (ISwipeRefreshCallbacks) getParentFragment();
        getSwipeLayout(rootView);
        return rootView;
    }

    protected void initView(View rootView, ICourseOperationCallBacks courseOperationCallBacks) {
        description = rootView.findViewById(R.id.description);
        lectures = rootView.findViewById(R.id.lectures);
        courseDuration = rootView.findViewById(R.id.course_duration);
        downloadMaterial = rootView.findViewById(R.id.download_material);
        quizQuestions = rootView.findViewById(R.id.quiz_questions);
        actionShowReviews = rootView.findViewById(R.id.action_show_reviews);
        readFullDescription = rootView.findViewById(R.id.action_read_full_description);
        promoVideoImageView = rootView.findViewById(R.id.image);
        promoVideoContainer = rootView.findViewById(R.id.promo_video_view);
        reviewsContainer = rootView.findViewById(R.id.container_reviews);
        contentView = rootView.findViewById(R.id.content_view);
        descriptionContainer = rootView.findViewById(R.id.description_container);
        gridView = rootView.findViewById(R.id.grid_view);
        this.courseOperationCallBacks = courseOperationCallBacks;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Missing keys fall back to empty strings, so the Realm lookup and the placeholder course
        // get a string rather than null.
        String courseUId = getArguments().getString("arg_course_uid", "");
        String normalizedTitle = getArguments().getString("normalized_title", "");
        String title = getArguments().getString("title", "");

        // Create the final course object
        realm = Realm.getDefaultInstance();
        this.course = realm
                .where(Course.class)
                .equalTo("uId", courseUId)
                .findFirst();

        // No stored course yet: a placeholder carrying only the uid and titles lets the screen
        // show the title, and its null description makes init start a reload.
        if (course == null) {
            // init an empty course, so we can show at least something
            // it's needed to show the title
            course = new Course();
            course.setUId(courseUId);
            course.setNormalizedTitle(normalizedTitle);
            course.setTitle(title);
        }

        init(course, rootView);
    }

    /**
     * A non-null description is what marks the course as loaded; an empty string still counts as
     * loaded and only hides the description block later.
     */
    protected void init(Course course, View rootView) {
        this.rootView = rootView;
        this.course = course;
        if (course.getDescription() != null) {
            stopSwipeRefreshing(rootView);
            loadCourseDetails();
            contentView.setVisibility(View.VISIBLE);

            // On the purchase wall, pull-to-refresh is switched off once content is shown.
            if (getArguments().getBoolean("is_purchase_wall")) {
                getSwipeRefreshLayout(rootView).setEnabled(false);
            }

        } else {
            // Content stays hidden behind the refresh spinner while the parent fetches the course
            // through onPullDown.
            startSwipeRefreshing(rootView);
            contentView.setVisibility(View.GONE);
            swipeRefreshCallbacks.onPullDown();
        }
    }

    /**
     * Each section is shown or hidden on every call, so a later call with new data also hides
     * sections whose data is gone. The review rows are appended rather than replaced.
     */
    private void loadCourseDetails() {

        if(course.getPromoVideo() != null){
            promoVideoContainer.setVisibility(View.VISIBLE);
            imageWrapper.load(promoVideoImageView, course.getImageURL());

            // The click passes the promo video's long uid, not the course uid, to PromoVideoView
            // under the arg_course_uid key.
            promoVideoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(),PromoVideoView.class);
                    intent.putExtra("arg_course_uid", course.getPromoVideo().getUidLong());
                    startActivity(intent);
                }
            });

        } else {
            promoVideoContainer.setVisibility(View.GONE);
        }
        Log.d("http", "c" + course.getDescription().isEmpty() + "c");
        if(course.getDescription() != null && !course.getDescription().isEmpty()){
            description.setText(course.getDescription());
            descriptionContainer.setVisibility(View.VISIBLE);

        } else {
            descriptionContainer.setVisibility(View.GONE);
        }

        CourseDetails courseDetails = course.getCourseDetails();
        // Without course details, the four figures keep whatever text the layout or an earlier
        // call set.
        if (courseDetails != null) {
            lectures.setText(String.valueOf(courseDetails.getLecturesCount()));
            quizQuestions.setText(String.valueOf(courseDetails.getQuestionsCount()));
            downloadMaterial.setText(String.valueOf(courseDetails.getDlmCount()));
            courseDuration.setText(String.valueOf(courseDetails.getLecturesDuration()));
            // Replaces the raw second count set just above with the formatted duration, such as
            // "1h 02m".
            courseDuration.setText(convertSecondsToHMmSs(courseDetails.getLecturesDuration()));
        }

        readFullDescription.setOnClickListener(view -> courseOperationCallBacks.openDescription());

        // Check if there are reviews available
        if (course.getReview() != null && course.getReview().getReviews() != null &&
                !course.getReview().getReviews().isEmpty()) {
            // The reviews section appears only for a non-empty review list; the show-reviews
            // action then hands off to the parent callback.
            reviewsContainer.setVisibility(View.VISIBLE);

            addListItems(course.getReview().getReviews());

            actionShowReviews.setOnClickListener(view -> {
                courseOperationCallBacks.openReviews();
            });
        } else {
            reviewsContainer.setVisibility(View.GONE);
        }
    }



    /**
     * Inflates one item_review row per review into gridView, using ReviewViewHolder only to find
     * the row's child views. Existing children are kept, so each call appends. The creator line is
     * a leading space, the creator, a space and the created-since text.
     */
    public void addListItems(List<Review> reviews) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (Review review : reviews) {
            // Inflating with attachToRoot false gives the row gridView's layout params without
            // adding it; addView below attaches it.
            View item = inflater.inflate(R.layout.item_review, gridView, false);
            CourseReviewAdapter.ReviewViewHolder reviewViewHolder = new CourseReviewAdapter.ReviewViewHolder(item);
            reviewViewHolder.getHeadline().setText(review.getHeadline());
            reviewViewHolder.getDescription().setText(review.getContent());
            reviewViewHolder.getRatingBar().setRating(review.getRating());
            reviewViewHolder.getCreator().setText(String.format(" %s %s", review.getCreator(), review.getCreatedSince()));

            gridView.addView(item);
        }
    }

    /**
     * Closing Realm here invalidates the managed course, so nothing may read it after the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    /**
     * A pull-down starts the spinner and leaves the reload to the parent through onPullDown.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);
        swipeRefreshCallbacks.onPullDown();
    }
}
