/*
 * Lists comments in a RecyclerView, showing either only the first comment or all of them, and lets
 * the logged-in author edit or delete their own entries. setComments stores the full list and
 * rebuilds the displayed list through expand or collapse, according to the last chosen mode; every
 * bind reads from that displayed list. Edit requests leave the adapter as broadcasts. Deletions
 * are written to Realm directly and then announced with a broadcast, a content change notification
 * and a sync request. Each comment's long-text state is stored on the comment itself, so it
 * survives rebinding.
 */
package de.selvivo.android.module.lecture.cards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.User;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsViewHolder> {

    /**
     * Full list from setComments; displayedCommentsList is a fresh list built from it, holding one
     * item when collapsed and all items when expanded.
     */
    private List<Comment> commentsList;
    private List<Comment> displayedCommentsList;
    private Context context;
    /**
     * Last mode requested, so a new list passed to setComments is shown the same way.
     */
    private boolean isExpanded;

    @Inject
    SelvivoApplication application;

    public CommentsAdapter(Context context) {
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    public void setComments(List<Comment> commentsList) {
        this.commentsList = commentsList;
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public CommentsViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        final View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.listitem_comment, viewGroup, false);
        return new CommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentsViewHolder holder, final int position) {
        final Comment comment = displayedCommentsList.get(position);
        holder.titleTextView.setText(comment.getContent());
        Date date = new Date(comment.getCreatedAt() * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US); // the format of your date
        // The date line is optional in the item layout; when present it shows the date, then the
        // from label, then the author names.
        if(holder.createdAtTextView!=null)
            holder.createdAtTextView.setText(String.format("%s %s %s",
                sdf.format(date), context.getString(R.string.label_from), comment.getAuthorNames()));
        final User user = application.getLoggedInUser();
        // Only the comment's author gets the edit/delete menu; with no logged-in user it is hidden
        // too, and INVISIBLE keeps the button's space in the row.
        if (user == null || !comment.getAuthorUid().equals(user.getUId())) {
            holder.overflowButton.setVisibility(View.INVISIBLE);
        } else {
            holder.overflowButton.setVisibility(View.VISIBLE);
            holder.overflowButton.setOnClickListener(view -> {

                PopupMenu popup = new PopupMenu(context, holder.overflowButton);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.context_entry_action_mode, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.edit:
                            // Editing happens elsewhere; the receiver finds the comment id under
                            // the extra key comment.
                            context.sendBroadcast(new Intent("action_edit_comment")
                                    .putExtra("comment", comment.getId()));
                            break;
                        case R.id.delete:
                            new AlertDialog.Builder(context)
                                    .setTitle(context.getString(R.string.title_alert_comment))
                                    .setMessage(context.getString(R.string.message_delete_comment))
                                    .setPositiveButton(R.string.answer_yes,
                                            (dialog, which) -> {
                                        // The uid is read before the Realm work so it can go out
                                        // with the broadcast afterwards.
                                        final int uid = comment.getUid();
                                        try(Realm realm = Realm.getDefaultInstance()) {
                                        // Refreshing brings this instance up to date before the
                                        // comment is looked up again by id inside the transaction.
                                        realm.refresh();
                                        realm.executeTransaction(transactionRealm -> {
                                            Log.d("http", "Comment:"+ comment.getId()+
                                                "-"+comment.getContent()+
                                                "-"+comment.getUid());
                                            Comment c = Comment.getComment(transactionRealm, comment.getId());
                                            // A comment whose uid is 0 is removed from Realm at
                                            // once; any other is only flagged for deletion and
                                            // marked unsynchronized, leaving its removal to the
                                            // sync triggered afterwards.
                                            if(c.getUid()==0)
                                                c.deleteFromRealm();
                                            else {
                                                c.setForDeletion(true);
                                                c.setSynchronized(false);
                                                realm.copyToRealmOrUpdate(c);
                                            }
                                        });
                                        }
                                        // Receivers of action_comments_changed reload the list;
                                        // notifyChange and TriggerRefresh then start the sync that
                                        // handles a flagged record.
                                        context.sendBroadcast(new Intent("action_comments_changed")
                                            .putExtra("comment", uid));
                                        application.trackEvent("User questions", "Question deleted", "");
                                        context.getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
                                        SyncUtils.TriggerRefresh();
                                    })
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

        //show 'read more'
        holder.titleTextView.post(() -> {
            // Posted so it runs after layout; before that getLayout() can be null, and in that
            // case the 'more' link keeps its visibility.
            if (comment.isExpanded()) {
                // An expanded comment always shows the full text and the 'show less' link,
                // whatever its line count.
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                holder.expandedTextView.setVisibility(View.VISIBLE);
                holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                holder.expandedTextView.setVisibility(View.GONE);
                Layout l = holder.titleTextView.getLayout();
                if (l != null) {
                    int lines = l.getLineCount();
                    // Only the last line is checked for an ellipsis. With exactly three lines, a
                    // nonzero count there means the text was cut, so the link is shown; a
                    // three-line text that fits shows no link.
                    int ellipsisCount = l.getEllipsisCount(lines - 1);
                    //show text only for 3 lines and if necessary add 'Show more'
                    if (lines == 3) {
                        holder.actionReadFullDescriptionTextView.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        // Any other line count decides by length alone: four or more lines show
                        // the link, and one or two lines hide it.
                        holder.actionReadFullDescriptionTextView.setVisibility(lines > 3 ? View.VISIBLE : View.GONE);
                    }
                }
            }

        });
        holder.expandedTextView.setText(comment.getContent());
        //set listener to show full text if 'more' is tapped
        holder.actionReadFullDescriptionTextView.setOnClickListener(view -> {
            // The comment's expanded flag is changed inside a Realm transaction, and the views are
            // updated in the same block.
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    if (holder.expandedTextView.getVisibility() == View.VISIBLE) {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                        holder.expandedTextView.setVisibility(View.GONE);
                        comment.setExpanded(false);
                    } else {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                        holder.expandedTextView.setVisibility(View.VISIBLE);
                        comment.setExpanded(true);
                    }
                    // Rebinding every row lets the posted check in onBindViewHolder redraw each
                    // item from its stored expanded flag.
                    notifyDataSetChanged();
                });
            }
        });

        //hide divider for last entry
        holder.divider.setVisibility(position==displayedCommentsList.size()-1?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Zero until collapse or expand has built a displayed list, which they only do for a
        // non-empty list.
        return displayedCommentsList != null ? displayedCommentsList.size() : 0;
    }


    public void collapse() {
        isExpanded = false;
        // With a null or empty list, only the mode flag changes; the previous displayed list stays
        // and no refresh is sent.
        if(commentsList==null || commentsList.isEmpty())
            return;
        displayedCommentsList = new ArrayList<>();
        displayedCommentsList.add(commentsList.get(0));
        notifyDataSetChanged();
    }

    public void expand() {
        isExpanded = true;
        if(commentsList==null || commentsList.isEmpty())
            return;
        displayedCommentsList = new ArrayList<>();
        displayedCommentsList.addAll(commentsList);
        notifyDataSetChanged();
    }
}
