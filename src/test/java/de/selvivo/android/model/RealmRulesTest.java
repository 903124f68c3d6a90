package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;

public class RealmRulesTest {

    @Rule
    public OwnStore store = new OwnStore();

    @Test
    public void refreshMergesByPrimaryKeyAndLecturesLinkBackToTheirCourse() {
        Date deletionMark = new Date(0);
        User login = user("u9", "Ann");
        login.setDeletionMarkDate(deletionMark);
        User.update(login);
        User.update(user("u9", "Ann B."));
        Course first = course("201", "Cardiology", lecture("1005", "The Heart Cycle"), lecture("1006", "Heart Failure"));
        first.setProductId("course_201");
        Course second = course("201", "Cardiology II", lecture("1005", "The Heart Cycle, revised"));

        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(User.class).findAll().size());
            assertEquals("Ann B.", User.currentUser().getName());
            assertEquals(deletionMark, User.currentUser().getDeletionMarkDate());

            realm.executeTransaction(r -> Course.updateCourse(first));
            assertEquals("201", Lecture.getLecture(realm, "l_1006").getParent().getUId());

            realm.executeTransaction(r -> Course.updateCourse(second));

            assertEquals(1, realm.where(Course.class).equalTo("uId", "201").findAll().size());
            Course stored = Course.getCourse(realm, "201");
            assertEquals("Cardiology II", stored.getTitle());
            assertEquals("course_201", stored.getProductId());
            assertEquals(1, realm.where(Lecture.class).equalTo("uId", "l_1005").findAll().size());
            Lecture heartCycle = Lecture.getLecture(realm, "l_1005");
            assertEquals("The Heart Cycle, revised", heartCycle.getTitle());
            assertEquals(stored, heartCycle.getParent());
            // l_1006 is no longer in the course's list, so its back-link is gone.
            assertNull(Lecture.getLecture(realm, "l_1006").getParent());
        }
    }

    @Test
    public void downloadQueueServesTheLowestIdAndKeepsChangesMadeInTransactions() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(user("u1", "Ben"));
                r.copyToRealmOrUpdate(lecture("l_21", "First"));
                r.copyToRealmOrUpdate(lecture("l_22", "Second"));
            });

            DownloadQueue.insert("l_21");
            DownloadQueue.insert("l_22");
            // Queued again: the same row gets the next id (3) and goes to the back.
            DownloadQueue.insert("l_21");
            assertEquals(2, realm.where(DownloadQueue.class).findAll().size());
            assertEquals(DownloadState.INQUEUE, Lecture.getLecture(realm, "l_22").getDownloadState());

            assertNull(DownloadQueue.getNextInQueue("userId", "someone-else"));
            DownloadQueue next = DownloadQueue.getNextInQueue("userId", "u1");
            assertEquals("l_22", next.getUId());
            assertTrue(next.isRunning());
            assertEquals("l_22", DownloadQueue.getCurrentQueue().getUId());

            DownloadQueue.setCompletedDownload("l_22");
            assertNull(DownloadQueue.getCurrentQueue());
            assertEquals("l_21", DownloadQueue.getNextInQueue("userId", "u1").getUId());
        }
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
