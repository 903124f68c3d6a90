/*
 * Shows the discover start screen: a grid of subportal categories fetched by DiscoverService. The
 * service reports back through onRequestCompleted, since this class implements
 * CommunicationService<Course>. The returned Course holds the categories as its child courses, and
 * a tapped category opens DiscoverVerticalActivity with its uid and titles. The adapter field
 * doubles as the loaded flag: while it is null, init triggers a fetch and failed requests reveal
 * the no-connection view.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.service.DiscoverService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import javax.inject.Inject;

/**
 * This module creates the discover window action view contents. The discover offers a grid view
 * of subportal categories. Each of these categories also offers a subview
 * showing the available packages and courses.
 *
 */

public class DiscoverSubportalsFragment extends BaseAppFragment implements CommunicationService<Course>, INetworkConnectionDelegate {

    @BindView(R.id.view_courses)
    GridView subportalCoursesView;
    @BindView(R.id.action_search)
    View searchView;

    @Inject
    SelvivoApplication application;

    private SubportalGridViewAdapter coursesListViewAdapter;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discover, container, false);

        ButterKnife.bind(this, rootView);

        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);

        application.trackView("Discover");

        // Passes this fragment as the network delegate, so the no-connection screen can call back
        // into it.
        initNoInternetConnectionScreen(rootView, this);
        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Create the Subportal grid view with its categories.
     */
    @Override
    public void init() {

        if (getActionBar() != null) {
            getActionBar().setTitle(getString(R.string.title_discover));
        }

        // On first display the adapter is still null, so the grid gets a null adapter below and
        // stays empty until onRequestCompleted installs one.
        if (coursesListViewAdapter == null) {
            // Loading course content data from the backend
            onRefresh();
            // Swipe layout will be stopped by the delegate callback
        }

        subportalCoursesView.setAdapter(coursesListViewAdapter);
        setSwipeOnScrollListener(rootView, subportalCoursesView);

        // The listener reads the adapter field at click time, so it picks up an adapter that
        // onRequestCompleted installs later.
        subportalCoursesView.setOnItemClickListener((parent, view, position, id) -> selectItem(coursesListViewAdapter, position));

        // TODO: Save the scroll position.
        updateGridViewColumnMode(subportalCoursesView, getActivity().getResources().getInteger(R.integer.discover_grid_column_mode));

        searchView.setOnClickListener(view -> launchSearchView());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);

        // A new service instance runs for each refresh; its result arrives in onRequestCompleted,
        // which stops the spinner.
        DiscoverService discoverService = new DiscoverService(this, getActivity());
        discoverService.execute();
    }

    /**
     * onItemClick
     * @param adapter
     * @param position
     */
    private void selectItem(BaseAdapter adapter, int position) {
        // Grid items are Course objects. Their uid and both titles travel as extras under the keys
        // the discover fragments read from their arguments.
        Course course = (Course) adapter.getItem(position);

        Intent intent = new Intent(getActivity(), DiscoverVerticalActivity.class);
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        intent.putExtra("title", course.getTitle());
        intent.putExtra("arg_course_uid", course.getUId());
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column count is read from resources again because it can differ between orientations
        // or screen sizes.
        updateGridViewSelectionPosition(subportalCoursesView, getActivity().getResources().getInteger(R.integer.discover_grid_column_mode));
    }

    @Override
    public void onRequestCompleted(final Course course) {
        // A detached fragment ignores the result, since the views and getString need an attached
        // activity.
        if (getActivity() != null) {
            stopSwipeRefreshing(rootView);

            // Runs before the status is checked, whenever nothing has been loaded yet.
            if (coursesListViewAdapter == null) {
                showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
            }
            // A null course or status only stops the spinner; the if guards the whole switch.
            if(course != null && course.getRequestStatusCode() != null)
            switch (course.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    // Each success replaces the adapter with the returned child courses, so a
                    // refresh shows fresh categories.
                    coursesListViewAdapter = new SubportalGridViewAdapter(getActivity(), 0, 0, course.getCourses());
                    subportalCoursesView.setAdapter(coursesListViewAdapter);
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    // The server-blocked case adds a toast on top of the no-connection view shown
                    // when nothing is loaded.
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
                    if (coursesListViewAdapter == null) {
                        rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    }
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    if (coursesListViewAdapter == null) {
                        rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
