/*
 * Checks how courses and lectures derive ownership, trial mode and access from their relation
 * state, their purchasable state and their parents. Objects are built unmanaged. Cases that reach
 * a parent or a child course through links or parent ids are checked while the objects sit in the
 * test's own default store.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Rule;
import org.junit.Test;

public class CourseAccessTest {

    /**
     * The rule points the default Realm at a store named after the running test, so the ids used
     * here don't meet rows from other tests.
     */
    @Rule
    public OwnStore store = new OwnStore();

    @Test
    public void courseIsOwnedByItsRelationOrAParentAndAccessibleWhenOwnedOrInTrial() {
        Course unpaid = course("c1", null, lecture("l_1", PurchasableState.PURCHASABLE));
        assertFalse(unpaid.isOwned());
        assertFalse(unpaid.isTrialMode());
        assertFalse(unpaid.isAccessible());
        assertFalse(unpaid.hasFreeContents(unpaid));
        // hasFreeContents looks past the course's own lectures, so a sub-course with a lecture
        // free for logged-in users turns it true.
        unpaid.getCourses().add(course("c1a", null, lecture("l_2", PurchasableState.FREE_FOR_LOGGED_IN)));
        assertTrue(unpaid.hasFreeContents(unpaid));

        Course trial = course("c2", RelationState.TRIAL);
        assertFalse(trial.isOwned());
        assertTrue(trial.isTrialMode());
        // Trial mode gives access without ownership.
        assertTrue(trial.isAccessible());

        Course owned = course("c3", RelationState.OWNED);
        assertTrue(owned.isAccessible());
        Course chapterByLink = course("c3a", null);
        owned.getCourses().add(chapterByLink);
        Course chapterById = course("c4", null);
        // chapterById is never stored; it is owned only through the stored course c3 named in its
        // parent ids.
        chapterById.setParentIds(ids("c3"));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(owned);
                r.copyToRealmOrUpdate(unpaid);
            });
            // Ownership through the parent link is checked on the stored copies found by id; c1a
            // sits under the unpaid c1 and stays unowned.
            assertTrue(Course.getCourse(realm, "c3a").isOwned());
            assertFalse(Course.getCourse(realm, "c1a").isOwned());
            assertTrue(chapterById.isOwned());
        }

        // This changes only the unmanaged object, not the stored copy; a package still counts as
        // owned but gives no access.
        owned.setPackage(true);
        assertTrue(owned.isOwned());
        assertFalse(owned.isAccessible());
    }

    @Test
    public void lectureIsOwnedByItsRelationItsCourseOrThatCoursesParent() {
        Lecture free = lecture("l_10", PurchasableState.FREE_FOR_ALL);
        // A lecture free for everyone is still not owned, and a trial relation sets trial mode
        // without ownership.
        assertFalse(free.isOwned());
        Lecture trial = lecture("l_11", PurchasableState.PURCHASABLE);
        trial.getRelation().saveRelation(RelationState.TRIAL);
        assertTrue(trial.isTrialMode());
        assertFalse(trial.isOwned());

        Course unpaid = course("c10", null, lecture("l_12", PurchasableState.PURCHASABLE));
        Course owned = course("c11", RelationState.OWNED, lecture("l_13", PurchasableState.PURCHASABLE));
        Course chapterOfOwned = course("c12", null, lecture("l_14", PurchasableState.IN_COURSE_ONLY));
        chapterOfOwned.setParentIds(ids("c11"));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(unpaid);
                r.copyToRealmOrUpdate(owned);
                r.copyToRealmOrUpdate(chapterOfOwned);
            });
            assertFalse(Lecture.getLecture(realm, "l_12").isOwned());
            assertTrue(Lecture.getLecture(realm, "l_13").isOwned());
            // l_14 can only be bought inside a course, and its chapter c12 is owned through its
            // parent id c11.
            assertTrue(Lecture.getLecture(realm, "l_14").isOwned());
        }
    }

    /**
     * A null relation leaves the relation as a new Course has it.
     */
    private static Course course(String uid, RelationState relation, Lecture... lectures) {
        Course course = new Course();
        course.setUId(uid);
        if (relation != null) {
            course.getRelation().saveRelation(relation);
        }
        for (Lecture lecture : lectures) {
            course.getLectures().add(lecture);
        }
        return course;
    }

    private static Lecture lecture(String uid, PurchasableState state) {
        Lecture lecture = new Lecture();
        lecture.setUId(uid);
        lecture.savePurchasableState(state);
        return lecture;
    }

    private static RealmList<String> ids(String... ids) {
        RealmList<String> list = new RealmList<>();
        for (String id : ids) {
            list.add(id);
        }
        return list;
    }
}
