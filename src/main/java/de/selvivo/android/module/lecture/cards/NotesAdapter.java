/*
 * Lists a lecture's notes in a RecyclerView, showing either only the first note or all of them,
 * with a per-note 'show more' toggle and an edit/delete menu on every row. setNotes stores the
 * full list and rebuilds the displayed list through expand or collapse, according to the last
 * chosen mode. Edits go out as a broadcast. Deletions update Realm, then broadcast
 * action_notes_changed, which makes CardNotesFragment reload and call setNotes again, and they
 * also request a sync.
 */
package de.selvivo.android.module.lecture.cards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Note;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotesAdapter extends RecyclerView.Adapter<NotesViewHolder> {

    private List<Note> notesList;
    private List<Note> displayedNotesList;
    private Context context;
    /**
     * Kept so a list passed in again by the fragment's reload is shown in the same mode.
     */
    private boolean isExpanded;

    public NotesAdapter(Context context) {
        this.context = context;
    }

    public void setNotes(List<Note> notesList) {
        this.notesList = notesList;
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_note, viewGroup, false);
        return new NotesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotesViewHolder holder, int position) {
        final Note note = displayedNotesList.get(position);
        holder.titleTextView.setText(note.getContent());
        //show 'read more'
        holder.titleTextView.post(() -> {
            if (note.isExpanded()) {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                holder.expandedTextView.setVisibility(View.VISIBLE);
                holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                holder.expandedTextView.setVisibility(View.GONE);
                Layout l = holder.titleTextView.getLayout();
                if (l != null) {
                    int lines = l.getLineCount();
                    int ellipsisCount = l.getEllipsisCount(lines - 1);
                    // Here the link depends only on whether the last line is ellipsized, so text
                    // that fits shows no link regardless of how many lines it has.
                    holder.actionReadFullDescriptionTextView.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);
                }
            }

        });
        holder.expandedTextView.setText(note.getContent());
        //set listener to show full text if 'more' is tapped
        holder.actionReadFullDescriptionTextView.setOnClickListener(view -> {
            try(Realm realm = Realm.getDefaultInstance()){
                // The expanded flag is stored on the note inside a Realm transaction;
                // notifyDataSetChanged then rebinds every row from those flags.
                realm.executeTransaction(realm1 -> {
                    if (holder.expandedTextView.getVisibility() == View.VISIBLE) {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                        holder.expandedTextView.setVisibility(View.GONE);
                        note.setExpanded(false);
                    } else {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                        holder.expandedTextView.setVisibility(View.VISIBLE);
                        note.setExpanded(true);
                    }
                    notifyDataSetChanged();
                });
            }
        });

        //hide divider for single result
        holder.divider.setVisibility(displayedNotesList.size()==1?View.GONE:View.VISIBLE);
        Date date = new Date(note.getCreatedAt() * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US); // the format of your date
        if(holder.createdAtTextView!=null)
            holder.createdAtTextView.setText(sdf.format(date));
        if(holder.timeTextView!=null)
            holder.timeTextView.setText(SecondsUtils.convertSecondsToHMmSs(note.getPosition()));
        holder.overflowButton.setOnClickListener(view -> {

            PopupMenu popup = new PopupMenu(context, holder.overflowButton);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.context_entry_action_mode, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.edit:
                        // The id travels under the extra key note.
                        context.sendBroadcast(new Intent("action_edit_note")
                                .putExtra("note", note.getId()));
                        break;
                    case R.id.delete:
                        new AlertDialog.Builder(context)
                                .setTitle(context.getResources().getString(R.string.title_alert_notes))
                                .setMessage(context.getResources().getString(R.string.message_delete_note))
                                .setPositiveButton(R.string.answer_yes,
                                        (dialog, which) -> {
                                    // Captured before the transaction so the broadcast can still
                                    // carry it after the note has been removed.
                                    final int uid = note.getUid();
                                    try(Realm realm = Realm.getDefaultInstance()) {
                                        realm.executeTransaction(transactionRealm -> {
                                            Note n = Note.getNote(transactionRealm, note.getId());
                                            // A note whose uid is 0 is removed from Realm at once;
                                            // any other is flagged for deletion and marked
                                            // unsynchronized, and is left for the sync requested
                                            // afterwards.
                                            if(n.getUid()==0)
                                                n.deleteFromRealm();
                                            else {
                                                n.setForDeletion(true);
                                                n.setSynchronized(false);
                                                realm.copyToRealmOrUpdate(n);
                                                SyncUtils.TriggerRefresh();
                                            }
                                        });
                                    // CardNotesFragment's receiver reloads on this action, which
                                    // rebuilds this adapter's list.
                                    context.sendBroadcast(new Intent("action_notes_changed")
                                        .putExtra("note", uid));
                                    context.getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
                                    SyncUtils.TriggerRefresh();
                                    }})
                                .setNegativeButton(R.string.answer_no,
                                        (dialog, which) -> dialog.dismiss())
                                .setCancelable(false)
                                .show();
                        break;
                }
                return true;
            });
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        return displayedNotesList != null ? displayedNotesList.size() : 0;
    }

    public void collapse() {
        isExpanded = false;
        // With a null or empty list, only the mode flag changes; the previous displayed list stays
        // and no refresh is sent.
        if (notesList == null || notesList.size() < 1) {
            return;
        }
        displayedNotesList = new ArrayList<>();
        displayedNotesList.add(notesList.get(0));
        notifyDataSetChanged();
    }

    public void expand() {
        isExpanded = true;
        if (notesList == null || notesList.size() < 1) {
            return;
        }
        displayedNotesList = new ArrayList<>();
        displayedNotesList.addAll(notesList);
        notifyDataSetChanged();
    }
}
