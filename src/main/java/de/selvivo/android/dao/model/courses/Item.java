/*
 * Course or lecture list item that Gson fills from JSON, where some keys have alternate spellings.
 * It can also be built from a search result, with all free counts and progress set to zero. It
 * then converts into either a Course or a Lecture model. When the nested count object is null, the
 * flat videosCount, questionsCount and reviewsCount fields stand in for it. The id helpers fall
 * back to uId when the numeric id is null.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Count;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.FreeCount;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.Questions;
import de.selvivo.android.model.Reviews;
import de.selvivo.android.model.Video;
import de.selvivo.android.module.search.entities.SearchEntry;

import java.io.Serializable;

public class Item implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Accepts "normalized_title", "normalizedTitle" or "nt" when reading JSON.
     */
    @Expose
    @SerializedName(value = "normalized_title", alternate = {"normalizedTitle", "nt"})
    private String normalizedTitle;
    @Expose
    @SerializedName("duration")
    private int duration;
    @Expose
    @SerializedName("count")
    private Count count;
    @Expose
    @SerializedName("free_count")
    private FreeCount freeCount;
    private int bookmarkParentId;
    @Expose
    @SerializedName(value = "is_bookmarked")
    private boolean isBookmarked;
    private boolean isLecture;
    @Expose
    private String uId;
    @Expose
    @SerializedName(value = "is_basic", alternate = "isBasic")
    private boolean isBasic;
    @Expose
    @SerializedName("progress")
    private Progress progress;
    /**
     * This field, questionsCount and reviewsCount are read by the subline and getCourse only when
     * count is null; getLecture always uses the flat reviews and questions fields.
     */
    @Expose
    @SerializedName("videosCount")
    private int videosCount;
    @Expose
    @SerializedName("questionsCount")
    private int questionsCount;
    @Expose
    @SerializedName("reviewsCount")
    private int reviewsCount;
    @Expose
    @SerializedName("logo")
    public String logo;
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("lists")
    private int[] lists;
    /**
     * "p" maps to PURCHASABLE in getLecture, and any other non-null value maps to FREE_FOR_ALL.
     */
    @SerializedName("state")
    private String state;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isLecture() {
        return isLecture;
    }

    public void setLecture(boolean lecture) {
        isLecture = lecture;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int[] getLists() {
        return lists;
    }

    /**
     * Copies title, normalized title, id, duration, video count, state and the basic flag from the
     * search entry. Free counts, question and review counts, and every progress value start at 0,
     * so the nested objects are non-null for later readers.
     */
    public Item(SearchEntry course) {
        SearchEntry.Source source = course.getSource();

        setTitle(source.getTitle());
        setNormalizedTitle(source.getNormalizedTitle());
        setId(Integer.valueOf(course.getId()));
        // A source duration of 0 falls back to the lectures duration; for example, 0 with a
        // lectures duration of 5400 gives 5400.
        setDuration(source.getDuration() != 0 ? source.getDuration() : Integer.valueOf(source.getLecturesDuration()));

        Count count = new Count();
        count.setQuestions(0);
        count.setTopicReviews(0);
        // A missing lectures count becomes 0 videos.
        count.setVideos(source.getLecturesCount() != null ? Integer.valueOf(source.getLecturesCount()) : 0);

        setCount(count);
        setState(course.getSource().getState());
        FreeCount freeCount = new FreeCount();
        freeCount.setQuestions(0);
        freeCount.setTopicReviews(0);
        freeCount.setVideos(0);
        setFreeCount(freeCount);

        Progress progress = new Progress();
        Questions questions = new Questions();
        questions.setAll(0);
        questions.setWrong(0);
        questions.setCorrect(0);
        progress.setQuestions(questions);
        Video video = new Video();
        video.setPercent(0);
        progress.setVideo(video);
        Reviews reviews = new Reviews();
        reviews.setAll(0);
        reviews.setPercent(0);
        progress.setReviews(reviews);

        setProgress(progress);

        setIsBasic(source.isBasic());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * The Integer is unboxed into an int field, so passing null throws NullPointerException;
     * setIsBookmarked and setIsBasic behave the same way.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Count getCount() {
        return count;
    }

    public void setCount(Count count) {
        this.count = count;
    }

    public FreeCount getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(FreeCount count) {
        this.freeCount = count;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(Boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean getIsBasic() {
        return isBasic;
    }

    public void setIsBasic(Boolean isBasic) {
        this.isBasic = isBasic;
    }

    public Progress getProgress() {
        return progress;
    }

    public String getImage() {return image;}

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public int getVideosCount() {
        return videosCount;
    }

    /**
     * Duration is split into whole hours and leftover minutes, and any remainder seconds are
     * dropped. For example, 5430 gives 90 minutes, which is 1 hour and 30 minutes, so the result
     * reads "1:30h / N videos". Minutes are not zero-padded.
     */
    public String getFormattedSubline() {
        String time;
        int minutes = duration / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        time = hours + ":" + minutes + "h";

        // The nested count wins over the flat videosCount field whenever count is present.
        String formattedVideosCount = (count != null ? count.getVideos() : videosCount) + " videos";

        return time + " / " + formattedVideosCount;
    }


    /**
     * The Course uId is the numeric id as a string. A duration of 0 is not set on the course
     * itself, though the details always receive it.
     */
    public Course getCourse() {
        Course course = new Course();

        course.setNormalizedTitle(getNormalizedTitle());
        course.setUId(String.valueOf(getId()));
        course.setTitle(getTitle());
        if (getDuration() != 0) {
            course.setDuration(getDuration());
        }

        CourseDetails details = new CourseDetails();
        details.setLecturesDuration(getDuration());
        // Each total comes from count when it exists and otherwise from the flat field; free
        // totals default to 0 when freeCount is null.
        details.setLecturesCount(getCount() != null ? getCount().getVideos() : videosCount);
        details.setArticlesCount(getCount() != null ? getCount().getTopicReviews() : reviewsCount);
        details.setQuestionsCount(getCount() != null ? getCount().getQuestions() : questionsCount);
        details.setFreeLecturesCount(getFreeCount() != null ? getFreeCount().getVideos() : 0);
        details.setFreeArticlesCount(getFreeCount() != null ? getFreeCount().getTopicReviews() : 0);
        details.setFreeQuestionsCount(getFreeCount() != null ? getFreeCount().getQuestions() : 0);
        course.setCourseDetails(details);

        course.setBasic(getIsBasic());

        // Progress is copied only when set, so the Course keeps whatever default it had when it
        // was created.
        if (getProgress() != null) {
            course.setProgress(getProgress());
        }
        course.setBookmarked(isBookmarked());
        return course;
    }

    /**
     * Lecture details hold only duration, articles and questions, all taken from this item's own
     * fields with no fallback to count.
     */
    public Lecture getLecture() {

        Lecture lecture = new Lecture();

        lecture.setNormalizedTitle(getNormalizedTitle());
        lecture.setUId(de.selvivo.android.model.Lecture.getLuid(getId()));
        lecture.setTitle(getTitle());

        CourseDetails details = new CourseDetails();
        details.setLecturesDuration(getDuration());
        details.setArticlesCount(reviewsCount);
        details.setQuestionsCount(questionsCount);

        lecture.setDetails(details);

        // A null state saves no purchasable state at all.
        if (state != null) {
            switch (state) {
                case "p":
                    lecture.savePurchasableState(PurchasableState.PURCHASABLE);
                    break;

                default:
                    lecture.savePurchasableState(PurchasableState.FREE_FOR_ALL);
            }
        }

        lecture.setBookmarked(isBookmarked());

        return lecture;
    }

    /**
     * With a numeric id, type "lecture" gives "l_<id>" and any other type gives "c_<id>"; for
     * example, id 42 with "course" gives "c_42". A null type with a non-null id throws
     * NullPointerException in the string switch. Without an id, uId is returned unchanged.
     */
    public String getItemId(String type) {
        String itemId;
        if (id != null) {
            switch (type) {
                case "lecture":
                    itemId = "l_" + getId();
                    break;
                default:
                    itemId = "c_" + getId();
                    break;
            }
        } else {
            itemId = getUId();
        }
        return itemId;
    }

    /**
     * Without an id, every non-digit character is stripped from uId, so "l_42" becomes "42"; if
     * uId is also null this throws NullPointerException.
     */
    public String getIdCast() {
        return id != null ? String.valueOf(id) : getUId().replaceAll("\\D+", "");
    }
}
