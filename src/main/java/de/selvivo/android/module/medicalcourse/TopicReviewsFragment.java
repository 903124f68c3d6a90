/*
 * Shows a grid of topic review cards for a course or lecture and opens a tapped review's magazine
 * URL in a web view. onCreateView binds views, injects dependencies and reads the scope id, then
 * calls loadArticles. When online, loadArticles starts a TopicReviewsService with this fragment as
 * its callback, and it always tries to show the reviews cached in Realm. Both paths feed
 * onRequestCompleted, which stops the refresh indicator and shows either the list or the
 * empty-state text.
 */
package de.selvivo.android.module.medicalcourse;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class TopicReviewsFragment extends BaseAppFragment implements CommunicationService<List<TopicReview>> {


    private final String LOG_TAG = TopicReviewsFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    private GridLayoutManager mLayoutManager;
    @BindView(R.id.no_articles)
    TextView noResultsView;
    @BindView(R.id.topic_reviews_view)
    RecyclerView recyclerView;
    private TopicReviewCardViewAdapter adapter;
    private View rootView;
    private int scopeId;

    public TopicReviewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic_reviews, container, false);
        ButterKnife.bind(this, rootView);
        // This local variable shadows the field and is only used to reach the component. The
        // inject call on the next line fills the field, and loadArticles reads that field, so
        // injection must happen before loadArticles.
        SelvivoApplication application = (SelvivoApplication) (getActivity().getApplication());
        application.component().inject(this);
        // The column count comes from an integer resource, so it can differ by configuration.
        // onConfigurationChanged and setAdapter reapply it.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.topic_reviews));
        recyclerView.setLayoutManager(mLayoutManager);
        // A missing argument yields 0, and loadArticles then does nothing: no refresh, no request,
        // no cached data.
        scopeId = getArguments().getInt("arg_course_uid", 0);
        loadArticles();

        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    public void loadArticles() {
        if (scopeId != 0) {
            startSwipeRefreshing(rootView);
            String selectedTopicReviewType = getArguments().getString("selected_topic_review_type");
            // The network request starts only when connected. The cache lookup below runs either
            // way, so cached reviews can appear first and be replaced when the service answers.
            if (application.isConnected()) {
                new TopicReviewsService(this,
                        getActivity(),
                        selectedTopicReviewType)
                        .execute(scopeId);
            }
            // Show the locally cached reviews while the request is running
            try (Realm realm = Realm.getDefaultInstance()) {
                switch (selectedTopicReviewType) {
                    case "course": {

                        Course course = Course.getCourse(realm, String.valueOf(scopeId));
                        // Cached course found: its reviews are shown. No cache and offline: null
                        // is passed, giving the empty state. No cache but online: nothing is shown
                        // yet, and the refresh indicator keeps running until the service replies.
                        if (course != null)
                            onRequestCompleted(course.getTopicReviews());
                        else if (!application.isConnected())
                            onRequestCompleted(null);
                        break;
                    }
                    case "lecture": {

                        // Lectures are looked up by a key derived from scopeId through
                        // Lecture.getLuid, not by the plain number used for courses.
                        Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(scopeId));
                        if (lecture != null)
                            onRequestCompleted(lecture.getTopicReviews());
                        else if (!application.isConnected())
                            onRequestCompleted(null);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestCompleted(List<TopicReview> topicReviews) {
        stopSwipeRefreshing(rootView);
        // A result can arrive after the fragment has left its activity. The refresh is still
        // stopped, but the views are left alone.
        if (getActivity() != null) {
            // A null list and an empty list both hide the grid and show the no-results text.
            if (topicReviews == null || topicReviews.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                noResultsView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noResultsView.setVisibility(View.GONE);
                setAdapter(topicReviews);
            }
        }
    }

    /**
     * One adapter is created on the first result and fed new data after that. It is attached to
     * the RecyclerView only once, while the click listener and span count are set again on every
     * call.
     */
    private void setAdapter(List<TopicReview> topicReviews) {
        if (adapter == null)
            adapter = new TopicReviewCardViewAdapter(getActivity(), topicReviews);
        else
            adapter.setData(topicReviews);

        if (recyclerView.getAdapter() == null)
            recyclerView.setAdapter(adapter);

        // The item is looked up by position when the click happens, so it reflects the adapter's
        // current data.
        adapter.SetOnItemClickListener((view, position) ->
                selectItem(adapter.getItem(position))
        );
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    private void selectItem(TopicReview topicReview) {
        startActivity(WebViewActivity.createIntent(getActivity(),
                topicReview.getMagazineUrl(), null, 0));
    }
}
