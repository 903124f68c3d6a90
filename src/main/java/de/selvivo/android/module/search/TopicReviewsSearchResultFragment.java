/*
 * Shows the topic reviews found by a search in a grid and opens a tapped one in WebViewActivity.
 * Results come only from SearchResultEvent, which is received while the fragment is between
 * onResume and onPause. Each event with a non-null list replaces listTopics and the search
 * criteria and calls setAdapter. setAdapter keeps one adapter for the fragment's lifetime,
 * switches between the grid and a no-results message, and tracks each click with the review's URL.
 */
package de.selvivo.android.module.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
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
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicReviewsSearchResultFragment extends BaseAppFragment {

    private final String LOG_TAG = TopicReviewsSearchResultFragment.class.getSimpleName();
    private View rootView;

    @BindView(R.id.topic_reviews_view)
    RecyclerView recyclerView;

    private TopicReviewViewAdapter adapter;
    /**
     * Kept as a field so onConfigurationChanged can update the column count without building a new
     * layout manager.
     */
    private GridLayoutManager mLayoutManager;

    List<SearchEntry> listTopics = new ArrayList<>();

    private String searchCriteria;

    @BindView(R.id.message_no_topics)
    TextView noTopicReviews;

    @Inject SelvivoApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic_reviews, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // The column count comes from an integer resource, so it can differ between screen
        // configurations.
        mLayoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.topic_reviews));

        recyclerView.setLayoutManager(mLayoutManager);

        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback runs only when the activity handles the configuration change itself
        // instead of being recreated.
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    @Subscribe
    public void onSearchEvent(SearchResultEvent searchResultTopicEvent) {
        Log.d(LOG_TAG, "on Event SearchResultTopicEvent");
        // Events without a topic list are ignored, which keeps the previous results on screen.
        if ( searchResultTopicEvent.getTopicReviews() != null ) {
            listTopics = searchResultTopicEvent.getTopicReviews();
            searchCriteria = searchResultTopicEvent.getSearchCriteria();
            setAdapter();
        }
    }

    /**
     * The first call creates the adapter, and later calls push the new list into it. The adapter
     * is attached to the RecyclerView only on the first call that finds none set.
     */
    private void setAdapter(){
        if ( adapter == null ) {
            adapter = new TopicReviewViewAdapter(getContext(), listTopics);
        } else {
            adapter.setData(listTopics);
            Log.d(LOG_TAG, "listTopics" + listTopics.size());
        }
        if (recyclerView.getAdapter() == null) {
            adapter.setData(listTopics);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            Log.d(LOG_TAG, "listTopics+" + listTopics.size());
        }
        // An empty list hides the grid and shows the message, formatted with the search criteria
        // using US locale rules.
        if (listTopics.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noTopicReviews.setVisibility(View.VISIBLE);
            noTopicReviews.setText(String.format(Locale.US, getResources()
                    .getString(R.string.message_no_topic_review_results), searchCriteria));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noTopicReviews.setVisibility(View.GONE);
        }

        // The listener is replaced on each call, so only one is active at a time. A click reads
        // the entry at that position, opens its source URL and reports a Search event with the
        // same URL.
        adapter.SetOnItemClickListener(new TopicReviewViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SearchEntry topic =  adapter.getItem(position);
                selectItem(topic);
                application.trackEvent("Search", "Click on Topic Review", topic.getSource().getUrl());
            }
        });

        setSwipeOnScrollListener(rootView, recyclerView);
    }

    private void selectItem(SearchEntry topic) {
        startActivity(WebViewActivity.createIntent(getActivity(), topic.getSource().getUrl(), null, 0));
    }

    /**
     * Registering here and unregistering in onPause means results posted while the fragment is
     * paused are not delivered to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
