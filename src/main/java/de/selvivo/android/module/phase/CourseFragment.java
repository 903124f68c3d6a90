/*
 * Shows the courses of one Phase, found by uid in Realm, as a vertical list. The static factories
 * store the scope, id, content type and nested-scroll flag as arguments, which onCreateView reads
 * back before loading data. updateView builds or refreshes the adapter from detached copies of the
 * courses, and onCoursesReceived attaches it to the RecyclerView when the adapter or scope
 * changes. The Realm instance is opened in onCreateView and closed in onDestroy. The fragment is
 * registered on the EventBus only between onResume and onPause, and while registered a
 * connectivity change rebinds the visible rows.
 */
package de.selvivo.android.module.phase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseFragment extends BaseAppFragment {

    public static final String LOG_TAG = CourseFragment.class.getSimpleName();

    /**
     * Passed unchanged to CourseAdapter to choose which kind of content the list shows.
     */
    public static final String CONTENT_TYPE_VIDEO = "contentTypeVideo";
    public static final String CONTENT_TYPE_QUIZ = "contentTypeQuiz";
    public static final String CONTENT_TYPE_ARTICLE = "contentTypeArticle";

    public static final String EXTRA_CONTENT_TYPE = "contentType";
    /**
     * Argument key for the flag that turns off nested scrolling, for use when the list sits inside
     * another scrolling view.
     */
    public static final String EXTRA_DISABLE_FIXED_SCROLLING = "disableFixedScrolling";

    @BindView(R.id.course_list_recycler)
    RecyclerView courseListRecycler;

    private String scope;
    private long scopeId;
    private String contentType;
    private View rootView;
    private Realm realm;
    private boolean disableNestedScroll;
    private CourseAdapter adapter;
    private RealmChangeListener realmListener;


    public static CourseFragment createInstanceVideo(String scope,
                                                     long scopeId, boolean disableNestedScroll) {
        return createInstance(scope, scopeId, CONTENT_TYPE_VIDEO, disableNestedScroll);
    }

    public static CourseFragment createInstanceQuiz(String scope,
                                                    long scopeId, boolean disableNestedScroll) {
        return createInstance(scope, scopeId, CONTENT_TYPE_QUIZ, disableNestedScroll);
    }

    public static CourseFragment createInstanceArticle(String scope,
                                                       long scopeId, boolean disableNestedScroll) {
        return createInstance(scope, scopeId, CONTENT_TYPE_ARTICLE, disableNestedScroll);
    }

    /**
     * All three public factories funnel through here, so argument keys must match the ones read in
     * onCreateView.
     */
    private static CourseFragment createInstance(String scope,
                                                 long scopeId, String contentType, boolean disableNestedScroll) {
        CourseFragment fragment = new CourseFragment();

        Bundle args = new Bundle();
        args.putSerializable("scope", scope);
        args.putLong("scopeId", scopeId);
        args.putString(EXTRA_CONTENT_TYPE, contentType);
        args.putBoolean(EXTRA_DISABLE_FIXED_SCROLLING, disableNestedScroll);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_list, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        scope = getArguments().getString("scope");
        scopeId = getArguments().getLong("scopeId");
        contentType = getArguments().getString(EXTRA_CONTENT_TYPE);
        disableNestedScroll = getArguments().getBoolean(EXTRA_DISABLE_FIXED_SCROLLING);
        // One Realm instance is opened for the fragment and closed in onDestroy.
        if (null == realm) {
            realm = Realm.getDefaultInstance();
        }
        // The arguments are passed in explicitly, and this.scopeId already equals scopeId at this
        // point. On a first call, the recycler has no adapter yet, so the attach path always runs.
        onCoursesReceived(scope, scopeId);
        return rootView;
    }


    /**
     * updateView runs first so the adapter reflects current Realm data before deciding whether to
     * reattach.
     */
    public void onCoursesReceived(String scope, long scopeId) {
        updateView(scopeId);

        // If this fragment's current adapter is attached for the same scope, the adapter and
        // layout manager stay in place.
        if (courseListRecycler.getAdapter() != null && courseListRecycler.getAdapter() == adapter
                && this.scopeId == scopeId)
            return;

        this.scope = scope;
        this.scopeId = scopeId;
        courseListRecycler.setAdapter(adapter);
        if (disableNestedScroll) {
            courseListRecycler.setNestedScrollingEnabled(false);
        }
        // A fresh LinearLayoutManager is set on every reattachment, which resets the scroll
        // position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        courseListRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Queries the Phase by uid. If no Phase exists, the adapter is left untouched. If the Phase
     * has no courses, the adapter is cleared to null. If courses exist, the first result creates
     * the adapter and later results are pushed into it through update().
     */
    private void updateView(long scopeId) {
        Phase mPhase = realm.where(Phase.class)
                .equalTo("uid", scopeId).findFirst();

        if (null != mPhase) {
            RealmList courses = mPhase.getCourses();
            // copyFromRealm detaches the objects, so the adapter's list does not depend on the
            // Realm instance closed in onDestroy.
            List list = realm.copyFromRealm(courses);

            if (null != list && !list.isEmpty()) {
                if (null == adapter) {
                    adapter = new CourseAdapter(getContext(), list, contentType);
                } else {
                    adapter.update(list);
                }
            } else {
                adapter = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onCreateView opened Realm.
        if (null != realm) {
            realm.close();
        }
    }

    /**
     * Only rebinds the existing rows; course data is not reloaded from Realm here.
     */
    @Subscribe
    public void onNetworkConnectionChanged(final ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registration is balanced by the unregister in onPause; EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);

        // Reloads Realm data on return to the screen, but only once an adapter has been built.
        if (null != adapter) {
            updateView(scopeId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }
}
