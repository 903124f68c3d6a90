/*
 * Drives the home screen's list of cards, one card per view type, where each card's content comes
 * from a response that a load, update or show method stores in a field. When a card is new, those
 * methods add its HomeItem to the shared items list, re-sort the list and refresh everything. When
 * the card already exists, they rebind just its position, and a few remove cards when their data
 * is empty or access changes. onCreateViewHolder picks a layout per view type, and
 * onBindViewHolder reads the stored fields to fill views and wire taps that switch bottom tabs,
 * post EventBus events or call the module mediator. Nested lists get a scroll listener that allows
 * swipe-to-refresh only while they sit at their top.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.home.RecentLectures;
import de.selvivo.android.dao.model.home.SchedulesResponse;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.events.ShowBookmarksEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.mission.CurriculumPickerCourseFragment;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.model.Qotd;
import de.selvivo.android.module.spaced_repetition.ShowHomeSpacedQuizOverviewEvent;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class HomeCardsAdapter extends RecyclerView.Adapter<HomeCardViewHolder> {
    /**
     * Each constant is both the value a HomeItem's itemType holds and the key that
     * onCreateViewHolder and onBindViewHolder switch on. Two cards must not share a value, because
     * getPositionForViewType finds cards by it.
     */
    public final static int VIEW_TYPE_WELCOME = 0;
    public final static int VIEW_TYPE_QOTD = 1;
    public final static int VIEW_TYPE_CURRICULUM = 2;
    public final static int VIEW_TYPE_RECENT_LECTURES = 3;
    public final static int VIEW_TYPE_RECOMMENDED_LECTURES = 4;
    public final static int VIEW_TYPE_ASSIGNMENTS = 5;
    public final static int VIEW_TYPE_QBANK = 6;
    public final static int VIEW_TYPE_SPACED_REPETITION = 7;
    public final static int VIEW_TYPE_SCHEDULES = 8;
    public final static int VIEW_TYPE_BOOKMARKS = 9;
    public final static int VIEW_TYPE_SUBSCRIBE = 10;

    /**
     * Used for nested adapters, resources and starting activities. The tab and fragment click
     * handlers cast it to BottomTabBaseActivity, so those taps need it to be one.
     */
    private final Context context;
    /**
     * The caller's own list, stored without copying, so every add, sort and remove made here
     * changes that list in place.
     */
    private final List<HomeItem> items;
    /**
     * Enabled or disabled by the listeners from setSwipeOnScrollListener; when it is null, those
     * listeners change nothing.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each response field below is written by its load, update or show method and read at bind
     * time; while a field is null, the bind code skips the parts that need it.
     */
    private SchedulesResponse schedulesResponse;
    private QbankCardResponseEvent qbankCardResponseEvent;
    private AssignmentsResponse assignmentsResponse;
    private List<Item> curriculumResponse;
    private List<Item> recommendedLecturesResponse;
    private List<Bookmark> bookmarks;
    private RecentLectures recentLecturesResponse;
    private QuizOverview spacedRepResponse;
    private Qotd qotd;

    /**
     * Filled by the inject call in the constructor, so every bind can use these fields.
     */
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Inject
    AssignmentsFragment fragment;

    /**
     * Injection runs at the end of construction, before the adapter can be bound, so
     * onBindViewHolder can rely on the injected fields.
     */
    public HomeCardsAdapter(Context context, List<HomeItem> items, SwipeRefreshLayout refreshLayout) {
        this.items = items;
        this.context = context;
        this.swipeRefreshLayout = refreshLayout;

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @NonNull
    @Override
    public HomeCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Each view type inflates its own card layout without attaching it to parent, because
        // RecyclerView attaches the view itself.
        switch (viewType) {
            case VIEW_TYPE_WELCOME: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_welcome_card, parent, false);
                break;
            }
            case VIEW_TYPE_QOTD: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_question_of_the_day_card, parent, false);
                break;
            }
            case VIEW_TYPE_CURRICULUM: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_curriculum_card, parent, false);
                break;
            }
            case VIEW_TYPE_RECENT_LECTURES: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recent_lectures_card, parent, false);
                break;
            }
            case VIEW_TYPE_RECOMMENDED_LECTURES: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recommened_lectures_card, parent, false);
                break;
            }

            case VIEW_TYPE_ASSIGNMENTS: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_assignments_card, parent, false);
                break;
            }
            case VIEW_TYPE_QBANK: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_qbank_card, parent, false);
                break;
            }
            case VIEW_TYPE_SPACED_REPETITION: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_spaced_repetition_card, parent, false);
                break;
            }

            case VIEW_TYPE_SCHEDULES: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_study_schedules_card, parent, false);
                break;
            }

            case VIEW_TYPE_BOOKMARKS: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bookmarks_card, parent, false);
                break;
            }

            case VIEW_TYPE_SUBSCRIBE: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subscribe_card, parent, false);
                break;
            }
        }
        //noinspection ConstantConditions
        return new HomeCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCardViewHolder viewHolder, int itemPosition) {
        // Read again on every bind and captured by the click lambdas below; it may be null, which
        // the QOTD and Qbank branches check for.
        User user = application.getLoggedInUser();

        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_WELCOME: {
                // The close tap stores a per-user flag and then looks the card up again, because
                // its position may have shifted since bind; -1 means the card is already gone.
                viewHolder.welcomeCardCloseButton.setOnClickListener(v -> {
                    preferences.setShowWelcomeCard(user.getUId(), true);
                    int positionForViewType = getPositionForViewType(VIEW_TYPE_WELCOME);
                    if (positionForViewType != -1) {
                        items.remove(positionForViewType);
                        notifyItemRemoved(positionForViewType);
                    }
                });
                // The thumbnail URL is the configured server base followed by a fixed path.
                imageWrapper.load(viewHolder.welcomeCardImageView, WSConfig.server("https://app.example/") + "app/medicine/images/cards/welcome-video-thumbnail.jpg");
                viewHolder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, FullscreenWelcomeVideoFragment.class);
                    context.startActivity(intent);

                });
                break;
            }
            case VIEW_TYPE_QOTD: {
                // The red badge shows only for a logged-in user who has not answered today's
                // question, keyed by the date in YY_MM_DD format.
                if (user == null || preferences.getUserAnsweredQotd(user.getUId(), HomeContentFragment.getCurrentQotdDate(HomeContentFragment.YY_MM_DD_DATE_FORMAT))) {
                    viewHolder.redBadgeTextView.setVisibility(View.GONE);
                } else {
                    viewHolder.redBadgeTextView.setVisibility(View.VISIBLE);
                }
                // The text stays empty until setQuestionOfTheDay supplies a question. The open
                // button reads qotd at tap time, so a question loaded later is used without
                // rebinding the listener.
                viewHolder.qotdTextView.setText(qotd != null ? qotd.getContent() : "");
                viewHolder.questionOfTheDayOpenButton.setOnClickListener(v -> {
                    if (qotd != null) {
                        FirebaseAnalyticsTracker.getInstance().trackQotdOpenEvent(context);
                        context.startActivity(QOTDWebviewActivity.createIntent(context, qotd.getUrl()));
                    }
                });
                viewHolder.questionOfTheDayShowMoreButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_QBANK));
                break;
            }
            case VIEW_TYPE_CURRICULUM: {
                if (curriculumResponse != null) {
                    // A fresh adapter limited to six rows is built on each bind, so any expanded
                    // state resets whenever the card is rebound.
                    CurriculumContentCardAdapter adapter = new CurriculumContentCardAdapter(context, curriculumResponse, 6);
                    viewHolder.itemsRecycler.setAdapter(adapter);
                    viewHolder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));

                    viewHolder.itemsRecycler.setVisibility(View.VISIBLE);
                    viewHolder.curriculumBrowseButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_CURRICULUM));
                    viewHolder.settingsImageView.setOnClickListener(v -> {
                        FragmentManager supportFragmentManager = ((BottomTabBaseActivity) context).getSupportFragmentManager();
                        new CurriculumPickerCourseFragment().show(supportFragmentManager, "tag");
                    });
                    // The subtitle is the stored selected mission title, or empty when none was
                    // saved.
                    String selectedMedicineSmallTitle = preferences.getString("param_selected_mission_main_title", "");
                    viewHolder.headerSubtitleView.setText(selectedMedicineSmallTitle);
                    // The arrow appears only when the list exceeds the six-row limit; for example,
                    // 10 items show the arrow and 6 rows, while 6 items hide it.
                    viewHolder.expandColapseImageView.setVisibility(
                            curriculumResponse.size() > adapter.getLimit() ? View.VISIBLE : View.GONE);

                    // A null limit means all rows are shown. A tap on the collapsed list (limit 6)
                    // sets null and turns the arrow 180 degrees, and the next tap restores 6 and
                    // rotation 0.
                    viewHolder.expandColapseImageView.setOnClickListener(v -> {
                        if (adapter.getLimit() == null) {
                            viewHolder.expandColapseImageView.setRotation(0);
                            adapter.setLimit(6);
                        } else {
                            viewHolder.expandColapseImageView.setRotation(180);
                            adapter.setLimit(null);
                        }
                    });

                    setSwipeOnScrollListener(viewHolder.itemsRecycler);
                }
                break;
            }
            case VIEW_TYPE_RECENT_LECTURES: {
                if (recentLecturesResponse != null) {
                    // This block relies on getLastPosition() being non-null whenever
                    // recentLecturesResponse is set.
                    viewHolder.recentLectureTitle.setText(recentLecturesResponse.getLastPosition().getTitle());

                    viewHolder.recentLectureImage.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        // last_player_position is passed in milliseconds, as seconds * 1000; for
                        // example, 95 becomes 95000.
                        bundle.putString("arg_lecture_uid", Lecture.getLuid(recentLecturesResponse.getLastPosition().getId()));
                        bundle.putString("normalized_title", recentLecturesResponse.getLastPosition().getNormalizedTitle());
                        bundle.putString("title", recentLecturesResponse.getLastPosition().getTitle());
                        bundle.putInt("last_player_position", recentLecturesResponse.getLastPosition().getSeconds() * 1000);
                        moduleMediator.openLecture(bundle);

                    });
                    imageWrapper.load(viewHolder.recentLectureImage, recentLecturesResponse.getLastPosition().getImage());
                }
                // These buttons are wired even without a response, so the card can still navigate
                // while its data is missing.
                viewHolder.recentLecturesBrowseButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_CURRICULUM));
                viewHolder.recentLecturesSearchButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_SEARCH));
                break;
            }
            case VIEW_TYPE_RECOMMENDED_LECTURES: {
                if (recommendedLecturesResponse != null) {
                    // The list fills only once loadRecommendedLectures has stored data and this
                    // card is bound again, because storing alone triggers no rebind.
                    RecommendedLecturesAdapter recommendedLecturesAdapter = new RecommendedLecturesAdapter(context, recommendedLecturesResponse);
                    viewHolder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    viewHolder.itemsRecycler.setAdapter(recommendedLecturesAdapter);
                }

                // The browse button reopens the last watched lecture with the same bundle as the
                // recent-lecture image tap. It shows only when that lecture has a product id and
                // is hidden otherwise.
                if (recentLecturesResponse != null && recentLecturesResponse.getLastPosition() != null && recentLecturesResponse.getLastPosition().getProductId() != null) {
                    viewHolder.recommendedLecturesBrowseButton.setVisibility(View.VISIBLE);
                    viewHolder.recommendedLecturesBrowseButton.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("arg_lecture_uid", Lecture.getLuid(recentLecturesResponse.getLastPosition().getId()));
                        bundle.putString("normalized_title", recentLecturesResponse.getLastPosition().getNormalizedTitle());
                        bundle.putString("title", recentLecturesResponse.getLastPosition().getTitle());
                        bundle.putInt("last_player_position", recentLecturesResponse.getLastPosition().getSeconds() * 1000);
                        moduleMediator.openLecture(bundle);
                    });
                } else {
                    viewHolder.recommendedLecturesBrowseButton.setVisibility(View.GONE);
                }
                setSwipeOnScrollListener(viewHolder.itemsRecycler);
                break;
            }
            case VIEW_TYPE_ASSIGNMENTS: {
                if (assignmentsResponse != null) {
                    // This local list shadows the items field for the rest of the block.
                    List<de.selvivo.android.dao.model.assignments.Item> items = assignmentsResponse.getItems();

                    // The card shows at most three assignments; the show-more event carries the
                    // whole response for the full list.
                    AssignmentsAdapter adapter = new AssignmentsAdapter(context, items, 3);
                    viewHolder.itemsRecycler.setAdapter(adapter);
                    viewHolder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    viewHolder.showMoreButton.setOnClickListener(v -> {
                        EventBus.getDefault().post(new ShowAssignmentsEvent(true, assignmentsResponse));
                    });

                    // The subtitle joins assignment and task counts; see getAssignmentsSubtitle
                    // for the cases.
                    String countSubtitle = getAssignmentsSubtitle(assignmentsResponse, context);
                    viewHolder.headerSubtitleView.setText(countSubtitle);
                    setSwipeOnScrollListener(viewHolder.itemsRecycler);
                }
                break;
            }
            case VIEW_TYPE_QBANK: {
                if (qbankCardResponseEvent != null) {
                    // The full card shows when there is no logged-in user or the user has access,
                    // and the response holds a qbank with a non-zero id. Otherwise the
                    // non-subscriber state shows only a link to the tab.
                    if ((user == null || preferences.hasUserAccess(user.getUId())) && qbankCardResponseEvent.getResponse() != null && qbankCardResponseEvent.getResponse().getId() != 0) {
                        viewHolder.qbankNonSubscriberView.setVisibility(View.GONE);

                        // QbankAdapter takes a list, so the single qbank is wrapped in a
                        // one-element list.
                        List<Qbank> list = new ArrayList<>();
                        list.add(qbankCardResponseEvent.getResponse());

                        QbankAdapter adapter = new QbankAdapter(context, list);
                        viewHolder.itemsRecycler.setAdapter(adapter);
                        viewHolder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));

                        viewHolder.itemsRecycler.setVisibility(View.VISIBLE);
                        // createButton carries the previous-tests label and action, while
                        // showMoreButton carries the create-test label and opens the Qbank tab.
                        viewHolder.createButton.setText(context.getString(R.string.qbank_previous_tests_action));
                        viewHolder.createButton.setVisibility(View.VISIBLE);
                        viewHolder.showMoreButton.setText(context.getString(R.string.qbank_create_test_action));
                        viewHolder.showMoreButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_QBANK));

                        // Stores the previous-tests flag for the user and then switches to the
                        // Qbank tab; with no user, only the switch happens.
                        viewHolder.createButton.setOnClickListener(v -> {
                            if (user != null) {
                                preferences.setShowPreviousTests(user.getUId(), true);
                            }
                            ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_QBANK);
                        });
                    } else {
                        viewHolder.qbankNonSubscriberView.setVisibility(View.VISIBLE);
                        viewHolder.showMoreButton.setText(context.getString(R.string.qbank_open_tab_action));
                        viewHolder.showMoreButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_QBANK));
                        viewHolder.itemsRecycler.setVisibility(View.GONE);
                        viewHolder.createButton.setVisibility(View.GONE);
                    }
                }
                // This runs even before any qbank response has arrived.
                setSwipeOnScrollListener(viewHolder.itemsRecycler);
                break;
            }
            case VIEW_TYPE_SPACED_REPETITION: {
                // These listeners are set before the null check. The review button reads
                // spacedRepResponse when tapped, so its event carries whatever response is stored
                // at that moment.
                viewHolder.spacedBrowseButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_CURRICULUM));
                viewHolder.spacedSearchButton.setOnClickListener(v -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_SEARCH));
                viewHolder.spacedReviewDueButton.setOnClickListener(v -> EventBus.getDefault().post(new ShowHomeSpacedQuizOverviewEvent(spacedRepResponse)));

                if (spacedRepResponse != null) {
                    // Zero correct and zero wrong answers show the empty-state text and hide the
                    // chart, the counts and all three buttons.
                    if (spacedRepResponse.getWrong() == 0 && spacedRepResponse.getCorrect() == 0 && spacedRepResponse.getCorrect() == 0) {
                        viewHolder.noQuestionsAnsweredTextView.setVisibility(View.VISIBLE);
                        viewHolder.contentSpacedRep.setVisibility(View.GONE);
                        viewHolder.spacedReviewDueButton.setVisibility(View.GONE);
                        viewHolder.spacedBrowseButton.setVisibility(View.GONE);
                        viewHolder.spacedSearchButton.setVisibility(View.GONE);

                        viewHolder.answeredQuestionsTextView.setVisibility(View.GONE);
                        viewHolder.memorizedCount.setVisibility(View.GONE);
                        viewHolder.dueCount.setVisibility(View.GONE);
                    } else {
                        viewHolder.noQuestionsAnsweredTextView.setVisibility(View.GONE);
                        viewHolder.contentSpacedRep.setVisibility(View.VISIBLE);
                        viewHolder.spacedReviewDueButton.setVisibility(View.VISIBLE);
                        // Browse and search stay hidden in this branch as well; they keep their
                        // inflated visibility only while no response is stored.
                        viewHolder.spacedBrowseButton.setVisibility(View.GONE);
                        viewHolder.spacedSearchButton.setVisibility(View.GONE);

                        // Only reached when correct or wrong is non-zero, which keeps
                        // populatePieGraph's total above zero for non-negative counts.
                        populatePieGraph(spacedRepResponse, viewHolder.pieChart);

                        // The percentage divides by getAll and is truncated by the int cast: 7
                        // correct out of 20 gives 0.35 * 100 = 35, shown as 35%.
                        String categoryPercentage = (int) ((float) spacedRepResponse.getCorrect() / (float) spacedRepResponse.getAll() * 100) + "%";
                        viewHolder.percentMemorizedTextView.setText(categoryPercentage);

                        // Formatting with Locale.US keeps ASCII digits whatever the device locale.
                        viewHolder.answeredQuestionsTextView.setText(String.format(Locale.US, context.getString(R.string.label_questions_in_deck), spacedRepResponse.getAll()));
                        viewHolder.memorizedCount.setText(String.format(Locale.US, context.getString(R.string.label_button_memorized), spacedRepResponse.getCorrect()));
                        viewHolder.dueCount.setText(String.format(Locale.US, context.getString(R.string.label_button_due_today), spacedRepResponse.getWrong()));
                        viewHolder.answeredQuestionsTextView.setVisibility(View.VISIBLE);
                        viewHolder.memorizedCount.setVisibility(View.VISIBLE);
                        viewHolder.dueCount.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case VIEW_TYPE_SCHEDULES: {
                if (schedulesResponse != null) {
                    // This card exists only after loadSchedules received a non-empty list; an
                    // empty or null one removes it.
                    SchedulesAdapter adapter = new SchedulesAdapter(context, schedulesResponse.getItems());
                    viewHolder.itemsRecycler.setAdapter(adapter);
                    viewHolder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    setSwipeOnScrollListener(viewHolder.itemsRecycler);
                }
                break;
            }
            case VIEW_TYPE_BOOKMARKS: {
                if (bookmarks != null) {

                    if (bookmarks != null && !bookmarks.isEmpty()) {

                        viewHolder.noBookmarksView.setVisibility(View.GONE);
                        viewHolder.itemsRecycler.setVisibility(View.VISIBLE);

                        // Only the first three bookmarks go on the card, copied into a new list: 5
                        // stored gives 3 rows, and 2 stored gives 2.
                        List<Bookmark> bookmarksList = new ArrayList<>();
                        if (bookmarks.size() < 3) {
                            bookmarksList.addAll(bookmarks.subList(0, bookmarks.size()));
                        } else {
                            bookmarksList.addAll(bookmarks.subList(0, 3));
                        }

                        BookmarksAdapter adapter = new BookmarksAdapter(context, bookmarksList);
                        viewHolder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                        viewHolder.itemsRecycler.setAdapter(adapter);
                    } else {
                        viewHolder.itemsRecycler.setVisibility(View.GONE);
                        viewHolder.noBookmarksView.setVisibility(View.VISIBLE);
                    }
                }
                setSwipeOnScrollListener(viewHolder.itemsRecycler);
                // Without access and with no bookmarks, the tap opens the unlock flow with view
                // state 0. Otherwise it posts the whole stored list, not just the three rows
                // shown.
                viewHolder.bookmarksBrowseButton.setOnClickListener(v -> {
                    if (!preferences.hasUserAccess(user.getUId()) && bookmarks.isEmpty()) {
                        Bundle args = new Bundle();
                        args.putInt("free_trial_on_demand_view_state", 0);
                        moduleMediator.unlockContent(args);
                    } else {
                        EventBus.getDefault().post(new ShowBookmarksEvent(bookmarks));
                    }
                });

                // The subtitle counts every stored bookmark, or 0 before any have loaded.
                viewHolder.headerSubtitleView.setText(String.format(Locale.US, context.getString(R.string.subtitle_collections_saved), bookmarks != null ? bookmarks.size() : 0));
                break;
            }
            case VIEW_TYPE_SUBSCRIBE: {
                // Opens the payment wall with an empty argument bundle.
                viewHolder.subscribeCardButton.setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    moduleMediator.openPaymentWall(args);
                });
                break;
            }
        }
    }

    /**
     * Joins the two counts into one subtitle using plural-aware strings. For 2 assignments and 1
     * task, both phrases appear separated by a comma; a single non-zero count gives just its
     * phrase, and two zeros give an empty string. Needs getMeta() to be non-null.
     */
    public static String getAssignmentsSubtitle(AssignmentsResponse assignmentsResponse, Context context) {
        int selfAssignmentsCount = assignmentsResponse.getMeta().getSelfAssignmentsCount();
        int assignmentsCount = assignmentsResponse.getMeta().getAssignmentsCount();

        String countSubtitle = "";

        if (assignmentsCount > 0) {
            countSubtitle += String.format(Locale.US, context.getResources().getQuantityString(R.plurals.assignments_subtitle, assignmentsCount), assignmentsCount);
        }
        if (assignmentsCount > 0 && selfAssignmentsCount > 0) {
            countSubtitle += ", ";
        }
        if (selfAssignmentsCount > 0) {
            countSubtitle += String.format(Locale.US, context.getResources().getQuantityString(R.plurals.tasks_subtitle, selfAssignmentsCount), selfAssignmentsCount);
        }
        return countSubtitle;
    }

    /**
     * Earlier listeners are removed first, because rebinding the same RecyclerView would otherwise
     * stack one listener per bind. After each scroll, refresh is enabled only when the list has
     * child views and cannot scroll further up. That way a pull on a nested list at its top
     * refreshes the page, while a pull mid-list scrolls the list.
     */
    public void setSwipeOnScrollListener(RecyclerView listView) {
        listView.clearOnScrollListeners();
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true while content remains above; a list with no
                // child views gives false, which disables refresh.
                boolean enabled = listView != null && listView.getChildCount() > 0 ? !listView.canScrollVertically(-1) : false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(enabled);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Draws a two-slice ring of correct versus wrong answers, taking both counts from the
     * overview.
     */
    private void populatePieGraph(QuizOverview spacedRepResponse, PieChart pieChart) {
        int total = spacedRepResponse.getWrong() + spacedRepResponse.getCorrect();
        // The product and division are integer math before becoming float, so values truncate: 1
        // correct and 2 wrong give a total of 3 and slices of 33 and 66.
        float percentCorrect = (spacedRepResponse.getCorrect() * 100) / total;
        float percentWrong = (spacedRepResponse.getWrong() * 100) / total;

        List<PieEntry> yValues = new ArrayList<>();
        yValues.add(new PieEntry(percentCorrect, 0));
        yValues.add(new PieEntry(percentWrong, 1));

        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setSliceSpace(0.05f);
        dataSet.setColors(ContextCompat.getColor(context, R.color.green), ContextCompat.getColor(context, R.color.red));
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        // A 90 percent hole turns the pie into a thin ring. Labels, values, legend, description
        // and touch are all off, so only the two colours show.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(90f);
        pieChart.setTransparentCircleRadius(90f);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setTouchEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.highlightValues(null);
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(data);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's itemType is one of the VIEW_TYPE constants, which is how onCreateViewHolder
        // picks the layout.
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        // The count is null-safe, but the other methods use items without a check, so they need a
        // non-null list.
        return items != null ? items.size() : 0;
    }

    public void setQuestionOfTheDay(Qotd qotd) {
        // Stores the question first, so the add or rebind that follows binds the new value.
        this.qotd = qotd;
        updateQuestionOfTheDay();
    }

    /**
     * The QOTD card is added when the first question arrives, and later calls only rebind it.
     */
    public void updateQuestionOfTheDay() {
        // A null qotd never adds the card, but an existing card is still rebound and then shows
        // empty text.
        int positionForViewType = getPositionForViewType(VIEW_TYPE_QOTD);
        if (positionForViewType != -1) {
            notifyItemChanged(positionForViewType);
        } else if (qotd != null) {
            items.add(new HomeItem(VIEW_TYPE_QOTD));
            // Sorting relies on HomeItem's natural ordering to place the new card. Because that
            // can move other cards, the whole list is refreshed instead of notifying a single
            // insert.
            Collections.sort(items);
            notifyDataSetChanged();
        }
    }

    public boolean isQotdLoadedForCurrentDay() {
        // True only when the stored slug equals QOTD_SLUG followed by today's date in YYMMDD
        // format, a different format from the badge check in onBindViewHolder.
        String currentQotdDate = HomeContentFragment.getCurrentQotdDate(HomeContentFragment.YYMMDD_DATE_FORMAT);
        return qotd != null && qotd.getSlug() != null && qotd.getSlug().equals(HomeContentFragment.QOTD_SLUG.concat(currentQotdDate));
    }

    public void loadRecentLectures(RecentLectures response) {
        this.recentLecturesResponse = response;

        // The last watched lecture is shown through the recommended lectures card
        int positionForViewType = getPositionForViewType(VIEW_TYPE_RECOMMENDED_LECTURES);
        if (positionForViewType != -1) {
            notifyItemChanged(positionForViewType);
        } else {
            // The card is added even when response is null; its bind then just hides the browse
            // button.
            items.add(new HomeItem(VIEW_TYPE_RECOMMENDED_LECTURES));
            Collections.sort(items);
            notifyDataSetChanged();
        }
    }

    public void loadRecommendedLectures(List<Item> response) {
        // Only stores the list and notifies nothing; the list appears when the recommended card is
        // next bound, for example after loadRecentLectures.
        this.recommendedLecturesResponse = response;
    }

    public void loadBookmarks(List<Bookmark> response) {
        // A null list still adds the card; binding then skips the list rows and shows a count of
        // 0.
        this.bookmarks = response;

        int positionForViewType = getPositionForViewType(VIEW_TYPE_BOOKMARKS);
        if (positionForViewType == -1) {
            items.add(new HomeItem(VIEW_TYPE_BOOKMARKS));
            Collections.sort(items);
            notifyDataSetChanged();
        } else {
            notifyItemChanged(positionForViewType);
        }
    }

    public void showSubscribeCardIfNeeded() {
        // The card is shown for a logged-in user without access and removed otherwise, including
        // when nobody is logged in. An existing card is rebound rather than added twice.
        User user = application.getLoggedInUser();

        int index = getPositionForViewType(VIEW_TYPE_SUBSCRIBE);
        if (user != null && !preferences.hasUserAccess(user.getUId())) {
            if (index == -1) {
                items.add(new HomeItem(VIEW_TYPE_SUBSCRIBE));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(index);
            }
        } else {
            if (index != -1) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public void showQbankCard(QbankCardResponseEvent qbankResponse) {

        int index = getPositionForViewType(VIEW_TYPE_QBANK);
        // The event is stored before any notify, so the bind it triggers reads the new value.
        qbankCardResponseEvent = qbankResponse;
        if (index == -1) {
            items.add(new HomeItem(VIEW_TYPE_QBANK));
            Collections.sort(items);
            notifyDataSetChanged();
        } else {
            notifyItemChanged(index);
        }
    }

    public void updateAssignmentsCard(AssignmentsResponse response) {
        // Null or empty responses are ignored, leaving any existing card with its previous data.
        if (response != null && response.getItems() != null && response.getItems().size() > 0) {
            assignmentsResponse = response;

            int positionForViewType = getPositionForViewType(VIEW_TYPE_ASSIGNMENTS);
            if (positionForViewType != -1) {
                notifyItemChanged(positionForViewType);
            } else {
                items.add(new HomeItem(VIEW_TYPE_ASSIGNMENTS));
                Collections.sort(items);
                notifyDataSetChanged();
            }
        }
    }

    public void updateSpacedRepetitionCard(QuizOverview response) {
        // A null response is ignored, keeping the last stored overview and the card as it is.
        if (response != null) {
            spacedRepResponse = response;

            int positionForViewType = getPositionForViewType(VIEW_TYPE_SPACED_REPETITION);
            if (positionForViewType != -1) {
                notifyItemChanged(positionForViewType);
            } else {
                items.add(new HomeItem(VIEW_TYPE_SPACED_REPETITION));
                Collections.sort(items);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Scans the whole list and keeps the last match, returning -1 when none is found. Callers
     * treat -1 as "card not in the list" and any other value as its position.
     */
    public int getPositionForViewType(int viewType) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType == viewType) {
                index = i;
            }
        }
        return index;
    }

    public void loadSchedules(SchedulesResponse response) {
        // The response is stored even when empty or null; in that case an existing card is removed
        // instead of being rebound.
        schedulesResponse = response;
        int index = getPositionForViewType(VIEW_TYPE_SCHEDULES);
        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
            if (index == -1) {
                items.add(new HomeItem(VIEW_TYPE_SCHEDULES));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(index);
            }
        } else {
            if (index != -1) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public void loadCurriculum(List<Item> response) {
        // The list is stored as is, even null; the card is added either way, and its bind skips
        // the content while the list is null.
        this.curriculumResponse = response;
        int positionForViewType = getPositionForViewType(VIEW_TYPE_CURRICULUM);
        if (positionForViewType == -1) {
            items.add(new HomeItem(VIEW_TYPE_CURRICULUM));
            Collections.sort(items);
            notifyDataSetChanged();
        } else {
            notifyItemChanged(positionForViewType);
        }
    }
}
