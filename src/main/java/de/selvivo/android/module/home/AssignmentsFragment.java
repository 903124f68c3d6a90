/*
 * Fragment that shows the full assignments list with paging. It reads an AssignmentsResponse from
 * its arguments and shows its items under a subtitle. When scrolling reaches the end, it asks
 * ApiService for the next page. Results come back as AssignmentsResponseEvent through EventBus,
 * are handled only while the fragment is resumed, and are appended to the adapter. The page
 * counter and the adapter are shared between the scroll listener and the event handler.
 */
package de.selvivo.android.module.home;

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
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.module.discover.adapter.EndlessRecyclerOnScrollListener;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.AssignmentsResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentsFragment extends BaseAppFragment {
    @BindView(R.id.items_recycler)
    RecyclerView assignmentsRecycler;
    @BindView(R.id.header_subtitle)
    TextView headerSubtitle;
    @BindView(R.id.chapter_divider)
    View dividerView;

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;
    AssignmentsAdapter assignmentsAdapter;

    /**
     * Page 1 is the response passed in the arguments. Each load-more increments the counter before
     * requesting, so the first request asks for page 2.
     */
    private int page = 1;
    private View rootView;
    public static final String EXTRA_RESPONSE = "extra_response";

    @Inject
    public AssignmentsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_items, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        // The arguments must hold an AssignmentsResponse under EXTRA_RESPONSE, and a null
        // arguments bundle throws here.
        AssignmentsResponse response = (AssignmentsResponse) getArguments().getSerializable(EXTRA_RESPONSE);
        String assignmentsSubtitle = HomeCardsAdapter.getAssignmentsSubtitle(response, getActivity());
        headerSubtitle.setText(assignmentsSubtitle);
        headerSubtitle.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        // A span count of 1 gives a single-column list. The same manager goes to the scroll
        // listener and is set on the recycler below.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        // With no limit, every supported item is shown. The adapter keeps the response's own list,
        // which setItems later grows.
        assignmentsAdapter = new AssignmentsAdapter(getContext(), response.getItems(), null);
        assignmentsRecycler.setAdapter(assignmentsAdapter);

        assignmentsRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int current_page) {
                Log.d("http", "response.getMeta().getTotalItemsCount():" + response.getMeta().getTotalItemsCount() + "-" + assignmentsAdapter.getItemCount());
                // More is loaded only while fewer rows are shown than the total in the first
                // response's meta. Example: 20 of 45 sends a request, while 45 of 45 does not.
                if (assignmentsAdapter.getItemCount() < response.getMeta().getTotalItemsCount())
                    loadService(assignmentsRecycler);
            }
        });

        assignmentsRecycler.setLayoutManager(manager);
        return rootView;
    }

    private void loadService(RecyclerView recycler) {
        page += 1;
        Log.d("http", "Load for page:" + page);
        // Nothing is returned here; the result arrives later in onAssignmentsReceived on the main
        // thread.
        ApiService.startActionGetAssignments(getContext(), application.getLoggedInUser().getUId(), page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means responses that arrive while the
        // fragment is paused are not received by it.
        EventBus.getDefault().register(this);
        // This only clears the reload flag; the list itself is not reloaded here.
        if (preferences.shouldReloadAssingments()) {
            preferences.setShouldReloadAssignments(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsReceived(final AssignmentsResponseEvent event) {
        Log.d("http", "event:" + event.isOnShowMore());
        // Events without the show-more flag are ignored, so only paged results are appended.
        if (event.isOnShowMore()) {
            assignmentsAdapter.setItems(event.getResponse().getItems());
        }
    }
}
