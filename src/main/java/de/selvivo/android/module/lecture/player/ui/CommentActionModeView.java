/*
 * Full-screen entry view for writing a user question (a Comment) on a lecture, or for editing one.
 * showActionMode opens it, optionally loaded with an existing comment. The add button or an editor
 * action runs addComment, which writes to Realm, signals the sync adapter and broadcasts
 * action_comments_changed before closing. Tapping the dark overlay goes through checkActionMode,
 * which asks before dropping typed text. init must supply the lecture before a new comment is
 * saved.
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
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.player.IPlayerControl;

import io.realm.Realm;

import java.util.Date;

public class CommentActionModeView extends RelativeLayout {

    private final String LOG_TAG = CommentActionModeView.class.getSimpleName();

    private EditText editText;
    private View addActionView;

    private Lecture lecture;
    private AlertDialog alertDialog;
    private Comment comment;

    public CommentActionModeView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_comment_action, this, true);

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
                // Both the custom action id and the keyboard's Go action submit; returning true
                // consumes the event, and any other action gets default handling.
                if (actionId == R.id.action_add_note || actionId == EditorInfo.IME_ACTION_GO) {
                    addComment();
                    return true;
                }
                return false;
            }
        });

        addActionView = findViewById(R.id.action_add_note);
        addActionView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                addComment();
            }
        });
    }

    /**
     * A tap while a discard dialog is already showing does nothing, so repeated taps do not stack
     * dialogs. Empty text closes at once; otherwise the user must answer yes (discard and close)
     * or no (keep editing), since the dialog cannot be cancelled.
     */
    public void checkActionMode() {
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (!editText.getText().toString().isEmpty()) {
                alertDialog = new android.app.AlertDialog.Builder(getContext())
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
                                // The keyboard is requested again for the input field, so the user
                                // can go on typing after choosing to keep the text.
                                dialog.dismiss();
                                InputMethodManager inputMethodManager = (InputMethodManager) CommentActionModeView.this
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
     * Whitespace-only input is ignored and the view stays open. The comment field picks the path:
     * when set, that comment is edited in place; when null, a new one is attached to the lecture.
     */
    private void addComment() {
        final String newText = editText.getText().toString().trim();
        if (!newText.isEmpty()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                if (comment != null) {
                    // Only the content changes, and the synchronized flag is cleared so the next
                    // sync pass picks up the edit; author and creation time are kept.
                    realm.executeTransaction(rlm -> {
                        comment.setContent(newText.trim());
                        comment.setSynchronized(false);
                    });
                    SelvivoApplication.getInstance().trackEvent(
                            "User questions", "Question edited", ""
                    );
                } else {

                    final Comment comment = new Comment();
                    comment.setContent(newText.trim());
                    comment.setSynchronized(false);
                    // Creation time is stored in whole seconds, e.g. 1700000000123 ms becomes
                    // 1700000000.
                    comment.setCreatedAt(new Date().getTime() / 1000);
                    User loggedInUser = SelvivoApplication.getInstance().getLoggedInUser();
                    comment.setAuthorUid(loggedInUser.getUId());
                    comment.setAuthorNames(loggedInUser.getName());

                    realm.executeTransaction(rlm -> {
                        // The lecture is fetched again by its UId inside this transaction, so the
                        // comments list being appended to belongs to this Realm; the field is
                        // replaced by that object.
                        lecture = Lecture.getLecture(rlm, lecture.getUId());
                        lecture.getComments().add(realm.copyToRealmOrUpdate(comment));
                        rlm.copyToRealmOrUpdate(lecture);
                    });
                    SelvivoApplication.getInstance().trackEvent(
                            "User questions", "Question asked", ""
                    );
                }
            }
            // After either path the sync adapter is notified and a refresh is requested, then
            // receivers of action_comments_changed are told before the view closes.
            getContext().getContentResolver()
                    .notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();
            getContext().sendBroadcast(new Intent("action_comments_changed"));
            hideNoteActionMode();
        }
    }

    /**
     * Only the lecture is kept; this view makes no use of the player control.
     */
    public void init(IPlayerControl playerControl, Lecture lecture) {
        this.lecture = lecture;
    }

    /**
     * Forces the keyboard up before showing. A non-null comment switches to edit mode and puts the
     * cursor after its text; with null the field keeps what it holds, which is empty after
     * hideNoteActionMode.
     */
    public void showActionMode(Comment comment) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        setVisibility(VISIBLE);

        if (comment != null) {
            this.comment = comment;
            editText.setText(this.comment.getContent());
            editText.setSelection(editText.getText().length());
        }
        editText.requestFocus();
    }

    /**
     * Resetting the comment field here makes the next open create a new comment instead of editing
     * the last one.
     */
    public void hideNoteActionMode() {
        hideKeyboard();

        setVisibility(GONE);
        this.comment = null;
        editText.setText("");
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
