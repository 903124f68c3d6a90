package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * A bookmark list of the user with the courses and lectures in it. hasBookmarkedItem tells
 * whether the item being added or removed is in this list.
 */
public class Bookmark extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("hasBookmarkedItem")
    private boolean hasBookmarkedItem;
    @SerializedName("courses")
    private RealmList<Course> courses;
    @SerializedName("lectures")
    private RealmList<Lecture> lectures;

    public Bookmark() {
        courses = new RealmList<>();
        lectures = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasBookmarkedItem() {
        return hasBookmarkedItem;
    }

    public void setHasBookmarkedItem(boolean hasBookmarkedItem) {
        this.hasBookmarkedItem = hasBookmarkedItem;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public RealmList<Lecture> getLectures() {
        return lectures;
    }

    public boolean hasCourses() {
        return courses != null && !courses.isEmpty();
    }

    /**
     * Takes over the list's own fields; its courses and lectures stay. Needs a write transaction
     * when this bookmark is managed.
     */
    public void update(Bookmark bookmark) {
        title = bookmark.getTitle();
        hasBookmarkedItem = bookmark.isHasBookmarkedItem();
    }

    /**
     * Stores the courses (merged into the stored ones as Course.updateCourses does) and makes them
     * this list's courses, in a transaction of its own.
     */
    public void updateCourses(List<Course> courses) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                RealmList<Course> updatedCourses = new RealmList<>();
                Course.updateCourses(courses, updatedCourses);
                getCourses().clear();
                getCourses().addAll(updatedCourses);
            });
        }
    }

    /**
     * As updateCourses, for the lectures.
     */
    public void updateLectures(List<Lecture> lectures) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                RealmList<Lecture> updatedLectures = Course.updateLocalLectures(lectures);
                getLectures().clear();
                getLectures().addAll(updatedLectures);
            });
        }
    }

    /**
     * Stores the lists. A list already stored keeps its courses and lectures and takes over the
     * new title.
     */
    public static void save(List<Bookmark> bookmarks) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (Bookmark bookmark : bookmarks) {
                    Bookmark stored = getBookmark(r, bookmark.getId());
                    if (stored != null) {
                        stored.update(bookmark);
                    } else {
                        r.copyToRealmOrUpdate(bookmark);
                    }
                }
            });
        }
    }

    public static Bookmark getBookmark(Realm realm, int id) {
        return realm.where(Bookmark.class).equalTo("id", id).findFirst();
    }
}
