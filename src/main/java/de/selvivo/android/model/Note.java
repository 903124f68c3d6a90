/*
 * Stores a user's note on a lecture in Realm and tracks its sync state with a server. The local id
 * is a UUID primary key, while uid is the server's number. isSynchronized false marks local
 * changes not yet sent, and forDeletion marks a note deleted locally but not yet removed. A note
 * belongs to a lecture through that lecture's notes list, and Realm exposes the reverse link in
 * lectures. insertOrReplace swaps a lecture's whole note list for server data, and the static
 * update merges a server reply into a local note or inserts it.
 */
package de.selvivo.android.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.UUID;

public class Note extends RealmObject {
    @PrimaryKey
    private String id;
    /**
     * Server number; 0 means not yet known, and update(Note) treats 0 as no value.
     */
    @SerializedName("uid")
    private int uid;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("time")
    private String time;
    private boolean isSynchronized;
    private boolean forDeletion;
    private long lastModifiedAt;
    /**
     * Realm fills this backlink for managed notes with every Lecture whose notes list holds this
     * note; the field is final, so the constructor sets it to null.
     */
    @LinkingObjects("notes")
    private final RealmResults<Lecture> lectures;
    private boolean isExpanded;

    public Note() {
        id = UUID.randomUUID().toString();
        lectures = null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int noteId) {
        this.uid = noteId;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int currentPosition) {
        this.position = currentPosition;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public void setForDeletion(boolean markForDeletion) {
        this.forDeletion = markForDeletion;
    }

    public RealmResults<Lecture> getLectures() {
        return lectures;
    }

    public long getLastModifiedAt() {
        return lastModifiedAt;
    }

    public void setLastModifiedAt(long lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Nullable
    public Lecture getLecture() {
        // Unmanaged notes have null here and unlinked notes an empty result, both giving null;
        // otherwise the first linked lecture is returned.
        if (lectures != null && !lectures.isEmpty()) {
            return lectures.first();
        }

        return null;
    }

    /**
     * Two lookups: this one by the server uid, the next by the local UUID id.
     */
    @Nullable
    public static Note getNote(Realm realm, int noteId) {
        return realm.where(Note.class)
                .equalTo("uid", noteId)
                .findFirst();
    }

    @Nullable
    public static Note getNote(Realm realm, String noteId) {
        return realm.where(Note.class)
                .equalTo("id", noteId)
                .findFirst();
    }

    /**
     * Copies the server fields into a new Note with its own UUID and appends it to the lecture;
     * isSynchronized keeps its default false. Changing a managed lecture's list needs an open
     * write transaction.
     */
    public Note add(Lecture lecture, Note newNote) {
        Note note = new Note();
        note.setUid(newNote.getUid());
        note.setContent(newNote.getContent());
        note.setPosition(newNote.getPosition());
        note.setTime(newNote.getTime());
        note.setCreatedAt(newNote.getCreatedAt());
        lecture.getNotes().add(note);

        return note;
    }

    /**
     * Creates a local-only note marked unsynchronized; its uid stays 0 until a server reply is
     * merged through update(Note).
     */
    public Note add(Lecture lecture, int position, String content) {
        Note newNote = new Note();
        newNote.setContent(content);
        newNote.setPosition(position);
        newNote.setSynchronized(false);
        lecture.getNotes().add(newNote);

        return newNote;
    }

    /**
     * An edit marks the note unsynchronized again so the change counts as pending.
     */
    public void update(String newContent) {
        setContent(newContent);
        setSynchronized(false);
    }

    /**
     * Replaces all notes of the lecture with the given list, each set to synchronized before it is
     * stored. For example, a lecture with three stored notes given two ends up with exactly those
     * two. The passed objects are changed as well, since setSynchronized runs on them.
     */
    public static void insertOrReplace(List<Note> offlineNotes, String lectureId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureId);

            realm.executeTransaction(r -> {
                if (lecture.getNotes() != null && !lecture.getNotes().isEmpty()) {
                    // deleteAllFromRealm removes the note rows themselves, not just their links
                    // from the list.
                    lecture.getNotes().deleteAllFromRealm();
                }

                final RealmList<Note> notes = new RealmList<>();

                for (Note onlineNote : offlineNotes) {
                    onlineNote.setSynchronized(true);
                    Note offlineNote = r.copyToRealmOrUpdate(onlineNote);
                    notes.add(offlineNote);
                }

                lecture.setNotes(notes);
                realm.copyToRealmOrUpdate(lecture);
            });
        }
    }

    /**
     * Soft delete: the row stays, flagged forDeletion and unsynchronized, so it can still be found
     * until it is removed.
     */
    public void markForDeletion() {
        setForDeletion(true);
        setSynchronized(false);
    }

    /**
     * Merges a server reply: a uid of 0 and a null time or content count as missing and keep the
     * current value. For example, content "a" with incoming uid 17 and null content yields uid 17,
     * content "a" and synchronized true.
     */
    public void update(Note note) {
        if (note.getUid() != 0) {
            setUid(note.getUid());
        }

        if (note.getTime() != null) {
            setTime(note.getTime());
        }

        if (note.getContent() != null) {
            setContent(note.getContent());
        }

        setSynchronized(true);
    }

    /**
     * Looks the note up by local id; if it exists the reply is merged into it, otherwise the reply
     * itself is stored as a new row.
     */
    public static void update(String noteId, Note newNote) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Note note = getNote(realm, noteId);

            if (note != null) {
                realm.executeTransaction(r -> {
                    note.update(newNote);
                    realm.copyToRealmOrUpdate(note);
                });
            } else {
                realm.executeTransaction(r -> {
                    // Merging the note with itself leaves its fields as they are and only sets
                    // isSynchronized to true before the insert.
                    newNote.update(newNote);
                    r.insertOrUpdate(newNote);
                });
            }
        }
    }
}
