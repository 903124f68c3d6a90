/*
 * Shows the user's bought courses as a grid read from the local Realm store, and refreshes that
 * store with an ActiveContentService request that reports back through onRequestCompleted. init
 * runs from onActivityCreated. It opens the Realm instance that onDestroyView closes, fills the
 * grid, and starts a request when nothing is stored yet. The courseService field is non-null
 * exactly while a request is in flight: onRefresh starts one only when it is null, and
 * onRequestCompleted and onStop set it back to null. A broadcast receiver registered in onStart
 * and removed in onStop keeps the adapter's offline mode in step with network connectivity.
 */
package de.selvivo.android.module.usercontents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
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
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ImageDownloader;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.ThreadPoolFactory;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

public class BoughtCoursesFragment  extends BaseAppFragment implements CommunicationService<Course>{

    private final String LOG_TAG = BoughtCoursesFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    ApplicationDownloadManager applicationDownloadManager;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.label_select_course_after_onbording)
    TextView selectCourseTextView;

    @BindView(R.id.view_empty_user_contents)
    View noContentsView;

    @BindView(R.id.grid_view)
    RecyclerView coursesGridView;

    private View rootView;

    @Inject
    OfflineContentManager offlineHelper;

    private OfflineCoursesCardViewAdapter coursesGridViewAdapter;

    private List<Course> courses;

    private Realm realm;

    /**
     * Set in onCreate and on every connectivity broadcast, and passed to the adapter each time its
     * content is set, so a new adapter starts in the current mode.
     */
    private boolean hasNoNetworkConnectivity;

    /**
     * The request in flight, or null when none is running.
     */
    private ActiveContentService courseService;

    private GridLayoutManager mLayoutManager;

    @Inject @Named("application")
    ModuleMediator moduleMediator;

    private BroadcastReceiver networkBroadcastReceiver;

    private Executor threadPoolExecutor;

    @Override
    public void onStart() {

        // Registration needs the hosting activity. When no activity is attached nothing is
        // registered, and the unregister in onStop then fails with the IllegalArgumentException it
        // catches.
        if (getActivity() != null)
            getActivity().registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        super.onStart();

        application.trackView("My contents");

        offlineHelper.considerResumingDownloads();

        offlineHelper.checkDownloadedContentAccess();

        // This starts a request only when none is running, so a running one keeps its swipe
        // indicator.
        if (courseService == null)
            onRefresh();

        // Hides the empty-state view again when the screen returns after onStop with courses
        // already loaded.
        if (courses != null && !courses.isEmpty())
            noContentsView.setVisibility(View.GONE);
    }

    @Override
    public void onStop(){
        super.onStop();

        // The receiver is created in onCreate; the catch covers the case where onStart never
        // registered it.
        if (networkBroadcastReceiver != null) {
            try {
                getActivity().unregisterReceiver(networkBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(LOG_TAG, "Unregister broadcast receiver." + e.getMessage());
            }
        }

        // Cancelling and clearing the request here lets the next onStart begin a new one instead
        // of treating the cancelled one as still running.
        if (courseService != null) {
            courseService.cancel(true);
            courseService = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The column count comes from a resource that can differ per configuration, so it is read
        // again after a change such as a rotation; mLayoutManager exists only after onCreateView.
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Initial value; the receiver below updates it on each connectivity broadcast.
        hasNoNetworkConnectivity = !application.haveNetworkConnection();

        networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                hasNoNetworkConnectivity = !application.haveNetworkConnection();

                // The adapter exists only once courses are shown, so a broadcast before that only
                // updates the flag, which setAdapterContent passes on later.
                if (coursesGridViewAdapter != null)
                    coursesGridViewAdapter.setOfflineMode(hasNoNetworkConnectivity);
            }
        };

        // Executor on which onRefresh runs each courseService request.
        threadPoolExecutor = new ThreadPoolFactory().getThreadPoolExecutor();
     }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        rootView = inflater.inflate(R.layout.fragment_user_contents_recycle, container, false);

        ButterKnife.bind(this, rootView);

        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.user_contents_grid_column_mode));
        coursesGridView.setLayoutManager(mLayoutManager);

        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before onStart, so a request started by init is already held in courseService when
        // onStart checks it, and no second request is started.
        init();
    }

    private void init () {

        if (getActionBar() != null)
            getActionBar().setTitle(getString(R.string.title_my_courses));

        // Opened here and closed in onDestroyView; getCourses and onRequestCompleted read through
        // this instance.
        realm = Realm.getDefaultInstance();

        courses = new ArrayList<>();

        getCourses();

        // Stored courses are shown at once and their images are fetched in the background.
        // Otherwise a request starts with the swipe indicator showing, and the empty view stays
        // visible until onRequestCompleted finds courses.
        if (courses != null && !courses.isEmpty()) {
            noContentsView.setVisibility(View.GONE);

            setAdapterContent(courses);
            
            downloadCourseImagesInBackground(courses);
        }

        else {
            onRefresh();

            startSwipeRefreshing(rootView);

            noContentsView.setVisibility(View.VISIBLE);
        }
    }

    private void getCourses() {

        // Reads through the fragment's own Realm instance, so it sees only what that instance
        // already knows; onRequestCompleted refreshes the instance before calling this.
        courses = Course.getUserCourses(realm);
    }

    private void setAdapterContent (List<Course> courses) {

        if (getActivity() != null) {

            // The adapter is built once and later given new lists, and it is attached to the grid
            // only the first time.
            if (coursesGridViewAdapter == null)
                coursesGridViewAdapter = new OfflineCoursesCardViewAdapter(getActivity(), courses);

            else coursesGridViewAdapter.setCourses(courses);

            if (coursesGridView.getAdapter() == null)
                coursesGridView.setAdapter(coursesGridViewAdapter);

            // The course is looked up by position in the adapter at click time, so the listener
            // follows later setCourses calls.
            coursesGridViewAdapter.SetOnItemClickListener((view, position) -> selectItem(coursesGridViewAdapter.getItem(position)));

            mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));

            coursesGridViewAdapter.setOfflineMode(hasNoNetworkConnectivity);

            setSwipeOnScrollListener(rootView, coursesGridView);

            // The prompt shows only while the preference flag is true; selectItem clears it.
            selectCourseTextView.setVisibility(appSharedPreferences
                    .getBoolean("textview_select_course_after_onbording", false) ? View.VISIBLE : View.GONE);

            // With 2 or more courses the text asks the user to pick one of them; with 0 or 1 it
            // uses the single-course message.
            selectCourseTextView.setText(courses.size() > 1 ? getString(R.string.message_select_one_of_the_courses) : getString(R.string.message_select_course));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes the instance opened in init.
        if (realm != null)
            realm.close();
    }

    private void downloadCourseImagesInBackground (List<Course> courses) {

        // The loop runs on a background thread and creates one ImageDownloader per course. Each
        // image is stored under a file name built from the course's normalized title and image
        // URL.
        ThreadInitializer.executeOnBackgroundThread(() -> {
            for (Course course : courses) {
                String imageName = course.getImageURL();
                final ImageDownloader imageDownloader = new ImageDownloader(imageName, "selvivo-images",
                        FileUtils.getImageFileName(course.getNormalizedTitle(), course.getImageURL()), getActivity());
                imageDownloader.execute();
            }
        });
    }

    private void downloadCourseImages (List<Course> courses) {

        for (Course course : courses) {

            // Only courses without stored image bytes are fetched, and a null result leaves the
            // course unchanged.
            if (course.getImageByte() == null) {
                byte[] byteArrayImage = FileUtils.getByteArrayImage(course.getImageURL());

                if (byteArrayImage != null) {

                    // The write uses a separate Realm instance, closed by try-with-resources.
                    // copyToRealmOrUpdate inserts the course or overwrites the stored one with its
                    // new image bytes.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> {
                            course.setImageByte(byteArrayImage);
                            realm1.copyToRealmOrUpdate(course);
                        });
                    }
                }
            }
        }
    }

    private void selectItem(Course course) {

        // Clearing the flag hides the select-a-course prompt from then on.
        appSharedPreferences.writePreference("textview_select_course_after_onbording", false);

        Bundle args = new Bundle();
        // The opened screen identifies the course only by its UId, passed under the key
        // arg_course_uid.
        args.putString("arg_course_uid", course.getUId());
        moduleMediator.openCourse(args);
    }

    @Override
    public void onRefresh() {

        super.onRefresh();

        // A second refresh while one is running only stops the indicator that the swipe started;
        // the running request still delivers its result.
        if (courseService == null) {
            courseService = new ActiveContentService(BoughtCoursesFragment.this, getActivity());
            courseService.executeOnExecutor(threadPoolExecutor);
        }
        else stopSwipeRefreshing(rootView);
    }

    @Override
    public void onRequestCompleted(Course responseObject) {
        // The indicator stops on every outcome, including a null response or a detached fragment.
        stopSwipeRefreshing(rootView);

        if (responseObject != null && responseObject.getRequestStatusCode() != null && getActivity() != null) {

            switch (responseObject.getRequestStatusCode()) {

                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
                    break;

                case CONTENT_ACCESSIBLE:
                    // Makes this Realm instance see what the request wrote before the list is read
                    // again.
                    realm.refresh();

                    // refresh list
                    getCourses();

                    if (courses != null && !courses.isEmpty()) {
                        noContentsView.setVisibility(View.GONE);

                        setAdapterContent(courses);
                    }
                    else noContentsView.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }

        // Cleared on every completion, including ignored ones, so the next onRefresh can start a
        // request.
        courseService = null;
    }
}
