/*
 * Holds every view that any home screen card may show: the welcome card, question of the day,
 * recent and recommended lectures, spaced repetition stats, bookmarks and curriculum. One class
 * serves all card layouts, and the constructor binds through ButterKnife. Any id absent from a
 * given card layout leaves its field null, so code that fills a card must null-check fields
 * belonging to other card types. The fields are package-private, so only code in this package
 * reads them.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class HomeCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Welcome card views.
         */
        @BindView(R.id.welcome_card_close_button)
        Button welcomeCardCloseButton;

        @BindView(R.id.welcome_card_imageview)
        ImageView welcomeCardImageView;

        @BindView(R.id.subscribe_now_button)
        Button subscribeCardButton;

        /**
         * Question of the day views, including its open and show-more buttons.
         */
        @BindView(R.id.question_of_the_day_open_button)
        Button questionOfTheDayOpenButton;

        @BindView(R.id.red_badge_textview)
        TextView redBadgeTextView;

        @BindView(R.id.question_of_the_day_textview)
        TextView qotdTextView;

        @BindView(R.id.question_of_the_day_more_button)
        Button questionOfTheDayShowMoreButton;

        /**
         * Recent and recommended lecture views.
         */
        @BindView(R.id.recent_lecture_title)
        TextView recentLectureTitle;

        @BindView(R.id.recent_lecture_image)
        ImageView recentLectureImage;

        @BindView(R.id.recent_lectures_search_button)
        Button recentLecturesSearchButton;

        @BindView(R.id.recent_lectures_browse_button)
        Button recentLecturesBrowseButton;

        @BindView(R.id.recommended_lectures_browse_button)
        Button recommendedLecturesBrowseButton;

        /**
         * Nested RecyclerView with its show-more and create buttons; each is null when the card
         * layout lacks the id.
         */
        @BindView(R.id.items_recycler)
        RecyclerView itemsRecycler;

        @BindView(R.id.show_more_button)
        Button showMoreButton;

        @BindView(R.id.create_button)
        Button createButton;

        @BindView(R.id.header_subtitle)
        TextView headerSubtitleView;

        /**
         * Spaced repetition views: buttons, pie chart, count and percent texts, and the layout
         * wrapping the section's content.
         */
        @BindView(R.id.spaced_repetition_browse_button)
        Button spacedBrowseButton;

        @BindView(R.id.spaced_repetition_search_button)
        Button spacedSearchButton;

        @BindView(R.id.spaced_repetion_review_due_button)
        Button spacedReviewDueButton;

        @BindView(R.id.pie_chart)
        PieChart pieChart;

        @BindView(R.id.percent_memorized_textview)
        TextView percentMemorizedTextView;

        @BindView(R.id.no_questions_answered_textview)
        TextView noQuestionsAnsweredTextView;

        @BindView(R.id.answered_questions_textview)
        TextView answeredQuestionsTextView;

        @BindView(R.id.due_count)
        TextView dueCount;

        @BindView(R.id.memorized_count)
        TextView memorizedCount;

        @BindView(R.id.content_spaced_repetition)
        RelativeLayout contentSpacedRep;

        @BindView(R.id.bookmarks_browse_button)
        Button bookmarksBrowseButton;

        /**
         * Typed as plain View, so any view class under this id binds.
         */
        @BindView(R.id.subscribe_view)
        View noBookmarksView;

        /**
         * Also a plain View, bound without a type check.
         */
        @BindView(R.id.qbank_non_subscriber_view)
        View qbankNonSubscriberView;

        @BindView(R.id.curriculum_browse_button)
        Button curriculumBrowseButton;

        /**
         * Header icons for settings and expand or collapse.
         */
        @BindView(R.id.settings_icon)
        ImageView settingsImageView;

        @BindView(R.id.image_arrow_down)
        ImageView expandColapseImageView;

        public HomeCardViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
}
