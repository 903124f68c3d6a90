/*
 * Binds a list of courses into rows whose subtitle, icon, progress value and free badge depend on
 * a content type string for videos, quizzes or articles. The type comes either as a string or as a
 * tab index (0 video, 1 quiz, 2 article), and setContentType switches it later. Tapping a row asks
 * ModuleMediator to open the course on the matching tab. Tapping the bookmark icon either asks to
 * unlock content, shows an offline dialog, or opens the bookmark selection screen. Rows are dimmed
 * and made unclickable when the device is offline and the course has no downloaded lectures.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {
    private List<Course> courseListResponse;
    /**
     * Holds "contentTypeVideo", "contentTypeQuiz", "contentTypeArticle", "" for an unknown tab
     * index, or whatever string the first constructor received.
     */
    private String contentType;
    @Inject()
    @Named("application")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;
    private Context context;

    /**
     * The three injected fields are filled only when an application context exists; otherwise they
     * stay null.
     */
    public CourseAdapter(Context context, List<Course> course, String contentType) {
        this.context = context;
        this.courseListResponse = course;
        this.contentType = contentType;
        if (context.getApplicationContext() != null)
            ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    public CourseAdapter(Context context, List<Course> course, int selectedTab) {
        this.context = context;
        this.courseListResponse = course;
        this.contentType = getContentType(selectedTab);
        if (context.getApplicationContext() != null)
            ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_course_item,
                        parent, false);
        return new CourseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseItemViewHolder holder, int position) {
        final Course course = courseListResponse.get(position);
        holder.courseTitleTextView.setText(course.getTitle());
        // Access needs both a logged-in user and a preference flag stored for that user's id. The
        // value is computed once per bind and captured by the bookmark click handler.
        boolean hasAccess = application.getLoggedInUser() != null && preferences.hasUserAccess(application.getLoggedInUser().getUId());

        ImageView bookmarkView = holder.bookmarkView;

        // The bookmark icon is hidden on every row, even though its image and click handler are
        // still set below.
        bookmarkView.setVisibility(View.GONE);

        if (course.isBookmarked()) {
            bookmarkView.setImageResource(R.drawable.ic_baseline_bookmark_marked);
        } else {
            bookmarkView.setImageResource(R.drawable.ic_baseline_bookmark);
        }

        // Holders are recycled, so progress is reset first. Otherwise a course without progress
        // data would show the value left over from the previous row.
        holder.linear_progress_bar.setProgress(0);

        // With a null type, the switch and the bookmark handler are skipped, and the subtitle,
        // icon and badge keep their earlier values. An empty type also matches no case and leaves
        // them unchanged, but it still gets the bookmark handler.
        if (contentType != null) {
            switch (contentType) {
                case "contentTypeQuiz":
                    holder.courseSubtitleTextView.setText(course.getFormattedSublineTextQuestions(context));
                    holder.iconImageView.setImageResource(R.drawable.ic_playlist_quiz_24px);
                    if (course.getProgress() != null)
                        holder.linear_progress_bar.setProgress(course.getProgress().getQuestions().getPercentCorrect());
                    holder.freeBadgeTextView.setText(course.getFreeCountQuestionsFormatted());
                    // The badge shows only when the course has free questions and the user lacks
                    // access. For example, 3 free questions and no access makes it visible; with
                    // full access it is hidden regardless of the count.
                    if (course.getCourseDetails().getFreeQuestionsCount() > 0 && !hasAccess)
                        holder.freeBadgeTextView.setVisibility(View.VISIBLE);
                    else holder.freeBadgeTextView.setVisibility(View.GONE);

                    break;
                case "contentTypeArticle":
                    holder.courseSubtitleTextView.setText(course.getFormattedSublineTextArticles(context));
                    holder.iconImageView.setImageResource(R.drawable.ic_playlist_article_24px);
                    if (course.getProgress() != null)
                        holder.linear_progress_bar.setProgress(course.getProgress().getReviews().getPercent());

                    holder.freeBadgeTextView.setText(course.getFreeCountArticlesFormatted());
                    if (course.getCourseDetails().getFreeArticlesCount() > 0 && !hasAccess)
                        holder.freeBadgeTextView.setVisibility(View.VISIBLE);
                    else holder.freeBadgeTextView.setVisibility(View.GONE);

                    break;
                case "contentTypeVideo":
                    holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);

                    if (course.getProgress() != null)
                        holder.linear_progress_bar.setProgress(course.getProgress().getVideo().getPercent());

                    holder.freeBadgeTextView.setText(course.getFreeCountVideoFormatted());
                    if (course.getCourseDetails().getFreeLecturesCount() > 0 && !hasAccess) {
                        holder.freeBadgeTextView.setVisibility(View.VISIBLE);
                    } else holder.freeBadgeTextView.setVisibility(View.GONE);
                    holder.courseSubtitleTextView.setText(course.getFormattedSublineTextVideo(context));

                    break;
            }

            // The checks run in order: missing access leads to the unlock flow, then no connection
            // shows a dialog, and only then does the bookmark selection activity open for this
            // course in the "courses" scope.
            bookmarkView.setOnClickListener((view) -> {
                if (!hasAccess){
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 1);
                    moduleMediator.unlockContent(bundle);
                }
                else if(!application.isConnected()){
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.message_no_internet_connection))
                            .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                            .setPositiveButton(context.getString(R.string.response_ok), (dialogInterface, i) -> {
                            }).show();
                }
                else {
                    Intent intent = new Intent(context, MultipleBookmarkSelectionListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookmarkedItemId", course.getUidLong());
                    bundle.putString("scope", "courses");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            });
        }
        holder.courseItemHolder.setOnClickListener((view) -> {
            // The position is read at click time because the bound position can be stale after the
            // list changes. The size check rejects positions past the end of the current list.
            int position1 = holder.getAdapterPosition();
            if (position1 != RecyclerView.NO_POSITION && position1 < courseListResponse.size()) {
                Course course1 = courseListResponse.get(position1);
                Bundle bundle = new Bundle();
                bundle.putString("arg_course_uid", course1.getUId());
                bundle.putString("title", course1.getTitle());
                // Maps the content type back to a tab index. For example, "contentTypeArticle"
                // gives 2, while video, empty or null give 0.
                bundle.putInt("tab", getPositionBy(contentType));
                moduleMediator.openCourse(bundle);
            }
        });

        boolean isDownloaded = course.hasDownloadedLectures();

        holder.downloadedIconView
                .setVisibility(isDownloaded ? View.VISIBLE : View.GONE);

        // Despite its name, this is also true offline when the course has downloaded lectures. In
        // that case the overlay is hidden and the row stays clickable.
        boolean isConnected =
                application.isConnected() || isDownloaded;

        holder.offlineModeView.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        holder.courseItemHolder.setClickable(isConnected);
    }

    /**
     * Inverse of getContentType for the three known types. Null, "", video and any other string
     * all map to tab 0.
     */
    private int getPositionBy(String content) {
        if (content == null) return 0;
        switch (content) {
            case "contentTypeQuiz": {
                return 1;
            }
            case "contentTypeArticle": {
                return 2;
            }
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return courseListResponse != null && courseListResponse != null ? courseListResponse.size() : 0;
    }

    /**
     * Replaces the list reference outright and redraws every row.
     */
    public void update(List<Course> courseList) {
        this.courseListResponse = courseList;
        notifyDataSetChanged();
    }

    /**
     * Redraws only when the type actually changes. An unknown tab gives "", which is never null,
     * so equals is always safe here.
     */
    public void setContentType(int tab) {
        final String cType = getContentType(tab);
        if (!cType.equals(this.contentType)) {
            this.contentType = cType;
            notifyDataSetChanged();
        }
    }

    private String getContentType(int tab) {
        switch (tab) {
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
