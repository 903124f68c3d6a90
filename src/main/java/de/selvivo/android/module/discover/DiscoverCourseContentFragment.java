/*
 * Shows what one course in the discover section contains: a package as a card grid of its
 * sub-courses, and any other course as an expandable list of lectures or sub-courses. init reads
 * the course from Realm by the uid argument, falling back to a placeholder. It builds one of the
 * two views only once a description is present, and otherwise just starts the refresh spinner.
 * Choosing a course opens DiscoverModalActivity. Choosing a lecture shows a lock toast or asks the
 * parent, which must implement IAnimationCallBacks, to shake a button. The Realm instance stays
 * open until onDestroyView.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.callbacks.IAnimationCallBacks;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * This fragment holds the content for a specific course category of the discover section.
 *
 */
public class DiscoverCourseContentFragment extends BaseAppFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView; not private, so the binding class can assign
     * them.
     */
    @BindView(R.id.grid_view) RecyclerView coursesGridView;
    @BindView(android.R.id.list) FloatingGroupExpandableListView coursesListView;

    private String subportalTitle;
    private View listFooterView;
    private View rootView;
    private IAnimationCallBacks animationCallBacks;
    private CourseExpandableListAdapter coursesExpandableListAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Opened in init and closed in onDestroyView; the managed course read from it is only valid
     * while it is open.
     */
    private Realm realm;


    @Inject
    SelvivoApplication application;

    private CoursesCardViewAdapter adapter;

    /**
     * Expects the menu to contain action_search and hides that item while this content is shown.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discover_course_content, container, false);

        ButterKnife.bind(this, rootView);
        // The column count comes from a resource, so it can differ by configuration;
        // onConfigurationChanged and initializeGridView apply it again.
        mLayoutManager = new GridLayoutManager(getActivity(),getResources().getInteger(R.integer.discover_grid_column_mode_shop));
        coursesGridView.setLayoutManager(mLayoutManager);
        animationCallBacks = (IAnimationCallBacks)getParentFragment();
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.discover_grid_column_mode_shop));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
        // The injection just above must come first, because init uses application for view
        // tracking.
        init();
    }

    /**
     * Besides the base class call, only the spinner is started here.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Init the content.
     */
    private void init() {
        String courseUId = getArguments().getString("arg_course_uid", "");
        String normalizedTitle = getArguments().getString("normalized_title", "");
        String title = getArguments().getString("title", "");

        // Create the final course object
        realm = Realm.getDefaultInstance();
        Course course = realm
                .where(Course.class)
                .equalTo("uId", courseUId)
                .findFirst();

        if (course == null) {
            course = new Course();
            course.setUId(courseUId);
            course.setNormalizedTitle(normalizedTitle);
            course.setTitle(title);
        }

        subportalTitle = getArguments().getString("subportal_title");

        // A null description means the course content has not been fetched yet.
        if (course.getDescription() != null) {
            // When real data are available then show the content
            if (course.isPackage()) {
                initializeGridView(course);
            } else {
                initializeListView(course);
                initListViewListeners();
            }

            // Tracking happens only for loaded content, with the course title formatted into the
            // screen name.
            application.trackView(application.buildGAScreenView("Discover - Course %s", course.getTitle()));
        } else {
            // Loading course content data from the backend
            onRefresh();
        }
    }

    /**
     * Each card is a sub-course from course.getCourses(). A tap resolves the position through the
     * adapter and opens the decider activity for that sub-course.
     */
    private void initializeGridView(Course course){
        adapter = new CoursesCardViewAdapter(getActivity(),course.getCourses());
        coursesGridView.setAdapter(adapter);
        setSwipeOnScrollListener(rootView, coursesGridView);
        coursesGridView.setVisibility(View.VISIBLE);
        adapter.SetOnItemClickListener((view, position) -> selectItem(adapter.getItem(position)));
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.discover_grid_column_mode_shop));
    }

    private void initializeListView(Course course){
        coursesExpandableListAdapter = new CourseExpandableListAdapter(getActivity(), true, null,  course, false);

        // In case of having an ExpandableListView (in our case a FloatingGroupExpandableListView)
        // we need to wrap our ExpandableListAdapter and provide it to the ExpandableListView
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(coursesExpandableListAdapter);

        // Keeping track of the footer.
        listFooterView = getActivity().getLayoutInflater().inflate(R.layout.listview_footer,
                coursesListView, false);
        // The footer is added before setAdapter, which older ListView versions require for footers
        // to show.
        coursesListView.addFooterView(listFooterView);
        coursesListView.setAdapter(wrapperAdapter);

        setSwipeOnScrollListener(rootView, coursesListView);

        // If there are only basic courses or only lectures
        if (coursesExpandableListAdapter.isHasOnlyBasicCourses() ||
                coursesExpandableListAdapter.isHasOnlyLectures()) {
            // With only basic courses or only lectures, the footer is removed again right after
            // being added.
            coursesListView.removeFooterView(listFooterView);
            coursesListView.setFooterDividersEnabled(true);
        }

        // Loop through the groups and expand them all
        // If the lectures are in courses we need to keep them expanded, in order to select a lecture
        if (coursesExpandableListAdapter.isHasOnlyBasicCourses()) {
            // The group count comes from the wrapper, which is what the list view sees. Every
            // group is expanded so the lectures inside basic courses stay selectable.
            for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                coursesListView.expandGroup(i);
            }
        }
    }

    private void initListViewListeners(){
        // Expandable list view listeners
        coursesListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Object item = coursesExpandableListAdapter.getChild(groupPosition, childPosition);

            if ((item != null) && (item instanceof Lecture)) {
                selectItem((Lecture) item);
            }

            return false;
        });

        // Group clicks are handled fully here and always return true, replacing the list's own
        // toggle. A lecture group is selected. Otherwise an expanded group collapses, except when
        // only basic courses exist: then an expanded group falls to the else branch and is
        // expanded again, so those groups never close.
        coursesListView.setOnGroupClickListener((parent, view, groupPosition, id) -> {
            Object item = coursesExpandableListAdapter.getGroup(groupPosition);
            if ((item != null) && (item instanceof Lecture)) {
                selectItem((Lecture) item);
                return true;
            } else if (parent.isGroupExpanded(groupPosition) &&
                    !coursesExpandableListAdapter.isHasOnlyBasicCourses()) {
                // either collapse
                parent.collapseGroup(groupPosition);
            } else {
                // or expand.
                parent.expandGroup(groupPosition, true);
            }

            // Override default behavior as we already do this
            return true;
        });
    }


    /**
     * Lecture selected.
     * @param item The selected lecture.
     */
    protected void selectItem(Lecture item) {
        // Null items are ignored. PURCHASABLE and IN_COURSE_ONLY lectures show a toast with empty
        // text and a lock icon; every other state asks the parent to shake its button.
        if (item != null) {
            // TODO show modal with purchable courses
            switch (item.getPurchasableState()) {
                case PURCHASABLE:
                case IN_COURSE_ONLY:
                    // TODO show reasons why selected item is locked
                    uiMessagesHandler.showCustomToastMessageFor(getActivity(), "", R.drawable.lock_white);

                    break;
                default:
                    animationCallBacks.shakeButton();
                    break;
            }
        }
    }

    /**
     * Package or Course selected.
     * @param item The selected package or course.
     */
    protected void selectItem(Course item) {
        // TODO show modal or open decider screen
        openDeciderContainer(item);
    }

    /**
     * Skipped when the fragment is detached, since the intent needs the activity as context. The
     * extras pass the course uid, the subportal title read in init, and the fixed value "learn"
     * for arg_fragment_intance.
     */
    private void openDeciderContainer(Course course){
        if(getActivity() != null){
            Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
            intent.putExtra("arg_course_uid",course.getUId());
            intent.putExtra("subportal_title", subportalTitle);
            intent.putExtra("arg_fragment_intance", "learn");
            startActivity(intent);
        }
    }

}
