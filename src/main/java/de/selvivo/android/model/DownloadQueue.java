/*
 * Keeps a Realm-backed download queue with one row per lecture uId. insert adds or resets the row
 * for the first stored User and marks the matching lecture as queued. getNextInQueue claims the
 * oldest free row by setting running and hands back a detached copy. setCompletedDownload finishes
 * the row, and getCurrentQueue reads the row that is running and not completed, so the two flags
 * together hold each row's state.
 */
package de.selvivo.android.model;

import androidx.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

public class DownloadQueue extends RealmObject {
    /**
     * uId is the primary key, so calling insert again for a queued uId updates its row instead of
     * adding a second one.
     */
    @PrimaryKey
    protected String uId;
    protected String normalizedTitle;
    protected String userId;
    protected boolean completed;
    protected boolean running;
    /**
     * Sequence number set by insert as max plus one; getNextInQueue sorts on it ascending, so
     * lower ids are taken first and a re-inserted entry moves to the back.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String title) {
        this.normalizedTitle = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public static void insert(String uId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // With no stored User, the transaction ends without writing anything.
                User user = realm.where(User.class).findFirst();

                if (user != null) {
                    DownloadQueue queue = realm.where(DownloadQueue.class).equalTo("uId", uId).findFirst();

                    if (queue == null) {
                        queue = new DownloadQueue();
                        queue.setUId(uId);
                    }

                    // Re-inserting a finished entry clears completed so it can be picked again;
                    // running is left as it was.
                    queue.setCompleted(false);
                    queue.setUserId(user.getUId());
                    // max returns null on an empty table, so the first entry gets id 1; with ids 1
                    // to 4 stored, the next gets 5.
                    Number maxId = realm.where(DownloadQueue.class).max("id");
                    queue.setId((maxId != null ? maxId.intValue() : 0) + 1);
                    // The managed copy replaces the local object so that setNormalizedTitle below
                    // writes into the stored row.
                    queue = r.copyToRealmOrUpdate(queue);

                    // The lecture with the same uId supplies the title and stores the queue id,
                    // linking both records.
                    Lecture lecture = Lecture.getLecture(realm, uId);

                    queue.setNormalizedTitle(lecture.getNormalizedTitle());
                    lecture.saveDownloadState(DownloadState.INQUEUE);
                    lecture.setDownloadQueueId(queue.getId());
                    r.copyToRealmOrUpdate(lecture);
                }
            });
        }
    }

    /**
     * Clearing running as well removes the entry from both getNextInQueue and getCurrentQueue; an
     * unknown uid is ignored.
     */
    public static void setCompletedDownload(String uid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                DownloadQueue queue = realm.where(DownloadQueue.class).equalTo("uId", uid).findFirst();

                if (queue != null) {
                    queue.setCompleted(true);
                    queue.setRunning(false);
                }
            });
        }
    }

    /**
     * Filters on any column and value, for example "userId" with a user's uId, and returns null
     * when no free entry matches.
     */
    @Nullable
    public static DownloadQueue getNextInQueue(String column, String argument) {
        DownloadQueue queue = null;
        try (Realm realm = Realm.getDefaultInstance()) {
            DownloadQueue freeQueue = realm.where(DownloadQueue.class)
                    .equalTo(column, argument)
                    .equalTo("completed", false)
                    .equalTo("running", false)
                    .sort("id", Sort.ASCENDING)
                    .findFirst();

            if (freeQueue != null) {
                // Setting running before copying makes the returned copy already show running, and
                // the next call skips this entry.
                realm.executeTransaction(r -> freeQueue.setRunning(true));
                // copyFromRealm returns an unmanaged object that stays usable after the Realm
                // closes at the end of the try block.
                queue = realm.copyFromRealm(freeQueue);
            }
        }

        return queue;
    }

    // The Realm instance stays open so that the returned managed object remains valid.
    @Nullable
    public static DownloadQueue getCurrentQueue() {
        // No sort is applied, so if several rows are running, findFirst decides which one comes
        // back.
        return Realm.getDefaultInstance().where(DownloadQueue.class)
                .equalTo("running", true)
                .and()
                .equalTo("completed", false)
                .findFirst();
    }

    /**
     * Strips every non-digit from uId and parses the rest: "lec-42a7" gives "427", then 427. A
     * null uId gives 0. A uId without digits, or with more digits than an int holds, makes
     * parseInt throw NumberFormatException.
     */
    public int getUidLong() {
        return Integer.parseInt(uId != null ? uId.replaceAll("\\D+", "") : "0");
    }
}
