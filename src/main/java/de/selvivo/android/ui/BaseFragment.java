/*
 * Base for fragments built on the framework android.app.Fragment, offering the same
 * pull-to-refresh, offline-indicator and grid helpers as the support-library base. onCreate
 * installs a process-wide crash handler and injects the application and message handler; this
 * class tracks no preferences or subscriptions. The swipe helpers enable the SwipeRefreshLayout
 * with id swipe_container only while the attached list sits at its top. onRefresh shows a toast
 * when offline and leaves reloading to subclasses.
 */
package de.selvivo.android.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

public class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	@Inject
	SelvivoApplication             application;
	@Inject
	protected UIMessagesHandler     uiMessagesHandler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and replaced each time any such fragment is created.
		Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(getActivity()));
		
		super.onCreate(savedInstanceState);
		
		((SelvivoApplication) getActivity().getApplication()).component().inject(this);
	}
	
	public ActionBar getActionBar() {
		// The cast assumes an AppCompatActivity host, even though the fragment itself is the
		// framework type.
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	public void showNetworkConnectionStateView(View view) {
		if (view != null) {
			// The indicator view is GONE while connected and VISIBLE while offline.
			view.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
		}
	}

	public void updateGridViewSelectionPosition(final GridView gridView, int columns) {
		// Position captured before setNumColumns changes the layout, then restored 200 ms later
		// once the grid has laid out again; for example, a first visible item 9 stays in view
		// whatever the new column count.
		final int firstVisiblePosition = gridView.getFirstVisiblePosition();
		updateGridViewColumnMode(gridView, columns);
		
		gridView.postDelayed(new Runnable() {
			@Override
			public void run() {
				gridView.setSelection(firstVisiblePosition);
			}
		}, 200);
	}

	protected void updateGridViewColumnMode(GridView gridView, int columns) {
		// Does nothing while detached from an activity.
		if (getActivity() != null) {
			gridView.setNumColumns(columns);
		}
	}
	
	@Override
	public void setRetainInstance(boolean retain) {
		super.setRetainInstance(retain);
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onRefresh() {
		// Requires injection to have run, because application is used here without a null check.
		if (!application.isConnected()) {
			uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_swipe_to_refresh_no_connection));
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
				// An empty list leaves scrollViewOnTop false, which disables pull-to-refresh.
				if (listView != null && listView.getChildCount() > 0) {
					// check if the first item of the list is visible
					boolean firstItemVisiblePos = listView.getFirstVisiblePosition() == 0;
					
					// check if the top of the first item is visible
					boolean firstItemVisibleTop = false;
					// A GridView accepts a first-child top at or below 0, while other lists need
					// exactly 0, so a ListView whose first row is offset by 4 px keeps swiping
					// off.
					if (listView instanceof GridView) {
						firstItemVisibleTop = listView.getChildAt(0).getTop() >= 0;
					} else {
						firstItemVisibleTop = listView.getChildAt(0).getTop() == 0;
					}
					
					scrollViewOnTop = firstItemVisiblePos && firstItemVisibleTop;
				}
				
				// Sets the enabled state on every scroll callback; each getSwipeLayout call also
				// re-registers the listener and colour.
				if (getSwipeLayout(screenView) != null) {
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
				
				// canScrollVertically(-1) returning false means nothing is left to scroll upwards,
				// so the list is at its top.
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
		// Registers this fragment as refresh listener and sets the colour through
		// getResources().getColor on every lookup; null when no swipe_container exists.
		SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(screenView);

		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(this);
			swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.application));
		}

		return swipeRefreshLayout;
	}

	public SwipeRefreshLayout getSwipeRefreshLayout(View view) {
		// Bare lookup used by stopSwipeRefreshing, so stopping sets up nothing.
		return view.findViewById(R.id.swipe_container);
	}

	public void startSwipeRefreshing(final View view) {
		final SwipeRefreshLayout swipeLayout = getSwipeLayout(view);
		
		if (swipeLayout != null) {
			// Posted rather than set inline; stopSwipeRefreshing posts as well, so calls made in
			// the same pass keep their order.
			swipeLayout.post(new Runnable() {
				@Override
				public void run() {
					swipeLayout.setRefreshing(true);
				}
			});
		}
	}
	
	public void stopSwipeRefreshing(final View view) {
		// Uses the bare lookup, so the listener is not re-registered; the queued false runs after
		// any true queued earlier.
		final SwipeRefreshLayout swipeLayout = getSwipeRefreshLayout(view);
		
		if (swipeLayout != null) {
			swipeLayout.post(new Runnable() {
				@Override
				public void run() {
					swipeLayout.setRefreshing(false);
				}
			});
		}
	}
	
	public void initNoInternetConnectionScreen(final View screenView, final INetworkConnectionDelegate connectionDelegate) {
		// Layouts without a no_internet_connection view are left alone; the delegate's init runs
		// on each tap.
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
		// NEW_TASK lets the launch start a task if needed; SINGLE_TOP hands the intent to a
		// SearchActivity already on top instead of creating another.
		intent.setAction("empty_search");

		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
