/*
 * Builds the request URLs the app sends to its back end from relative path templates held as
 * string constants and from static helper methods. Many helpers fill a template with String.format
 * under Locale.US and pass the result to getApiRequestUriForPlatformBy, which puts host(), an
 * "api/<localization>/<version>/android/" segment and the endpoint in front of it. Search,
 * suggestion and scan helpers append their paths to searchHost() instead, and a few helpers
 * assemble paths by hand. Both hosts come from server(), where the system property
 * "selvivo.server" can replace them with one address that is read again on each call. The class
 * keeps no state besides its constants.
 */
package de.selvivo.android.config;

import android.content.Context;
import android.text.TextUtils;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.service.ApiVersion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class WSConfig {

    /**
     * Most constants are relative paths with no leading slash, because the builders append them to
     * a prefix that ends in "/". Their %s and %d slots are filled by String.format in the order
     * they appear, so any change to a template must match the argument order at every call that
     * uses it.
     */
    public static final String WS_ADD_COURSES_TO_PA = "personal-area/courses/try.json";
    public static final String WS_BOOKMARKED_COURSES = "bookmarked/courses";
    public static final String WS_BOOKMARKED_LECTURES = "bookmarked/lectures";
    public static final String WS_BOOK_LIST = "books";
    /**
     * Takes a text slot and then a numeric slot, in that order. A String passed for the %d slot
     * would make String.format throw IllegalFormatConversionException.
     */
    public static final String WS_COURSES_LIST = "trinity/courses/%s/%d.json";
    public static final String WS_COURSES_FILE_SIZES = "lectures/filesizes.json";
    public static final String WS_COURSE_DATA = "course/%s/relation.json";
    public static final String WS_DLMS = "lectures/%s/dlms";
    public static final String WS_LECTURES_VERIFY = "lectures/verify.json";
    public static final String WS_PAYMENT_VERIFICATION_URL = "purchase/verify.json";
    public static final String WS_QUIZ_QUESTIONS_BY_STATUS = "quiz/spaced-repetition/questions/%s/%d/status/%s.json";
    public static final String WS_QUIZ_QUESTIONS_BY_STATUS_SEARCH = "quiz/spaced-repetition/questions/%s/%d/status/%s.json?q=%s";
    public static final String WS_QUIZ_OVERVIEW = "quiz/overview/%s/%d.json";
    public static final String WS_QUIZ_OVERVIEW_SR = "quiz/spaced-repetition/overview/%s/%d.json";
    public static final String WS_QUIZ_QUESTIONS = "quiz/%s/%d.json";
    public static final String WS_QUIZ_QUESTION = "quiz/question/%d.json";
    /**
     * The f and s query values take an offset and a page size, while m is fixed inside the
     * template. getSearchByBookPageUri is the only caller shown.
     */
    public static final String WS_SEARCH_BOOK_PAGE = "book/%d/page/%d/lectures?f=%d&s=%d&m=0.001";
    public static final String WS_SEARCH_COURSES = "search.json";
    public static final String WS_SEARCH_PHRASE_SELVIVO = "search/phrase/selvivo_com/lecture?f=%d&s=%d&m=0.001";
    public static final String WS_LECTURE_FORMAT = "lectures/%s";
    public static final String WS_COURSE_FORMAT = "courses/%s";
    public static final String WS_SUBPORTALS = "subportals.json";
    public static final String WS_SUBPORTAL_COURSES = "subportal/%s.json";
    public static final String WS_TIME = "time.json";
    public static final String WS_TOPICS = "topics.json";
    public static final String WS_TOPICS_COURSES = "topics/courses.json";
    public static final String WS_TOPIC_REVIEWS = "%s/topic-reviews/id/%d.json";
    public static final String WS_USER = "user.json";
    public static final String WS_USER_LOGIN_URL = "login.json";
    public static final String WS_USER_REGISTRATION_URL = "register.json";
    public static final String WS_USER_LOGOUT_URL = "logout.json";
    /**
     * This is an absolute https address. It is meant to be used as is and not appended to host()
     * or searchHost().
     */
    public static final String WS_XING_PROTECTED_RESOURCE_URL = "https://api.xing.com/v1/users/me";
    public static final String WS_USER_AUTHENTICATION_FACEBOOK = "fb-connect.json";
    public static final String WS_USER_AUTHENTICATION_GOOGLE = "google-connect.json";
    public static final String WS_USER_AUTHENTICATION_XING = "xing-connect.json";
    public static final String WS_PRODUCT_SEARCH_SUGGESTIONS = "suggest/lecturio_com?platform=%s&s=%d&term=%s&version=%d";
    public static final String WS_PRODUCT_SEARCH_SUGGESTIONS_ENDRISS = "restricted/suggest?platform=%s&s=%d&term=%s&version=%d";
    public static final String WS_QUESTIONS_SEARCH = "search/question/selvivo_com?q=%s";
    public static final String WS_QUESTIONS_WL_SEARCH = "restricted/search/question?q=%s";
    /**
     * The query parameter is part of the constant itself, so callers must not add another "?" when
     * they append to it.
     */
    public static final String WS_GRAND_ACCESS = "grant-access.json?campaign=t-mobile";
    public static final String WS_USER_FREE_TRIAL = "user-free-trial";
    public static final String WS_QBANK_CARD = "qb-test/latest";
    public static final String WS_RECOMMENDED_LECTURES_CARD = "recommended-lecture-by-activity.json";
    public static final String WS_CURRICULUM_QBANK_LIST = "qbanks";
    public static final String WS_COURSE_PROGRESS = "progress/course/%s";
    public static final String WS_COURSE_EXAM = "course/exam/%s.json";
    public static final String WS_COURSE_EXAM_SAVE_ANSWERS = "exam/%s/save-answers.json";
    public static final String WS_COURSE_REVIEWS = "course/reviews/%s.json";
    /**
     * Differs from WS_DISCOVER_COURSE_FORMAT only in its query flags: here is_discovery=0 and
     * learn progress is requested, there is_discovery=1.
     */
    public static final String WS_COURSE_WL_FORMAT = "course/content/%s.json?user_learn_progress=1&is_discovery=0";
    public static final String WS_DISCOVER_COURSE_FORMAT = "course/content/%s.json?is_discovery=1";
    public static final String WS_USER_ACTIVE_CONTENT = "overview/accessible.json?user_learn_progress=1";
    public static final String WS_USER_ACKNOWLEDGE = "opt-in";
    public static final String WS_USER_PRE_REGISTER_FLOW = "user-pre-register-flow";
    public static final String WS_RESET_PASS = "password/forgotten";
    public static final String WS_BOOKMARKS = "bookmark/lists";
    public static final String WS_BOOKMARK_LIST = "bookmark/lists/%d";
    /**
     * The two numeric slots are filled by getAddItemToBookmarkListUrl with the bookmark id first
     * and the list id second.
     */
    public static final String WS_ADD_ITEM_TO_BOOKMARK_LIST = "bookmarked/%s/%d/%d";
    public static final String WS_PROGRESS = "progress/trinity/%s";
    public static final String WS_LECTURE_FORMAT_WL = "lecture/%s.json";
    public static final String WS_LECTURE_PROGRESS_FORMAT = "player/progress";
    public static final String WS_COURSE_RESUME = "course/%s/last-position.json";
    public static final String WS_LECTURE_RESUME = "player/last-position.json";
    public static final String WS_CONFIGURATIONS_SUBSCRIPTION = "configuration/subscription/%s.json";
    public static final String WS_TRY_SUBSCRIPTION = "personal-area/try/subscription/%s.json";
    public static final String WS_TOPICS_SUBSCRIPTION_COURSES = "topics/subscription/medicine-subscription.json";
    public static final String WS_SCHEDULE_CARD = "app/study-shedules.json";
    public static final String WS_COMMENT_ACTION = "comments/%s";
    public static final String WS_NOTE_ACTION = "notes/%s";
    public static final String WS_LECTURE_COMMENTS = "lectures/%s/comments";
    public static final String WS_LECTURE_NOTES = "lectures/%s/notes";
    public static final String WS_COURSES_BY_PHASE = "courses-by-phase/%d.json";
    public static final String WS_SCAN_PHOTO = "ocr/v1/image/scan";
    public static final String WS_GET_PHRASES_FROM_SCANNED_PHOTO = "nlp/v1/text/scan";
    public static final String WS_PHASES = "curriculum/phases";
    /**
     * Holds the same path as WS_PHASES, so the two constants give identical requests.
     */
    public static final String WS_PHASES_QBANK = "curriculum/phases";
    public static final String WS_USER_SUBSCRIPTIONS = "my/subscriptions";
    public static final String WS_USER_MEDICINE_TOPIC = "user-med-topic.json";
    public static final String WS_COURSE_QUESTIONS = "course-questions/%s.json";
    public static final String WS_LECTURE_QUESTIONS = "questions/%s.json";
    public static final String WS_QOTD = "app/%s/question-of-the-day.json";
    public static final String WS_LECTURE_SAVE_ANSWER = "questions/save-answers.json";
    /**
     * Concatenated at compile time to "quiz/spaced-repetition/overview/%s/%d.json?q=%s". It
     * therefore takes three arguments: type, id and query.
     */
    public static final String WS_SPACED_REP_QUIZ_OVERVIEW_SEARCH = WS_QUIZ_OVERVIEW_SR + "?q=%s";
    public static final String WS_SPACED_REP_QUIZ_QUESTIONS_FOR_LECTURE = "quiz/spaced-repetition/questions/lecture/%d/status/all.json";
    public static final String WS_MEDICINE_SUBSCRIPTION = "med-subscription";
    /**
     * Unlike the paths above, these two are bare words with no path shape or file suffix.
     */
    public static final String SPACED_REPETITION = "spaced-repetition";
    public static final String SEARCH = "search";
    public static final String WS_RESEND_EMAIL = "auth/resend-ack-mail";
    public static final String WS_RESEND_EMAIL_PAGE = "auth/ack";

    /**
     * Private, so the class is used only through its static members.
     */
    private WSConfig() {
    }

    /**
     * The API host, or the server named by the system property "selvivo.server" (read on every
     * call, e.g. "http://127.0.0.1:8088/"), which then also serves the search host.
     */
    public static String host() {
        return server("https://www.app-host.example/");
    }

    /**
     * The default ends in "/", and callers append paths with no leading slash.
     */
    public static String searchHost() {
        return server("https://search.app-host.example/");
    }

    /**
     * The given address, or the server named by "selvivo.server" when that is set.
     */
    public static String server(String address) {
        return System.getProperty("selvivo.server", address);
    }

    public static String buildServiceURL(String format, String endpoint) {
        // Fills the single slot of format with endpoint, e.g. "courses/%s" with "12" gives
        // "courses/12".
        return String.format(Locale.US,format, endpoint);
    }

    /**
     * Composes a string requests that points to the API for the given platform
     * and the latest supported version by the application.
     */
    public static String getApiRequestUriForPlatformBy(Context context, String endpoint) {
        // Delegates to the three-argument overload with the version that ApiVersion.getLatest()
        // returns.
        return getApiRequestUriForPlatformBy(context, ApiVersion.getLatest(), endpoint);
    }

    /**
     * Composes a string requests that points to the API for the given platform
     * and given API version.
     */
    public static String getApiRequestUriForPlatformBy(Context context, ApiVersion version, String endpoint) {
        // The check runs before the Context is read, so a null version fails with
        // IllegalArgumentException and no resources are read.
        if (version == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        // For example, with a localization resource of "en" and a version whose toString is "V2",
        // this gives "api/en/v2/android/". The endpoint "user.json" then yields host() +
        // "api/en/v2/android/user.json".
        String endpointString = String.format(Locale.US,
                "api/%s/%s/android/",
                context.getResources().getString(R.string.localization),
                version.toString().toLowerCase());

        // host() is read at this point, so a change to "selvivo.server" affects every URL built
        // afterwards.
        endpointString = String.format(Locale.US,
                "%s%s%s", host(), endpointString, endpoint);

        return endpointString;
    }

    /**
     * Composes a string requests that points to the API for the given platform
     * and given API version, where the platform is no longer part of
     * the API.
     */
    public static String getApiRequestUriOmittingPlatformBy(Context context, ApiVersion version, String endpoint) {
        if (version == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        // Same as the platform variant but without the "android/" segment. With "en" and "V2", the
        // endpoint "books" yields host() + "api/en/v2/books".
        String endpointString = String.format(Locale.US,
                "api/%s/%s/",
                context.getResources().getString(R.string.localization),
                version.toString().toLowerCase());

        endpointString = String.format(Locale.US,
                "%s%s%s", host(), endpointString, endpoint);

        return endpointString;
    }

    /**
     * Composes a string requests that points to the API for the latest
     * supported version, where the platform is not part of the API.
     */
    public static String getApiRequestUriOmittingPlatformBy(Context context, String endpoint) {
        return getApiRequestUriOmittingPlatformBy(context, ApiVersion.getLatest(), endpoint);
    }

    /**
     * Build the URI to get a lock course page.
     */
    public static String getUriToLockCourse(Context context, String id) {
        // The id is inserted between the two resource strings exactly as given. The shape of the
        // path is set entirely by the values of those resources, and no api or version segment is
        // added.
        String uri = host() + context.getString(R.string.server_lock_course) +
                id + context.getString(R.string.server_lock_course_suffix);

        return uri;
    }

    /**
     * Build the URI to get a lock lecture page.
     */
    public static String getUriToLockLecture(Context context, String id) {
        // Built the same way as getUriToLockCourse, using the lecture resource pair.
        String uri = host() + context.getString(R.string.server_lock_lecture) +
                id + context.getString(R.string.server_lock_lecture_suffix);

        return uri;
    }

    /**
     * Build the URI to the Search API, for the given parameters.
     *
     * @param type Type of the payload.
     * @param phrase The phrase to search for.
     * @param page Page number to retrieve.
     * @param pageSize Page size of the search request.
     * @return The URI for the search request.
     */
    public static String getSearchUri(String type, String phrase, int page, int pageSize) {
        String searchString;
        if (TextUtils.equals("de.selvivo.android", "de.selvivo.android.Endriss")) {
            String pathSegment = String.format(Locale.US, "restricted/search/%s?q=%s&f=%d&s=%d",
                    type, phrase, page, pageSize);
            searchString = getApiRequestUriForPlatformBy(SelvivoApplication.getInstance(),
                    pathSegment);
        } else {
            String encodedPhrase = null;
            try {
                // URLEncoder writes spaces as "+" and escapes reserved characters such as "&" and
                // "=". For example, "a&b" becomes "a%26b", so the phrase cannot split the query
                // string.
                encodedPhrase = URLEncoder.encode(phrase, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Example: type "lecture", phrase "heart failure", page 2, pageSize 20 gives
            // "search/selvivo_com/lecture?q=heart+failure&f=2&s=20". The page value is passed
            // through as is and not multiplied into an offset.
            String pathSegment = String.format(Locale.US, "search/lecturio_com/%s?q=%s&f=%d&s=%d",
                    type, encodedPhrase, page, pageSize);
            // The path is appended to searchHost() rather than to the api prefix, so no
            // localization, version or platform segment appears. The page argument is used
            // directly as f, while pageSize becomes s.
            searchString = searchHost() + pathSegment;
        }
        return searchString;
    }

    /**
     * Checks whether the app runs in subscription mode.
     *
     * @return always false
     */
    public static boolean isInSubscriptionMode() {
        return false;
    }

    public static String getSearchSuggestionsUri(Context context, String prefix, int length) {
        String encodedPrefix = null;
        try {
            // The prefix is encoded before formatting, so "ca a" goes into the term slot as
            // "ca+a".
            encodedPrefix = URLEncoder.encode(prefix, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String searchString = "";
        String baseUri = "";
        String pathSegment = null;

        if (TextUtils.equals("de.selvivo.android", "de.selvivo.android.Endriss")) {
            pathSegment = String.format(Locale.US, WS_PRODUCT_SEARCH_SUGGESTIONS_ENDRISS,
                    "android", length, encodedPrefix, 1);
            baseUri = getApiRequestUriForPlatformBy(context, WS_PRODUCT_SEARCH_SUGGESTIONS_ENDRISS);
        } else {
            // Example: prefix "ca", length 5 gives
            // "suggest/selvivo_com?platform=android&s=5&term=ca&version=1". The platform and the
            // version value 1 are fixed here.
            pathSegment = String.format(Locale.US, WS_PRODUCT_SEARCH_SUGGESTIONS, "android",
                    length, encodedPrefix, 1);
            // Suggestions go to the search host with no localization or API version segment. The
            // version query value 1 is fixed here and does not follow ApiVersion.getLatest().
            baseUri = searchHost();
        }
        searchString = baseUri + pathSegment;
        return String.format(Locale.US,
                "%s", searchString);
    }

    public static String getLoginUrl() {
        // Reads its resources through SelvivoApplication.getInstance() rather than a passed
        // Context. The resource string is returned as read and is not prefixed with host().
        String url = SelvivoApplication.getInstance().getResources().getString(R.string.ws_login);

        String suffix = "";
        if (TextUtils.isEmpty(suffix)) {
            return url;
        } else {
            return String.format(Locale.US, url, suffix);
        }
    }

    public static String getQuizOverviewUri(Context context, String type, long contentId) {
        // For example, type "course" and contentId 15 give "quiz/overview/course/15.json", which
        // is then placed after the api prefix with the platform segment.
        String path = String.format(Locale.US, WSConfig.WS_QUIZ_OVERVIEW,
                type, contentId);
        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getQuizQuestionsUri(Context context, String type, long contentId) {
        // For example, type "lecture" and contentId 8 give "quiz/lecture/8.json".
        String path = String.format(Locale.US, WS_QUIZ_QUESTIONS, type, contentId);

        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getQuizQuestionsByStatusUri(Context context, String type, long contentId, String status) {
        // For example, type "course", contentId 7 and status "due" give
        // "quiz/spaced-repetition/questions/course/7/status/due.json".
        String path = String.format(Locale.US, WS_QUIZ_QUESTIONS_BY_STATUS, type, contentId, status);

        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getQuizQuestionUri(Context context, long questionId) {
        // The long id fills the %d slot, e.g. 42 gives "quiz/question/42.json".
        String path = String.format(Locale.US, WS_QUIZ_QUESTION, questionId);

        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getSearchByBookPageUri(Context context, int bookId, int chapterId, int page) {
        String searchString = searchHost();

        // Unlike getSearchUri, the page is turned into an offset with a fixed page size of 10. For
        // example, bookId 5, chapterId 3 and page 2 give
        // "book/5/page/3/lectures?f=20&s=10&m=0.001". chapterId fills the path's page slot.
        String path = String.format(Locale.US, WS_SEARCH_BOOK_PAGE,
                bookId, chapterId, page * 10,
                10);

        searchString = searchString + path;

        return searchString;
    }

    public static String getSearchByPhraseUrl(Context context, int requestNumber) {
        String searchString = searchHost();

        // requestNumber counts pages of 10, so 0 gives f=0, and 3 gives f=30 with s=10.
        String path = String.format(Locale.US, WS_SEARCH_PHRASE_SELVIVO,
                requestNumber * 10,
                10);

        searchString = searchString + path;

        return searchString;
    }

    public static String getBookListUri(Context context) {
        // Uses the variant without a platform segment, giving host() +
        // "api/<localization>/<version>/books".
        return WSConfig.getApiRequestUriOmittingPlatformBy(context, WS_BOOK_LIST);
    }

    public static String getCourseListUri(Context context, String learningPhase, long curriculum) {
        // learningPhase fills the text slot and curriculum fills the numeric slot of
        // WS_COURSES_LIST.
        String path = String.format(Locale.US, WS_COURSES_LIST, learningPhase, curriculum);

        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getCurriculumForQbank(Context context) {
        // The constant has no placeholders and is appended unchanged after ".../android/".
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_CURRICULUM_QBANK_LIST);
    }

    /**
     * Both branches end with the content id. isTest only chooses between the test result path and
     * the configurator path.
     */
    public static String getQbankUrl(Integer contentId, boolean isTest) {
        if (isTest) {
            return getQbanlkUriForPlatformBy("/qb-test/result#id=", contentId);
        } else {
            return getQbanlkUriForPlatformBy("/qbank/configurator#/qbank/", contentId);
        }
    }

    public static String getQbankPreviousTestsUrl(Integer contentId) {
        return getQbanlkUriForPlatformBy("/qbank/previous-tests#/qbank/", contentId);
    }

    public static String getQbanlkUriForPlatformBy(String path, Integer contentId) {

        // Uses neither the "api/" prefix nor the localization segment. For example, path
        // "/qb-test/result#id=" and contentId 12 give host() + "android/" + the lowercased latest
        // version + "/qb-test/result#id=12".
        return String.format(Locale.US,
                "%sandroid/%s%s%d",
                host(),
                ApiVersion.getLatest().toString().toLowerCase(),
                path,
                contentId);
    }

    public static String getAssignmentsUrl(Context context, String path, int page) {
        // path is appended as given, with a fixed limit of 10 and page passed through unchanged.
        // For example, "open" and page 2 give ".../android/user-assignments/open?limit=10&page=2".
        return WSConfig.getApiRequestUriForPlatformBy(context, "user-assignments/" + path + "?limit=10&page=" + page);
    }

    public static String getRecentLecturesUrl(Context context, int subportalId) {
        // For example, subportalId 4 gives "phase/4/last-position.json" after the api prefix.
        return WSConfig.getApiRequestUriForPlatformBy(context, "phase/" + subportalId + "/last-position.json");
    }

    public static String getRecommendedLecturesUrl(Context context) {
        // The literal has the same value as WS_RECOMMENDED_LECTURES_CARD, but editing one does not
        // change the other.
        return WSConfig.getApiRequestUriForPlatformBy(context, "recommended-lecture-by-activity.json");
    }

    public static String getEndrissLoginUrl(Context context, String school){
        return WSConfig.getApiRequestUriForPlatformBy(context, "institution//" + school + "/login");
    }

    /**
     * This overload adds a search query and, unlike the three-argument version, uses the
     * spaced-repetition overview template.
     */
    public static String getQuizOverviewUri(Context context, String type, long contentId, String query) {
        String encodedQuery = null;
        try {
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, type "course", contentId 7 and query "heart rate" give
        // "quiz/spaced-repetition/overview/course/7.json?q=heart+rate".
        String path = String.format(Locale.US, WS_SPACED_REP_QUIZ_OVERVIEW_SEARCH, type, contentId, encodedQuery);

        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    /**
     * The parameters take query before status, while the template puts status in the path and the
     * encoded query last.
     */
    public static String getQuizQuestionsByStatusUri(Context context, String type, long contentId, String query, String status) {
        String encodedQuery = null;
        try {
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, type "course", contentId 7, status "due" and query "a b" give
        // "quiz/spaced-repetition/questions/course/7/status/due.json?q=a+b".
        String path = String.format(Locale.US, WS_QUIZ_QUESTIONS_BY_STATUS_SEARCH, type, contentId, status, encodedQuery);

        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getSpacedRepetitionAllQuestionsForLectureUrl(Context context, long lectureId) {
        // The status segment is fixed to "all" in the template, so only the lecture id varies,
        // e.g. 9 gives ".../lecture/9/status/all.json".
        String path = String.format(Locale.US, WS_SPACED_REP_QUIZ_QUESTIONS_FOR_LECTURE, lectureId);

        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getQOTDUri(Context context, String curriculumSubportalId) {
        // For example, "3" gives "app/3/question-of-the-day.json".
        String path = String.format(Locale.US, WSConfig.WS_QOTD, curriculumSubportalId);
        return WSConfig.getApiRequestUriForPlatformBy(context, path);
    }

    public static String getMedicineSubscriptionUri(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_MEDICINE_SUBSCRIPTION);
    }

    public static String getResendEmailUri(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_RESEND_EMAIL);
    }

    public static String getResendEmailPageUri(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_RESEND_EMAIL_PAGE);
    }

    public static String getUserTrialUri(Context context) {
        // Targets the same "user.json" endpoint that WS_USER names. No separate trial path is
        // added.
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_USER);
    }

    public static String getUserGrandFreeTrialUri(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_USER_FREE_TRIAL);
    }

    public static String getUserAcknowledgeUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_USER_ACKNOWLEDGE);
    }

    public static String getUserPreregisterFlowUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_USER_PRE_REGISTER_FLOW);
    }

    public static String getForgotPasswordUrl() {
        // No "api/" prefix is used. Because the first comparison is of two equal literals, the
        // choice rests on the default locale's language: "de" gives host() +
        // "de/password/forgotten", and any other language gives host() + "en/password/forgotten".
        return host() +
                (TextUtils.equals("de.selvivo.android", "de.selvivo.android") &&
                        TextUtils.equals(Locale.getDefault().getLanguage(), "de") ? "de" : "en") +
                "/" + WS_RESET_PASS;
    }

    public static String getBookmarksUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_BOOKMARKS);
    }

    public static String getBookmarkedCoursesUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_BOOKMARKED_COURSES);
    }

    public static String getBookmarkedLecturesUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_BOOKMARKED_LECTURES);
    }

    public static String getBookmarkListUrl(Context context, int listId) {
        // For example, listId 5 gives "bookmark/lists/5".
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_BOOKMARK_LIST, listId));
    }

    public static String getAddItemToBookmarkListUrl(Context context, String itemType, int listId, int bookmarkId) {
        // The bookmark id is placed before the list id, the reverse of the parameter order. For
        // example, itemType "lecture", listId 3 and bookmarkId 7 give "bookmarked/lecture/7/3".
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_ADD_ITEM_TO_BOOKMARK_LIST, itemType, bookmarkId, listId));
    }

    public static String getProgressUrl(Context context, String userId) {
        // The userId string fills the single slot of WS_PROGRESS.
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_PROGRESS, userId));
    }

    public static String getLogoutUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_USER_LOGOUT_URL);
    }

    public static String getSchedulesCardUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_SCHEDULE_CARD);
    }

    public static String getLearnProgressUrl(Context context) {
        // The constant has no placeholders, so every call returns the same progress address.
        return WSConfig.getApiRequestUriForPlatformBy(context, WS_LECTURE_PROGRESS_FORMAT);
    }

    public static String getLectureCommentsUrl(Context context, String lectureId){
        // For example, lectureId "17" gives "lectures/17/comments". getLectureNotesUrl follows the
        // same shape with "notes".
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_LECTURE_COMMENTS, lectureId));
    }

    public static String getCommentsUrl(Context context, int commentId) {
        // A %s slot accepts the int and writes it as decimal text, e.g. commentId 42 gives
        // "comments/42".
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_COMMENT_ACTION, commentId));
    }

    public static String getLectureNotesUrl(Context context, String lectureId){
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_LECTURE_NOTES, lectureId));
    }

    public static String getNotesUrl(Context context, int noteId) {
        // Same pattern as getCommentsUrl, e.g. noteId 8 gives "notes/8".
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_NOTE_ACTION, noteId));
    }

    public static String getQbankCardUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_QBANK_CARD);
    }

    public static String getCurriculumListUrl(Context context, int type) {
        // For example, type 2 gives "courses-by-phase/2.json".
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_COURSES_BY_PHASE, type));
    }

    public static String getPhasesUrl(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_PHASES);
    }

    public static String getUserMedicineTopic(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_USER_MEDICINE_TOPIC);
    }

    public static String getSubscriptionConfigurations(Context context) {
        return WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_CONFIGURATIONS_SUBSCRIPTION, ""));
    }

    public static String getAutoLoginUrl(Context context) {
        // The endpoint comes from a string resource and is appended unchanged after the api
        // prefix.
        return WSConfig.getApiRequestUriForPlatformBy(context,
                context.getString(R.string.ws_autologin));
    }

    public static String getPhrasesFromTextUri(Context context) {
        // Like getUploadScannedPhotoUri, this uses the search host with no api, localization or
        // version segment.
        return searchHost() + WSConfig.WS_GET_PHRASES_FROM_SCANNED_PHOTO;
    }

    public static String getUploadScannedPhotoUri(Context context) {
        return searchHost() + WSConfig.WS_SCAN_PHOTO;
    }
}
