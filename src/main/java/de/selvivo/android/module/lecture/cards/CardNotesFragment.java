/*
 * Shows the current lecture's notes inside an expandable card and reloads them whenever a
 * notes-changed broadcast arrives. onStart fills the card header, wires the add and expand buttons
 * and calls loadNotes. loadNotes reads the lecture uid from the fragment arguments, copies that
 * lecture's notes out of Realm, sets the card's visibility from the note count and hands the list
 * to a NotesAdapter that is kept across reloads. The receiver is registered in onResume and
 * unregistered in onPause, so broadcast-driven reloads only happen while the fragment is resumed.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class CardNotesFragment extends BaseAppFragment {

    private final String LOG_TAG = CardNotesFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @BindView(R.id.cardview)
    ExpandableCardView cardView;

    private View rootView;

    private RecyclerView notesRecycler;

    private NotesAdapter adapter;

    /**
     * Any action_notes_changed broadcast, such as the one NotesAdapter sends after a delete,
     * reruns the full reload so card visibility and list stay in step.
     */
    private final BroadcastReceiver notesChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotes();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_card_notes, container, false);
        // Binding has to happen here, before onStart, because initCard uses cardView right away.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        return rootView;
    }

    /**
     * Returns a detached copy so the list stays usable after try-with-resources closes the Realm
     * instance; returns null when no lecture with that uid is stored, which loadNotesContent
     * treats like an empty list.
     */
    private List<Note> getLocalLectureNotes(final String lectureUid) {
        try(Realm realm = Realm.getDefaultInstance()) {
            final Lecture localLecture = Lecture.getLecture(realm, lectureUid);
            if (localLecture != null) {
                return realm.copyFromRealm(localLecture.getNotesList());
            }
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but loadContent only inflates the notes layout the first time, so
        // later starts reuse the same content view.
        initCard();
    }

    private void initCard() {
        Log.d(LOG_TAG, "Init notes card");
        cardView.loadContent(R.layout.notes_content);
        cardView.setHeaderText(getString(R.string.title_card_notes));
        cardView.setHeaderButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().sendBroadcast(new Intent("action_add_note"));
            }
        });

        // Toggles between showing the first note and all notes: the adapter swaps its displayed
        // list and the card swaps the button label. For example, a collapsed card with three notes
        // shows one, and after a tap it shows all three.
        cardView.getExpandButton().setOnClickListener(view -> {
            boolean expanded = cardView.isExpanded;
            if(expanded) {
                adapter.collapse();
                cardView.setExpanded(!expanded);
            } else {
                adapter.expand();
                cardView.setExpanded(!expanded);
            }
        });
        loadNotes();
    }

    private void loadNotes() {
        // Expects the arguments to carry arg_lecture_uid; card visibility is set before the
        // adapter gets the list.
        final String lectureUid = getArguments().getString("arg_lecture_uid");
        final List<Note> notesList = getLocalLectureNotes(lectureUid);
        loadNotesContent(notesList);
        populateNotesContent(notesList);
    }

    private void populateNotesContent(List<Note> notesList) {
        // Created only once, so the adapter's expanded mode survives reloads.
        if(adapter == null) {
            adapter = new NotesAdapter(getContext());
        }
        adapter.setNotes(notesList);
        // The recycler lives in the content inflated by cardView.loadContent, so this only works
        // after initCard has loaded that layout.
        notesRecycler = cardView.getContent().findViewById(R.id.notes_recycler);
        notesRecycler.setAdapter(adapter);
        notesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().
                registerReceiver(notesChangedReceiver,
                        new IntentFilter("action_notes_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(notesChangedReceiver);
    }

    private void loadNotesContent(final List<Note> notesList) {
        //show or hide notes card
        if (notesList == null || notesList.isEmpty()) {
            cardView.findViewById(R.id.line_divider).setVisibility(View.GONE);
            cardView.setContentVisibility(View.GONE);
            cardView.setExpandButtonVisibility(View.GONE);
        } else {
            cardView.findViewById(R.id.line_divider).setVisibility(View.VISIBLE);
            cardView.setContentVisibility(View.VISIBLE);
            // A single note is already fully visible when collapsed, so the expand button would
            // have nothing to reveal.
            if (notesList.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }
}
