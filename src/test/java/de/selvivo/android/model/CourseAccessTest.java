package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Rule;
import org.junit.Test;

public class CourseAccessTest {

    /** course/content/101.json as the local server answers an unpaid user, trimmed. */
    private static final String COURSE_CONTENT = """
            {"uid": "101", "title": "Anatomy Basics", "normalizedTitle": "anatomy-basics", "price": "9.99",
             "freeLecturesCount": "1", "productId": "course_101", "showBuy": true, "isPackage": false,
             "purchasableState": "purchasable", "isFree": false, "isInAccessibleArea": false, "hasExam": true,
             "details": {"lecturesCount": 2, "lecturesDuration": 720, "freeLecturesCount": 1},
             "parentIds": [], "relation": {"state": "none"},
             "learnProgress": {"value": 0, "examState": "non_completed", "image": "http://127.0.0.1/p.png"},
             "progress": {"video": {"percent": 0}, "questions": {"correct": 0, "wrong": 0, "all": 2},
                          "reviews": {"all": 0, "percent": 0}},
             "ebooks": [], "reviews": {"reviews": [{"headline": "Clear and short", "creator": "Anna", "rating": 5.0}]},
             "courses": [{"uid": "111", "title": "Upper Limb", "purchasableState": "in_course_only", "isFree": false,
               "parentIds": ["101"], "relation": {"state": "none"}, "ebooks": [], "courses": [], "order": 0,
               "lectures": [
                 {"uid": "1001", "title": "Shoulder Joint", "duration": 300, "isFree": true, "showBuy": false,
                  "purchasableState": "free_for_all", "details": {"lecturesCount": 1}, "parentIds": ["111"],
                  "chapters": [{"title": "Bones", "time": 0}, {"title": "Ligaments", "time": 120}],
                  "times": {"stats": 10}, "relation": {"state": "none"}, "learnProgress": {"value": 0}, "order": 0,
                  "content": {"type": "video", "media": [
                    {"file": "http://127.0.0.1/files/video/1001/720p.mp4", "label": "720p", "default": true},
                    {"file": "http://127.0.0.1/files/video/1001/360p.mp4", "label": "360p", "default": false}]},
                  "captions": [{"languageCode": "en", "translatedLanguageCode": "English", "url": "http://127.0.0.1/en.vtt"}],
                  "vtt": "http://127.0.0.1/en.vtt",
                  "dlms": [{"uid": "1001-1", "name": "Shoulder handout", "size": 1.2, "sizeMetric": "MB",
                            "downloadUrl": "http://127.0.0.1/dlm/1001-1"}]},
                 {"uid": "1002", "title": "Elbow and Forearm", "duration": 420, "isFree": false, "productId": "lecture_1002",
                  "price": "1.99", "showBuy": true, "purchasableState": "purchasable", "chapters": [],
                  "parentIds": ["111"], "relation": {"state": "none"}, "order": 1}]}],
             "lectures": []}
            """;

    @Rule
    public OwnStore store = new OwnStore();

    @Test
    public void serverAnswerMapsIntoCourseAndLectures() {
        // The Gson setup of CoursesContentService.
        Course course = new GsonBuilder().create().fromJson(COURSE_CONTENT, Course.class);

        assertEquals("101", course.getUId());
        assertEquals("Anatomy Basics", course.getTitle());
        assertEquals("9,99", course.getNormalizedPrice());
        assertTrue(course.isInAppPurchaseEnabled());
        assertEquals("course_101", course.getProductId());
        assertEquals(PurchasableState.PURCHASABLE, course.getPurchasableState());
        assertEquals("1 free", course.getFreeCountVideoFormatted());
        assertTrue(course.isHasExam());
        assertNull(course.getRelation().getRelation());
        assertFalse(course.isAccessible());
        assertTrue(course.hasFreeContents(course));
        // The answer for a user switched to paid differs in the relation state.
        Course paidUsers = new GsonBuilder().create().fromJson(COURSE_CONTENT.replace("\"none\"", "\"owned\""), Course.class);
        assertTrue(paidUsers.isAccessible());

        Course chapter = course.getCourses().get(0);
        assertEquals("111", chapter.getUId());
        assertEquals("101", chapter.getParentIds().get(0));
        assertEquals(PurchasableState.IN_COURSE_ONLY, chapter.getPurchasableState());

        Lecture free = chapter.getLectures().get(0);
        assertEquals("1001", free.getUId());
        assertTrue(free.isFree());
        assertEquals(PurchasableState.FREE_FOR_ALL, free.getPurchasableState());
        assertEquals("360p", free.getDefaultMedia("360p").getLabel());
        assertEquals(2, free.getChapters().size());
        assertEquals(1, free.getCaptions().size());
        assertEquals(1, free.getLearnMaterials().size());

        Lecture paid = chapter.getLectures().get(1);
        assertEquals("Elbow and Forearm", paid.getTitle());
        assertFalse(paid.isFree());
        assertEquals(PurchasableState.PURCHASABLE, paid.getPurchasableState());
        assertEquals("1,99", paid.getNormalizedPrice());
        assertFalse(paid.hasContent());
        assertFalse(paid.isOwned());
    }

    @Test
    public void courseIsOwnedByItsRelationOrAParentAndAccessibleWhenOwnedOrInTrial() {
        Course unpaid = course("c1", null, lecture("l_1", PurchasableState.PURCHASABLE));
        assertFalse(unpaid.isOwned());
        assertFalse(unpaid.isTrialMode());
        assertFalse(unpaid.isAccessible());
        assertFalse(unpaid.hasFreeContents(unpaid));
        unpaid.getCourses().add(course("c1a", null, lecture("l_2", PurchasableState.FREE_FOR_LOGGED_IN)));
        assertTrue(unpaid.hasFreeContents(unpaid));

        Course trial = course("c2", RelationState.TRIAL);
        assertFalse(trial.isOwned());
        assertTrue(trial.isTrialMode());
        assertTrue(trial.isAccessible());

        Course owned = course("c3", RelationState.OWNED);
        assertTrue(owned.isAccessible());
        Course chapterByLink = course("c3a", null);
        owned.getCourses().add(chapterByLink);
        Course chapterById = course("c4", null);
        chapterById.setParentIds(ids("c3"));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(owned);
                r.copyToRealmOrUpdate(unpaid);
            });
            assertTrue(Course.getCourse(realm, "c3a").isOwned());
            assertFalse(Course.getCourse(realm, "c1a").isOwned());
            assertTrue(chapterById.isOwned());
        }

        owned.setPackage(true);
        assertTrue(owned.isOwned());
        assertFalse(owned.isAccessible());
    }

    @Test
    public void lectureIsOwnedByItsRelationItsCourseOrThatCoursesParent() {
        Lecture free = lecture("l_10", PurchasableState.FREE_FOR_ALL);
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
            assertTrue(Lecture.getLecture(realm, "l_14").isOwned());
        }
    }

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
