/*
 * Stores one lecture as a Realm object that Gson fills from JSON field names, and adds lookups and
 * rules on top of that stored data. Server data arrives as an unmanaged Lecture and is merged into
 * the managed copy through updateNotNull, which must run inside a Realm write transaction because
 * it deletes and upserts child objects. Playback picks a Media from the content list and persists
 * that choice as the selected flag. Ownership and trial checks combine the lecture's own Relation
 * with the relations of its parent course and of that course's parents. Realm fills the backlinks
 * to courses and bookmarks only for managed instances, and several helpers open the default Realm
 * themselves.
 */
package de.selvivo.android.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * This class represents one single lecture, which is part of a course.
 */
public class Lecture extends RealmObject {

    /**
     * Primary key; Gson reads it from the "uid" key or, failing that, from the alternate "id" key.
     * Ids may carry an "l_" prefix, see getLuid and getUidLong.
     */
    @PrimaryKey
    @SerializedName(value = "uid", alternate = {"id"})
    private String uId;

    @SerializedName("captions")
    private RealmList<Caption> captions;

    @SerializedName("chapters")
    private RealmList<Chapter> chapters;

    @SerializedName("details")
    private CourseDetails details;

    @SerializedName("dlms")
    private RealmList<LearnMaterial> learnMaterials;

    @SerializedName("duration")
    private int duration;

    @SerializedName("fileSize")
    private int fileSize;

    @SerializedName("image")
    private String image;

    @SerializedName("is_bookmarked")
    private boolean isBookmarked;

    @SerializedName("content")
    private LectureContent lectureContent;

    @SerializedName("isFree")
    private boolean isFree;

    @SerializedName("productId")
    private String productId;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private String price;

    @SerializedName("showBuy")
    private boolean showBuy;

    @SerializedName("vtt")
    private String vtt;

    @SerializedName("comments")
    private RealmList<Comment> comments;

    @SerializedName("notes")
    private RealmList<Note> notes;

    @SerializedName("questions")
    protected RealmList<Question> questions;

    @SerializedName("learnProgress")
    private CourseLearnProgress courseLearnProgress;

    @SerializedName("times")
    private Times times;

    @SerializedName("order")
    private int order;

    @SerializedName("normalizedTitle")
    private String normalizedTitle;

    @SerializedName("sellableInCourseOnly")
    protected boolean sellableInCourseOnly;

    /**
     * Holds the purchasable state as its string code; read and write it through
     * getPurchasableState and savePurchasableState, which convert to and from PurchasableState.
     */
    @SerializedName("purchasableState")
    private String purchasableState;

    /**
     * Ids of parent courses; getParentsById resolves them against Course rows, separately from the
     * parents backlink that Realm maintains.
     */
    private RealmList<String> parentIds;

    private RealmList<TopicReview> topicReviews;

    private String localVtt;

    private Progress progress;

    private Relation relation;

    /**
     * Live backlink to every Course whose "lectures" list contains this lecture. Realm fills it
     * only on managed objects; the constructors set it to null, so on an unmanaged instance
     * getParent returns null.
     */
    @LinkingObjects("lectures")
    private final RealmResults<Course> parents;

    /**
     * Same backlink mechanism for Bookmark objects whose "lectures" list holds this lecture; read
     * through getBookmark.
     */
    @LinkingObjects("lectures")
    private final RealmResults<Bookmark> bookmarks;

    private String localFileName;

    /**
     * Raw DownloadState code; use getDownloadState and saveDownloadState rather than this int.
     */
    private int downloadState;

    /**
     * Marked transient, so both Gson and Realm skip it; it only carries the status of the request
     * that produced this instance, as set by the second constructor.
     */
    private transient ResponseStatusCode requestStatusCode;

    private long lastDownloadId;

    private int downloadQueueId;

