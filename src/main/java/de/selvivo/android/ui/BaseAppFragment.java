/*
 * Shared base for support-library fragments that handles pull-to-refresh, offline indicators and
 * grid layout helpers. onCreate installs a process-wide crash handler, injects the application,
 * preferences and message handler, and caches whether the logged-in user has access. onResume and
 * the subscription event compare that cached flag with the preferences and call onRefresh when it
 * has changed. The swipe helpers keep the SwipeRefreshLayout with id swipe_container enabled only
 * while the attached list is scrolled to its top. onRefresh, which subclasses extend, shows a
 * toast when offline.
 */
package de.selvivo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class BaseAppFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	@Inject
	SelvivoApplication        application;
	@Inject
	AppSharedPreferences       preferences;
	@Inject
	protected UIMessagesHandler uiMessagesHandler;

	/**
	 * Cached access flag for the logged-in user; it stays false when nobody is logged in at
	 * creation, and it is compared against the preferences to detect a change.
	 */
	protected boolean hasUserSubscription;

	/**
	 * Start runnable posted by startSwipeRefreshing, kept so that a later start or stop can remove
	 * it before it runs.
	 */
	private Runnable pendingSwipeRefreshStart;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and replaced each time a fragment is created; it applies
		// process-wide to threads that have no handler of their own.
		Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(getActivity()));

		super.onCreate(savedInstanceState);

		((SelvivoApplication) getActivity().getApplication()).component().inject(this);

		// Runs after injection, so application and preferences are set here; with no logged-in
		// user the flag keeps its default false.
		if (application.getLoggedInUser() != null) {
			hasUserSubscription = preferences.hasUserAccess(application.getLoggedInUser().getUId());
		}
	}

	public ActionBar getActionBar() {
		// Assumes the host activity is an AppCompatActivity; any other host fails the cast.
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	public void showNetworkConnectionStateView(View view) {
		if (view != null) {
			view.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
		}
	}

	public void updateGridViewSelectionPosition(final GridView gridView, int columns) {
		// Captured before the column change so the same item can be scrolled back to afterwards.
		final int firstVisiblePosition = gridView.getFirstVisiblePosition();
		updateGridViewColumnMode(gridView, columns);
		
		// Delayed 200 ms so the grid has laid out with the new column count first; for example,
		// item 12 with 3 columns sits in row 4, and after switching to 2 columns setSelection(12)
		// brings row 6 into view.
		gridView.postDelayed(new Runnable() {
			@Override
			public void run() {
				gridView.setSelection(firstVisiblePosition);
			}
		}, 200);
	}

	protected void updateGridViewColumnMode(GridView gridView, int columns) {
		// Skipped when the fragment is not attached to an activity.
		if (getActivity() != null) {
			gridView.setNumColumns(columns);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void setRetainInstance(boolean retainInstance) {
		super.setRetainInstance(retainInstance);
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void onRefresh() {
		// The null check covers a call made before injection has set the field; only the offline
		// toast is shown here, and reloading is left to overrides.
		if (application != null && !application.isConnected()) {
			uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_swipe_to_refresh_no_connection));
		}
	}

	@Subscribe
	public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
		// Reacts only when the preferences report a state different from the cached flag; the flag
		// is then re-read for the logged-in user and the screen is refreshed.
		if (preferences.hasUserChangedSubscriptionState(hasUserSubscription)) {
			hasUserSubscription = preferences.hasUserAccess(application.getLoggedInUser().getUId());
			onRefresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Same check as the event handler, so a subscription change made while this fragment was
		// paused still triggers a refresh.
		if(preferences.hasUserChangedSubscriptionState(hasUserSubscription)) {
			hasUserSubscription = preferences.hasUserAccess(application.getLoggedInUser().getUId());
			onRefresh();
		}
	}

	public void setSwipeOnScrollListener(final View screenView, final AbsListView listView) {
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
				// no op
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				boolean scrollViewOnTop = false;
				// With no children the list does not count as on top, so pull-to-refresh stays
				// disabled for an empty list.
				if (listView != null && listView.getChildCount() > 0) {
					// check if the first item of the list is visible
					boolean firstItemVisiblePos = listView.getFirstVisiblePosition() == 0;
					
					// check if the top of the first item is visible
					boolean firstItemVisibleTop = false;
					// A GridView counts as on top when its first child's top is at or below the
					// list's top edge; other lists need it at exactly 0. For example, a top of 8
					// px enables swiping on a GridView but not on a ListView.
					if (listView instanceof GridView) {
						firstItemVisibleTop = listView.getChildAt(0).getTop() >= 0;
					} else {
						firstItemVisibleTop = listView.getChildAt(0).getTop() == 0;
					}
					
					scrollViewOnTop = firstItemVisiblePos && firstItemVisibleTop;
				}
				
				// getSwipeLayout re-registers the refresh listener and colour on each call, so
				// this can run up to three times per scroll event; setEnabled is called only when
				// the state actually changes.
				if (getSwipeLayout(screenView) != null && 
					getSwipeLayout(screenView).isEnabled() != scrollViewOnTop) {
					getSwipeLayout(screenView).setEnabled(scrollViewOnTop);
				} 
			}
		});
	}
	
	public void setSwipeOnScrollListener(final View screenView, final RecyclerView listView) {
		listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				boolean scrollViewOnTop = false;
				
				// canScrollVertically(-1) is false once the list cannot move further up, meaning
				// it is at its top; unlike the AbsListView variant, setEnabled is applied on every
				// scroll callback.
				if (listView != null && listView.getChildCount() > 0) {
					// check if the first item of the list is visible and if the top of the first item is visible
					scrollViewOnTop = !listView.canScrollVertically(-1);
				}
				
				if (getSwipeLayout(screenView) != null) {
					getSwipeLayout(screenView).setEnabled(scrollViewOnTop);
				} 
				
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}
	
	public SwipeRefreshLayout getSwipeLayout(View screenView) {
		// Each call also registers this fragment as the refresh listener and applies the
		// application colour, so a caller that only fetches the layout also sets it up; returns
		// null when the view has no swipe_container.
		SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(screenView);

		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(this);
			swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.application));
		}

		return swipeRefreshLayout;
	}

	public SwipeRefreshLayout getSwipeRefreshLayout(View view) {
		// Plain lookup that sets no listener; null when the view has no child with id
		// swipe_container.
		return view.findViewById(R.id.swipe_container);
	}

	/**
	 * The start is delayed 100 ms; stopSwipeRefreshing acts at once and cancels a start that is
	 * still pending.
	 */
	public void startSwipeRefreshing(final View view) {
		final SwipeRefreshLayout swipeLayout = getSwipeLayout(view);
		
		if (swipeLayout != null) {
			// Drops an earlier pending start, so repeated calls within 100 ms produce a single
			// setRefreshing(true).
			swipeLayout.removeCallbacks(pendingSwipeRefreshStart);
			pendingSwipeRefreshStart = new Runnable() {
				@Override
				public void run() {
					swipeLayout.setRefreshing(true);
				}
			};
			swipeLayout.postDelayed(pendingSwipeRefreshStart, 100);
		}
	}
	
	public void stopSwipeRefreshing(final View view) {
		// Uses the plain lookup, so stopping does not re-register the listener or colour.
		final SwipeRefreshLayout swipeLayout = getSwipeRefreshLayout(view);
		
		if (swipeLayout != null) {
			swipeLayout.removeCallbacks(pendingSwipeRefreshStart);
			swipeLayout.setRefreshing(false);
		}
	}
	
	public void initNoInternetConnectionScreen(final View screenView, final INetworkConnectionDelegate connectionDelegate) {
		// Layouts without a no_internet_connection view get no click handler; the delegate is only
		// used on tap, so it must be non-null by then.
		View noInternetConnectionScreen = screenView.findViewById(R.id.no_internet_connection);

		if (noInternetConnectionScreen != null) {
			noInternetConnectionScreen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					connectionDelegate.init();
				}
			});
		}
	}

	protected void launchSearchView() {
		Intent intent = new Intent(getActivity(), SearchActivity.class);
		// SINGLE_TOP reuses a SearchActivity already on top instead of stacking a new one, and
		// NEW_TASK lets the launch start a task when needed.
		intent.setAction("empty_search");

		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
