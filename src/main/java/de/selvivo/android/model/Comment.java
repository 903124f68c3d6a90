package de.selvivo.android.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * A question asked under a lecture. Like Note, id is the local key and uid the server's number,
 * 0 while not yet sent; isSynchronized false marks a change still to be sent and forDeletion a
 * pending delete. createdAt is in epoch seconds.
 */
public class Comment extends RealmObject {
    @PrimaryKey
    private String id;
    @SerializedName("uid")
    private int uid;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("authorUid")
    private String authorUid;
    @SerializedName("authorNames")
    private String authorNames;
    private boolean isSynchronized;
    private boolean forDeletion;
    private boolean isExpanded;
    /**
     * Inverse of Lecture.comments, filled in by Realm only on managed comments.
     */
    @LinkingObjects("comments")
    private final RealmResults<Lecture> lectures;

    public Comment() {
        id = UUID.randomUUID().toString();
        lectures = null;
    }

    public String getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public String getAuthorNames() {
        return authorNames;
    }

    public void setAuthorNames(String authorNames) {
        this.authorNames = authorNames;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public boolean isForDeletion() {
        return forDeletion;
    }

    public void setForDeletion(boolean forDeletion) {
        this.forDeletion = forDeletion;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Null for unmanaged comments or comments not in any lecture's list.
     */
    @Nullable
    public Lecture getLecture() {
        if (lectures != null && !lectures.isEmpty()) {
            return lectures.first();
        }

        return null;
    }

    @Nullable
    public static Comment getComment(Realm realm, int commentId) {
        return realm.where(Comment.class)
                .equalTo("uid", commentId)
                .findFirst();
    }

    @Nullable
    public static Comment getComment(Realm realm, String commentId) {
        return realm.where(Comment.class)
                .equalTo("id", commentId)
                .findFirst();
    }

    /**
     * Merges a server reply as Note.update does: a uid of 0 and a null content keep the current
     * values. Always ends marked synchronized.
     */
    public void update(Comment comment) {
        if (comment.getUid() != 0) {
            uid = comment.getUid();
        }

        if (comment.getContent() != null) {
            setContent(comment.getContent());
        }

        setSynchronized(true);
    }

    /**
     * Looks the comment up by local id. When it is missing, newComment is stored as a new row.
     */
    public static void update(String commentId, Comment newComment) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Comment comment = getComment(realm, commentId);

            realm.executeTransaction(r -> {
                if (comment != null) {
                    comment.update(newComment);
                    r.copyToRealmOrUpdate(comment);
                } else {
                    newComment.setSynchronized(true);
                    r.insertOrUpdate(newComment);
                }
            });
        }
    }
}