    private boolean isStartrable;

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUId() {
        return uId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isFree() {
        return isFree;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public RealmList<String> getParentIds() {
        return parentIds;
    }

    public void setParentIds(RealmList<String> courseIds) {
        this.parentIds = courseIds;
    }

    public String getVtt() {
        return vtt;
    }

    public void setVtt(String vtt) {
        this.vtt = vtt;
    }

    public String getLocalVtt() {
        return localVtt;
    }

    public void setLocalVtt(String localVtt) {
        this.localVtt = localVtt;
    }

    public void setCaptions(RealmList<Caption> captions) {
        this.captions = captions;
    }

    public RealmList<Caption> getCaptions() {
        return captions;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTimes(Times times) {
        this.times = times;
    }

    public Times getTimes() {
        return times;
    }

    public LectureContent getLectureContent() {
        return lectureContent;
    }

    public void setLectureContent(LectureContent lectureContent) {
        this.lectureContent = lectureContent;
    }

    /**
     * Pre-creates details, progress, relation and topic reviews so that new unmanaged objects
     * return non-null values; isTrialMode and isOwned call getRelation() without a null check. The
     * backlink fields are final and must be assigned, so they get null here.
     */
    public Lecture() {
        details = new CourseDetails();
        parents = null;
        progress = new Progress();
        relation = new Relation();
        topicReviews = new RealmList<>();
        bookmarks = null;
    }

    /**
     * Same defaults as the no-argument constructor, plus the transient request status, which is
     * never persisted.
     */
    public Lecture(ResponseStatusCode statusCode) {
        details = new CourseDetails();
        parents = null;
        progress = new Progress();
        relation = new Relation();
        topicReviews = new RealmList<>();
        bookmarks = null;
        this.requestStatusCode = statusCode;
    }

    public void setDetails(CourseDetails details) {
        this.details = details;
    }

    public CourseDetails getDetails() {
        return details;
    }

    public RealmList<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(RealmList<Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setPurchasableState(String purchasableState) {
        this.purchasableState = purchasableState;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    public void setRequestStatusCode(ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }

    public RealmResults<Course> getParents() {
        return parents;
    }

    public RealmList<LearnMaterial> getLearnMaterials() {
        return learnMaterials;
    }

    public void setLearnMaterials(RealmList<LearnMaterial> learnMaterials) {
        this.learnMaterials = learnMaterials;
    }

    public RealmList<Comment> getComments() {
        return comments;
    }

    public void setComments(RealmList<Comment> comments) {
        this.comments = comments;
    }

    public RealmList<Note> getNotes() {
        return notes;
    }

    public void setNotes(RealmList<Note> notes) {
        this.notes = notes;
    }

    public RealmList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<Question> questions) {
        this.questions = questions;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isSellableInCourseOnly() {
        return sellableInCourseOnly;
    }

    public void setSellableInCourseOnly(boolean sellableInCourseOnly) {
        this.sellableInCourseOnly = sellableInCourseOnly;
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getLastDownloadId() {
        return lastDownloadId;
    }

    public void setLastDownloadId(long lastDownloadId) {
        this.lastDownloadId = lastDownloadId;
    }

    public int getDownloadQueueId() {
        return downloadQueueId;
    }

    public void setDownloadQueueId(int downloadQueueId) {
        this.downloadQueueId = downloadQueueId;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
    }

    public Relation getRelation() {
        return relation;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public void setStartrable(boolean startrable) {
        isStartrable = startrable;
    }

    public boolean isStartrable() {
        return isStartrable;
    }

    public CourseLearnProgress getCourseLearnProgress() {
        return courseLearnProgress;
    }

    public void setCourseLearnProgress(CourseLearnProgress courseLearnProgress) {
        this.courseLearnProgress = courseLearnProgress;
    }

    public RealmList<TopicReview> getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(RealmList<TopicReview> topicReviews) {
        this.topicReviews = topicReviews;
    }

    /**
     * Converts the numeric id to a string and applies the same prefix rule, e.g. 42 becomes
     * "l_42".
     */
    public static String getLuid(int uid) {
        String strUid = String.valueOf(uid);
        return getLuid(strUid);
    }

    public static String getLuid(String uid) {
        // Adds the "l_" prefix unless the id already contains a lowercase l anywhere: "42" gives
        // "l_42", "l_42" stays as is, and so does any other id that merely contains an l.
        return !uid.contains("l") ? String.format("l_%s", uid) : uid;
    }

    public RealmResults<Bookmark> getBookmarks() {
        return bookmarks;
    }

    public Bookmark getBookmark() {
        // First bookmark linking to this lecture, or null when the backlink is unset (unmanaged
        // object) or empty.
        return bookmarks != null && !bookmarks.isEmpty() ? bookmarks.first() : null;
    }

    /**
     * Retrieves the Lecture object with the given id from Realm DB.
     *
     * @param realm the instance of the realm database
     * @param uid the id of the lecture
     * @return a corresponding Lecture object
     */
    public static Lecture getLecture(Realm realm, String uid) {
        // Returns the managed row from the given Realm, or null when no lecture has that uId; the
        // result is bound to that Realm instance and its thread.
        return realm.where(Lecture.class).equalTo("uId", uid).findFirst();
    }

    /**
     * Returns a list of all non-deleted notes, sorted by newest
     *
     * @return a list of all non-deleted notes, sorted by newest
     */
    public List<Note> getNotesList() {
        // getNotes() must be non-null here, otherwise the loop throws a NullPointerException.
        List<Note> result = new ArrayList<>();
        for (Note note : getNotes()) {
            if (!note.isForDeletion()) {
                result.add(note);
            }
        }
        // Comparing o2 with o1 reverses the natural order so the newest creation time comes first:
        // a note created earlier than another ends up after it.
        Collections.sort(result, (o1, o2) -> new Date(o2.getCreatedAt()).compareTo(new Date(o1.getCreatedAt())));
        return result;
    }

    /**
     * Returns a list of all non-deleted comments, sorted by newest
     *
     * @return a list of all non-deleted comments, sorted by newest
     */
    public List<Comment> getCommentsList() {
        // Same filter and newest-first ordering as getNotesList, applied to comments; the comments
        // list must be non-null.
        List<Comment> result = new ArrayList<>();
        for (Comment comment : getComments()) {
            if (!comment.isForDeletion()) {
                result.add(comment);
            }
        }
        Collections.sort(result, (o1, o2) -> new Date(o2.getCreatedAt()).compareTo(new Date(o1.getCreatedAt())));
        return result;
    }

    public Course getParent() {
        // First course whose lecture list contains this one; when there are several such courses,
        // Realm's result order decides which one is returned.
        return parents != null && !parents.isEmpty() ? parents.first() : null;
    }

    public void savePurchasableState(PurchasableState purchasableState) {
        // Stores only the state's code string; passing null throws a NullPointerException.
        this.purchasableState = purchasableState.getPurchasableStateCode();
    }

    public PurchasableState getPurchasableState() {
        // Maps the stored code back to the enum; a lecture with no stored state yields null rather
        // than a default.
        return purchasableState != null ? PurchasableState.valueFor(purchasableState) : null;
    }

    public void saveDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState.getDownloadStateCode();
    }

    public DownloadState getDownloadState() {
        // An unset field holds 0 and is mapped through DownloadState.valueFor like any other code.
        return DownloadState.valueFor(downloadState);
    }

    public int getUidLong() {
        // Strips every non-digit and parses the rest: "l_42" gives 42, and a null uId gives 0. An
        // id with no digits leaves an empty string, and a digit string beyond the int range cannot
        // be parsed; in both cases parseInt throws NumberFormatException.
        return Integer.parseInt(uId != null ? uId.replaceAll("\\D+", "") : "0");
    }

    /**
     * Returns a formatted subline text for articles
     */
    public String getFormattedSublineTextArticles(Context context) {
        // getQuantityString picks the plural form for the count, and String.format then inserts
        // the same count into it; details must be non-null.
        return String.format(context.getResources().getQuantityString(R.plurals.number_of_articles, getDetails().getArticlesCount()), getDetails().getArticlesCount());
    }

    /**
     * Returns a formatted subline text for questions
     */
    public String getFormattedSublineTextQuestions(Context context) {
        // Same as the articles subline, but with the questions count and the questions plural
        // resource.
        return String.format(context.getResources().getQuantityString(R.plurals.number_of_questions, getDetails().getQuestionsCount()), getDetails().getQuestionsCount());
    }

    /**
     * Returns the default {@link Media} of the lecture. It could be the selected
     * by user lecture Media, or the default lecture media (i.e. independent
     * from the quality), or if the lecture for some reason does not have
     * {@link Media} with default quality - just the first Media in the
     * content. If the lecture does not have content null is returned.
     *
     * @return the default {@link Media} of the lecture, if any, null otherwise
     * @see Media#isSelected()
     * @see Media#isDefault()
     */
    public Media getDefaultMedia() {
        // Resolution order: a media already flagged selected wins, otherwise the first default
        // one, otherwise the first in the list. The latter two are persisted as selected, so later
        // calls and getSelectedMedia find them.
        Media media = null;

        LectureContent lectureContent = getLectureContent();

        if (lectureContent != null) {

            List<Media> lectureMedia = lectureContent.getLectureMedia();

            if (lectureMedia != null) {

                for (Media m : lectureMedia) {
                    // Stops at the first selected entry; if several are flagged, list order
                    // decides.
                    if (m.isSelected()) {
                        media = m;
                        break;
                    }
                }

                // if no Media is selected
                if (media == null) {
                    for (Media m : lectureMedia) {
                        if (m.isDefault()) {
                            // make this default Media selected in the
                            // database
                            try (Realm realm = Realm.getDefaultInstance()) {
                                // Writes need a transaction, so the default Realm is opened and
                                // closed here. This must not be called while a write transaction
                                // is already open on this thread, since Realm does not nest
                                // transactions.
                                realm.executeTransaction((Realm r) -> m.setSelected(true));
                            }
                            media = m;
                            break;
                        }
                    }
                }
            }

            // Reached when nothing is selected or default; an empty list leaves media null.
            if (media == null && lectureMedia != null && !lectureMedia.isEmpty()) {
                // otherwise take the first media and make it selected
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction((Realm r) -> lectureMedia.get(0).setSelected(true));
                }
                media = lectureMedia.get(0);
            }
        }

        return media;
    }

    /**
     * Returns the first {@link Media} of the lecture whose label contains the
     * given text, or the first Media in the content if none matches. If the
     * lecture does not have content null is returned.
     *
     * @param codec the text to look for in the lowercased media label
     * @return the matching {@link Media} of the lecture, if any, null otherwise
     */
    public Media getDefaultMedia(String codec) {
        // Unlike getDefaultMedia(), this never touches the selected flag. Only the label is
        // lowercased, so codec must be lowercase to match: "hevc" matches a label "HEVC 1080p",
        // while "HEVC" matches nothing. Every label must be non-null, and when nothing matches it
        // falls back to the first media.
        Media media = null;

        LectureContent lectureContent = getLectureContent();

        if (lectureContent != null) {

            List<Media> lectureMedia = lectureContent.getLectureMedia();

            if (lectureMedia != null) {

                for (Media m : lectureMedia) {
                    if (m.getLabel().toLowerCase().contains(codec)) {
                        media = m;
                        break;
                    }
                }

                if (media == null && !lectureMedia.isEmpty()) {
                    media = lectureMedia.get(0);
                }
            }
        }

        return media;
    }

    public String getDownloadedMedia(Context context, User user) {
        // Returns an absolute path only when all three conditions hold: the download state is
        // COMPLETED, a user is given, and the file resolved from the user id, lecture id and
        // normalized title exists. A completed state whose file is gone still yields null.
        if (getDownloadState() == DownloadState.COMPLETED && user != null) {
            File lectureFile = FileUtils.getDownloadedLectureFile(context, user.getUId(), this.getUId(), this.getNormalizedTitle());
            if (lectureFile != null && lectureFile.exists()) {
                return lectureFile.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Returns the selected {@link Media}
     *
     * @return the selected {@link Media}
     */
    public Media getSelectedMedia() {
        // Unlike getDefaultMedia, this only reads the flag and never selects anything; it returns
        // null when no entry is flagged.
        if (getLectureContent() == null) {
            return null;
        }
        List<Media> mediaList = getLectureContent().getLectureMedia();
        if (mediaList != null) {
            for (Media media : mediaList) {
                if (media.isSelected()) {
                    return media;
                }
            }
        }
        return null;
    }

    /**
     * Returns whether the lecture is downloaded
     *
     * @return whether the lecture is downloaded
     */
    public boolean isDownloaded() {
        // Checks the stored state only, not whether the file exists; getDownloadedMedia checks
        // that.
        return getDownloadState() == DownloadState.COMPLETED;
    }

    /**
     * Returns whether the lecture has a content
     *
     * @return true if the lecture has a content, false otherwise
     */
    public boolean hasContent() {
        // True even when the media list is empty.
        return getLectureContent() != null
                && getLectureContent().getLectureMedia() != null;
    }

    /**
     * Removes the first media whose file path contains "m3u8", the HLS playlist extension. The
     * content's media list and every media file must be non-null, and on a managed lecture this
     * must run inside a write transaction.
     */
    public void removeAutoQuality() {
        LectureContent content = getLectureContent();
        if (content != null) {
            Media hlsMedia = null;
            for (Media media : content.getLectureMedia()) {
                if (media.getFile().contains("m3u8")) {
                    hlsMedia = media;
                    break;
                }
            }
            content.getLectureMedia().remove(hlsMedia);
        }
    }

    public String getNormalizedPrice() {
        // Swaps the decimal point for a comma, e.g. "9.99" becomes "9,99"; null is returned as is.
        return price != null ? price.replace(".", ",") : price;
    }

    public boolean isInAppPurchaseEnabled() {
        // Enabled only for prices from 0.5 to 199.0 inclusive: "0.49" and "199.5" give false,
        // "0.5" and "199.0" give true, and no price gives false. A price string that is not a
        // plain number, including a comma decimal such as "9,99", makes parseDouble throw
        // NumberFormatException.
        boolean result = false;
        if (getPrice() != null) {
            double price = Double.parseDouble(getPrice());
            if (price < 0.5 || price > 199.0) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    public boolean hasOpenQuestions() {
        for (Question question : getQuestions()) {
            // A user answer state of -1 counts as open; the questions list must be non-null.
            if (question.getUserAnswerState() == -1) {
                return true;
            }
        }
        return false;
    }

    public void update(Realm realm, Lecture data) {
        // Delegates entirely to the null-skipping merge.
        updateNotNull(realm, data);
    }

    public void updateNotNull(Realm realm, Lecture data) {
        // Skips self-merge and null input, and must run inside a write transaction on the given
        // realm because it deletes and upserts objects. Nullable fields of data overwrite only
        // when they are non-null, while the three booleans always overwrite, since a primitive
        // cannot signal that it is absent.
        if (this == data || data == null) {
            return;
        }

        if (data.getTitle() != null) {
            setTitle(data.getTitle());
        }
        // An empty image string is treated like a missing one and keeps the current image.
        if (data.getImage() != null && !data.getImage().isEmpty()) {
            setImage(data.getImage());
        }
        if (data.getProductId() != null) {
            setProductId(data.getProductId());
        }

        setShowBuy(data.isShowBuy());
        setFree(data.isFree());
        setSellableInCourseOnly(data.isSellableInCourseOnly());
        if (data.getPrice() != null) {
            setPrice(data.getPrice());
        }
        if (data.getVtt() != null) {
            setVtt(data.getVtt());
        }
        if (data.getParentIds() != null) {
            setParentIds(data.getParentIds());
        }
        if (data.getPurchasableState() != null) {
            savePurchasableState(data.getPurchasableState());
        }
        if (data.getNormalizedTitle() != null) {
           setNormalizedTitle(data.getNormalizedTitle());
        }
        if (data.getCourseLearnProgress() != null) {
            // The managed copy returned by the upsert is what gets linked, both here and for times
            // below.
            CourseLearnProgress courseLearnProgress = realm.copyToRealmOrUpdate(data.getCourseLearnProgress());
            setCourseLearnProgress(courseLearnProgress);
        }
        if (data.getTimes() != null) {
            Times times = realm.copyToRealmOrUpdate(data.getTimes());
            setTimes(times);
        }
        if (data.getLectureContent() != null) {
            // The old content row is deleted first, so it does not stay behind in Realm once the
            // link points at the new copy.
            if (getLectureContent() != null) {
                getLectureContent().deleteFromRealm();
            }
            setLectureContent(realm.copyToRealmOrUpdate(data.getLectureContent()));
            LectureContent newContent = data.getLectureContent();
            // Each incoming media is also upserted on its own, and the incoming content's list is
            // replaced by these managed copies.
            if (newContent.getLectureMedia() != null) {
                RealmList<Media> list = new RealmList<>();
                for (Media m : newContent.getLectureMedia()) {
                    list.add(realm.copyToRealmOrUpdate(m));
                }
                newContent.setLectureMedia(list);
            }
        }
        // Unlike notes and comments below, captions, chapters and questions are replaced even when
        // the incoming list is empty, which clears them. Their old rows are deleted from Realm,
        // not just unlinked.
        if (data.getCaptions() != null) {
            RealmList<Caption> list = new RealmList<>();
            if (getCaptions() != null) {
                getCaptions().deleteAllFromRealm();
            }
            for (Caption m : data.getCaptions()) {
                list.add(realm.copyToRealmOrUpdate(m));
            }
            setCaptions(list);
        }

        if (data.getChapters() != null) {
            RealmList<Chapter> list = new RealmList<>();
            if (getChapters() != null) {
                getChapters().deleteAllFromRealm();
            }
            for (Chapter chapter : data.getChapters()) {
                list.add(realm.copyToRealmOrUpdate(chapter));
            }
            setChapters(list);
        }

        if (data.getQuestions() != null) {
            if (getQuestions() != null) {
                getQuestions().deleteAllFromRealm();
            }
            RealmList<Question> list = new RealmList<>();
            for (Question q : data.getQuestions()) {
                list.add(realm.copyToRealmOrUpdate(q));
            }
            setQuestions(list);
        }

        // Notes, and comments below, are replaced only when the incoming list has entries, so an
        // empty server list keeps the local ones. Incoming entries are flagged as synchronized
        // before the upsert.
        if (data.getNotes() != null && !data.getNotes().isEmpty()) {
            if (getNotes() != null && !getNotes().isEmpty()) {
                getNotes().deleteAllFromRealm();
            }
            RealmList<Note> list = new RealmList<>();
            for (Note n : data.getNotes()) {
                n.setSynchronized(true);
                list.add(realm.copyToRealmOrUpdate(n));
            }
            setNotes(list);
        }

        if (data.getComments() != null && !data.getComments().isEmpty()) {
            if (getComments() != null && !getComments().isEmpty()) {
                getComments().deleteAllFromRealm();
            }
            RealmList<Comment> list = new RealmList<>();
            for (Comment c : data.getComments()) {
                c.setSynchronized(true);
                list.add(realm.copyToRealmOrUpdate(c));
            }
            setComments(list);
        }

        // The relation is replaced only when the incoming one carries a state, so a relation
        // without a state never overwrites a known ownership.
        if (data.getRelation() != null && data.getRelation().getRelation() != null) {
            Log.d("http", "Update relation for " + getTitle() + "->" + data.getRelation().getRelation());
            this.relation = realm.copyToRealmOrUpdate(data.getRelation());
        }
    }

    public boolean isTrialMode() {
        // True when this lecture's own relation is TRIAL or the parent course chain is in TRIAL;
        // relation must be non-null.
        RelationState relationState = getRelation().getRelation();
        return (relationState != null && relationState.equals(RelationState.TRIAL)
                || isOwnedByParentInState(getParent(), RelationState.TRIAL));
    }

    public boolean isOwned() {
        // Same rule as isTrialMode, for OWNED.
        RelationState relationState = getRelation().getRelation();
        return (relationState != null && relationState.equals(RelationState.OWNED)
                || isOwnedByParentInState(getParent(), RelationState.OWNED));
    }

    /**
     * Checks if the given parent course, or one of the parents of that course, is in the
     * given relation state.
     *
     * @param course the parent course to check
     * @param relationState the relation state to look for
     *
     * @return <code>true</code> if the parent or one of its parents is in the given state.
     */
    public boolean isOwnedByParentInState(Course course, RelationState relationState) {
        // Looks two levels up only: the given course, then each course from its getParentsByIds,
        // whose relations must be non-null; deeper ancestors are never visited. A null course
        // yields false.
        if (course != null) {
            Relation parentRelation = course.getRelation();
            if (parentRelation.getRelation() != null && parentRelation.getRelation() == relationState) {
                    return true;
            } else {
                for (Course parent : course.getParentsByIds()) {
                    Relation grandRelation = parent.getRelation();
                    if (grandRelation.getRelation() != null && grandRelation.getRelation().equals(relationState)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the lecture at the given offset from this one within the parent course, e.g. an
     * offset of <code>1</code> returns the next lecture.
     *
     * @param offset for the index to access the next/previous lecture of the current one
     *
     * @return an unmanaged copy of the lecture with the given offset, or null if there is none
     */
    public Lecture getLectureWithOffset(int offset) {
        // Finds this lecture's position in the parent's list and shifts it: with lectures A, B, C
        // and this being B, offset 1 gives C, and offset -2 gives index -1, so null. If this
        // lecture is not in the list, indexOf gives -1, so offset 1 returns the first lecture. The
        // copy is made before the Realm closes and stays usable afterwards.
        Lecture lecture = null;
        Course course = getParent();
        if (course != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                List<Lecture> lectures = course.getLectures();
                int index = lectures.indexOf(this) + offset;
                if (indexExists(lectures, index)) {
                    lecture = realm.copyFromRealm(lectures.get(index));
                }
            }
        }
        return lecture;
    }

    public boolean indexExists(List list, int index) {
        // Bounds check usable for any list; false for negative indexes and for an index equal to
        // the size.
        return index >= 0 && index < list.size();
    }

    /**
     * Deletes the current reviews from Realm, upserts the new ones and appends them, so the list
     * ends up holding only the new reviews. This must run inside a write transaction on a managed
     * lecture.
     */
    public void updateTopicReviews(List<TopicReview> topicReviews) {
        RealmList<TopicReview> result = new RealmList<>();
        getTopicReviews().deleteAllFromRealm();
        updateTopicReviews(topicReviews, result);
        getTopicReviews().addAll(result);
    }

    /**
     * Upserts each review through the default Realm and appends the managed copies to result; the
     * caller must already be in a write transaction on this thread's default Realm.
     */
    public static void updateTopicReviews(List<TopicReview> topicReviews, RealmList<TopicReview> result) {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (TopicReview topicReview : topicReviews) {
                result.add(realm.copyToRealmOrUpdate(topicReview));
            }
        }
    }

    /**
     * Returns the parents of this Lecture by looking up the parent ids of the Lecture in the
     * database.
     *
     * @return the parent courses found for the parent ids
     */
    public List<Course> getParentsById() {
        // Ids with no matching Course are skipped, so the result can be shorter than parentIds; a
        // null id list yields an empty list.
        List<String> parentIds = getParentIds();
        List<Course> parents = new ArrayList<>();
        if (parentIds != null) {
            for (String parentId : parentIds) {
                Realm realm = Realm.getDefaultInstance();
                Course parentObject = realm.where(Course.class).equalTo("uId", parentId).findFirst();
                if (parentObject != null) {
                    parents.add(parentObject);
                }
            }
        }
        return parents;
    }
}
