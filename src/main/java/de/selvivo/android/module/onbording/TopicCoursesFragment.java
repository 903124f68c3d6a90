/*
 * Lets the user pick courses from the topics chosen on the previous screen, then opens the
 * registration modal with the chosen course ids. Topic ids arrive in the "topics_uid" argument;
 * init stores them and onRefresh hands them to TopicsCoursesService. The service answers through
 * onRequestCompleted, the CommunicationService callback, which creates or refreshes the selectable
 * grid adapter. The next button is enabled only while at least one course is selected. Grid
 * columns come from an integer resource and are reapplied on configuration changes.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.onbording.service.TopicsCoursesService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopicCoursesFragment extends BaseAppFragment implements CommunicationService<Course>, INetworkConnectionDelegate {

    private final String LOG_TAG = TopicCoursesFragment.class.getSimpleName();

    private View rootView;
    private Button actionButton;
    private RecyclerView coursesGridView;
    private View noInternetConnectionView;

    private GridLayoutManager mLayoutManager;
    private SelectableCoursesCardViewAdapter coursesGridViewAdapter;

    /**
     * Topic ids from the arguments; set in init and reused by every refresh.
     */
    private List<String> uIds;
    @Inject SelvivoApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topics_courses, container, false);

        noInternetConnectionView = rootView.findViewById(R.id.no_internet_connection);

        coursesGridView = rootView.findViewById(R.id.grid_view);
        actionButton = rootView.findViewById(R.id.action_cta);

        getSwipeLayout(rootView);
        // Passes this fragment as the INetworkConnectionDelegate for the no-internet screen.
        initNoInternetConnectionScreen(rootView, this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here rather than in onCreateView, once the activity exists, because it reads
        // arguments and resources and starts the first request.
        init();

        getActionBar().setTitle(getString(R.string.title_topics_courses));
    }

    @Override
    public void onStart() {
        super.onStart();
        application.trackView("Onboarding - Course Selection");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // The refresh indicator is stopped again in onRequestCompleted.
        startSwipeRefreshing(rootView);

        TopicsCoursesService topicsCoursesService = new TopicsCoursesService(this, getActivity());
        // Relies on init having set uIds from the topics_uid argument before the first refresh.
        topicsCoursesService.execute(uIds.toArray(new String[uIds.size()]));
    }

    private void openRegistrationWall() {

        // This local shadows the field: these are the ids of the selected courses, not the topic
        // ids.
        ArrayList<String> uIds = coursesGridViewAdapter.getSelectedCoursesUIds();

        Intent intent = new Intent(getActivity(), RegistrationModalActivity.class);

        // Removes all the other activities between the activity on top and the
        // target activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra("courses", uIds);
        getActivity().startActivityForResult(intent, 10005);

        final ArrayList<Course> courses = coursesGridViewAdapter.getSelectedCourses();

        List<String> titles = new ArrayList<>();
        for (Course course : courses) {
            titles.add(course.getTitle());
        }
    }

    @Override
    public void init() {

        // The column count is a resource, so it can differ per configuration.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.user_contents_grid_column_mode));
        coursesGridView.setLayoutManager(mLayoutManager);

        uIds = getArguments().getStringArrayList("topics_uid");

        onRefresh();

        actionButton.setText(getString(R.string.action_next));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(view -> openRegistrationWall());
        // Starts disabled; the adapter's click listener enables it once a course is selected.
        actionButton.setEnabled(false);
        actionButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));

    }

    @Override
    public void onRequestCompleted(Course result) {

        // The callback can arrive after the fragment has left its activity; then no views are
        // touched.
        if (getActivity() != null) {

            stopSwipeRefreshing(rootView);

            // A null result means no course list came back, so the no-internet view follows the
            // real connection state.
            if (result != null) {

                if (coursesGridViewAdapter == null) {
                    coursesGridViewAdapter = new SelectableCoursesCardViewAdapter(getActivity(), result.getCourses());
                } else {
                    coursesGridViewAdapter.setCourses(result.getCourses());
                }

                coursesGridView.setAdapter(coursesGridViewAdapter);
                // The listener toggles the clicked position and keeps the button enabled only
                // while the selection is non-empty.
                coursesGridViewAdapter.SetOnItemClickListener((view, position) -> {

                    coursesGridViewAdapter.setSelectedPosition(position);
                    ArrayList<Course> selectedCourses = coursesGridViewAdapter.getSelectedCourses();
                    actionButton.setEnabled(!selectedCourses.isEmpty());
                });

                mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));
                noInternetConnectionView.setVisibility(View.GONE);
            } else {
                noInternetConnectionView.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
            }

            // Without any adapter yet, the no-internet view again tracks connectivity.
            if (coursesGridViewAdapter == null) {
                noInternetConnectionView.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the column resource on changes such as rotation, without rebuilding the
        // adapter.
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));
    }
}
