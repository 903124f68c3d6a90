/*
 * Fills a RecyclerView list of Lecture rows. Every row is inflated from one layout into a
 * CourseItemViewHolder and bound according to a content-type string: video, quiz or article.
 * onBindViewHolder picks each row's icon, subtitle, progress bar, free badge, offline overlay and
 * download controls. It bases this on the user's access from preferences, connectivity from the
 * application, and two adapter-wide values: download mode and the current download percentage. The
 * setters for that state call notifyDataSetChanged so all rows rebind. In download mode a switch
 * on video rows starts a download through the offline manager or, after a confirmation dialog,
 * cancels it.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LecturesAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {

    /**
     * Used to open a lecture on row click and to show the unlock screen for users without access.
     */
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    private List<Lecture> lectures;
    private String contentType;
    private Context context;
    private OfflineContentMangerListener offlineManager;
    private boolean isOfflineMode;
    /**
     * A single percentage for the whole adapter, so every downloading row shows the same number.
     * -1 means none is known yet, and only 0 to 100 is written as text.
     */
    private int downloadingCoursePercentage = -1;
    /**
     * The last delete-confirmation dialog. onBindViewHolder leaves the switch's checked state
     * alone while this dialog is showing.
     */
    private AlertDialog alertDialog;

    /**
     * The injected fields are only filled when an application context exists. The cast requires
     * that context to be a SelvivoApplication, and binding needs the fields to be set.
     */
    public LecturesAdapter(Context context, List<Lecture> lectures, String contentType) {
        this.contentType = contentType;
        this.context = context;
        this.lectures = lectures;
        if (context.getApplicationContext() != null) {
            ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        }
    }

    /**
     * Takes the content type as 0, 1 or 2 and maps it through getContentType. Any other number
     * gives "", which binds through the default case.
     */
    public LecturesAdapter(Context context, List<Lecture> lectures, int contentType) {
        this.contentType = getContentType(contentType);
        this.context = context;
        this.lectures = lectures;
        if (context.getApplicationContext() != null) {
            ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        }
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_quiz_progress_lecture, parent, false);
        // create view holder
        CourseItemViewHolder viewHolder = new CourseItemViewHolder(view);
        return viewHolder;
    }

    public void setOfflineManager(OfflineContentMangerListener offlineManager) {
        this.offlineManager = offlineManager;
    }

    /**
     * Rebinds every row, because any row in a downloading state shows this value.
     */
    public void setDownloadingCoursePercentage(int percentage) {
        downloadingCoursePercentage = percentage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until update supplies one.
        return lectures != null && lectures != null ? lectures.size() : 0;
    }

    @Override
    public void onBindViewHolder(CourseItemViewHolder holder,
                                 int position) {

        Lecture item = lectures.get(position);

        holder.courseTitleTextView.setText(item.getTitle());

        // Stays false when nobody is logged in. userUid is captured here so the bookmark click can
        // re-check access later.
        boolean isPaid = false;
        User loggedInUser = application.getLoggedInUser();
        String userUid = loggedInUser != null ? loggedInUser.getUId() : null;
        if (loggedInUser != null) {
            isPaid = preferences.hasUserAccess(userUid);
        }

        final ImageView bookmarkView = holder.bookmarkView;
        bookmarkView.setVisibility(View.GONE);

        // The bookmark image follows the lecture's bookmark flag every time the row binds, so a
        // recycled row never keeps the previous lecture's icon.
        if (item.isBookmarked()) {
            bookmarkView.setImageResource(R.drawable.ic_baseline_bookmark_marked);
        } else {
            bookmarkView.setImageResource(R.drawable.ic_baseline_bookmark);
        }

        // setProgressTintList exists only from API 21, so older devices keep the default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int progressBarColor = ContextCompat.getColor(context, R.color.application);
            // Keeps the brand color's red, green and blue and replaces only the alpha: 154 / 255 ≈
            // 0.60, so the bar is drawn at about 60% opacity.
            int alpha = 154;//60% of 255
            int newProgressColor = Color.argb(alpha, Color.red(progressBarColor), Color.green(progressBarColor), Color.blue(progressBarColor));
            holder.linear_progress_bar.setProgressTintList(ColorStateList.valueOf(newProgressColor));
        }

        // Opening a lecture passes its uid, the parent course uid when there is a parent, and the
        // title.
        holder.courseItemHolder.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("arg_lecture_uid", item.getUId());
            if (item.getParent() != null) {
                args.putString("arg_course_uid", item.getParent().getUId());
            }

            args.putString("title", item.getTitle());
            moduleMediator.openLecture(args);
        });

        // True when the lecture's purchasable state is free or the user has paid. The quiz and
        // article cases below overwrite it with their own free counts.
        boolean isCourseFree = isAccessible(item, isPaid);

        final String freeLabel = context.getString(R.string.label_free_badge);

        // With a null content type the row gets only its title, tint and click handler. The badge,
        // overlay, clickability and bookmark handler are all skipped.
        if (contentType != null) {
            switch (contentType) {
                case "contentTypeVideo":
                    holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                    // isCourseFree already includes isPaid, so the play icon means the lecture can
                    // be opened and the lock means it cannot.
                    if (isPaid || isCourseFree) {
                        holder.iconImageView.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                    } else {
                        holder.iconImageView.setImageResource(R.drawable.ic_lock_24px);
                    }
                    // Requires the lecture to carry video progress and details. Both are
                    // dereferenced without checks.
                    holder.linear_progress_bar.setProgress(item.getProgress().getVideo().getPercent());
                    int duration = item.getDetails().getLecturesDuration();
                    holder.courseSubtitleTextView.setText(String.format("%s %s", SecondsUtils.convertSecondsToHMmSs(duration), context.getResources().getString(R.string.label_minutes)));

                    final DownloadState lectureDownloadState = item.getDownloadState();

                    // The download switch and size label appear only in download mode, and only
                    // for lectures the user can access.
                    if (isOfflineMode && isCourseFree) {
                        SwitchCompat switchCompat = holder.switchCompat;

                        switchCompat.setVisibility(isCourseFree ? View.VISIBLE : View.GONE);

                        // While a confirmation dialog is open, the switch is not reset, so a
                        // rebind cannot override the pending choice. The listener is removed first
                        // so the programmatic setChecked does not start a download.
                        if ((alertDialog == null) || (!alertDialog.isShowing())) {
                            switchCompat.setOnCheckedChangeListener(null);
                            switchCompat.setChecked(item.getDownloadState() != DownloadState.NONE);
                        }

                        final Lecture lecture = lectures.get(position);
                        // The listener is attached only after the state has been set, for the same
                        // reason.
                        switchCompat.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));

                        // Without a connection only fully downloaded lectures stay toggleable,
                        // which lets them be deleted but not fetched.
                        if (!application.isConnected()) {
                            switchCompat.setEnabled(item.getDownloadState() == DownloadState.COMPLETED);
                        } else {
                            switchCompat.setEnabled(true);
                        }

                        TextView lecturesSizeView = holder.lectureSizeView;
                        // The size is shown only before any download has started.
                        lecturesSizeView.setVisibility(lectureDownloadState == DownloadState.NONE && isCourseFree ? View.VISIBLE : View.GONE);
                        String fileSize = FileSizeResolver.getReadableFileSize(item.getFileSize());
                        // When the resolver reports "0", the label text is not updated.
                        if (!fileSize.equals("0")) {
                            lecturesSizeView.setText(fileSize);
                        }

                        holder.freeBadgeTextView.setVisibility(View.GONE);
                    } else {
                        // Outside download mode, or for locked lectures, neither the size nor the
                        // switch is shown.
                        holder.lectureSizeView.setVisibility(View.GONE);
                        holder.switchCompat.setVisibility(View.GONE);
                    }

                    TextView progress_percentage_text = holder.progressView;
                    ProgressBar progressBar = holder.downloadProgressBar;

                    boolean isDownloadPreparing = item.getDownloadState().equals(DownloadState.PREPARING);
                    // PAUSED counts as downloading here, so a paused row still shows its
                    // percentage text.
                    boolean isDowloading = item.getDownloadState().equals(DownloadState.DOWNLOADING) || item.getDownloadState().equals(DownloadState.PAUSED);

                    if (isDowloading && item.getDownloadState() != DownloadState.INQUEUE) {
                        // Only a known percentage is written. For example, 42 shows "42%", while
                        // -1 leaves the text as it was.
                        if (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100) {
                            String PerSymbol = "%";
                            progress_percentage_text.setText(downloadingCoursePercentage + PerSymbol);
                        }
                        progress_percentage_text.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progress_percentage_text.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                    View downloadPausedView = holder.downloadPausedView;

                    // While a download is being prepared, the paused indicator keeps its previous
                    // visibility.
                    if (!isDownloadPreparing) {
                        //unit is paused - no progress bar
                        if (item.getDownloadState() == DownloadState.PAUSED) {
                            downloadPausedView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            String PercentageValue;
                            if (downloadingCoursePercentage == -1) {
                                PercentageValue = "0%";
                                progress_percentage_text.setText(PercentageValue);
                            }
                        } else {
                            downloadPausedView.setVisibility(View.GONE);
                        }
                    }

                    ImageView downloadedIconView = holder.downloadedIconView;
                    downloadedIconView.setVisibility(lectureDownloadState.equals(DownloadState.COMPLETED) ? View.VISIBLE : View.GONE);

                    View inQueueView = holder.inQueueView;
                    // The queue indicator covers every state other than COMPLETED, NONE and
                    // DOWNLOADING, for example PREPARING, PAUSED or INQUEUE.
                    inQueueView.setVisibility((lectureDownloadState != DownloadState.COMPLETED && lectureDownloadState != DownloadState.NONE && lectureDownloadState != DownloadState.DOWNLOADING) ? View.VISIBLE : View.GONE);
                    break;
                case "contentTypeQuiz":

                    holder.courseSubtitleTextView.setText(item.getFormattedSublineTextQuestions(context));
                    holder.iconImageView.setImageResource(R.drawable.ic_playlist_quiz_24px);
                    holder.linear_progress_bar.setProgress(item.getProgress().getQuestions().getPercentCorrect());
                    // For quizzes, "free" means at least one free question. This replaces the
                    // accessibility value and ignores whether the user paid.
                    isCourseFree = item.getDetails().getFreeQuestionsCount() > 0;
                    break;
                case "contentTypeArticle":

                    holder.courseSubtitleTextView.setText(item.getFormattedSublineTextArticles(context));
                    holder.iconImageView.setImageResource(R.drawable.ic_playlist_article_24px);
                    holder.linear_progress_bar.setProgress(item.getProgress().getReviews().getPercent());
                    isCourseFree = item.getDetails().getFreeArticlesCount() > 0;
                    break;
                default:
                    // An unrecognised type never shows the free badge.
                    isCourseFree = false;
                    break;
            }

            holder.freeBadgeTextView.setText(freeLabel);

            // True means the badge is hidden. The badge shows only for a free row, when the user
            // has not paid and download mode is off. For example, an unpaid user viewing a quiz
            // with 3 free questions outside download mode sees it.
            boolean showFreeBadge = isPaid || isOfflineMode || !isCourseFree;
            holder.freeBadgeTextView.setVisibility(showFreeBadge ? View.GONE : View.VISIBLE);

            // The overlay marks rows that cannot be played now because there is no connection and
            // the lecture is not fully downloaded.
            boolean offlineMode = !application.isConnected() && item.getDownloadState() != DownloadState.COMPLETED;
            holder.offlineModeView.setVisibility(offlineMode ? View.VISIBLE : View.GONE);

            // Rows cannot be opened in download mode or while covered by the overlay.
            holder.courseItemHolder.setClickable(!offlineMode && !isOfflineMode);

            bookmarkView.setOnClickListener(v -> {
                // Access is read again at click time, so a purchase made after binding is
                // honoured.
                boolean isPaid1 = preferences.hasUserAccess(userUid);
                if (!isPaid1) {
                    Bundle args = new Bundle();
                    // Users without access are sent to the unlock flow with view state 1 instead
                    // of to bookmarking.
                    args.putInt("free_trial_on_demand_view_state", 1);
                    moduleMediator.unlockContent(args);
                } else {
                    if (!application.isConnected()) {
                        // Bookmarks cannot be changed offline, so a dialog is shown and nothing
                        // else happens.
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.message_no_internet_connection))
                                .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                                .setPositiveButton(context.getString(R.string.response_ok), (d, i) -> {
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(context, MultipleBookmarkSelectionListActivity.class);
                        Bundle extras = new Bundle();
                        // The lecture id from getUidLong is passed as an int extra along with the
                        // "lectures" scope.
                        extras.putInt("bookmarkedItemId", item.getUidLong());
                        extras.putString("scope", "lectures");
                        intent.putExtras(extras);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * A null purchasable state counts as not free. Only FREE_FOR_ALL and FREE_FOR_LOGGED_IN are
     * free, and a paid user gets access either way.
     */
    private boolean isAccessible(Lecture item, boolean isPaid) {
        PurchasableState purchasableState = item.getPurchasableState();
        boolean isCourseFree = (purchasableState != null) &&
                (purchasableState.equals(PurchasableState.FREE_FOR_ALL) || purchasableState.equals(PurchasableState.FREE_FOR_LOGGED_IN));
        return isCourseFree || isPaid;
    }

    /**
     * Builds the switch listener for one lecture. A fresh listener is created each time it is
     * re-attached after a programmatic change.
     */
    private CompoundButton.OnCheckedChangeListener getDownloadButtonOnClickListener(final Lecture lectureItem) {
        return (buttonView, isChecked) -> {

            DownloadState itemState = lectureItem.getDownloadState();

            final User loggedInUser = application.getLoggedInUser();
            // Requires a logged-in user, because loggedInUser is dereferenced without a check.
            boolean isPremiumUser = preferences.isUserSubscribed(loggedInUser.getUId());

            // Turning the switch on without a subscription opens the unlock flow with view state 7
            // and sets the switch back off.
            if (!isPremiumUser && isChecked) {
                //not subscribed - offer to unlock the content
                Bundle args = new Bundle();
                args.putInt("free_trial_on_demand_view_state", 7);
                moduleMediator.unlockContent(args);

                buttonView.setChecked(false);
            } else {
                // For a lecture not yet saved, the switch ends up showing whether saveOffline
                // succeeded. The listener is detached around setChecked so the correction does not
                // re-enter this code.
                if (itemState == DownloadState.NONE) {
                    boolean saved = offlineManager.saveOffline(context, lectureItem);

                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(saved);
                    buttonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lectureItem));


                } else {
                    // Any other state asks before deleting. The dialog is stored so
                    // onBindViewHolder does not reset the switch while it is shown. It cannot be
                    // dismissed without an answer, so the switch is never left without a decision.
                    alertDialog = new AlertDialog.Builder(context)
                            .setTitle(context.getResources().getString(R.string.app_name))
                            .setMessage(context.getResources().getString(R.string.message_delete_offline_unit))

                            // Positive button
                            .setPositiveButton(R.string.answer_yes, (dialogInterface, i) -> {
                                // Yes cancels the download and rebinds every row, so the switch,
                                // size and indicators reflect the new state.
                                offlineManager.cancelDownload(lectureItem);
                                notifyDataSetChanged();
                            })

                            // Negative Button
                            .setNegativeButton(R.string.answer_no, (dialog, which) -> {
                                // No restores the switch to on without firing the listener.
                                buttonView.setOnCheckedChangeListener(null);
                                buttonView.setChecked(true);
                                buttonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lectureItem));
                            })
                            .setCancelable(false)
                            .show();
                }
            }
        };
    }

    public void update(final List<Lecture> lectureList) {
        // Keeps the given list itself, without a copy, and rebinds all rows.
        lectures = lectureList;
        notifyDataSetChanged();
    }

    public void setDownloadMode(Boolean downloadLectures) {
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        isOfflineMode = downloadLectures;
        notifyDataSetChanged();
    }

    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    public void setContentType(int contentType) {
        String resourceContentType = getContentType(contentType);
        // Rows are rebound only when the mapped type actually changes.
        if (!resourceContentType.equals(this.contentType)) {
            this.contentType = resourceContentType;
            notifyDataSetChanged();
        }
    }

    /**
     * Maps 0, 1 and 2 to the video, quiz and article keys used in onBindViewHolder. Any other
     * value gives "".
     */
    private String getContentType(int contentType) {
        switch (contentType) {
            case 0:
                return "contentTypeVideo";
            case 1:
                return "contentTypeQuiz";
            case 2:
                return "contentTypeArticle";
            default:
                return "";
        }
    }
}
