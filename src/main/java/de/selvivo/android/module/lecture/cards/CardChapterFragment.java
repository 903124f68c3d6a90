/*
 * Shows the chapters of one lecture in an expandable card and links chapter selection to playback
 * through broadcasts. Each start runs initCard, which reads the lecture uid and an accessibility
 * flag from the arguments, copies the lecture's chapters out of Realm, sets content and
 * expand-button visibility, and binds a ChapterCardViewAdapter to the card's recycler. Tapping a
 * chapter broadcasts "action_chapter_selected" with that chapter's time. While the fragment is
 * resumed, an "action_chapter_changed" broadcast moves the adapter's selection to the reported
 * position. Because onStart precedes onResume, the adapter exists before the receiver can read it.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.adapter.ChapterCardViewAdapter;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

/**
 * A {@link Fragment} subclass.
 * Responsible to show the current video chapter
 */

public class CardChapterFragment extends BaseAppFragment {
    private final String LOG_TAG = CardChapterFragment.class.getSimpleName();
    /**
     * Bound by ButterKnife in onCreateView, so it is null until the view has been created.
     */
    @BindView(R.id.cardview) ExpandableCardView cardView;

    private View rootView;
    private RecyclerView chaptersRecycler;
    private ChapterCardViewAdapter adapter;
    private boolean isLectureAccessible;

    public CardChapterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_card_chapters, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // initCard runs on every start, so listeners and the recycler binding are set again each
        // time the fragment becomes visible.
        initCard();
    }


    /**
     * Sets up the chapters card.<br>
     * The chapters are loaded from Realm
     */
    private void initCard() {

        cardView.loadContent(R.layout.notes_content);
        cardView.setHeaderText(getString(R.string.title_card_chapter));
        cardView.headerImageView.setVisibility(View.GONE);

        cardView.getExpandButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current state first, tells the adapter to show all rows or only the
                // collapsed ones, then flips the card's own expanded flag to match.
                boolean isCardExpanded = cardView.isExpanded;

                if (isCardExpanded) {
                    adapter.collapse();
                    cardView.setExpanded(!isCardExpanded);
                } else {
                    adapter.expand();
                    cardView.setExpanded(!isCardExpanded);
                }
            }
        });

        // getArguments is assumed non-null. If the key is missing the flag is false, and chapter
        // taps then neither change the selection nor broadcast.
        isLectureAccessible = getArguments().getBoolean("arg_is_lecture_accessible");
        // Falls back to an empty uid when the argument is absent. Lecture.getLecture must still
        // return a lecture, because getChapters is called on the result.
        String mLectureUid = getArguments().getString("arg_lecture_uid", "");

        List<Chapter> chapters;

        // try-with-resources closes the Realm. copyFromRealm detaches the chapters first, so the
        // list stays usable after the close.
        try (Realm realm = Realm.getDefaultInstance()) {
            chapters = realm.copyFromRealm(Lecture.getLecture(realm, mLectureUid).getChapters());
        }

        // Visibility is decided before the adapter is bound, so an empty lecture hides the content
        // area before the recycler is filled.
        loadChapterContent(chapters);
        populateChapterContent(chapters);
    }

    /**
     * Brings the chapter data to the view
     * @param chapters to show in the view
     */
    private void populateChapterContent(List<Chapter> chapters) {

        // The adapter is created only once per fragment instance. Later starts still pass the
        // fresh list to loadChapterContent for visibility, but the existing adapter keeps the list
        // it was first built with.
        if (adapter == null) {
            adapter = new ChapterCardViewAdapter(getContext(), chapters);
        }

        chaptersRecycler = cardView
                .getContent()
                .findViewById(R.id.notes_recycler);

        chaptersRecycler.setAdapter(adapter);
        chaptersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemClickListener((view, position) -> {
            // A position of -1 is replaced by the adapter's current selection. A tap without a row
            // position then re-sends the selected chapter.
            if(position == -1) {
                position = adapter.getSelectedPosition();
            }
            // When the lecture is not accessible, taps are ignored entirely: no selection change
            // and no broadcast.
            if (isLectureAccessible) {
                Chapter chapter = adapter.getItem(position);
                // Collapsed, the only row is the selected chapter, so the selection stays.
                if (adapter.getItemCount() > 1) {
                    adapter.setSelectedPosition(position);
                }
                // The broadcast carries the chapter's time rather than its position; the receiver
                // uses that time to seek.
                getActivity().sendBroadcast(new Intent("action_chapter_selected")
                        .putExtra("selected_chapter", chapter.getTime()));
            }
        });
    }

    /**
     * Populate the container
     * @param chaptersList list of chapters
     */
    private void loadChapterContent(List<Chapter> chaptersList) {

        // With no chapters, the content area is hidden. With exactly one, the expand button is
        // hidden because there is nothing more to reveal; for example, a size of 1 gives GONE and
        // a size of 3 gives VISIBLE.
        if (chaptersList == null || chaptersList.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);

            if (chaptersList.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles the player chapter position
     */
    private final BroadcastReceiver chapterChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0, which selects the first chapter.
            int position = intent.getIntExtra("selected_chapter_position", 0);

            // The selection is updated only when the reported position differs, so repeated
            // broadcasts for the same chapter cause no change.
            if (position != adapter.getSelectedPosition()) {
                adapter.setSelectedPosition(position);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the receiver is registered exactly once
        // and only reacts while the fragment is resumed.
        getActivity().registerReceiver(chapterChangedReceiver, new IntentFilter("action_chapter_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(chapterChangedReceiver);
    }
}
