/*
 * Checks two store rules on the test's own default Realm. Updating a stored user or course with
 * newer data keeps the fields the newer object lacks. The download queue serves a user's entries
 * oldest first and moves a lecture that is queued again to the back.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;

public class RealmRulesTest {

    @Rule
    public OwnStore store = new OwnStore();

    @Test
    public void storedUserKeepsItsDeletionMarkAndACourseKeepsWhatNewDataLacks() {
        Date deletionMark = new Date(0);
        User login = user("u9", "Ann");
        login.setDeletionMarkDate(deletionMark);
        // The second update carries no deletion mark, yet the stored user keeps the one from the
        // first, while the name takes the new value.
        User.update(login);
        User.update(user("u9", "Ann B."));
        assertEquals("Ann B.", User.currentUser().getName());
        assertEquals(deletionMark, User.currentUser().getDeletionMarkDate());

        Course first = course("201", "Cardiology", lecture("1005", "The Heart Cycle"));
        // Only the first course sets a product id; the second update lacks it, and the stored
        // course must still have course_201.
        first.setProductId("course_201");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> Course.updateCourse(first));
            // updateCourse runs inside transactions here, and the bare lecture id 1005 is stored
            // and found as l_1005.
            realm.executeTransaction(r -> Course.updateCourse(course("201", "Cardiology II", lecture("1005", "The Heart Cycle, revised"))));
            Course stored = Course.getCourse(realm, "201");
            assertEquals("Cardiology II", stored.getTitle());
            assertEquals("course_201", stored.getProductId());
            assertEquals("The Heart Cycle, revised", Lecture.getLecture(realm, "l_1005").getTitle());
        }
    }

    @Test
    public void downloadQueueServesTheUsersOldestOpenEntryAndAQueuedAgainLectureGoesToTheBack() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(user("u1", "Ben"));
                r.copyToRealmOrUpdate(lecture("l_21", "First"));
                r.copyToRealmOrUpdate(lecture("l_22", "Second"));
            });
        }
        DownloadQueue.insert("l_21");
        DownloadQueue.insert("l_22");
        // Inserting l_21 again moves it behind l_22, so the order becomes l_22, then l_21.
        DownloadQueue.insert("l_21");

        // Entries are matched on the given field and value, so another user id finds nothing.
        assertNull(DownloadQueue.getNextInQueue("userId", "someone-else"));
        assertEquals("l_22", DownloadQueue.getNextInQueue("userId", "u1").getUId());
        DownloadQueue.setCompletedDownload("l_22");
        assertEquals("l_21", DownloadQueue.getNextInQueue("userId", "u1").getUId());
        // With l_22 completed and l_21 already served, u1 is expected to have no open entry left.
        assertNull(DownloadQueue.getNextInQueue("userId", "u1"));
    }

    private static User user(String uid, String name) {
        User user = new User();
        user.setUId(uid);
        user.setName(name);
        return user;
    }

    private static Course course(String uid, String title, Lecture... lectures) {
        Course course = new Course();
        course.setUId(uid);
        course.setTitle(title);
        RealmList<Lecture> list = new RealmList<>();
        for (Lecture lecture : lectures) {
            list.add(lecture);
        }
        course.setLectures(list);
        return course;
    }

    private static Lecture lecture(String uid, String title) {
        Lecture lecture = new Lecture();
        lecture.setUId(uid);
        lecture.setTitle(title);
        return lecture;
    }
}
