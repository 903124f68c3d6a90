/*
 * Shows a grid of courses for one sub-portal, loaded by a background request, and opens a tapped
 * course in a modal activity. onActivityCreated injects dependencies and then calls init. init
 * reads the arguments, sets the action bar title and configures the grid. It then either starts a
 * request through onRefresh or reattaches an adapter kept from an earlier load. The request
 * reports back through onRequestCompleted, which builds the adapter from the returned courses or
 * shows the no-connection view, depending on the status code. Configuration changes only update
 * the column count.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.service.DiscoverCourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import javax.inject.Inject;

public class DiscoverVerticalFragment extends BaseAppFragment
        implements CommunicationService<Course>, INetworkConnectionDelegate {

    @Inject
    SelvivoApplication application;
    @BindView(R.id.progress)
    View loadingProgressBar;

    @BindView(R.id.action_search)
    View searchView;

    @BindView(R.id.grid_view)
    RecyclerView coursesGridView;
    private CoursesCardViewAdapter coursesGridViewAdapter;
    private GridLayoutManager mLayoutManager;
    private View rootView ;

    /**
     * Holds the task returned by execute so that onStop can check its status and cancel it.
     */
    private AsyncTask<?,?,?> discoverCourseService;
    /**
     * Set only when onStop cancels an unfinished request, and cleared at the start of each
     * onRefresh.
     */
    private boolean isRequestCancelled;

    /**
     * These are filled from the fragment arguments in init and stay null if no arguments are
     * given; courseNormalizedTitle and uid become the request parameters in onRefresh.
     */
    private String courseNormalizedTitle;
    private String subPortalTitle;

    private String uid;


    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because later methods look up the swipe layout and the no-connection
        // view through it.
        rootView = inflater.inflate(R.layout.fragment_vertical, container, false);
        ButterKnife.bind(this, rootView);

        getSwipeLayout(rootView);

        initNoInternetConnectionScreen(rootView, this);

        return rootView;
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // A request cancelled in onStop before it delivered its result is started again.
        if(isRequestCancelled)
            onRefresh();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stays null until onRefresh has started a request, and is replaced by each refresh, so
        // only the latest request is cancelled; onStart starts it again.
        if(discoverCourseService != null
                && discoverCourseService.getStatus() != AsyncTask.Status.FINISHED) {
            discoverCourseService.cancel(true);
            isRequestCancelled = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before init, because init uses the injected application to track
        // the first screen view.
        final SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        app.component().inject(this);
        init();
    }


    /**
     * Initializes the fragment
     */
    @Override
    public void init() {

        // A missing key falls back to an empty string, so the request and the title then use ""
        // rather than null.
        if (getArguments() != null) {
            // Get the normalized title of the course
            courseNormalizedTitle =
                    getArguments().getString("normalized_title", "");

            subPortalTitle = getArguments().getString("title", "");

            uid = getArguments().getString("arg_course_uid", "");
        }

        getActionBar().setTitle(subPortalTitle);

        // The column count comes from an integer resource, so it can differ between
        // configurations.
        mLayoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.user_contents_grid_column_mode));
        coursesGridView.setLayoutManager(mLayoutManager);
        // If this fragment instance already holds an adapter from an earlier load, it is
        // reattached to the grid without a new request, and the screen view is tracked only on the
        // first load.
        if (coursesGridViewAdapter == null) {
            onRefresh();

            application.trackView(
                    application.buildGAScreenView(
                            "Discover - Vertical %s",
                            subPortalTitle));

        } else {
            mLayoutManager.setSpanCount(
                    getResources().getInteger(R.integer.user_contents_grid_column_mode));
            coursesGridView.setAdapter(coursesGridViewAdapter);
            // A click resolves the course by its adapter position and hands it to selectItem.
            coursesGridViewAdapter.SetOnItemClickListener(
                    new CoursesCardViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            selectItem(coursesGridViewAdapter.getItem(position));
                        }
                    });
        }
        setSwipeOnScrollListener(rootView, coursesGridView);

        searchView.setOnClickListener(v -> launchSearchView());
    }

    /**
     * Handles item selection
     *
     * @param course {@link Course}
     */
    private void selectItem(Course course) {
        // Open the course in the modal discover activity
        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        // The extras carry the chosen course's uid and titles, plus this fragment's sub-portal
        // title, to DiscoverModalActivity.
        intent.putExtra("arg_fragment_intance", "learn");
        intent.putExtra("arg_course_uid", course.getUId());
        intent.putExtra("title", course.getTitle());
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        intent.putExtra("subportal_title", subPortalTitle);
        startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // Call the super
        super.onRefresh();

        // Cleared before the new request starts, so that onStart does not repeat a request that is
        // already running again.
        isRequestCancelled = false;
        // Start refreshing
        startSwipeRefreshing(rootView);

        // Execute the courses request
        discoverCourseService =
                new DiscoverCourseService(this, getActivity(),
                        getString(R.string.ws_subportal_courses))
                        .execute(courseNormalizedTitle, uid);
    }

    /**
     * Receives the result of the request started in onRefresh. A null result or a null status code
     * skips every branch, so the existing grid and views are left as they were.
     */
    @Override
    public void onRequestCompleted(Course courseObject) {
        // Refreshing is finished
        stopSwipeRefreshing(rootView);

        // Is content available
        if(courseObject!=null)
        {
            if(courseObject.getRequestStatusCode()!=null) {
                switch (courseObject.getRequestStatusCode()) {
                    case CONTENT_ACCESSIBLE:

                        // The adapter is replaced only while the fragment is attached to an
                        // activity, but the no-connection view is hidden in either case.
                        if (getActivity() != null) {
                            coursesGridViewAdapter =
                                    new CoursesCardViewAdapter(getActivity(),courseObject.getCourses());
                            coursesGridView.setAdapter(coursesGridViewAdapter);
                            coursesGridViewAdapter.SetOnItemClickListener(
                                    (view, position) -> selectItem(coursesGridViewAdapter.getItem(position)));

                        }


                        // We have content, show it!
                        // And hide the "no internet connection" view
                        rootView.findViewById(R.id.no_internet_connection)
                                .setVisibility(View.GONE);
                        break;
                    // With no content, the old adapter, if there is one, stays attached underneath
                    // the no-connection view.
                    case NO_CONTENT_ACCESSIBLE:
                        // Show "no internet connection" view
                        rootView.findViewById(R.id.no_internet_connection)
                                .setVisibility(View.VISIBLE);
                        break;
                    case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                        // Shows a toast with the server-blocked message and then reveals the same
                        // no-connection view as the case above.
                        uiMessagesHandler.showToastMessageFor(getActivity(),
                                getString(R.string.message_app_server_blocker),
                                7000);
                        // Show "no internet connection" view
                        rootView.findViewById(R.id.no_internet_connection)
                                .setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Reapplies the column count after every completion, whatever the outcome.
        mLayoutManager.setSpanCount(
                getResources().getInteger(R.integer.user_contents_grid_column_mode));

        // The progress bar is hidden on every completion, including failures and a null result.
        loadingProgressBar.setVisibility(View.GONE);

        // Only when no load has ever produced an adapter is the no-connection view passed to
        // showNetworkConnectionStateView.
        if(coursesGridViewAdapter == null)
            showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplying the resource value lets the column count change on rotation without reloading
        // the courses.
        mLayoutManager.setSpanCount(
                getResources().getInteger(R.integer.user_contents_grid_column_mode));
    }
}
