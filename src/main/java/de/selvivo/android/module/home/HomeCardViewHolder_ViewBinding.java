/*
 * Fills the HomeCardViewHolder fields from one card view and clears them on unbind. Every lookup
 * here is optional: findOptionalViewAsType returns null when the id is not under the source view.
 * It throws only when the view exists but does not match the field's type. This lets one holder
 * class serve card layouts that each contain only some of the ids. unbind clears the stored target
 * first, then all thirty-two fields, and throws if called a second time.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class HomeCardViewHolder_ViewBinding implements Unbinder {
  private HomeCardViewHolder target;

  public HomeCardViewHolder_ViewBinding(HomeCardViewHolder target, View source) {
    // The target is kept only so that unbind can clear the same holder later.
    this.target = target;

    // Example: a layout holding welcome_card_close_button but no pie_chart binds the close button
    // and leaves pieChart null, while a close-button id on a non-Button view would throw.
    target.welcomeCardCloseButton = Utils.findOptionalViewAsType(source, R.id.welcome_card_close_button, "field 'welcomeCardCloseButton'", Button.class);
    target.welcomeCardImageView = Utils.findOptionalViewAsType(source, R.id.welcome_card_imageview, "field 'welcomeCardImageView'", ImageView.class);
    target.subscribeCardButton = Utils.findOptionalViewAsType(source, R.id.subscribe_now_button, "field 'subscribeCardButton'", Button.class);
    target.questionOfTheDayOpenButton = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_open_button, "field 'questionOfTheDayOpenButton'", Button.class);
    target.redBadgeTextView = Utils.findOptionalViewAsType(source, R.id.red_badge_textview, "field 'redBadgeTextView'", TextView.class);
    target.qotdTextView = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_textview, "field 'qotdTextView'", TextView.class);
    target.questionOfTheDayShowMoreButton = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_more_button, "field 'questionOfTheDayShowMoreButton'", Button.class);
    target.recentLectureTitle = Utils.findOptionalViewAsType(source, R.id.recent_lecture_title, "field 'recentLectureTitle'", TextView.class);
    target.recentLectureImage = Utils.findOptionalViewAsType(source, R.id.recent_lecture_image, "field 'recentLectureImage'", ImageView.class);
    target.recentLecturesSearchButton = Utils.findOptionalViewAsType(source, R.id.recent_lectures_search_button, "field 'recentLecturesSearchButton'", Button.class);
    target.recentLecturesBrowseButton = Utils.findOptionalViewAsType(source, R.id.recent_lectures_browse_button, "field 'recentLecturesBrowseButton'", Button.class);
    target.recommendedLecturesBrowseButton = Utils.findOptionalViewAsType(source, R.id.recommended_lectures_browse_button, "field 'recommendedLecturesBrowseButton'", Button.class);
    target.itemsRecycler = Utils.findOptionalViewAsType(source, R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.showMoreButton = Utils.findOptionalViewAsType(source, R.id.show_more_button, "field 'showMoreButton'", Button.class);
    target.createButton = Utils.findOptionalViewAsType(source, R.id.create_button, "field 'createButton'", Button.class);
    target.headerSubtitleView = Utils.findOptionalViewAsType(source, R.id.header_subtitle, "field 'headerSubtitleView'", TextView.class);
    target.spacedBrowseButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetition_browse_button, "field 'spacedBrowseButton'", Button.class);
    target.spacedSearchButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetition_search_button, "field 'spacedSearchButton'", Button.class);
    target.spacedReviewDueButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetion_review_due_button, "field 'spacedReviewDueButton'", Button.class);
    // The view under pie_chart must be a PieChart or a subclass of it, or the type check throws.
    target.pieChart = Utils.findOptionalViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.percentMemorizedTextView = Utils.findOptionalViewAsType(source, R.id.percent_memorized_textview, "field 'percentMemorizedTextView'", TextView.class);
    target.noQuestionsAnsweredTextView = Utils.findOptionalViewAsType(source, R.id.no_questions_answered_textview, "field 'noQuestionsAnsweredTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findOptionalViewAsType(source, R.id.answered_questions_textview, "field 'answeredQuestionsTextView'", TextView.class);
    target.dueCount = Utils.findOptionalViewAsType(source, R.id.due_count, "field 'dueCount'", TextView.class);
    target.memorizedCount = Utils.findOptionalViewAsType(source, R.id.memorized_count, "field 'memorizedCount'", TextView.class);
    target.contentSpacedRep = Utils.findOptionalViewAsType(source, R.id.content_spaced_repetition, "field 'contentSpacedRep'", RelativeLayout.class);
    target.bookmarksBrowseButton = Utils.findOptionalViewAsType(source, R.id.bookmarks_browse_button, "field 'bookmarksBrowseButton'", Button.class);
    // These two fields are typed View, so a plain findViewById is enough: it returns null when the
    // id is absent, and no cast check is needed because every view is a View.
    target.noBookmarksView = source.findViewById(R.id.subscribe_view);
    target.qbankNonSubscriberView = source.findViewById(R.id.qbank_non_subscriber_view);
    // The remaining lookups go back to optional, type-checked binding.
    target.curriculumBrowseButton = Utils.findOptionalViewAsType(source, R.id.curriculum_browse_button, "field 'curriculumBrowseButton'", Button.class);
    target.settingsImageView = Utils.findOptionalViewAsType(source, R.id.settings_icon, "field 'settingsImageView'", ImageView.class);
    target.expandColapseImageView = Utils.findOptionalViewAsType(source, R.id.image_arrow_down, "field 'expandColapseImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the nulling, so a second call sees null
    // and throws.
    HomeCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference drops the holder's hold on the views. Afterwards every field reads
    // null, exactly as if its id had been absent at bind time.
    target.welcomeCardCloseButton = null;
    target.welcomeCardImageView = null;
    target.subscribeCardButton = null;
    target.questionOfTheDayOpenButton = null;
    target.redBadgeTextView = null;
    target.qotdTextView = null;
    target.questionOfTheDayShowMoreButton = null;
    target.recentLectureTitle = null;
    target.recentLectureImage = null;
    target.recentLecturesSearchButton = null;
    target.recentLecturesBrowseButton = null;
    target.recommendedLecturesBrowseButton = null;
    target.itemsRecycler = null;
    target.showMoreButton = null;
    target.createButton = null;
    target.headerSubtitleView = null;
    target.spacedBrowseButton = null;
    target.spacedSearchButton = null;
    target.spacedReviewDueButton = null;
    target.pieChart = null;
    target.percentMemorizedTextView = null;
    target.noQuestionsAnsweredTextView = null;
    target.answeredQuestionsTextView = null;
    target.dueCount = null;
    target.memorizedCount = null;
    target.contentSpacedRep = null;
    target.bookmarksBrowseButton = null;
    target.noBookmarksView = null;
    target.qbankNonSubscriberView = null;
    target.curriculumBrowseButton = null;
    target.settingsImageView = null;
    target.expandColapseImageView = null;
  }
}
