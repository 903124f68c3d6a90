/*
 * Stores a course as a Realm object that Gson can also fill from JSON. Courses form a tree: a
 * course holds lectures, nested courses, ebooks, questions and topic reviews, and reaches its
 * parents through Realm backlinks and a stored list of parent uids. The static helpers
 * updateCourse and updateLocalLecture merge server copies into stored objects. They find the local
 * object by uId and then call update and updateNotNullData, which copy only non-null or
 * non-default values and recurse into nested courses and lectures. The ownership, trial and access
 * checks read the relation state of the course, of the courses named in parentIds and of the first
 * backlink parent. The merge helpers write to the default Realm, so the calling thread must have a
 * write transaction open on it.
 */
package de.selvivo.android.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_CourseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Identity rests on uId alone. equals and hashCode compare nothing else, so two instances with
 * different content but the same uId are equal and collide in hash-based collections.
 */
public class Course extends RealmObject
        implements de_selvivo_android_model_CourseRealmProxyInterface {

    /**
     * Primary key, which Gson fills from either "uid" or "id". updateCourse, getCourse,
     * getParentsByIds and updateLocalLecture all query by the literal field name "uId", so
     * renaming this field breaks those string queries.
     */
    @PrimaryKey
    @SerializedName(value = "uid", alternate = "id")
    private String uId;
    protected long internalId;
    @SerializedName("title")
    private String title;
    /**
     * Accepts three JSON spellings; Gson takes whichever appears in the payload.
     */
    @SerializedName(value = "normalizedTitle", alternate = {"nt", "normalized_title"})
    private String normalizedTitle;
    @SerializedName("image")
    protected String imageURL;
    @SerializedName("description")
    private String description;
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;
    /**
     * Read as seconds by both subline formatters. A value of 0 makes getFormattedSublineTextVideo
     * fall back to the details' lectures duration. updateNotNullData never copies it, so the
     * stored duration survives a merge.
     */
    @SerializedName("duration")
    private int duration;
    /**
     * Kept as a decimal string with a dot. isInAppPurchaseEnabled parses it with
     * Double.parseDouble, and getNormalizedPrice only swaps the separator for display.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("freeLecturesCount")
    private String freeLecturesCount;
    @SerializedName("lectures")
    private RealmList<Lecture> lectures;
    @SerializedName("courses")
    private RealmList<Course> courses;
    @SerializedName("ebooks")
    private RealmList<Ebook> eBooks;
    @SerializedName("details")
    private CourseDetails courseDetails;
    @SerializedName("reviews")
    private Review review;
    @SerializedName("relation")
    private Relation relation;
    @SerializedName("learnProgress")
    private CourseLearnProgress courseLearnProgress;
    @SerializedName("productId")
    private String productId;
    @SerializedName("showBuy")
    private boolean showBuy;
    @SerializedName("questions")
    protected RealmList<Question> questions;
    /**
     * Backlinks from the courses list of other courses: a managed course sees every course that
     * lists it as a child. Realm computes them, so they stay null on an unmanaged instance, as the
     * constructors set them. getParent takes the first entry.
     */
    @LinkingObjects("courses")
    private RealmResults<Course> parents = null;
    /**
     * Backlinks from the courses field of Bookmark objects that reference this course; getBookmark
     * reads only the first one.
     */
    @LinkingObjects("courses")
    private RealmResults<Bookmark> bookmarks = null;
    @SerializedName("isPackage")
    private boolean isPackage;
    @SerializedName("promoVideo")
    private Course promoVideo;
    /**
     * Holds the string code of a PurchasableState. getPurchasableState converts it back. Every new
     * instance starts with the FREE_FOR_ALL code.
     */
    @SerializedName("purchasableState")
    private String purchasableState;
    private boolean isStartrable;
    private boolean isBasic;
    private boolean isFree;
    private Progress progress;
    /**
     * Uids of parent courses, which getParentsByIds resolves with one query per id. Unlike the
     * parents backlinks, this list is stored data, and updateNotNullData replaces it whole
     * whenever the incoming list is non-null.
     */
    private RealmList<String> parentIds;
    private ResumeLecture resumeLecture;
    private int order;
    /**
     * Holds the integer code of a DownloadState; getDownloadState and saveDownloadState convert
     * between the code and the enum.
     */
    private int downloadState;
    private boolean isInAccessibleArea;
    private String syllabifiedTitle;
    private byte[] imageByte;
    private RealmList<TopicReview> topicReviews;
    private boolean hasExam;
    private String inAppBrowserUrl;
    private Exam exam;
    /**
     * Transient, so Gson neither reads nor writes it and Realm does not persist it. It lives only
     * on this Java instance and is set through the second constructor or its setter.
     */
    private transient ResponseStatusCode requestStatusCode;

    public Exam getExam() {
        return realmGet$exam();
    }

    public void setExam(Exam exam) {
        realmSet$exam(exam);
    }

    public boolean isHasExam() {
        return realmGet$hasExam();
    }

    public void setHasExam(boolean hasExam) {
        realmSet$hasExam(hasExam);
    }

    /**
     * Gives every to-many list an empty RealmList and creates empty details and relation objects.
     * Callers can therefore add to the lists and read details and relation on a fresh instance
     * without null checks. When this is a proxy, its object context is injected before the first
     * realmSet$ call.
     */
    public Course() {
        // Default constructor required for Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$courseDetails(new CourseDetails());
        realmSet$relation(new Relation());
        realmSet$parents(null);
        realmSet$bookmarks(null);
        realmSet$lectures(new RealmList<>());
        realmSet$courses(new RealmList<>());
        realmSet$eBooks(new RealmList<>());
        realmSet$topicReviews(new RealmList<>());
        realmSet$questions(new RealmList<>());
        realmSet$purchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
    }

    /**
     * Sets the same defaults as the no-argument constructor and also records a response status
     * code. The result is an otherwise empty course whose lists and relation are still safe to
     * read.
     */
    public Course(ResponseStatusCode requestStatusCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$courseDetails(new CourseDetails());
        realmSet$relation(new Relation());
        realmSet$parents(null);
        realmSet$bookmarks(null);
        realmSet$lectures(new RealmList<>());
        realmSet$courses(new RealmList<>());
        realmSet$eBooks(new RealmList<>());
        realmSet$topicReviews(new RealmList<>());
        realmSet$questions(new RealmList<>());
        realmSet$purchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
        this.requestStatusCode = requestStatusCode;
    }

    public long getInternalId() {
        return realmGet$internalId();
    }

    public void setInternalId(long internalId) {
        realmSet$internalId(internalId);
    }

    public String getUId() {
        return realmGet$uId();
    }

    public void setUId(String uId) {
        realmSet$uId(uId);
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public void setProductId(String productId) {
        realmSet$productId(productId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getNormalizedTitle() {
        return realmGet$normalizedTitle();
    }

    public void setNormalizedTitle(String normalizedTitle) {
        realmSet$normalizedTitle(normalizedTitle);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(String imageURL) {
        realmSet$imageURL(imageURL);
    }

    public boolean isBookmarked() {
        return realmGet$isBookmarked();
    }

    public void setBookmarked(boolean bookmarked) {
        realmSet$isBookmarked(bookmarked);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public String getInAppBrowserUrl() {
        return realmGet$inAppBrowserUrl();
    }

    public void setInAppBrowserUrl(String inAppBrowserUrl) {
        realmSet$inAppBrowserUrl(inAppBrowserUrl);
    }

    public void setCourseDetails(CourseDetails courseDetails) {
        realmSet$courseDetails(courseDetails);
    }

    public CourseDetails getCourseDetails() {
        return realmGet$courseDetails();
    }

    public Review getReview() {
        return realmGet$review();
    }

    public void setReview(Review review) {
        realmSet$review(review);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public String getFreeLecturesCount() {
        return realmGet$freeLecturesCount();
    }

    public void setFreeLecturesCount(String freeLecturesCount) {
        realmSet$freeLecturesCount(freeLecturesCount);
    }

    public RealmList<String> getParentIds() {
        return realmGet$parentIds();
    }

    public void setParentIds(RealmList<String> parentIds) {
        realmSet$parentIds(parentIds);
    }

    public void setStartrable(boolean startrable) {
        realmSet$isStartrable(startrable);
    }

    public boolean isStartrable() {
        return realmGet$isStartrable();
    }

    public boolean isShowBuy() {
        return realmGet$showBuy();
    }

    public void setShowBuy(boolean showBuy) {
        realmSet$showBuy(showBuy);
    }

    public boolean isBasic() {
        return realmGet$isBasic();
    }

    public void setBasic(boolean basic) {
        realmSet$isBasic(basic);
    }

    public boolean isFree() {
        return realmGet$isFree();
    }

    public void setFree(boolean free) {
        realmSet$isFree(free);
    }

    public boolean isPackage() {
        return realmGet$isPackage();
    }

    public void setPackage(boolean aPackage) {
        realmSet$isPackage(aPackage);
    }

    public void setRelation(Relation relation) {
        realmSet$relation(relation);
    }

    public Relation getRelation() {
        return realmGet$relation();
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public ResumeLecture getResumeLecture() {
        return realmGet$resumeLecture();
    }

    public void setResumeLecture(ResumeLecture resumeLecture) {
        realmSet$resumeLecture(resumeLecture);
    }

    public byte[] getImageByte() {
        return realmGet$imageByte();
    }

    public void setImageByte(byte[] imageByte) {
        realmSet$imageByte(imageByte);
    }

    public Course getPromoVideo() {
        return realmGet$promoVideo();
    }

    public void setPromoVideo(Course promoVideo) {
        realmSet$promoVideo(promoVideo);
    }

    public RealmResults<Course> getParents() {
        return realmGet$parents();
    }

    /**
     * Returns null when the backlinks are null (an unmanaged instance) or when no course lists
     * this one. With several parents, the one returned is whichever Realm yields first.
     */
    public Course getParent() {
        return (realmGet$parents() != null && !realmGet$parents().isEmpty())
                ? (Course) realmGet$parents().first()
                : null;
    }

    public RealmResults<Bookmark> getBookmarks() {
        return realmGet$bookmarks();
    }

    /**
     * Same pattern as getParent, applied to the Bookmark backlinks.
     */
    public Bookmark getBookmark() {
        return (realmGet$bookmarks() != null && !realmGet$bookmarks().isEmpty())
                ? (Bookmark) realmGet$bookmarks().first()
                : null;
    }

    public String getSyllabifiedTitle() {
        return realmGet$syllabifiedTitle();
    }

    public void setSyllabifiedTitle(String syllabifiedTitle) {
        realmSet$syllabifiedTitle(syllabifiedTitle);
    }

    public RealmList<Lecture> getLectures() {
        return realmGet$lectures();
    }

    public void setLectures(RealmList<Lecture> lectures) {
        realmSet$lectures(lectures);
    }

    public RealmList<Course> getCourses() {
        return realmGet$courses();
    }

    public void setCourses(RealmList<Course> courses) {
        realmSet$courses(courses);
    }

    public RealmList<Ebook> getEBooks() {
        return realmGet$eBooks();
    }

    public void setEBooks(RealmList<Ebook> eBooks) {
        realmSet$eBooks(eBooks);
    }

    public RealmList<TopicReview> getTopicReviews() {
        return realmGet$topicReviews();
    }

    public void setTopicReviews(RealmList<TopicReview> topicReviews) {
        realmSet$topicReviews(topicReviews);
    }

    public RealmList<Question> getQuestions() {
        return realmGet$questions();
    }

    public void setQuestions(RealmList<Question> questions) {
        realmSet$questions(questions);
    }

    public Progress getProgress() {
        return realmGet$progress();
    }

    public void setProgress(Progress progress) {
        realmSet$progress(progress);
    }

    public CourseLearnProgress getCourseLearnProgress() {
        return realmGet$courseLearnProgress();
    }

    public void setCourseLearnProgress(CourseLearnProgress courseLearnProgress) {
        realmSet$courseLearnProgress(courseLearnProgress);
    }

    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    public void setRequestStatusCode(ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }

    public boolean isInAccessibleArea() {
        return realmGet$isInAccessibleArea();
    }

    public void setInAccessibleArea(boolean inAccessibleArea) {
        realmSet$isInAccessibleArea(inAccessibleArea);
    }

    /**
     * Stores the string as given without checking that it is a known code. savePurchasableState
     * takes the enum and stores its code instead.
     */
    public void setPurchasableState(String purchasableState) {
        realmSet$purchasableState(purchasableState);
    }

    /**
     * Adds a "c_" prefix unless the uid already contains the letter c anywhere. "42" becomes
     * "c_42", while "c_42", or any uid with a c in it such as "abc1", is returned unchanged.
     */
    public static String getCuid(String uid) {
        return uid.contains("c") ? uid : String.format("%s_%s", "c", uid);
    }

    public void savePurchasableState(PurchasableState purchasableState) {
        realmSet$purchasableState(purchasableState.getPurchasableStateCode());
    }

    /**
     * Returns null when no code is stored; otherwise PurchasableState.valueFor maps the stored
     * code to a constant.
     */
    public PurchasableState getPurchasableState() {
        return (realmGet$purchasableState() != null)
                ? PurchasableState.valueFor(realmGet$purchasableState())
                : null;
    }

    /**
     * Writes the raw integer code without validation; saveDownloadState is the enum-based
     * counterpart.
     */
    public void setDownloadState(int downloadState) {
        realmSet$downloadState(downloadState);
    }

    public void saveDownloadState(DownloadState downloadState) {
        realmSet$downloadState(downloadState.getDownloadStateCode());
    }

    /**
     * Maps the stored integer through DownloadState.valueFor. A new instance holds 0 until a state
     * is saved.
     */
    public DownloadState getDownloadState() {
        return DownloadState.valueFor(realmGet$downloadState());
    }

    /**
     * Strips every non-digit and parses what remains as an int. "c_123" gives 123, "c_1a2" gives
     * 12, and a null uId gives 0. A uId with no digits leaves an empty string, and more than ten
     * digits exceed int; Integer.parseInt rejects both with NumberFormatException.
     */
    public int getUidLong() {
        return Integer.parseInt((realmGet$uId() != null)
                ? realmGet$uId().replaceAll("\\D+", "")
                : "0");
    }

    public boolean hasLectures() {
        return getLectures() != null && !getLectures().isEmpty();
    }

    public boolean hasCourses() {
        return getCourses() != null && !getCourses().isEmpty();
    }

    /**
     * Counts only lectures and nested courses; a course with only ebooks or questions reports no
     * content.
     */
    public boolean hasContent() {
        return hasLectures() || hasCourses();
    }

    /**
     * Uses the literal English word "free" with a count from the course details. Unlike the
     * subline methods, these three free-count formatters use no string resources.
     */
    public String getFreeCountVideoFormatted() {
        return String.format("%d free", getCourseDetails().getFreeLecturesCount());
    }

    public String getFreeCountArticlesFormatted() {
        return String.format("%d free", getCourseDetails().getFreeArticlesCount());
    }

    public String getFreeCountQuestionsFormatted() {
        return String.format("%d free", getCourseDetails().getFreeQuestionsCount());
    }

    /**
     * Joins a duration part and a video count with " / ". The duration is this course's duration,
     * or the details' lectures duration when duration is 0; it goes through
     * SecondsUtils.convertSecondsToHhMm and is followed by the hours label. The lectures count
     * first selects the plural form of number_of_videos and is then substituted into that form by
     * String.format, so each plural string needs one placeholder for it.
     */
    public String getFormattedSublineTextVideo(Context context) {
        return (String.format("%s %s",
                SecondsUtils.convertSecondsToHhMm((getDuration() != 0) ? getDuration() : getCourseDetails().getLecturesDuration()),
                context.getResources().getString(R.string.label_hours)))
                + " / " +
                String.format(context.getResources()
                                .getQuantityString(R.plurals.number_of_videos,
                                        getCourseDetails().getLecturesCount()),
                        getCourseDetails().getLecturesCount());
    }

    /**
     * Uses the same select-plural-then-format pattern as the video subline, without a duration
     * part.
     */
    public String getFormattedSublineTextArticles(Context context) {
        return String.format(context.getResources().getQuantityString(R.plurals.number_of_articles,
                getCourseDetails().getArticlesCount()),
                getCourseDetails().getArticlesCount());
    }

    /**
     * Same as the articles variant, using the questions count and the number_of_questions plurals.
     */
    public String getFormattedSublineTextQuestions(Context context) {
        return String.format(context.getResources().getQuantityString(R.plurals.number_of_questions,
                getCourseDetails().getQuestionsCount()),
                getCourseDetails().getQuestionsCount());
    }

    /**
     * Splits the stored seconds into hours and minutes with integer division. For example, 5430 s
     * gives 90 minutes, which prints as "1:30h / N videos". Minutes are not zero-padded, so 3900 s
     * prints "1:5h". Unlike the video subline, there is no fallback to the details duration.
     */
    public String getFormattedSubline() {
        int minutes = realmGet$duration() / 60;
        return minutes / 60 + ":" + minutes % 60 + "h / " + getCourseDetails().getLecturesCount() + " videos";
    }

    /**
     * "9.99" becomes "9,99"; a null price stays null.
     */
    public String getNormalizedPrice() {
        return (realmGet$price() != null) ? realmGet$price().replace(".", ",") : realmGet$price();
    }

    /**
     * Returns true only when a price string is present and parses to a value from 0.5 to 199
     * inclusive. "0.49" and "199.01" give false; "0.5", "9.99" and "199" give true. It parses the
     * raw dotted price, not getNormalizedPrice, and a non-numeric price makes Double.parseDouble
     * throw NumberFormatException.
     */
    public boolean isInAppPurchaseEnabled() {
        boolean isInAppPurchaseEnabled = false;
        if (getPrice() != null) {
            double price = Double.parseDouble(getPrice());
            isInAppPurchaseEnabled = !(price < 0.5) && !(price > 199);
        }
        return isInAppPurchaseEnabled;
    }

    /**
     * Merges every incoming course into its stored counterpart before touching this course's list,
     * then replaces the list contents. The list ends up with the input's order and size, holding
     * the stored object wherever one existed.
     */
    public void updateCourses(List<Course> courses) {
        RealmList<Course> updatedCourses = new RealmList<>();

        updateCourses(courses, updatedCourses);

        getCourses().clear();
        getCourses().addAll(updatedCourses);
    }

    /**
     * Same sequence as updateCourses: each lecture is resolved and upserted first, then the list
     * is cleared and refilled in input order.
     */
    public void updateLectures(List<Lecture> lectures) {
        RealmList<Lecture> updatedLectures = updateLocalLectures(lectures);

        getLectures().clear();
        getLectures().addAll(updatedLectures);
    }

    /**
     * Clears the list before upserting, whereas updateCourses and updateLectures clear afterwards.
     * insertOrUpdate returns no managed copy, so the list receives the input objects themselves.
     */
    public void updateTopicReviews(List<TopicReview> topicReviews) {
        RealmList<TopicReview> updatedTopicReviews = new RealmList<>();

        getTopicReviews().clear();
        updateTopicReviews(topicReviews, updatedTopicReviews);
        getTopicReviews().addAll(updatedTopicReviews);
    }

    /**
     * Appends to the given list without clearing it; callers pass a fresh list.
     */
    public static void updateCourses(List<Course> courses, RealmList<Course> updatedCourses) {
        for (Course course : courses) {
            updatedCourses.add(updateCourse(course));
        }
    }

    /**
     * Looks up a stored course with the same uId. If one exists, the incoming values are merged
     * into it and the stored object is returned. Otherwise update runs on the incoming course
     * itself; there updateNotNullData copies nothing because source and target are the same
     * object, but nested courses and lectures are still merged. The course is then upserted, and
     * the argument itself is what is returned. Realm instances are reference-counted per thread,
     * so closing this one leaves the caller's instance and transaction open.
     */
    public static Course updateCourse(Course course) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Course localCourse = realm.where(Course.class).equalTo("uId", course.getUId()).findFirst();

            if (localCourse != null) {
                localCourse.update(realm, course);
                return localCourse;
            }

            course.update(realm, course);
            realm.copyToRealmOrUpdate(course);
        }

        return course;
    }

    /**
     * Performs one lookup and upsert per lecture and keeps input order, so the result lines up
     * index by index with the input.
     */
    public static RealmList<Lecture> updateLocalLectures(List<Lecture> lectures) {
        RealmList<Lecture> updatedLectures = new RealmList<>();
        for (Lecture lecture : lectures) {
            updatedLectures.add(updateLocalLecture(lecture));
        }
        return updatedLectures;
    }

    /**
     * Normalises the uid to its stored form by prefixing "l_" unless it already contains the
     * letter l, so "17" becomes "l_17". A stored match receives the incoming values and is
     * upserted again. Otherwise the incoming lecture takes the normalised uid before being
     * upserted, so it is stored under the same key the lookup used. Unlike updateCourse, both
     * branches return the object that copyToRealmOrUpdate hands back.
     */
    public static Lecture updateLocalLecture(Lecture lecture) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String lecturUid = lecture.getUId().contains("l") ? lecture.getUId() : "l_" + lecture.getUId();
            Lecture localLecture = realm.where(Lecture.class).equalTo("uId", lecturUid).findFirst();

            if (localLecture != null) {
                localLecture.update(realm, lecture);
                localLecture = realm.copyToRealmOrUpdate(localLecture);

                return localLecture;
            }
            lecture.setUId(lecturUid);

            lecture.update(realm, lecture);
            lecture = realm.copyToRealmOrUpdate(lecture);
        }

        return lecture;
    }

    /**
     * Each review is written on its own, in input order, and added to the caller's list; the
     * caller's list is not cleared here.
     */
    public static void updateTopicReviews(List<TopicReview> topicReviews, RealmList<TopicReview> updatedTopicReviews) {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (TopicReview topicReview : topicReviews) {
                realm.insertOrUpdate(topicReview);
                updatedTopicReviews.add(topicReview);
            }
        }
    }

    /**
     * If the nested course exists, it will be override.
     *
     * @param realm RealmInstance
     * @param course A model data.
     */
    public void update(Realm realm, Course course) {
        // Merges scalar and single-object fields first. Nested lists are replaced only when the
        // incoming list is non-empty, so an empty or missing children list keeps the stored
        // children.
        updateNotNullData(realm, course);

        if (course.getCourses() != null && !course.getCourses().isEmpty()) {
            updateCourses(course.getCourses());
        }

        if (course.getLectures() != null && !course.getLectures().isEmpty()) {
            updateLectures(course.getLectures());
        }
    }

    /**
     * <p>
     * Update the model data object attributes that's not null.<br />
     * This method doesn't evaluate the nested objects include the Course object.
     * <p>
     *
     * @param realm - RealmInstance.
     * @param course - A model Data.
     */
    public void updateNotNullData(Realm realm, Course course) {
        // Skips a self-merge. When the incoming object is this one, as in updateCourse's insert
        // branch, nothing is copied.
        if (course != null && this != course) {
            // Merge rules: null values, an order of 0 and false booleans never overwrite stored
            // values. isPackage and hasExam can therefore be raised to true here but never reset
            // to false.
            if (course.realmGet$order() != 0)
                realmSet$order(course.getOrder());

            if (course.getPurchasableState() != null)
                savePurchasableState(course.getPurchasableState());

            if (course.realmGet$productId() != null)
                realmSet$productId(course.realmGet$productId());

            if (course.realmGet$title() != null)
                realmSet$title(course.realmGet$title());

            if (course.realmGet$normalizedTitle() != null)
                realmSet$normalizedTitle(course.realmGet$normalizedTitle());

            if (course.getParentIds() != null)
                setParentIds(course.getParentIds());

            if (course.realmGet$price() != null)
                realmSet$price(course.realmGet$price());

            if (course.realmGet$freeLecturesCount() != null)
                realmSet$freeLecturesCount(course.realmGet$freeLecturesCount());

            if (course.realmGet$imageURL() != null)
                realmSet$imageURL(course.realmGet$imageURL());

            if (course.isPackage())
                setPackage(course.isPackage());

            // Deletes the stored learn progress before copying in and linking the new one, so
            // replacing it does not leave the old object behind. Progress below follows the same
            // steps.
            if (course.getCourseLearnProgress() != null) {
                if (getCourseLearnProgress() != null)
                    getCourseLearnProgress().deleteFromRealm();
                setCourseLearnProgress(realm.copyToRealmOrUpdate(course.getCourseLearnProgress()));
            }

            if (course.getProgress() != null) {
                if (getProgress() != null) {
                    getProgress().deleteFromRealm();
                }
                setProgress(realm.copyToRealmOrUpdate(course.getProgress()));
            }

            // Upserts and links the review without deleting the previous one, unlike the two
            // progress objects above.
            if (course.getReview() != null)
                setReview(realm.copyToRealmOrUpdate(course.getReview()));

            if (course.getDescription() != null)
                setDescription(course.getDescription());

            // Takes incoming details only when they report a non-zero lectures count; details
            // reporting zero lectures leave the stored details in place.
            if (course.getCourseDetails() != null && course.getCourseDetails().getLecturesCount() != 0)
                setCourseDetails(realm.copyToRealmOrUpdate(course.getCourseDetails()));

            if (course.getPromoVideo() != null)
                setPromoVideo(realm.copyToRealmOrUpdate(course.getPromoVideo()));

            if (course.isHasExam())
                setHasExam(course.isHasExam());

            if (course.getInAppBrowserUrl() != null) {
                setInAppBrowserUrl(course.getInAppBrowserUrl());
            }

            // Any non-null incoming list, even an empty one, deletes every ebook currently linked
            // to this course from Realm, then links the upserted incoming ones in their order.
            if (course.getEBooks() != null) {
                RealmList<Ebook> eBooks = new RealmList<>();
                if (getEBooks() != null) getEBooks().deleteAllFromRealm();
                for (Ebook eBook : course.getEBooks()) {
                    Ebook ebook = realm.copyToRealmOrUpdate(eBook);
                    eBooks.add(ebook);
                }

                setEBooks(eBooks);
            }

            // Relation is replaced only when the incoming relation carries a state; a relation
            // whose state is null keeps the stored one.
            if (course.getRelation() != null && course.getRelation().getRelation() != null) {
                setRelation(realm.copyToRealmOrUpdate(course.getRelation()));
            }
        }
    }

    /**
     * Checks three sources in order: this course's own relation; then, via isOwnedByParentInState,
     * this course again together with the courses named in its parentIds; then the first backlink
     * parent and that parent's parentIds. Each path goes at most one level up. For example, a
     * child whose parentIds holds "c_1", where c_1 is OWNED, counts as owned even when its own
     * relation state is null.
     */
    public boolean isOwned() {
        boolean isOwned = false;

        if (getRelation() != null) {
            RelationState relationState = getRelation().getRelation();
            if (relationState != null) {
                isOwned = getRelation().getRelation().equals(RelationState.OWNED);
            }
        }

        if (!isOwned) {
            isOwned = isOwnedByParentInState((Course) this, RelationState.OWNED);
        }

        if (!isOwned) {
            isOwned = isOwnedByParentInState(getParent(), RelationState.OWNED);
        }

        return isOwned;
    }

    /**
     * Returns true when the source's own relation state equals the requested one. Otherwise it
     * returns true when any course found through the source's parentIds has that state. A null
     * source gives false. The source's relation and each parent's relation must be non-null here;
     * the constructors ensure this for new instances.
     */
    public boolean isOwnedByParentInState(Course source, RelationState relationState) {
        boolean isOwnedByParent = false;
        if (source != null) {
            Relation myRelation = source.getRelation();
            if (myRelation.getRelation() != null && myRelation.getRelation() == relationState) {
                isOwnedByParent = true;
            } else {
                List<Course> parents = source.getParentsByIds();

                for (Course parent : parents) {
                    Relation relation = parent.getRelation();

                    if (relation.getRelation() != null && relation.getRelation().equals(relationState)) {
                        isOwnedByParent = true;
                        break;
                    }
                }
            }
        }
        return isOwnedByParent;
    }

    /**
     * Walks the tree of the argument, not of this instance, depth first. It stops at the first
     * lecture that is FREE_FOR_ALL or FREE_FOR_LOGGED_IN, checking a course's own lectures before
     * recursing into its nested courses. A course with no lectures and no nested courses gives
     * false.
     */
    public boolean hasFreeContents(Course course) {
        boolean hasFreeContents = false;
        if (course.hasLectures()) {
            for (Lecture lecture : course.getLectures()) {
                if (lecture.getPurchasableState() == PurchasableState.FREE_FOR_ALL
                        || lecture.getPurchasableState() == PurchasableState.FREE_FOR_LOGGED_IN) {
                    return true;
                }
            }
        }

        if (course.hasCourses()) {
            for (Course c : course.getCourses()) {
                hasFreeContents = hasFreeContents(c);
                if (hasFreeContents) {
                    return hasFreeContents;
                }
            }
        }

        return hasFreeContents;
    }

    public static Course getCourse(Realm realm, String uid) {
        return realm.where(Course.class).equalTo("uId", uid).findFirst();
    }

    /**
     * The field names in these string predicates must match the Java fields. The result is every
     * stored course flagged as in the accessible area that is not a package.
     */
    public static List<Course> getUserCourses(Realm realm) {
        return realm.where(Course.class)
                .equalTo("isInAccessibleArea", true)
                .equalTo("isPackage", false)
                .findAll();
    }

    /**
     * Same depth-first walk as hasFreeContents, over this course. Only a lecture in the COMPLETED
     * state counts, and the walk returns at the first one found.
     */
    public boolean hasDownloadedLectures() {
        boolean hasDownloadedLectures = false;

        if (hasLectures()) {
            for (Lecture l : getLectures()) {
                if (l.getDownloadState().equals(DownloadState.COMPLETED)) return true;
            }
        }

        if (hasCourses()) {
            for (Course c : getCourses()) {
                hasDownloadedLectures = c.hasDownloadedLectures();
                if (hasDownloadedLectures) return hasDownloadedLectures;
            }
        }

        return hasDownloadedLectures;
    }

    /**
     * Follows the same three-step path as isOwned with the TRIAL state. Unlike isOwned, it reads
     * getRelation() without a null check, so it requires a non-null relation.
     */
    public boolean isTrialMode() {
        boolean isTrialMode = false;

        RelationState relationState = getRelation().getRelation();
        if (relationState != null) {
            isTrialMode = getRelation().getRelation().equals(RelationState.TRIAL);
        }

        if (!isTrialMode) {
            isTrialMode = isOwnedByParentInState((Course) this, RelationState.TRIAL);
        }

        if (!isTrialMode) {
            isTrialMode = isOwnedByParentInState(getParent(), RelationState.TRIAL);
        }

        return isTrialMode;
    }

    /**
     * Requires owned or trial access and rejects packages outright. An owned package gives false,
     * while a single course in trial gives true.
     */
    public boolean isAccessible() {
        return (isOwned() || isTrialMode()) && !isPackage();
    }

    /**
     * Resolves each stored parent uid with its own query and skips ids with no stored course.
     * Results follow parentIds order, and a null list gives an empty result.
     */
    public List<Course> getParentsByIds() {
        RealmList<String> parentIds = this.getParentIds();
        List<Course> parents = new ArrayList<>();

        if (parentIds != null) {
            for (String id : parentIds) {
                Course parent = Realm.getDefaultInstance().where(Course.class).equalTo("uId", id).findFirst();
                if (parent != null) {
                    parents.add(parent);
                }
            }
        }

        return parents;
    }

    /**
     * Compares only uId. instanceof accepts subclasses of Course, so a managed proxy and an
     * unmanaged copy of the same course are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Same object check
        if (this == obj)
            return true;
        // Null or not same class check
        if (!(obj instanceof Course))
            return false;
        Course input = (Course) obj;
        // Compare the data members and return accordingly
        return realmGet$uId().equals(input.realmGet$uId());
    }

    /**
     * Consistent with equals because both use only uId; Objects.hash also accepts a null uId.
     */
    @Override
    public int hashCode() {
        // Use hashCode of string data in comparison
        return Objects.hash(realmGet$uId());
    }


    /**
     * These field-backed accessors implement the proxy interface. All public getters and setters
     * above route through them, not through the fields directly.
     */
    @Override
    public RealmResults realmGet$bookmarks() {
        return this.bookmarks;
    }

    @Override
    public CourseDetails realmGet$courseDetails() {
        return this.courseDetails;
    }

    @Override
    public CourseLearnProgress realmGet$courseLearnProgress() {
        return this.courseLearnProgress;
    }

    @Override
    public RealmList realmGet$courses() {
        return this.courses;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public int realmGet$downloadState() {
        return this.downloadState;
    }

    @Override
    public int realmGet$duration() {
        return this.duration;
    }

    @Override
    public RealmList realmGet$eBooks() {
        return this.eBooks;
    }

    @Override
    public Exam realmGet$exam() {
        return this.exam;
    }

    @Override
    public String realmGet$freeLecturesCount() {
        return this.freeLecturesCount;
    }

    @Override
    public boolean realmGet$hasExam() {
        return this.hasExam;
    }

    @Override
    public byte[] realmGet$imageByte() {
        return this.imageByte;
    }

    @Override
    public String realmGet$imageURL() {
        return this.imageURL;
    }

    @Override
    public String realmGet$inAppBrowserUrl() {
        return this.inAppBrowserUrl;
    }

    @Override
    public long realmGet$internalId() {
        return this.internalId;
    }

    @Override
    public boolean realmGet$isBasic() {
        return this.isBasic;
    }

    @Override
    public boolean realmGet$isBookmarked() {
        return this.isBookmarked;
    }

    @Override
    public boolean realmGet$isFree() {
        return this.isFree;
    }

    @Override
    public boolean realmGet$isInAccessibleArea() {
        return this.isInAccessibleArea;
    }

    @Override
    public boolean realmGet$isPackage() {
        return this.isPackage;
    }

    @Override
    public boolean realmGet$isStartrable() {
        return this.isStartrable;
    }

    @Override
    public RealmList realmGet$lectures() {
        return this.lectures;
    }

    @Override
    public String realmGet$normalizedTitle() {
        return this.normalizedTitle;
    }

    @Override
    public int realmGet$order() {
        return this.order;
    }

    @Override
    public RealmList realmGet$parentIds() {
        return this.parentIds;
    }

    @Override
    public RealmResults realmGet$parents() {
        return this.parents;
    }

    @Override
    public String realmGet$price() {
        return this.price;
    }

    @Override
    public String realmGet$productId() {
        return this.productId;
    }

    @Override
    public Progress realmGet$progress() {
        return this.progress;
    }

    @Override
    public Course realmGet$promoVideo() {
        return this.promoVideo;
    }

    @Override
    public String realmGet$purchasableState() {
        return this.purchasableState;
    }

    @Override
    public RealmList realmGet$questions() {
        return this.questions;
    }

    @Override
    public Relation realmGet$relation() {
        return this.relation;
    }

    @Override
    public ResumeLecture realmGet$resumeLecture() {
        return this.resumeLecture;
    }

    @Override
    public Review realmGet$review() {
        return this.review;
    }

    @Override
    public boolean realmGet$showBuy() {
        return this.showBuy;
    }

    @Override
    public String realmGet$syllabifiedTitle() {
        return this.syllabifiedTitle;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public RealmList realmGet$topicReviews() {
        return this.topicReviews;
    }

    @Override
    public String realmGet$uId() {
        return this.uId;
    }

    /**
     * Called here only by the constructors, which start the backlink field at null.
     */
    public void realmSet$bookmarks(RealmResults bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public void realmSet$courseDetails(CourseDetails courseDetails) {
        this.courseDetails = courseDetails;
    }

    @Override
    public void realmSet$courseLearnProgress(CourseLearnProgress courseLearnProgress) {
        this.courseLearnProgress = courseLearnProgress;
    }

    @Override
    public void realmSet$courses(RealmList courses) {
        this.courses = courses;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$downloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$eBooks(RealmList eBooks) {
        this.eBooks = eBooks;
    }

    @Override
    public void realmSet$exam(Exam exam) {
        this.exam = exam;
    }

    @Override
    public void realmSet$freeLecturesCount(String freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    @Override
    public void realmSet$hasExam(boolean hasExam) {
        this.hasExam = hasExam;
    }

    @Override
    public void realmSet$imageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    @Override
    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void realmSet$inAppBrowserUrl(String inAppBrowserUrl) {
        this.inAppBrowserUrl = inAppBrowserUrl;
    }

    @Override
    public void realmSet$internalId(long internalId) {
        this.internalId = internalId;
    }

    @Override
    public void realmSet$isBasic(boolean isBasic) {
        this.isBasic = isBasic;
    }

    @Override
    public void realmSet$isBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    @Override
    public void realmSet$isFree(boolean isFree) {
        this.isFree = isFree;
    }

    @Override
    public void realmSet$isInAccessibleArea(boolean isInAccessibleArea) {
        this.isInAccessibleArea = isInAccessibleArea;
    }

    @Override
    public void realmSet$isPackage(boolean isPackage) {
        this.isPackage = isPackage;
    }

    @Override
    public void realmSet$isStartrable(boolean isStartrable) {
        this.isStartrable = isStartrable;
    }

    @Override
    public void realmSet$lectures(RealmList lectures) {
        this.lectures = lectures;
    }

    @Override
    public void realmSet$normalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$parentIds(RealmList parentIds) {
        this.parentIds = parentIds;
    }

    /**
     * Like realmSet$bookmarks, called here only by the constructors, which reset the parents
     * backlinks to null.
     */
    public void realmSet$parents(RealmResults parents) {
        this.parents = parents;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$progress(Progress progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$promoVideo(Course promoVideo) {
        this.promoVideo = promoVideo;
    }

    /**
     * Stores the raw string code; getPurchasableState does the enum conversion on read.
     */
    @Override
    public void realmSet$purchasableState(String purchasableState) {
        this.purchasableState = purchasableState;
    }

    @Override
    public void realmSet$questions(RealmList questions) {
        this.questions = questions;
    }

    @Override
    public void realmSet$relation(Relation relation) {
        this.relation = relation;
    }

    @Override
    public void realmSet$resumeLecture(ResumeLecture resumeLecture) {
        this.resumeLecture = resumeLecture;
    }

    @Override
    public void realmSet$review(Review review) {
        this.review = review;
    }

    @Override
    public void realmSet$showBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    @Override
    public void realmSet$syllabifiedTitle(String syllabifiedTitle) {
        this.syllabifiedTitle = syllabifiedTitle;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$topicReviews(RealmList topicReviews) {
        this.topicReviews = topicReviews;
    }

    @Override
    public void realmSet$uId(String uid) {
        // Sets the primary key. On a stored course this is the value the uId string queries match
        // against.
        this.uId = uid;
    }

}
