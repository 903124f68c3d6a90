/*
 * First onboarding step: loads topics through TopicsService into a GridView and, on continue,
 * moves either to registration or to course selection. init fetches when no adapter exists yet;
 * otherwise it reattaches the kept adapter, which happens when the view is rebuilt on returning
 * from the back stack. onRequestCompleted fills the grid only for a CONTENT_ACCESSIBLE status. In
 * subscription mode the first selected topic's normalized title and uid go to RegisterActivity.
 * Otherwise the selected ids go to TopicCoursesFragment, which replaces this fragment and is added
 * to the back stack.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.onbording.adapter.TopicsGridViewAdapter;
import de.selvivo.android.module.onbording.service.TopicsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import java.util.ArrayList;

import javax.inject.Inject;

public class TopicsFragment extends BaseAppFragment implements CommunicationService<Course>, INetworkConnectionDelegate {

    private final String LOG_TAG = TopicsFragment.class.getSimpleName();

    @BindView(R.id.no_internet_connection) View noInternetConnectionView;

    @BindView(R.id.grid_view) GridView topicsGridView;
    @BindView(R.id.action_cta) Button actionButton;
    @Inject SelvivoApplication application;
    private View rootView;
    /**
     * Lives on the fragment instance, not the view, so it survives view recreation and keeps the
     * user's selection.
     */
    private TopicsGridViewAdapter topicsGridViewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topics, container, false);
        ButterKnife.bind(this, rootView);

        getSwipeLayout(rootView);
        initNoInternetConnectionScreen(rootView, this);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        application.trackView("Onboarding - Topic Selection");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();

        getActionBar().setTitle(getString(R.string.title_topics));
    }

    private void sendSelectedTopicsCourses() {
        if (WSConfig.isInSubscriptionMode()) {
            // Takes the first selected topic; the continue button is only enabled while the
            // selection is non-empty.
            Course selectedTopic = topicsGridViewAdapter.getSelectedCourses().get(0);
            navigatoToRegistrationWall(selectedTopic.getNormalizedTitle(), selectedTopic.getUId());
        } else {
            ArrayList<String> uIds = topicsGridViewAdapter.getSelectedCoursesUIds();
            navigateToTopicsCourses(uIds);
        }

        ArrayList<String> titles = new ArrayList<>();

        for (Course course : topicsGridViewAdapter.getSelectedCourses()) {
            if (course.getNormalizedTitle() != null) {
                titles.add(course.getNormalizedTitle());
            } else {
                titles.add(course.getTitle());
            }
        }

    }

    private void navigatoToRegistrationWall(String topic, String productId) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);

        // Removes all the other activities between the activity on top and the
        // target activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both extras come from the chosen topic: its normalized title and its uid as product_id.
        intent.putExtra("normalized_title", topic);
        intent.putExtra("product_id", productId);
        getActivity().startActivityForResult(intent, 10005);
    }

    private void navigateToTopicsCourses(ArrayList<String> uIds) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        TopicCoursesFragment topicCoursesFragment = new TopicCoursesFragment();

        Bundle bundle = new Bundle();

        bundle.putStringArrayList("topics_uid", uIds);
        topicCoursesFragment.setArguments(bundle);

        // Added to the back stack, so Back shows this fragment again; its view is recreated and
        // init reuses the kept adapter.
        fragmentTransaction.replace(R.id.container, topicCoursesFragment, "fragment_course")
                .addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void init() {

        // No adapter means nothing has been loaded yet, so a fetch starts and the button waits
        // disabled for a selection.
        if (topicsGridViewAdapter == null) {
            onRefresh();

            actionButton.setEnabled(false);
            actionButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            // A recreated GridView needs the adapter and click listener attached again.
            topicsGridView.setAdapter(topicsGridViewAdapter);
            topicsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    topicsGridViewAdapter.setSelectedPosition(position);
                    ArrayList<Course> selectedCourses = topicsGridViewAdapter.getSelectedCourses();
                    actionButton.setEnabled(!selectedCourses.isEmpty());
                }
            });

            ArrayList<Course> selectedCourses = topicsGridViewAdapter.getSelectedCourses();
            // Restores the button state from the kept selection, e.g. one previously selected
            // topic keeps it enabled.
            actionButton.setEnabled(!selectedCourses.isEmpty());
        }

        actionButton.setText(getString(R.string.action_continue));
        actionButton.setVisibility(View.VISIBLE);
        // Reassigned on every init, so the click always acts on the current adapter's selection.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSelectedTopicsCourses();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Started before the request; onRequestCompleted stops it whatever the outcome.
        startSwipeRefreshing(rootView);

        super.onRefresh();

        // The endpoint comes from the ws_topics string resource.
        TopicsService topicsService = new TopicsService(this, getActivity(), getString(R.string.ws_topics));
        topicsService.execute();
    }

    @Override
    public void onRequestCompleted(Course result) {

        stopSwipeRefreshing(rootView);

        // A null result, or a fragment no longer attached, shows the no-internet view.
        if (result != null && getActivity() != null) {

            noInternetConnectionView.setVisibility(View.GONE);

            // Any other status code leaves the grid and button as they were.
            switch (result.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    if (topicsGridViewAdapter == null) {
                        // The subscription-mode flag is passed to the adapter along with the topic
                        // list.
                        topicsGridViewAdapter = new TopicsGridViewAdapter(getActivity(), 0, 0, result.getCourses(), WSConfig.isInSubscriptionMode());
                    } else {
                        topicsGridViewAdapter.setCourses(result.getCourses());
                    }

                    topicsGridView.setAdapter(topicsGridViewAdapter);
                    topicsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            topicsGridViewAdapter.setSelectedPosition(position);
                            ArrayList<Course> selectedCourses = topicsGridViewAdapter.getSelectedCourses();
                            actionButton.setEnabled(!selectedCourses.isEmpty());
                        }
                    });

                    ArrayList<Course> selectedCourses = topicsGridViewAdapter.getSelectedCourses();
                    actionButton.setEnabled(!selectedCourses.isEmpty());
                    break;
                default:
                    break;
            }
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        // If no adapter exists after the response, the no-internet view follows actual
        // connectivity, hiding it when online.
        if (topicsGridViewAdapter == null) {
            noInternetConnectionView.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
        }
    }

}
