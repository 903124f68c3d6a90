/*
 * Shows the home screen as a list of cards. onCreateView injects dependencies, binds views and
 * builds a HomeCardsAdapter seeded with welcome and subscribe cards. onResume then registers on
 * the default EventBus, refreshes and fires ApiService requests whose results come back as events.
 * Each @Subscribe handler passes a response to the adapter or shows a toast on error, and some of
 * them stop the swipe refresh. Registration lasts from onResume to onPause, so responses posted
 * while paused are not delivered here. Connectivity changes and taps on the offline view both lead
 * into onRefresh.
 */
package de.selvivo.android.module.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.RecommendedLecturesCardResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardResponseEvent;
import de.selvivo.android.module.phase.SelectedPhaseEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.AssignmentsResponseEvent;
import de.selvivo.android.service.api.events.AssignmetsErrorEvent;
import de.selvivo.android.service.api.events.LectureProgressEvent;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.RecentLecturesErrorEvent;
import de.selvivo.android.service.api.events.RecentLecturesResponseEvent;
import de.selvivo.android.service.api.events.RecommendedLecturesErrorEvent;
import de.selvivo.android.service.api.events.SpacedRepCardQuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.SubscriptionCardEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContentFragment extends BaseAppFragment {

    public static final String LOG_TAG = HomeContentFragment.class.getSimpleName();

    /**
     * Public, mutable patterns for getCurrentQotdDate; yyyy-MM-dd gives a dashed date, yyyyMMdd
     * the same fields without separators.
     */
    public static String YY_MM_DD_DATE_FORMAT = "yyyy-MM-dd";
    public static String YYMMDD_DATE_FORMAT = "yyyyMMdd";
    public static String QOTD_SLUG = "qotd_";

    private View rootView;

    @Inject @Named("application")
    ModuleMediator moduleMediator;
    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences preferences;
    @Inject UserFreeTrialFragment userFreeTrialFragment;

    @BindView(R.id.home_content_recycler) RecyclerView homeContentRecycler;
    @BindView(R.id.no_internet_connection) View noInternetConnectionView;

    /**
     * The same ArrayList built by initCardListItems is handed to HomeCardsAdapter, so the fragment
     * and adapter share one card list.
     */
    private ArrayList<HomeItem> items;
    private HomeCardsAdapter adapter;
    /**
     * Read once in onCreateView from the param_selected_mission preference, default 0, and reused
     * for every recent-lectures request; a SelectedPhaseEvent does not update it.
     */
    private int selectedPhaseId;
    private User user;

    @Inject
    public HomeContentFragment() {
    }

    /**
     * Returns the date of the current question of the day in the given pattern, always formatted
     * with Locale.US so the digits are ASCII.
     */
    public static String getCurrentQotdDate(String format) {
        String date;
        Calendar calendar = Calendar.getInstance(); // today
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

        // today's qotd only after 7:45, otherwise yesterday's
        SimpleDateFormat timeFormatter = new SimpleDateFormat("Hmm", Locale.US);

        // Pattern Hmm drops the hour's leading zero, so 07:45 reads as 745, 13:05 as 1305 and
        // 00:30 as 30, which keeps the integer comparison ordered like clock time.
        String currentTime = timeFormatter.format(calendar.getTime());
        int time = Integer.parseInt(currentTime);

        // The comparison is strict: at 07:45 itself the previous day is still used, and from 07:46
        // the current one.
        if(time > 745) {
            date = sdf.format(calendar.getTime());
        } else {
            // Calendar rolls the month and year when stepping back from the first day of a month,
            // so the formatted date stays valid.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            date = sdf.format(calendar.getTime());
        }

        return date;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_content, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // The user must be set before initCardListItems, which checks it to decide on the first
        // cards.
        user = application.getLoggedInUser();
        selectedPhaseId = preferences.getInt("param_selected_mission", 0);

        initCardListItems();

        RecyclerView.LayoutManager recyclerViewLayoutManager;

        // Tablets get two vertical staggered columns, phones a single list.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        }

        getSwipeLayout(rootView);
        adapter = new HomeCardsAdapter(getContext(), items, getSwipeRefreshLayout(rootView));
        homeContentRecycler.setAdapter(adapter);
        // After this, change animations are switched off on the default item animator, so a card
        // updated in place is redrawn without a cross-fade; the cast needs that animator to be a
        // SimpleItemAnimator.
        homeContentRecycler.setLayoutManager(recyclerViewLayoutManager);
        ((SimpleItemAnimator) homeContentRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        Log.d("http", "Init view");
        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Online: show the spinner and request assignments through init, leaving the assignments,
        // recent-lectures or qbank handlers to stop it. Offline: stop it at once and show the
        // retry view.
        if (application.isConnected()) {
            startSwipeRefreshing(rootView);
            init();
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            stopSwipeRefreshing(rootView);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so handlers only run while the fragment is
        // resumed.
        EventBus.getDefault().unregister(this);
    }

    private void initCardListItems() {
        items = new ArrayList<>();
        // The welcome card is added only when getShowWelcomeCard is false for this user, and the
        // subscribe card only when hasUserSubscription is false. With no logged-in user the list starts empty.
        if (user != null && !preferences.getShowWelcomeCard(user.getUId())) {
            items.add(new HomeItem(HomeCardsAdapter.VIEW_TYPE_WELCOME));
        }
        if (user != null && !hasUserSubscription) {
            items.add(new HomeItem(HomeCardsAdapter.VIEW_TYPE_SUBSCRIBE));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering before onRefresh lets the responses to the requests fired below reach this
        // fragment.
        EventBus.getDefault().register(this);
        onRefresh();

        // The user is re-read only after onRefresh, so init above ran with the value from
        // onCreateView or the last resume.
        user = application.getLoggedInUser();

        if(user != null) {
            boolean hasUserAccess = preferences.hasUserAccess(user.getUId());
            boolean hasSuccessfulPayment = preferences.getBoolean("has_successful_payment", false);

            // The payment flag is forced to false unless both it and the user's access flag are
            // already true, so here it can stay true but is never set to true.
            if (!hasSuccessfulPayment || !hasUserAccess) {
                preferences.writePreference("has_successful_payment", Boolean.valueOf(false));
            }

            // The flag is cleared before the request, so one setting of it triggers one extra
            // assignments fetch.
            if (preferences.shouldReloadAssingments()) {
                preferences.setShouldReloadAssignments(false);
                ApiService.startActionGetAssignments(getContext(), user.getUId());
            }

            // Card content is only requested when a user is logged in.
            reloadContent();
        }
    }

    /**
     * Requests the assignments only when a user is set, since their id is read here.
     */
    public void init() {
        if (application.isConnected()) {
            if (user != null) {
                ApiService.startActionGetAssignments(getContext(), user.getUId());
            }
            // The banner and the subscribe-card check run whenever the device is online, even
            // without a user.
            showFreeTrialBanner();
            adapter.showSubscribeCardIfNeeded();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the content of the cards whose responses this fragment subscribes to. Recent
     * lectures follow once the recommended ones arrive.
     */
    private void reloadContent() {
        ApiService.startActionGetRecommendedLectures(getContext());
        ApiService.startActionCurriculumContent(getContext());
        ApiService.startActionGetSchedulesCard(getContext());
        ApiService.startActionQbank(getContext());
        ApiService.startActionGetQotd(getContext());
        ApiService.startActionGetBookmarks(getContext());
    }

    /**
     * Handlers use MAIN thread mode, so adapter calls run on the UI thread whatever thread posts
     * the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecentLecturesReceived(RecentLecturesResponseEvent event) {
        // Recent lectures arrive after the recommended-lectures chain or a progress event, and
        // either way the spinner stops here.
        adapter.loadRecentLectures(event.getResponse());
        stopSwipeRefreshing(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecentLecturesError(RecentLecturesErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load recent lectures.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsError(AssignmetsErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load assignments.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesError(RecommendedLecturesErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load recommended lectures.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchedulesCardError(SchedulesCardErrorResponseEvent event) {
        Toast.makeText(getContext(), "Couldn't load schedules card.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionError(SpacedRepCardQuizOverviewErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load spaced repetition.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankError(QbankCardErrorResponseEvent event) {
        Toast.makeText(getContext(), "Couldn't load qbank tests.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumError(CurriculumCardErrorResponseEvent event) {
        Toast.makeText(getContext(), "Couldn't load curriculum card.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesReceived(RecommendedLecturesCardResponseEvent event) {
        adapter.loadRecommendedLectures(event.getItems());
        // Recent lectures are requested only after the recommended ones arrive, using the phase id
        // read at view creation.
        ApiService.startActionGetRecentLectures(getContext(), selectedPhaseId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchedulesCardReceived(SchedulesCardResponseEvent event) {
        adapter.loadSchedules(event.getResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QotdResultEvent(QotdResultEvent event) {
        adapter.setQuestionOfTheDay(event.getQOTD());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsReceived(AssignmentsResponseEvent event) {
        // Responses flagged isOnShowMore are ignored here, so neither the card nor the spinner
        // changes for them.
        if (!event.isOnShowMore()) {
            adapter.updateAssignmentsCard(event.getResponse());
            stopSwipeRefreshing(rootView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionReceived(QuizOverviewResponseEvent event) {
        adapter.updateSpacedRepetitionCard(event.getQuizOverview());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLectureProgress(LectureProgressEvent event) {
        // Any lecture progress reloads the recent lectures card with the same phase id.
        ApiService.startActionGetRecentLectures(getContext(), selectedPhaseId);
    }

    public void showFreeTrialBanner() {
        // The same injected UserFreeTrialFragment instance is placed each time;
        // commitAllowingStateLoss lets the transaction commit even after the activity saved its
        // state, at the cost of that change not being restored.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_user_free_trial_banner, userFreeTrialFragment)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionCardEvent(SubscriptionCardEvent event) {
        // Guards against an adapter that has not been created yet.
        if (adapter != null) {
            adapter.showSubscribeCardIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumReceivedEvent(CurriculumCardResponseEvent event) {
        if (adapter != null) {
            adapter.loadCurriculum(event.getItems());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        adapter.loadBookmarks(event.getResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankEvent(QbankCardResponseEvent event) {
        if (adapter != null) {
            adapter.showQbankCard(event);
        }
        // The spinner is stopped even when there is no adapter to update.
        stopSwipeRefreshing(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurricullumChanged(SelectedPhaseEvent phase) {
        // A phase change reloads only the curriculum card; the other cards keep their data until
        // the next refresh.
        ApiService.startActionCurriculumContent(getContext());
    }

    /**
     * Without a thread mode this runs on the posting thread, so the view changes here assume the
     * event is posted from the main thread.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (event.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            // Hiding the offline view first means onRefresh shows it again if isConnected still
            // reports no connection.
            onRefresh();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        // Tapping the offline view retries the same refresh path.
        onRefresh();
    }
}
