/*
 * Full-screen entry view for writing a note on a lecture at the current playback position, or for
 * editing one. init supplies the player control and lecture, and showActionMode opens the view,
 * optionally loaded with an existing note. The add button or an editor action runs addNote, which
 * saves to Realm, notifies sync and broadcasts action_notes_changed before closing. Tapping the
 * dark overlay goes through checkActionMode, which asks before dropping typed text; the note field
 * marks edit mode and is cleared on every close.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.module.lecture.player.IPlayerControl;

import io.realm.Realm;

import java.util.Date;

public class NoteActionModeView extends RelativeLayout {

    private final String LOG_TAG = NoteActionModeView.class.getSimpleName();

    private EditText editText;
    private View addActionView;

    private IPlayerControl playerControl;
    private Lecture lecture;
    private AlertDialog alertDialog;
    private Note note;

    public NoteActionModeView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_note_action, this, true);

        findViewById(R.id.black_overlay).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                checkActionMode();
            }
        });

        editText = findViewById(R.id.note_view);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the custom action id or the keyboard's Go action saves the note; other
                // actions are left to the default handling.
                if (actionId == R.id.action_add_note || actionId == EditorInfo.IME_ACTION_GO) {
                    addNote();
                    return true;
                }
                return false;
            }
        });

        addActionView = findViewById(R.id.action_add_note);
        addActionView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                addNote();
            }
        });
    }

    /**
     * Does nothing while the discard dialog is already up. Empty text closes directly; otherwise
     * yes discards and closes and no keeps editing, with no way to cancel the dialog.
     */
    public void checkActionMode() {
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (!editText.getText().toString().isEmpty()) {
                alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(getResources().getString(R.string.action_discard_entry))
                        .setPositiveButton(R.string.answer_yes, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hideNoteActionMode();
                            }
                        })
                        .setNegativeButton(R.string.answer_no, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After the dialog closes, the keyboard is asked for again so
                                // typing can go on.
                                dialog.dismiss();
                                InputMethodManager inputMethodManager = (InputMethodManager) NoteActionModeView.this
                                        .getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE
                                );
                                inputMethodManager.showSoftInput(
                                        editText, InputMethodManager.SHOW_IMPLICIT
                                );
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                hideNoteActionMode();
            }
        }
    }

    /**
     * Input is trimmed first, so whitespace alone saves nothing and leaves the view open. A set
     * note field edits that note; null creates a new one.
     */
    private void addNote() {
        final String newText = editText.getText().toString().trim();
        if (!newText.isEmpty()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                if (note != null) {
                    // Only the text changes, and the note is marked unsynchronized so the sync
                    // pass sends the edit; its playback position is kept.
                    realm.executeTransaction(rlm -> {
                        note.setContent(newText.trim());
                        note.setSynchronized(false);
                    });
                    SelvivoApplication.getInstance().trackEvent(
                            "Notes", "Note edited", ""
                    );
                } else {

                    Note note = new Note();
                    note.setContent(newText.trim());
                    note.setSynchronized(false);
                    // createdAt holds whole seconds, e.g. 1700000000123 ms is stored as
                    // 1700000000.
                    note.setCreatedAt(new Date().getTime() / 1000);
                    // The note is tied to the playback position at save time, divided by 1000 like
                    // createdAt, so 95000 from getCurrentPosition is stored as 95.
                    note.setPosition(playerControl.getCurrentPosition() / 1000);

                    realm.executeTransaction(rlm -> {
                        // Re-reading the lecture by UId inside the transaction gives a list owned
                        // by this Realm to append to, and the field then points at that object.
                        lecture = Lecture.getLecture(rlm, lecture.getUId());
                        lecture.getNotes().add(realm.copyToRealmOrUpdate(note));
                        realm.copyToRealmOrUpdate(lecture);
                    });
                    SelvivoApplication.getInstance().trackEvent(
                            "Notes", "Note created", ""
                    );
                }
            }
            // Both paths notify the sync adapter, request a refresh and broadcast
            // action_notes_changed so note lists can reload, then close the view.
            getContext().getContentResolver()
                    .notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();
            getContext().sendBroadcast(new Intent("action_notes_changed"));
            hideNoteActionMode();
        }
    }

    /**
     * addNote needs both values when creating a note, so this must run before the first save.
     */
    public void init(IPlayerControl playerControl, Lecture lecture) {
        this.playerControl = playerControl;
        this.lecture = lecture;
    }

    /**
     * The keyboard is forced up first. Passing a note switches to edit mode with the cursor after
     * its text; passing null starts from the field's current text, which is empty after a close.
     */
    public void showActionMode(Note note) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        setVisibility(VISIBLE);

        if (note != null) {
            this.note = note;
            editText.setText(note.getContent());
            editText.setSelection(editText.getText().length());
        }
        editText.requestFocus();
    }

    /**
     * Clearing the note here keeps the next open from editing the previous note.
     */
    public void hideNoteActionMode() {
        hideKeyboard();

        setVisibility(GONE);
        this.note = null;
        editText.setText("");
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
