/*
 * Declares the accessor pairs through which Realm reads and writes each stored field of a lecture
 * object, from plain values such as title, price and download state to links to single related
 * objects and to lists of them. Every field has a realmGet$ and a realmSet$ method except parents
 * and bookmarks, which have only a getter.
 */
package io.realm;

import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.LectureContent;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.Relation;
import de.selvivo.android.model.Times;
import de.selvivo.android.model.TopicReview;

public interface de_selvivo_android_model_LectureRealmProxyInterface {

    /**
     * Single-object fields such as this one, details, lectureContent, progress, times and relation
     * hold a link to another Realm object rather than a copy of its values.
     */
    public CourseLearnProgress realmGet$courseLearnProgress();
    public void realmSet$courseLearnProgress(CourseLearnProgress value);
    public String realmGet$uId();
    public void realmSet$uId(String value);
    public String realmGet$normalizedTitle();
    public void realmSet$normalizedTitle(String value);
    public String realmGet$localVtt();
    public void realmSet$localVtt(String value);
    /**
     * The int, long and boolean fields are primitives, so they can never be null; a field that was
     * never set reads as 0 or false.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public boolean realmGet$isStartrable();
    public void realmSet$isStartrable(boolean value);
    public String realmGet$vtt();
    public void realmSet$vtt(String value);
    /**
     * List fields hold ordered links to other objects; the setter takes a whole list, while single
     * entries can be added or removed through the list the getter returns.
     */
    public RealmList<Caption> realmGet$captions();
    public void realmSet$captions(RealmList<Caption> value);
    public CourseDetails realmGet$details();
    public void realmSet$details(CourseDetails value);
    public LectureContent realmGet$lectureContent();
    public void realmSet$lectureContent(LectureContent value);
    public RealmList<Chapter> realmGet$chapters();
    public void realmSet$chapters(RealmList<Chapter> value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public boolean realmGet$isBookmarked();
    public void realmSet$isBookmarked(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<Question> realmGet$questions();
    public void realmSet$questions(RealmList<Question> value);
    /**
     * Unlike the lists of objects, parentIds stores plain strings, and it is kept apart from
     * parents, which returns Course objects.
     */
    public RealmList<String> realmGet$parentIds();
    public void realmSet$parentIds(RealmList<String> value);
    public Progress realmGet$progress();
    public void realmSet$progress(Progress value);
    /**
     * RealmResults fields get no setter: their contents come from a query over other stored
     * objects, not from a value kept in this one.
     */
    public RealmResults<Course> realmGet$parents();
    public RealmList<TopicReview> realmGet$topicReviews();
    public void realmSet$topicReviews(RealmList<TopicReview> value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$purchasableState();
    public void realmSet$purchasableState(String value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    public RealmList<LearnMaterial> realmGet$learnMaterials();
    public void realmSet$learnMaterials(RealmList<LearnMaterial> value);
    public boolean realmGet$sellableInCourseOnly();
    public void realmSet$sellableInCourseOnly(boolean value);
    public Times realmGet$times();
    public void realmSet$times(Times value);
    public Relation realmGet$relation();
    public void realmSet$relation(Relation value);
    public boolean realmGet$showBuy();
    public void realmSet$showBuy(boolean value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public RealmList<Note> realmGet$notes();
    public void realmSet$notes(RealmList<Note> value);
    public RealmList<Comment> realmGet$comments();
    public void realmSet$comments(RealmList<Comment> value);
    public String realmGet$localFileName();
    public void realmSet$localFileName(String value);
    public int realmGet$fileSize();
    public void realmSet$fileSize(int value);
    public int realmGet$downloadState();
    public void realmSet$downloadState(int value);
    /**
     * lastDownloadId is the only long among the download fields; fileSize, downloadState and
     * downloadQueueId are int.
     */
    public long realmGet$lastDownloadId();
    public void realmSet$lastDownloadId(long value);
    public int realmGet$downloadQueueId();
    public void realmSet$downloadQueueId(int value);
    /**
     * bookmarks, like parents, can only be read here, for the same reason.
     */
    public RealmResults<Bookmark> realmGet$bookmarks();
}
