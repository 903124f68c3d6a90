/*
 * Records a user's position in a lecture as a Realm object whose primary key is a random UUID made
 * at construction. The static lookup reads through a Realm the caller supplies, so the result
 * stays managed.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class LearnProgress extends RealmObject {
    @PrimaryKey
    private String id;
    private String lectureUId;
    private int second;
    private long userId;
    private int time;

    /**
     * A fresh random UUID becomes the primary key; no setter changes it afterwards.
     */
    public LearnProgress() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public String getLectureUId() {
        return lectureUId;
    }

    public void setLectureUId(String lectureUId) {
        this.lectureUId = lectureUId;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * The result is managed and only valid while the caller's Realm stays open; null when no row
     * matches.
     */
    public static LearnProgress getLearnProgress(Realm realm, String lectureUId) {
        return realm.where(LearnProgress.class).equalTo("id", lectureUId).findFirst();
    }
}
