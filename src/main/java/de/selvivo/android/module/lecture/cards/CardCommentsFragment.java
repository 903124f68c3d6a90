/*
 * Lists a lecture's comments in an expandable card and reloads them whenever comments are reported
 * as changed. onCreateView injects dependencies through the application component and binds the
 * card. Each onStart sets up the header, an add button that broadcasts "action_add_comment", and
 * the expand toggle, then calls loadComments. loadComments copies the comments for the uid in the
 * arguments out of Realm, adjusts visibility and pushes the list into a CommentsAdapter on the
 * card's recycler. While resumed, an "action_comments_changed" broadcast reruns loadComments so
 * that new comments appear.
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

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * A {@link Fragment} subclass.
 */
public class CardCommentsFragment extends BaseAppFragment {
    private final String LOG_TAG = CardCommentsFragment.class.getSimpleName();

    /**
     * These fields are filled by inject(this) in onCreateView and are null before it.
     */
    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences appSharedPreferences;
    @BindView(R.id.comments_card) ExpandableCardView cardView;

    private CommentsAdapter adapter;
    private RecyclerView commentsRecycler;

    private View rootView;

    public CardCommentsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_card_comments, container, false);

        // This local variable shadows the field and is used only to reach the component; the field
        // itself gets its value through inject(this).
        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        application.component().inject(this);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private List<Comment> getLocalLectureComments(String lectureId) {
        List<Comment> comments;

        try (Realm realm = Realm.getDefaultInstance()) {
            // Comments are detached with copyFromRealm before the Realm closes. Lecture.getLecture
            // must find the lecture, since getCommentsList is called on its result.
            comments = realm.copyFromRealm(Lecture.getLecture(realm, lectureId).getCommentsList());
        }

        return comments;
    }

    @Override
    public void onStart() {
        super.onStart();

        initCard();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(cardChangedReceiver, new IntentFilter("action_comments_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cardChangedReceiver);
    }

    /**
     * initiate the card and its components
     */
    private void initCard() {

        cardView.loadContent(R.layout.comments_content);
        cardView.setHeaderText(getString(R.string.title_card_comments));

        // The header button adds nothing itself. It only broadcasts, leaving the activity to open
        // the comment entry.
        cardView.setHeaderButtonOnClickListener(v -> getActivity().sendBroadcast(new Intent("action_add_comment")));

        // Same toggle as the other cards: the adapter's expand or collapse state changes first,
        // then the card's expanded flag is flipped.
        cardView.getExpandButton().setOnClickListener(v -> {
            boolean isCardExpanded = cardView.isExpanded;

            if (isCardExpanded) {
                adapter.collapse();
                cardView.setExpanded(!isCardExpanded);
            } else {
                adapter.expand();
                cardView.setExpanded(!isCardExpanded);
            }
        });

        loadComments();
    }

    private void loadComments() {

        // No default is given here, so a missing argument passes a null uid to the Realm lookup.
        List<Comment> comments = getLocalLectureComments(getArguments().getString("arg_lecture_uid"));

        loadCommentsContent(comments);
        populateCommentsContent(comments);
    }

    /**
     * Comments card holder adapter
     * @param comments list loaded from Realm
     */
    private void populateCommentsContent(List<Comment> comments) {

        // One adapter is kept across reloads, and setComments replaces its contents. A broadcast
        // reload therefore refreshes the same adapter, which is attached to the recycler again
        // afterwards.
        if (adapter == null) {
            adapter = new CommentsAdapter(getContext());
            adapter.setComments(comments);
        } else {
            adapter.setComments(comments);
        }

        commentsRecycler = cardView
                .getContent()
                .findViewById(R.id.comments_recycler);

        commentsRecycler.setAdapter(adapter);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * check if comments list is empty
     * @param comments list
     */
    private void loadCommentsContent(List<Comment> comments) {

        // At least one comment shows the content area and the divider; exactly one also hides the
        // expand button. An empty or null list hides the divider, the content area and the expand
        // button.
        if (comments != null && !comments.isEmpty()) {
            cardView.setContentVisibility(View.VISIBLE);

            cardView.findViewById(R.id.line_divider).setVisibility(View.VISIBLE);

            if (comments.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }

        } else {
            cardView.findViewById(R.id.line_divider).setVisibility(View.GONE);
            cardView.setContentVisibility(View.GONE);
            cardView.setExpandButtonVisibility(View.GONE);
        }
    }

    /**
     * reload the comments
     */
    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; any change triggers a full reload from Realm.
            loadComments();
        }
    };
}
