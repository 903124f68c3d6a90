/*
 * Runs the app's REST calls off the UI thread. Each public start helper packs an action name and
 * its arguments into an Intent and queues it through JobIntentService.enqueueWork, and
 * onHandleWork reads the action back and calls the matching request method. Every request method
 * builds its URL with WSConfig, adds a Volley request to one process-wide RequestQueue and
 * returns; the result arrives later in that request's callbacks. Those callbacks parse JSON with
 * Gson or org.json, often write to the Realm database or shared preferences, and post an EventBus
 * event for the screens waiting on it. Several flows chain further requests from a callback, such
 * as photo scan to phrases to lecture search, fetched items to their progress, or a bookmark
 * change to a reload of the bookmarks. When a service instance first obtains the queue, it
 * installs a cookie manager, and the form login stores its session cookie there and in the WebView
 * cookie store.
 */
package de.selvivo.android.service.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.dao.model.bookmatcher.Phrase;
import de.selvivo.android.dao.model.bookmatcher.PhrasesPostModel;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.home.RecentLectures;
import de.selvivo.android.dao.model.home.SchedulesResponse;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsCollectionList;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.EruditeUser;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.bookmarks.events.DeleteBookmarkListEvent;
import de.selvivo.android.module.bookmarks.events.ShowBookmarkListEvent;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardResponseEvent;
import de.selvivo.android.module.home.events.ProgressResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.RecommendedLecturesCardResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardResponseEvent;
import de.selvivo.android.module.onbording.UserRegisterFlow;
import de.selvivo.android.module.qbank.CurriculumListErrorEvent;
import de.selvivo.android.module.qbank.CurriculumListResponseEvent;
import de.selvivo.android.module.qbank.model.Qotd;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.entities.SearchSuggestion;
import de.selvivo.android.service.api.events.AssignmentsResponseEvent;
import de.selvivo.android.service.api.events.AssignmetsErrorEvent;
import de.selvivo.android.service.api.events.AutoLoginEvent;
import de.selvivo.android.service.api.events.BookListErrorEvent;
import de.selvivo.android.service.api.events.BookListResponseEvent;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.LectureNotesEvent;
import de.selvivo.android.service.api.events.LectureProgressEvent;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.service.api.events.LogoutUserEvent;
import de.selvivo.android.service.api.events.OpenSubscriptionWallEvent;
import de.selvivo.android.service.api.events.OptInEvent;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsCollectionErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionsCollectionResponseEvent;
import de.selvivo.android.service.api.events.RecentLecturesErrorEvent;
import de.selvivo.android.service.api.events.RecentLecturesResponseEvent;
import de.selvivo.android.service.api.events.RecommendedLecturesErrorEvent;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.service.api.events.SearchTermSuggestionsResultEvent;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionOpenErrorEvent;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionsAllResponseEvent;
import de.selvivo.android.service.api.events.SyncOperationFinished;
import de.selvivo.android.service.api.events.TextFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.api.events.UserRegisterFlowEvent;
import de.selvivo.android.service.provider.SiCookieStore2;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This {@link ApiService} service handles collection related API requests
 * in a background thread.
 */
public class ApiService extends JobIntentService {

    public static final String TAG = ApiService.class.getSimpleName();

    /**
     * Intent extra keys shared by the start helpers and onHandleWork. A key must be read with the
     * same type it was written with, because a Bundle getter that finds another type returns its
     * default value. For example, EXTRA_SCOPE_ID is written as a long for the quiz actions but as
     * an int for the course list, recent lectures and spaced-repetition actions, and each case in
     * onHandleWork uses the matching getter.
     */
    private static final String EXTRA_SCOPE = "Scope";
    private static final String EXTRA_SCOPE_ID = "ScopeId";
    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_AUTHENTICATION_SOURCE = "AuthenticationSource";
    private static final String EXTRA_QUESTION_ID = "QuestionId";
    private static final String EXTRA_QUESTION_ID_LIST = "QuestionIdList";
    private static final String EXTRA_STATUS = "QuestionStatus";
    private static final String EXTRA_PAGE = "page_number";
    private static final String EXTRA_PHOTO = "Photo";
    private static final String EXTRA_PHRASES_RESPONSE = "PhrasesResponse";
    private static final String EXTRA_PHRASES_RESPONSE_PAGE = "PhrasesResponsePage";
    private static final String EXTRA_BOOK_ID = "BookId";
    private static final String EXTRA_BOOK_PAGE = "BookPage";
    private static final String EXTRA_BOOK_REQUEST_PAGE = "BookRequestPage";
    private static final String EXTRA_EMAIL = "Email";
    private static final String EXTRA_PASSWORD = "Password";
    private static final String EXTRA_USER_ID = "UserId";
    /**
     * Action names serve as the case labels in onHandleWork, so their values must all differ; a
     * duplicate value would not compile as a switch label. The values are only compared with each
     * other and do not have to equal the constant names, for example ACTION_GET_QOTD holds
     * ACTION_GET_QOTD_TEXT.
     */
    private static final String ACTION_GET_QUIZ_OVERVIEW = "ACTION_GET_QUIZ_OVERVIEW";
    private static final String EXTRA_SEARCH_TERM = "searchTerm";
    private static final String ACTION_GET_SR_OVERVIEW_SEARCH = "ACTION_GET_SR_OVERVIEW_SEARCH";
    private static final String EXTRA_SEARCH_TERM_SUGGESTION = "searchTermSuggestions";
    private static final String EXTRA_SEARCH_TERM_SUGGESTIONS_SIZE = "searchTermSuggestionsSize";

    /**
     * Header name that parseNetworkResponse and saveCookie look up in Volley's response header map
     * to find the cookie set by the form login.
     */
    private static final String SET_COOKIE_KEY = "Set-Cookie";

    private static final String ACTION_GET_QUIZ_QUESTIONS_COLLECTION = "ACTION_GET_QUESTIONS_COLLECTION";
    private static final String ACTION_GET_QUIZ_QUESTIONS = "ACTION_GET_QUESTIONS";
    private static final String ACTION_GET_QUIZ_QUESTIONS_SEARCH = "ACTION_GET_QUESTIONS_SEARCH";
    private static final String ACTION_GET_QUIZ_QUESTIONS_BATCH = "ACTION_GET_QUESTIONS_BATCH";
    private static final String ACTION_GET_QUIZ_QUESTION = "ACTION_GET_QUESTION";
    private static final String ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS = "ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS";
    private static final String ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES = "ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES";
    private static final String ACTION_SEARCH_FOR_PHRASES = "ACTION_SEARCH_FOR_PHRASES";
    private static final String ACTION_SEARCH_FOR_BOOK_PAGE = "ACTION_SEARCH_FOR_BOOK_PAGE";
    private static final String ACTION_GET_BOOK_LIST = "ACTION_GET_BOOK_LIST";
    private static final String ACTION_GET_COURSES_LIST = "ACTION_GET_COURSE_LIST";
    private static final String ACTION_GET_CURRICULUM_FOR_QBANK_LIST = "ACTION_GET_CURRICULUM_FOR_QBANK_LIST";
    private static final String ACTION_LOGIN = "ACTION_LOGIN";
    private static final String ACTION_LOGOUT = "ACTION_LOGOUT";
    private static final String ACTION_GET_ASSIGNMENTS = "ACTION_GET_ASSIGNMENTS";
    private static final String ACTION_GET_BOOKMARKED_COURSES = "ACTION_GET_BOOKMARKED_COURSES";
    private static final String ACTION_GET_BOOKMARKED_LECTURES = "ACTION_GET_BOOKMARKED_LECTURES";
    /**
     * Carries the int list id for ACTION_GET_BOOKMARK_LIST only; rename, delete and add-item use
     * EXTRA_BOOKMARK_LIST_ID instead. Both keys are read with getIntExtra and fall back to 0.
     */
    private static final String EXTRA_BOOKMARK_LIST = "bookmarkList";
    private static final String EXTRA_BOOKMARK_LIST_ID = "bookmarkListId";
    private static final String EXTRA_BOOKMARK_LIST_TITLE = "bookmarkListTitle";
    private static final String EXTRA_ITEM_ID = "itemId";
    /**
     * Read back with a default of true, which makes actionAddItemToBookmarkList send a POST; an
     * explicit false makes it send a DELETE.
     */
    private static final String EXTRA_ITEM_SHOULD_DELETE = "itemShouldDelete";
    private static final String EXTRA_BOOKMARK_SCOPE = "bookmarkScope";
    private static final String ACTION_ENDRISS_LOGIN = "ACTION_ENDRISS_LOGIN";
    /**
     * String lecture id used to build the comment and note URLs and to pick which lecture's notes
     * are replaced locally.
     */
    private static final String EXTRA_LECTURE_UID = "lectureUid";
    private static final String ACTION_RECENT_LECTURES = "ACTION_RECENT_LECTURES";
    private static final String ACTION_RECOMMENDED_LECTURES = "ACTION_RECOMMENDED_LECTURES";
    private static final String ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTION = "ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTIONS";
    private static final String ACTION_GET_SEARCH_SUGGESTIONS = "ACTION_GET_SEARCH_SUGGESTIONS";
    private static final String ACTION_GET_QOTD = "ACTION_GET_QOTD_TEXT";
    private static final String ACTION_RESEND_EMAIL = "resendEmailAddress";
    private static final String ACTION_MEDICINE_SUBSCRIPTION = "checkMedicineSubscriptionStatus";
    private static final String ACTION_USER_TRIAL = "checkUserTrialStatus";
    private static final String ACTION_PUT_USER_OPTIN = "ACTION_PUT_USER_OPTIN";
    private static final String ACTION_SEND_LEARN_PROGRESS = "ACTION_SEND_LEARN_PROGRESS";
    /**
     * Id of a stored LearnProgress row; sendLearnProgress looks the row up by this id twice, once
     * to build the form fields and once to delete it after a successful upload.
     */
    private static final String EXTRA_LEARN_PROGRESS = "learnProgress";
    private static final String ACTION_ADD_COMMENT = "ACTION_ADD_COMMENT";
    /**
     * Holds a String local comment id for the add and edit actions but an int server id for the
     * delete action. onHandleWork reads it with getStringExtra or getIntExtra to match, so any new
     * caller must keep the same type per action or the handler receives null or 0.
     */
    private static final String EXTRA_COMMENT = "lectureComment";
    private static final String ACTION_DELETE_COMMENT = "ACTION_DELETE_COMMENT";
    private static final String ACTION_EDIT_COMMENT = "ACTION_EDIT_COMMENT";
    private static final String ACTION_GET_BOOKMARKS = "ACTION_GET_BOOKMARKS";
    private static final String ACTION_ADD_BOOKMARK_LIST = "ACTION_ADD_BOOKMARK_LIST";
    private static final String ACTION_RENAME_BOOKMARK_LIST = "ACTION_RENAME_BOOKMARK_LIST";
    private static final String ACTION_DELETE_BOOKMARK_LIST = "ACTION_DELETE_BOOKMARK_LIST";
    private static final String ACTION_ADD_ITEM_TO_BOOKMARK_LIST = "ACTION_ADD_ITEM_TO_BOOKMARK_LIST";
    /**
     * JSON text of a new comment's content; addComment parses it into the request body, and text
     * that is not valid JSON leaves the body null.
     */
    private static final String EXTRA_COMMENT_JSON = "lectureCommentJson";
    private static final String ACTION_SCHEDULES_CARD = "ACTION_SCHEDULES_CARD";
    private static final String ACTION_GET_PROGRESS = "ACTION_GET_PROGRESS";
    /**
     * Carries the id list for ACTION_GET_PROGRESS; it travels as a Serializable, so the list
     * passed to startGetProgressAction must be a serializable implementation.
     */
    private static final String EXTRA_ITEMS = "items";
    private static final String ACTION_QBANK = "ACTION_QBANK_CARD";
    private static final String ACTION_CURRICULUM_LIST = "ACTION_CURRICULUM_LIST";
    private static final String EXTRA_PARAMS = "Params";
    private static final String ACTION_AUTO_LOGIN = "ACTION_AUTO_LOGIN";
    private static final String EXTRA_PARENT_ID = "parentId";
    private static final String ACTION_GET_USER_MEDICINE_TOPIC = "ACTION_GET_USER_MEDICINE_TOPIC";
    private static final String ACTION_SUBSCRIPTION_CONFIGURATIONS = "ACTION_SUBSCRIPTION_CONFIGURATIONS";
    private static final String ACTION_GET_PHASES = "ACTION_GET_PHASES";
    /**
     * Same split as EXTRA_COMMENT: a String local note id for add and edit, an int server id for
     * delete.
     */
    private static final String EXTRA_NOTE = "lectureNote";
    private static final String ACTION_ADD_NOTE = "ACTION_ADD_NOTE";
    private static final String ACTION_EDIT_NOTE = "ACTION_EDIT_NOTE";
    private static final String ACTION_DELETE_NOTE = "ACTION_DELETE_NOTE";
    private static final String EXTRA_NOTE_JSON = "lectureNoteJson";
    private static final String ACTION_GET_LECTURE_NOTES = "ACTION_GET_LECTURE_NOTES";
    private static final String ACTION_USER_ONBORDING_FLOW = "getUserOnbordingFlow";
    private static final String ACTION_GET_BOOKMARK_LIST = "ACTION_GET_BOOKMARK_LIST";
    private static final String ACTION_START_USER_FREE_TRIAL = "startUserFreeTrial";

    /**
     * Filled by the component injection in onCreate; actionUserTrial reads the logged-in user from
     * it to build a per-user preference key.
     */
    @Inject
    SelvivoApplication application;

    /**
     * This instance's handle to the shared queue, set on first use by getRequestQueue. While it is
     * null, this instance has not yet created its cookie manager.
     */
    private RequestQueue requestQueue;
    /**
     * Injected in onCreate. Callbacks write the user id, question of the day, subscription, trial
     * and topic settings here, and getQOTD and getCurriculumContent read back from it.
     */
    @Inject
    AppSharedPreferences preferences;
    /**
     * Created together with requestQueue in getRequestQueue. saveCookie reads its cookie store, so
     * a request must have gone through getRequestQueue before a response reaches saveCookie; the
     * form login meets this because it adds its own request that way.
     */
    private CookieManager cmrCookieManager;


    /**
     * Queues the scoped quiz overview. scopeId is written as a long and read back with
     * getLongExtra, and the resulting QuizOverviewResponseEvent carries the same scope and id
     * given here.
     */
    public static void startActionGetQuizOverview(Context context, String scope, long scopeId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        intent.setAction(ACTION_GET_QUIZ_OVERVIEW);
        startService(context, intent);
    }

    /**
     * Despite sharing the name of the scoped overload, this one queues the spaced-repetition
     * overview for a search term; its response event reports scope search with id 0.
     */
    public static void startActionGetQuizOverview(Context context, String searchTerm) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        intent.setAction(ACTION_GET_SR_OVERVIEW_SEARCH);
        startService(context, intent);
    }

    /**
     * Queues the grouped question collection rather than a status filter; the answer is
     * QuizQuestionsCollectionResponseEvent or QuizQuestionsCollectionErrorEvent.
     */
    public static void startActionGetQuizQuestions(Context context, String scope, long scopeId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUIZ_QUESTIONS_COLLECTION);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, intent);
    }

    /**
     * Queues questions of one status inside a course or lecture scope; the id is a long, like the
     * other quiz actions.
     */
    public static void startActionGetQuizQuestionsByStatus(Context context, String scope, long scopeId, String status) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUIZ_QUESTIONS);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        intent.putExtra(EXTRA_STATUS, status);
        startService(context, intent);
    }

    /**
     * Search-term variant of the status query; it has no scope id because getQuizQuestionsByStatus
     * fixes the scope to search with id 0.
     */
    public static void startActionGetQuizQuestionsByStatus(Context context, String searchTerm, String status) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUIZ_QUESTIONS_SEARCH);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        startService(context, intent);
    }

    /**
     * Queues a single question; a missing id is read back as 0.
     */
    public static void startActionGetQuizQuestion(Context context, long questionId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUIZ_QUESTION);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        startService(context, intent);
    }

    public static void startActionGetQuizQuestionBatch(Context context, QuizQuestionsList questionList) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUIZ_QUESTIONS_BATCH);
        intent.putExtra(EXTRA_QUESTION_ID_LIST, questionList);
        startService(context, intent);
    }

    /**
     * Queues a quiz restart. The status is not used by the restart POST itself; it is passed on to
     * the question request made after the restart succeeds.
     */
    public static void startActionRestartQuizAndGetOverview(Context context, String scope, long scopeId, String status) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        intent.putExtra(EXTRA_STATUS, status);
        startService(context, intent);
    }

    /**
     * The Uri travels as its string form and is turned back into a Uri with Uri.parse in
     * onHandleWork; a null uri throws NullPointerException here, before anything is queued.
     */
    public static void startActionUploadScannedPhotoAndGetPhrases(Context context, Uri uri) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES);
        intent.putExtra(EXTRA_PHOTO, uri.toString());
        startService(context, intent);
    }

    /**
     * The response is read back with getSerializableExtra and cast to PhrasesResponse, so it must
     * be Serializable. The page is the result page; getPhrasesTheScanResponse starts with page 0.
     */
    public static void startActionGetLecturesFromPhrases(Context context, PhrasesResponse response, int page) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SEARCH_FOR_PHRASES);
        intent.putExtra(EXTRA_PHRASES_RESPONSE, response);
        intent.putExtra(EXTRA_PHRASES_RESPONSE_PAGE, page);
        startService(context, intent);
    }

    /**
     * bookId is read back with a default of 1 and both page values with a default of 0 when an
     * extra is missing.
     */
    public static void startActionGetLecturesFromBookPage(Context context, int bookId, int bookPage, int page) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SEARCH_FOR_BOOK_PAGE);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_BOOK_PAGE, bookPage);
        intent.putExtra(EXTRA_BOOK_REQUEST_PAGE, page);
        startService(context, intent);
    }

    public static void startActionGetBookList(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOK_LIST);
        startService(context, intent);
    }

    /**
     * onHandleWork drops this work silently when scope is null, so no course event follows in that
     * case.
     */
    public static void startActionGetCoursesList(Context context, String scope, int scopeId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_COURSES_LIST);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, intent);
    }

    /**
     * Queues the Qbank curriculum list; the answer is CurriculumListResponseEvent or
     * CurriculumListErrorEvent.
     */
    public static void startActionGetCurriculumListForQbank(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_CURRICULUM_FOR_QBANK_LIST);
        startService(context, intent);
    }

    /**
     * Queues the JSON login. Email and password travel as plain Intent extras and are sent as a
     * JSON body by login(String, String); the outcome arrives as LoginEvent.
     */
    public static void startActionLogin(Context context, String email, String password) {
        Map postParamsMap = new HashMap<String, String>();
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_LOGIN);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_PASSWORD, password);
        startService(context, intent);
    }

    /**
     * Queues the logout; LogoutUserEvent is posted whether or not the server call succeeds.
     */
    public static void startActionLogout(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_LOGOUT);
        startService(context, intent);
    }

    /**
     * Shortcut for the first page. Page 1 makes getAssignments flag the event as not being a
     * show-more page.
     */
    public static void startActionGetAssignments(Context context, String userId) {
        startActionGetAssignments(context, userId, 1);
    }

    /**
     * The page number is read back with a default of 1, so a missing page also counts as the first
     * page.
     */
    public static void startActionGetAssignments(Context context, String userId, int page) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_ASSIGNMENTS);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_PAGE, page);
        startService(context, intent);
    }

    /**
     * Reloads all bookmark lists; actionAddBookmarkList and actionDeleteBookmarkList also end by
     * calling this refresh.
     */
    public static void startActionGetBookmarks(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOKMARKS);
        startService(context, intent);
    }

    public static void startActionGetBookmarkedLectures(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOKMARKED_LECTURES);
        startService(context, intent);
    }

    public static void startActionGetBookmarkedCourses(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOKMARKED_COURSES);
        startService(context, intent);
    }

    /**
     * The parameter order here differs from actionAddItemToBookmarkList(scope, shouldDelete,
     * listId, itemId). The extras are matched by key, so only the values matter. lectureId is
     * stored as EXTRA_ITEM_ID for whichever item kind the scope names.
     */
    public static void startActionAddItemToBookmarkList(Context context, boolean shouldDelete, String scope, int bookmarkListId, int lectureId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_ADD_ITEM_TO_BOOKMARK_LIST);
        intent.putExtra(EXTRA_BOOKMARK_LIST_ID, bookmarkListId);
        intent.putExtra(EXTRA_ITEM_ID, lectureId);
        intent.putExtra(EXTRA_ITEM_SHOULD_DELETE, shouldDelete);
        intent.putExtra(EXTRA_BOOKMARK_SCOPE, scope);
        startService(context, intent);
    }

    /**
     * Uses EXTRA_BOOKMARK_LIST, not EXTRA_BOOKMARK_LIST_ID; onHandleWork reads the same key for
     * this action only.
     */
    public static void startActionGetBookmarkList(Context context, int bookmarkListId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST, bookmarkListId);
        intent.setAction(ACTION_GET_BOOKMARK_LIST);
        startService(context, intent);
    }

    /**
     * The title is sent as the title field of a PUT body, and the server's updated list is merged
     * into Realm.
     */
    public static void startActionRenameBookmarkList(Context context, int bookmarkListId, String title) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST_ID, bookmarkListId);
        intent.putExtra(EXTRA_BOOKMARK_LIST_TITLE, title);
        intent.setAction(ACTION_RENAME_BOOKMARK_LIST);
        startService(context, intent);
    }

    public static void startActionAddBookmarkList(Context context, String title) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST_TITLE, title);
        intent.setAction(ACTION_ADD_BOOKMARK_LIST);
        startService(context, intent);
    }

    /**
     * The reply to the delete is posted in DeleteBookmarkListEvent and is followed by a full
     * bookmark reload.
     */
    public static void startActionDeleteBookmarkList(Context context, int bookmarkListId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST_ID, bookmarkListId);
        intent.setAction(ACTION_DELETE_BOOKMARK_LIST);
        startService(context, intent);
    }

    /**
     * scopeId is the phase id, written as an int and read back with a default of 0.
     */
    public static void startActionGetRecentLectures(Context context, int scopeId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_RECENT_LECTURES);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, intent);
    }

    public static void startActionGetRecommendedLectures(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_RECOMMENDED_LECTURES);
        startService(context, intent);
    }

    public static void startActionGetQotd(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QOTD);
        startService(context, intent);
    }

    /**
     * The SSO token is placed in the GET URL by WSConfig rather than in a request body.
     */
    public static void startActionSSOLogin(Context context, String token) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_ENDRISS_LOGIN);
        intent.putExtra(EXTRA_TOKEN, token);
        startService(context, intent);
    }

    /**
     * The lecture id is written as an int, read back with a default of -1 and widened to long by
     * getSpacedRepAllQuestionsLecture.
     */
    public static void startActionGetSpacedRepQuestionsForLecture(Context context, int scopeId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTION);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, intent);
    }

    /**
     * size limits the number of suggestions in the URL and falls back to 10 when the extra is
     * missing.
     */
    public static void startActionGetSearchTermSuggestions(Context context, String term, int size) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_SEARCH_SUGGESTIONS);
        intent.putExtra(EXTRA_SEARCH_TERM_SUGGESTION, term);
        intent.putExtra(EXTRA_SEARCH_TERM_SUGGESTIONS_SIZE, size);
        startService(context, intent);
    }

    /**
     * The email is sent Base64-encoded by resendEmail, and ResendEmailEvent is posted on success
     * and on failure alike.
     */
    public static void startActionResendEmail(Context context, String email) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_RESEND_EMAIL);
        intent.putExtra(EXTRA_EMAIL, email);
        startService(context, intent);
    }

    /**
     * Queues the subscription check that answers with OpenSubscriptionWallEvent.
     */
    public static void startActionMedicineSubscription(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_MEDICINE_SUBSCRIPTION);
        startService(context, intent);
    }

    public static void startActionUserTrial(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_USER_TRIAL);
        // enqueueWork can throw IllegalStateException when the app may not start the service from
        // the background. In that case the catch posts UserActiveMedicineSubscriptionEvent
        // directly, so listeners waiting for the trial status still receive that event although no
        // request was made.
        try {
            startService(context, intent);
        } catch (IllegalStateException e) {
            Log.w(TAG, "Not allowed to start service Intent in background", e);
            EventBus.getDefault().post(new UserActiveMedicineSubscriptionEvent());
        }
    }

    /**
     * After the grant request succeeds, the trial status is requested again through
     * actionUserTrial.
     */
    public static void startActionGrantUserFreeTrial(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_START_USER_FREE_TRIAL);
        startService(context, intent);
    }

    /**
     * Queues an empty PUT; OptInEvent is posted only if it succeeds.
     */
    public static void startActionUserOptIn(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_PUT_USER_OPTIN);
        startService(context, intent);
    }

    public static void startActionUserOnbording(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_USER_ONBORDING_FLOW);
        startService(context, intent);
    }

    public static void startActionGetSchedulesCard(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SCHEDULES_CARD);
        startService(context, intent);
    }

    /**
     * Queues the upload of one stored learn progress row identified by id; the row is deleted
     * locally only after the server accepts it.
     */
    public static void startLearnProgressAction(Context context, String id) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SEND_LEARN_PROGRESS);
        intent.putExtra(EXTRA_LEARN_PROGRESS, id);
        startService(context, intent);
    }

    /**
     * commentId is the local id whose record is replaced by the server's reply, commentContentJson
     * is the body, and lectureId selects the URL.
     */
    public static void startAddCommentAction(Context context, String commentId, String commentContentJson, String lectureId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_ADD_COMMENT);
        intent.putExtra(EXTRA_COMMENT, commentId);
        intent.putExtra(EXTRA_COMMENT_JSON, commentContentJson);
        intent.putExtra(EXTRA_LECTURE_UID, lectureId);
        startService(context, intent);
    }

    /**
     * The id here is the int server id, written as an int under EXTRA_COMMENT and read back with
     * getIntExtra.
     */
    public static void startDeleteCommentAction(Context context, int id) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_DELETE_COMMENT);
        intent.putExtra(EXTRA_COMMENT, id);
        startService(context, intent);
    }

    /**
     * The id here is the String local id; editComment reads the stored comment to find the server
     * id and the content.
     */
    public static void startEditCommentAction(Context context, String id) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_EDIT_COMMENT);
        intent.putExtra(EXTRA_COMMENT, id);
        startService(context, intent);
    }

    /**
     * Same arguments as the comment variant, for notes.
     */
    public static void startAddNoteAction(Context context, String noteId, String noteJson, String lectureId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_ADD_NOTE);
        intent.putExtra(EXTRA_NOTE, noteId);
        intent.putExtra(EXTRA_NOTE_JSON, noteJson);
        intent.putExtra(EXTRA_LECTURE_UID, lectureId);
        startService(context, intent);
    }

    /**
     * All start helpers go through here. enqueueWork with job id 0 queues the Intent, and
     * JobIntentService then calls onHandleWork on its background thread, one work item at a time.
     * JobIntentService requires the same job id for every enqueue of one service class, which
     * keeping it in this single place ensures.
     */
    private static void startService(Context context, Intent intent) {
        ApiService.enqueueWork(context, ApiService.class, 0, intent);
    }

    /**
     * The id is the int server id and is read back with getIntExtra.
     */
    public static void startDeleteNoteAction(Context context, int id) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_DELETE_NOTE);
        intent.putExtra(EXTRA_NOTE, id);
        startService(context, intent);
    }

    /**
     * The id is the String local id, as in startEditCommentAction.
     */
    public static void startEditNoteAction(Context context, String id) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_EDIT_NOTE);
        intent.putExtra(EXTRA_NOTE, id);
        startService(context, intent);
    }

    /**
     * Queues the Qbank card request, answered by QbankCardResponseEvent or
     * QbankCardErrorResponseEvent.
     */
    public static void startActionQbank(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_QBANK);
        startService(context, intent);
    }

    /**
     * The curriculum card request reads the mission id that getUserMedicineTopic stores, so it
     * depends on that request having completed at some point earlier.
     */
    public static void startActionCurriculumContent(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_CURRICULUM_LIST);
        startService(context, intent);
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list such as
     * ArrayList; any other list throws ClassCastException here. The scope must be course or
     * lecture, because getProgress treats every non-course scope as lectures.
     */
    public static void startGetProgressAction(Context context, List<String> ids, String scope) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_PROGRESS);
        intent.putExtra(EXTRA_ITEMS, (Serializable) ids);
        intent.putExtra(EXTRA_SCOPE, scope);
        startService(context, intent);
    }

    /**
     * Queues the topic request that stores the selected mission and Qbank curriculum id in
     * preferences.
     */
    public static void startUserMedicineTopicAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_USER_MEDICINE_TOPIC);
        startService(context, intent);
    }

    /**
     * Queues the request that copies subscription prices and id mappings into preferences.
     */
    public static void startSubscriptionConfigurationsAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SUBSCRIPTION_CONFIGURATIONS);
        startService(context, intent);
    }

    /**
     * Queues the phase tree load that writes phases into Realm and posts PhasesEvent.
     */
    public static void startPhasesAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_PHASES);
        startService(context, intent);
    }

    /**
     * Queues the session check whose outcome arrives as AutoLoginEvent.
     */
    public static void startAutoLoginAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_AUTO_LOGIN);
        startService(context, intent);
    }

    /**
     * Queues the notes load for one lecture; LectureNotesEvent follows once the notes are stored.
     */
    public static void startLectureNotesAction(Context context, String lectureId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_LECTURE_NOTES);
        intent.putExtra(EXTRA_LECTURE_UID, lectureId);
        startService(context, intent);
    }

    /**
     * Maps each Item to its Course in the same order, so n items give a list of n entries. An
     * empty list gives an empty list, and a null list throws NullPointerException. It is used
     * where course items from a response must become Course objects for Realm.
     */
    public static List<Course> convertToCourses(List<Item> allItems) {
        List<Course> courses = new ArrayList<>();
        for (Item item : allItems) {
            courses.add(item.getCourse());
        }

        return courses;
    }

    /**
     * Same one-to-one mapping as convertToCourses, taking each Item's Lecture in order.
     */
    public static List<Lecture> convertToLectures(List<Item> courseItems) {
        List<Lecture> lectures = new ArrayList<>();
        for (Item item : courseItems) {
            lectures.add(item.getLecture());
        }
        return lectures;
    }

    /**
     * Builds a form-encoded string. Keys and values are URL-encoded as UTF-8 and joined with & in
     * the map's iteration order, and a null value is written as the literal text null. Example: an
     * entry q with value a b followed by an entry n with a null value gives q=a+b&n=null, because
     * URLEncoder writes a space as +.
     */
    public static String getPostDataString(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag keeps a leading & out of the result: the first pair is written bare and
            // every later pair gets an & in front.
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue().toString(), "UTF-8") : "null");
        }

        return result.toString();
    }

    @Override
    public void onCreate() {
        // Injection must run here, before any work is handled, because the request callbacks read
        // preferences and application.
        super.onCreate();
        ((SelvivoApplication) getApplication()).component().inject(this);
    }

    private RequestQueue getRequestQueue() {
        // Lazily sets up cookies for this instance. A cookie store from SiCookieStore2 is wrapped
        // in a CookieManager that accepts all cookies and installed as the default CookieHandler,
        // which HttpURLConnection consults for request and response cookies. Only then is the
        // process-wide queue fetched. Each new service instance repeats this once, replacing the
        // default handler with a fresh manager over a new store object.
        if (requestQueue == null) {
            CookieStore cookieStore = new SiCookieStore2(SelvivoApplication.getInstance());
            cmrCookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(cmrCookieManager);
            requestQueue = getSharedRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Process-wide queue shared by every ApiService instance, so requests queued by earlier work
     * items keep running after the instance that queued them is gone.
     */
    private static RequestQueue sharedRequestQueue;

    /**
     * Synchronized so that two threads asking at the same moment still end up with one queue;
     * Volley.newRequestQueue also starts the queue's dispatcher threads.
     */
    private static synchronized RequestQueue getSharedRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context);
        }
        return sharedRequestQueue;
    }

    @SuppressWarnings({"unused","ResultOfMethodCallIgnored"})
    @Override
    protected void onHandleWork(Intent intent) {
        // Runs on JobIntentService's background thread and only chooses which request to queue.
        // Each branch returns once its Volley request has been added, and the reply is handled
        // later by that request's callbacks, not inside this work item. A null Intent or a null
        // action is ignored, and an action not listed below throws RuntimeException.
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case ACTION_GET_QUIZ_OVERVIEW:
                        String scope = intent.getStringExtra(EXTRA_SCOPE);
                        // 0 is used when the extra is missing or was written with a type other
                        // than long.
                        long scopeId = intent.getLongExtra(EXTRA_SCOPE_ID, 0);
                        getQuizOverview(scope, scopeId);
                        break;
                    case ACTION_GET_QUIZ_QUESTION:
                        // A missing question id is read as 0 and requested as such.
                        getQuizQuestion(intent.getLongExtra(EXTRA_QUESTION_ID, 0));
                        break;
                    case ACTION_GET_QUIZ_QUESTIONS:
                        getQuizQuestionsByStatus(intent.getStringExtra(EXTRA_SCOPE),
                                intent.getLongExtra(EXTRA_SCOPE_ID, 0),
                                intent.getStringExtra(EXTRA_STATUS));
                        break;
                    case ACTION_GET_QUIZ_QUESTIONS_SEARCH:
                        // The search term and status arrive here; the scope is not an extra
                        // because the called overload fixes it to search.
                        getQuizQuestionsByStatus(intent.getStringExtra(EXTRA_SEARCH_TERM),
                                intent.getStringExtra(EXTRA_STATUS));
                        break;
                    case ACTION_GET_QUIZ_QUESTIONS_COLLECTION:
                        getQuizQuestionsCollection(intent.getStringExtra(EXTRA_SCOPE),
                                intent.getLongExtra(EXTRA_SCOPE_ID, 0));
                        break;
                    case ACTION_GET_QUIZ_QUESTIONS_BATCH:
                        break;
                    case ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS:
                        restartQuizAndGetQuestions(intent.getStringExtra(EXTRA_SCOPE),
                                intent.getLongExtra(EXTRA_SCOPE_ID, 0),
                                intent.getStringExtra(EXTRA_STATUS));
                        break;
                    case ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES:
                        getPhrasesFromScannedPhoto(Uri.parse(intent.getStringExtra(EXTRA_PHOTO)));
                        break;
                    case ACTION_SEARCH_FOR_PHRASES:
                        // The cast relies on the extra having been written by
                        // startActionGetLecturesFromPhrases; the page defaults to 0.
                        getSearchResultsFromPhrases((PhrasesResponse)intent.getSerializableExtra(EXTRA_PHRASES_RESPONSE),
                                intent.getIntExtra(EXTRA_PHRASES_RESPONSE_PAGE, 0));
                        break;
                    case ACTION_SEARCH_FOR_BOOK_PAGE:
                        // The book id defaults to 1, while the book page and result page default
                        // to 0.
                        getSearchResultsFromBookPage(intent.getIntExtra(EXTRA_BOOK_ID, 1),
                                intent.getIntExtra(EXTRA_BOOK_PAGE, 0),
                                intent.getIntExtra(EXTRA_BOOK_REQUEST_PAGE, 0));
                        break;
                    case ACTION_GET_BOOK_LIST:
                        getBookList();
                        break;
                    case ACTION_GET_COURSES_LIST:
                        String courseScope = intent.getStringExtra(EXTRA_SCOPE);
                        int courseScopeId = intent.getIntExtra(EXTRA_SCOPE_ID, 0);
                        // A null scope skips the request entirely, so no CourseListResponseEvent
                        // or CourseListErrorEvent follows.
                        if (courseScope != null) {
                            getCourseList(courseScope, courseScopeId);
                        }
                        break;
                    case ACTION_GET_CURRICULUM_FOR_QBANK_LIST:
                        getCurriculumList();
                        break;
                    case ACTION_LOGIN:
                        login(intent.getStringExtra(EXTRA_EMAIL),
                                intent.getStringExtra(EXTRA_PASSWORD));
                        break;
                    case ACTION_LOGOUT:
                        logout();
                        break;
                    case ACTION_GET_ASSIGNMENTS:
                        // A missing page defaults to 1, which getAssignments treats as a fresh
                        // first page.
                        getAssignments(intent.getStringExtra(EXTRA_USER_ID),
                                intent.getIntExtra(EXTRA_PAGE, 1));
                        break;
                    case ACTION_ENDRISS_LOGIN:
                        loginEndriss(intent.getStringExtra(EXTRA_TOKEN));
                        break;
                    case ACTION_RECENT_LECTURES:
                        getRecentLectures(intent.getIntExtra(EXTRA_SCOPE_ID, 0));
                        break;
                    case ACTION_RECOMMENDED_LECTURES:
                        getRecommendedLectures();
                        break;
                    case ACTION_GET_SR_OVERVIEW_SEARCH:
                        getSpacedRepQuizOverviewSearch(intent.getStringExtra(EXTRA_SEARCH_TERM));
                        break;
                    case ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTION:
                        // The int extra defaults to -1 and is widened to the long parameter.
                        getSpacedRepAllQuestionsLecture(intent.getIntExtra(EXTRA_SCOPE_ID, -1));
                        break;
                    case ACTION_GET_QOTD:
                        getQOTD();
                        break;
                    case ACTION_GET_SEARCH_SUGGESTIONS:
                        getSearchTermSuggestions(intent.getStringExtra(EXTRA_SEARCH_TERM_SUGGESTION),
                                intent.getIntExtra(EXTRA_SEARCH_TERM_SUGGESTIONS_SIZE, 10));
                        break;
                    case ACTION_RESEND_EMAIL:
                        resendEmail(intent.getStringExtra(EXTRA_EMAIL));
                        break;
                    case ACTION_MEDICINE_SUBSCRIPTION:
                        actionHasUserSubscription();
                        break;
                    case ACTION_USER_TRIAL:
                        actionUserTrial();
                        break;
                    case ACTION_START_USER_FREE_TRIAL:
                        actionGrandUserFreeTrial();
                        break;
                    case ACTION_PUT_USER_OPTIN:
                        userOptIn();
                        break;
                    case ACTION_USER_ONBORDING_FLOW:
                        actionGetOnbordingFlow();
                        break;
                    case ACTION_GET_BOOKMARKS:
                        actionGetBookmarks();
                        break;
                    case ACTION_GET_BOOKMARKED_COURSES:
                        actionGetBookmarkedCourses();
                        break;
                    case ACTION_GET_BOOKMARKED_LECTURES:
                        actionGetBookmarkedLectures();
                        break;
                    case ACTION_GET_BOOKMARK_LIST:
                        actionGetBookmarkList(intent.getIntExtra(EXTRA_BOOKMARK_LIST, 0));
                        break;
                    case ACTION_RENAME_BOOKMARK_LIST:
                        actionRenameBookmarkList(intent.getIntExtra(EXTRA_BOOKMARK_LIST_ID, 0),
                                intent.getStringExtra(EXTRA_BOOKMARK_LIST_TITLE));
                        break;
                    case ACTION_ADD_BOOKMARK_LIST:
                        actionAddBookmarkList(intent.getStringExtra(EXTRA_BOOKMARK_LIST_TITLE));
                        break;
                    case ACTION_DELETE_BOOKMARK_LIST:
                        actionDeleteBookmarkList(intent.getIntExtra(EXTRA_BOOKMARK_LIST_ID, 0));
                        break;
                    case ACTION_ADD_ITEM_TO_BOOKMARK_LIST:
                        int itemId = intent.getIntExtra(EXTRA_ITEM_ID, 0);
                        int bookmarkListId = intent.getIntExtra(EXTRA_BOOKMARK_LIST_ID, 0);
                        // EXTRA_ITEM_SHOULD_DELETE is read with a default of true, which
                        // actionAddItemToBookmarkList turns into a POST.
                        actionAddItemToBookmarkList(intent.getStringExtra(EXTRA_BOOKMARK_SCOPE),
                                intent.getBooleanExtra(EXTRA_ITEM_SHOULD_DELETE, true),
                                bookmarkListId, itemId);
                        break;
                    case ACTION_SCHEDULES_CARD:
                        getSchedules();
                        break;
                    case ACTION_QBANK:
                        getQbankTests();
                        break;
                    case ACTION_CURRICULUM_LIST:
                        getCurriculumContent();
                        break;
                    case ACTION_GET_PROGRESS:
                        // Unchecked cast back to the list given to startGetProgressAction; its
                        // strings are matched against the keys of the progress reply.
                        getProgress((List<String>) intent.getSerializableExtra(EXTRA_ITEMS),
                                intent.getStringExtra(EXTRA_SCOPE));
                        break;
                    case ACTION_GET_PHASES:
                        getPhases();
                        break;
                    case ACTION_SEND_LEARN_PROGRESS:
                        sendLearnProgress(intent.getStringExtra(EXTRA_LEARN_PROGRESS));
                        break;
                    case ACTION_ADD_COMMENT:
                        addComment(intent.getStringExtra(EXTRA_COMMENT),
                                intent.getStringExtra(EXTRA_COMMENT_JSON),
                                intent.getStringExtra(EXTRA_LECTURE_UID));
                        break;
                    case ACTION_EDIT_COMMENT:
                        // Edit reads EXTRA_COMMENT as a String local id, while delete below reads
                        // the same key as an int server id.
                        editComment(intent.getStringExtra(EXTRA_COMMENT));
                        break;
                    case ACTION_DELETE_COMMENT:
                        // A missing or String-typed value is read as 0 by getIntExtra.
                        deleteComment(intent.getIntExtra(EXTRA_COMMENT, 0));
                        break;
                    case ACTION_ADD_NOTE:
                        addNote(intent.getStringExtra(EXTRA_NOTE),
                                intent.getStringExtra(EXTRA_NOTE_JSON),
                                intent.getStringExtra(EXTRA_LECTURE_UID));
                        break;
                    case ACTION_EDIT_NOTE:
                        editNote(intent.getStringExtra(EXTRA_NOTE));
                        break;
                    case ACTION_DELETE_NOTE:
                        deleteNote(intent.getIntExtra(EXTRA_NOTE, 0));
                        break;
                    case ACTION_GET_USER_MEDICINE_TOPIC:
                        getUserMedicineTopic();
                        break;
                    case ACTION_SUBSCRIPTION_CONFIGURATIONS:
                        getSubscriptionsConfigurations();
                        break;
                    case ACTION_AUTO_LOGIN:
                        autoLogin();
                        break;
                    case ACTION_GET_LECTURE_NOTES:
                        getLectureNotes(intent.getStringExtra(EXTRA_LECTURE_UID));
                        break;
                    default:
                        // Reaching this branch means an Intent was built without one of the start
                        // helpers; the exception is thrown on the work thread instead of the work
                        // being dropped silently.
                        throw new RuntimeException("Unsupported action sent to ApiService. " +
                                "Please start this service with one of the startService methods");
                }
            }
        }
    }

    /**
     * Call REST API to get the Quiz overview
     *
     * @param scope - {@link String} scopes can be : course(course id), lecture(lecture id)
     * @param scopeId - long scope id, depends on the scope from above
     */
    public void getQuizOverview(String scope, long scopeId) {
        // Fetches the overview for one course or lecture scope. The success callback parses it
        // with a default Gson and posts QuizOverviewResponseEvent tagged with the same scope and
        // id, so a listener can tell which scope the answer belongs to. Any Volley error posts
        // QuizOverviewErrorEvent instead. Caching is left on, so Volley may answer from its cache.
        Log.d(TAG, "requesting GET quiz overview with params : " + scope + ", id =" + scopeId);
        // The same URL builder serves restartQuizAndGetQuestions, where a POST to it restarts the
        // quiz, and getSpacedRepQuizOverviewSearch, which passes an extra search term.
        String url = WSConfig.getQuizOverviewUri(getApplicationContext(), scope, scopeId);
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        AuthRequest jsObjRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // parse the response
            QuizOverview quizOverview = new Gson().fromJson(response.toString(), QuizOverview.class);

            // send overview response event
            EventBus.getDefault().post(new QuizOverviewResponseEvent(quizOverview, scope, scopeId));

            Log.d(TAG, "Successfully received Quiz overview response : " + quizOverview.toString());
        }, error -> {
            // The error event carries no detail; the Volley error is only written to the log.
            EventBus.getDefault().post(new QuizOverviewErrorEvent());
            Log.d(TAG, "Error receiving Quiz overview response : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * The restart is a POST to the overview URI; the question load for the given status is started
     * only from the success callback, so the questions are read after the server has reset the
     * quiz. A failed restart posts QuizQuestionsByStatusErrorEvent, the same event a failed
     * question load posts, so one listener covers both steps.
     */
    public void restartQuizAndGetQuestions(String scope, long scopeId, String status) {
        Log.d(TAG, "requesting PUT restart quiz with params : " + scope + ", id =" + scopeId);
        String url = WSConfig.getQuizOverviewUri(getApplicationContext(), scope, scopeId);
        Log.d(TAG, "API url : " + url);
        // Make POST request to using Volley with auth headers calling the API uri
        AuthRequest jsObjRequest = new AuthRequest(Request.Method.POST, url, null, response -> {
            // load the questions after the quiz was restarted
            getQuizQuestionsByStatus(scope, scopeId, status);
            Log.d(TAG, "Successfully restarted the quiz");
        }, error -> {
            EventBus.getDefault().post(new QuizQuestionsByStatusErrorEvent());
            Log.d(TAG, "Error restarting the quiz : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        jsObjRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Call REST API to get the Quiz questions for a specific scope
     *
     * @param scope - {@link String} scopes can be : course(course id), lecture(lecture id)
     * @param scopeId - long scope id, depends on the scope from above
     * @param status - correct or wrong type
     */

    public void getQuizQuestionsByStatus(String scope, long scopeId, String status) {
        // Loads the questions of one status inside a scope and posts them with scope, id and
        // status, so a listener can match the reply to its request. This is also the second step
        // of restartQuizAndGetQuestions. Unlike the search overload below, this request does not
        // turn caching off.
        Log.d(TAG, "requesting GET quiz questions with params : scope=" + scope + ", id=" + scopeId + ", status=" + status);
        String url = WSConfig.getQuizQuestionsByStatusUri(getApplicationContext(), scope, scopeId, status);
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        AuthRequest jsObjRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // parse the response
            QuizQuestionsList questionsList = new Gson().fromJson(response.toString(), QuizQuestionsList.class);

            // send questions response event
            EventBus.getDefault().post(new QuizQuestionsByStatusResponseEvent(questionsList, scope, scopeId, status));

            Log.d(TAG, "Successfully received Quiz questions list by status response :");
        }, error -> {
            EventBus.getDefault().post(new QuizQuestionsByStatusErrorEvent());
            Log.d(TAG, "Error receiving Quiz questions list by status response : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Call REST API to get the Quiz questions for a search term and an status
     *
     * @param searchTerm - {@link String} the unique search term for the Quiz questions
     * @param status - filter the questions by wrong or correct
     */

    private void getQuizQuestionsByStatus(String searchTerm, String  status) {
        // Search variant: the scope is fixed to search with id 0, both in the URL and in the
        // posted event, so listeners receive it through the same
        // QuizQuestionsByStatusResponseEvent as scoped loads. Failures post the same
        // QuizQuestionsByStatusErrorEvent.
        Log.d(TAG, "requesting GET spaced repetition memorized questions for search");
        String url = WSConfig.getQuizQuestionsByStatusUri(getApplicationContext(), "search", 0L, searchTerm, status);
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> jsObjRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // parse the response
            QuizQuestionsList questionsList = new Gson().fromJson(response.toString(), QuizQuestionsList.class);

            // send questions response event
            EventBus.getDefault().post(new QuizQuestionsByStatusResponseEvent(questionsList, "search", 0L, status));

            Log.d(TAG, "Successfully received Quiz questions list by status response : ");
        }, error -> {
            EventBus.getDefault().post(new QuizQuestionsByStatusErrorEvent());
            Log.d(TAG, "Error receiving Quiz questions list by status response : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        jsObjRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Call REST API to get quiz questions grouped in categories
     *
     * @param scope - {@link String} scopes can be : course(course id), lecture(lecture id)
     * @param scopeId - long scope id, depends on the scope from above
     */
    public void getQuizQuestionsCollection(String scope, long scopeId) {
        // Loads the questions grouped into categories. It uses getQuizQuestionsUri rather than the
        // by-status URI, and its event carries only the parsed list, not the scope.
        Log.d(TAG, "requesting GET quiz questions with params : scope=" + scope + ", id=" + scopeId);
        String url = WSConfig.getQuizQuestionsUri(getApplicationContext(), scope, scopeId);
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        AuthRequest jsObjRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // parse the response
            QuizQuestionsCollectionList questionsList = new Gson().fromJson(response.toString(), QuizQuestionsCollectionList.class);

            // send questions collection response event
            EventBus.getDefault().post(new QuizQuestionsCollectionResponseEvent(questionsList));

            Log.d(TAG, "Successfully received Quiz questions collection list response : " + questionsList.toString());
        }, error -> {
            EventBus.getDefault().post(new QuizQuestionsCollectionErrorEvent());
            Log.d(TAG, "Error receiving Quiz questions collection list response : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Call REST API to get a single Quiz question by the question id
     *
     * @param questionId - long the unique id of the Quiz question
     */
    private void getQuizQuestion(long questionId) {
        // Loads one question by id and posts it in QuizQuestionResponseEvent, or
        // QuizQuestionErrorEvent on failure.
        Log.d(TAG, "requesting GET single quiz question with id=" + questionId);
        String url = WSConfig.getQuizQuestionUri(getApplicationContext(), questionId);
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        AuthRequest jsObjRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // parse the response
            QuizQuestion quizQuestion = new Gson().fromJson(response.toString(), QuizQuestion.class);

            // send question response event
            EventBus.getDefault().post(new QuizQuestionResponseEvent(quizQuestion));

            Log.d(TAG, "Successfully received single Quiz question response : " + quizQuestion.toString());
        }, error -> {
            EventBus.getDefault().post(new QuizQuestionErrorEvent());
            Log.d(TAG, "Error receiving single Quiz question response : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(jsObjRequest);
    }

    /**
     * Call REST API to upload a photo and get phrases
     *
     * @param photoUri {@link Uri} of the photo taken with the camera
     */
    public void getPhrasesFromScannedPhoto(Uri photoUri) {
        // First step of the scan chain. The photo is read into a string by FileUtils and posted as
        // the image field. The text found in the reply feeds getPhrasesTheScanResponse, whose
        // phrases in turn feed getSearchResultsFromPhrases. Each step posts its own success event,
        // and a failure at any step posts PhrasesFromScannedPhotoErrorEvent.
        Log.d(TAG, "requesting POST upload photo with params : " + photoUri.toString());
        String url = WSConfig.getUploadScannedPhotoUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        JSONObject requestJSON = new JSONObject();
        try {
            // The string form of the photo, including its encoding, is produced by
            // FileUtils.getPhotoAsStringFromUri.
            String photoAsString = FileUtils.getPhotoAsStringFromUri(this, photoUri);
            requestJSON.put("image", photoAsString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Make POST request to using Volley with auth headers calling the API uri
        AuthRequest uploadPhotoRequest = new AuthRequest(Request.Method.POST, url, requestJSON, response -> {
            Log.d(TAG, "Successfully uploaded the photo" + response.toString());

            // We need a snake case json naming policy so we can use the deserializer to extract json properties.
            GsonBuilder builder = new GsonBuilder();
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            // register the custom deserializer for the response
            builder.registerTypeAdapter(ScanResponse.class, new ScanResponse.ScanResponseDeserializer());
            // The naming policy maps camelCase field names to lower_case_with_underscores JSON
            // names, and ScanResponseDeserializer controls how the nested reply is mapped. The
            // text event below is posted before any null check, so it goes out even when
            // scanResponse is null.
            ScanResponse scanResponse = builder.create().fromJson(response.toString(), ScanResponse.class);
            // send the scan response event with the scanned photo text
            EventBus.getDefault().post(new TextFromScannedPhotoResponseEvent(scanResponse));

            // Only the description of the first text annotation is used. A null reply, missing
            // annotations or an empty list end the chain here with a
            // PhrasesFromScannedPhotoResponseEvent carrying null, and no phrase or search request
            // follows.
            if (scanResponse != null
                    && scanResponse.getResponses() != null
                    && scanResponse.getResponses().getTextAnnotations() != null
                    && scanResponse.getResponses().getTextAnnotations().size() > 0) {
                // try to get the phrases from this text
                String text = scanResponse.getResponses().getTextAnnotations().get(0).getDescription();
                // get the phrases from the scanned text
                getPhrasesTheScanResponse(text);
            } else {
                EventBus.getDefault().post(new PhrasesFromScannedPhotoResponseEvent(null));
            }

        }, error -> {
            EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
            Log.d(TAG, "Error while uploading photo : " + error.getLocalizedMessage());
        });

        // do not cache this request
        uploadPhotoRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(uploadPhotoRequest);
    }

    /**
     * Call REST API to get a phrases from scan response
     *
     * @param scanText {@link String} The text of the first annotation of the scan response.
     */
    public void getPhrasesTheScanResponse(String scanText) {
        // Second step of the scan chain. The recognized text is sent as the text field and the
        // reply is parsed into PhrasesResponse. The phrases event is posted first, then a lecture
        // search at page 0 is started only if at least one entity came back.
        Log.d(TAG, "requesting POST get phrases from annotations with params : " + scanText);
        String url = WSConfig.getPhrasesFromTextUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("text", scanText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Make POST request using Volley with auth headers calling the API uri
        Request<JSONObject> phrasesRequest = new AuthRequest(Request.Method.POST, url, requestJSON, response -> {
            // convert the json String response to an object
            PhrasesResponse phrasesResponse = new Gson().fromJson(response.toString(), PhrasesResponse.class);

            EventBus.getDefault().post(new PhrasesFromScannedPhotoResponseEvent(phrasesResponse));

            // Zero entities end the chain after the phrases event, so neither a search request nor
            // a SearchResultsEvent follows.
            if (phrasesResponse != null
                    && phrasesResponse.getEntities() != null
                    && phrasesResponse.getEntities().size() > 0) {
                // Search for lectures with this phrases
                getSearchResultsFromPhrases(phrasesResponse, 0);
            }

            Log.d(TAG, "Successfully got phrases : " + response.toString());
        }, error -> {
            EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
            Log.d(TAG, "Error while getting phrases : " + error.getLocalizedMessage());
        });

        // do not cache this request
        phrasesRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(phrasesRequest);
    }

    /**
     * Call REST API to get lectures related to this phrases
     *
     * @param phrasesResponse {@link PhrasesResponse} The phrases response
     * @param requestPage {@link int} The lectures page to request because the request is paginated
     */
    public void getSearchResultsFromPhrases(PhrasesResponse phrasesResponse, int requestPage) {
        // Third step of the scan chain, also called directly for later pages. The phrases are
        // turned into Phrase objects, wrapped in PhrasesPostModel and serialized with Gson, then
        // parsed again as a JSONObject because the request takes an org.json body.
        Log.d(TAG, "requesting POST get phrases from annotations with params : " + phrasesResponse.toString());
        // requestPage selects the result page in the URL; the scan chain starts with 0.
        String url = WSConfig.getSearchByPhraseUrl(getApplicationContext(), requestPage);
        Log.d(TAG, "API url : " + url);

        List<Phrase> phrasesFromResponse = Phrase.getPhrasesFromScanResponse(phrasesResponse);
        PhrasesPostModel phrasesPostModel = new PhrasesPostModel(phrasesFromResponse);
        String phrasesJsonString = new Gson().toJson(phrasesPostModel);
        // Stays null if the Gson output cannot be parsed again, and the request is then sent with
        // a null body.
        JSONObject requestJSON = null;
        try {
            requestJSON = new JSONObject(phrasesJsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Make POST request using Volley with auth headers calling the API uri
        Request<JSONObject> lectureSearchResultsRequest = new AuthRequest(Request.Method.POST, url, requestJSON, response -> {
            // Only the hits object is mapped to SearchResult. A reply without hits, or one whose
            // hits value is not an object, posts SearchResultsEvent with null rather than an error
            // event.
            SearchResult searchResults = null;
            if (response != null && response.has("hits")) {
                try {
                    // extract the hits json array from the response
                    JSONObject searchResultsJson = response.getJSONObject("hits");
                    // convert the json String response to an object
                    searchResults = new Gson().fromJson(searchResultsJson.toString(), SearchResult.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Posted on every successful reply, carrying null when hits were absent or unreadable.
            EventBus.getDefault().post(new SearchResultsEvent(searchResults));

            Log.d(TAG, "Successfully got search results : " + response.toString());
        }, error -> {
            // Search failures reuse the scan error event, so the scan flow has a single error
            // event type for all of its steps.
            EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
            Log.d(TAG, "Error while getting search results : " + error.getLocalizedMessage());
        });

        // do not cache this request
        lectureSearchResultsRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(lectureSearchResultsRequest);
    }

    /**
     * Call REST API to get the search results for a specific book page
     *
     * @param bookId          {@link int} book id
     * @param bookPage        {@link int} book page
     * @param requestPage     {@link int} the page to show on the search results
     */
    public void getSearchResultsFromBookPage(int bookId, int bookPage, int requestPage) {
        // Same hits handling as the phrase search, but the book id, book page and result page all
        // go into the URL of a GET. Caching is not turned off, so Volley may answer this one from
        // its cache. Errors also post PhrasesFromScannedPhotoErrorEvent.
        Log.d(TAG, "requesting POST get search results for book id = " + bookId + "; book page = " + bookPage + "; page = " + requestPage);
        String url = WSConfig.getSearchByBookPageUri(getApplicationContext(), bookId, bookPage, requestPage);
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        AuthRequest searchByBookPageRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            SearchResult searchResults = null;

            if (response != null && response.has("hits")) {
                try {
                    // extract the hits json array from the response
                    JSONObject searchResultsJson = response.getJSONObject("hits");
                    // convert the json String response to an object
                    searchResults = new Gson().fromJson(searchResultsJson.toString(), SearchResult.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            EventBus.getDefault().post(new SearchResultsEvent(searchResults));

            Log.d(TAG, "Successfully got search results : " + response.toString());
        }, error -> {
            EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
            Log.d(TAG, "Error while getting search results : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(searchByBookPageRequest);
    }

    /**
     * Call REST API to search the book list
     */
    public void getBookList() {
        // The server answers with a JSON array, hence the array request; BookModel.getBookList
        // maps it to models before BookListResponseEvent is posted.
        Log.d(TAG, "requesting GET book list ");
        String url = WSConfig.getBookListUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        AuthJsonArrayRequest bookListRequest = new AuthJsonArrayRequest(Request.Method.GET, url, null, response -> {
            List<BookModel> bookList = BookModel.getBookList(response);
            // send book list response event with the response data
            EventBus.getDefault().post(new BookListResponseEvent(bookList));

            Log.d(TAG, "Successfully got book list : " + response.toString());
        }, error -> {
            EventBus.getDefault().post(new BookListErrorEvent());
            Log.d(TAG, "Error while getting book list : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(bookListRequest);
    }

    /**
     * Call REST API to get the list of phases or courses or lectures if there are only lectures
     *
     * @param scope   {@link String} phases, courses and lectures are some of the possible values
     * @param scopeId {@link int}the scope id
     */
    private void getCourseList(String scope, int scopeId) {
        // Fetches the children of a scope and stores them on the phase whose uid equals scopeId.
        // CourseListResponseEvent carries only scope and id, not the courses, which are in Realm
        // by the time it is posted.
        Log.d(TAG, "requesting GET course list for scope= " + scope + " with id=" + scopeId);
        String url = WSConfig.getCourseListUri(getApplicationContext(), scope, scopeId);
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        AuthRequest coursesRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            ItemListResponse itemList = new Gson().fromJson(response.toString(), ItemListResponse.class);
            // Each returned item is reduced to its Course before the phase is updated.
            List<Course> courses = convertToCourses(itemList.getItems());

            // Create an instance of the default Realm - used to write to db
            Realm realm = Realm.getDefaultInstance();
            try {
                // The phase is looked up outside the transaction but changed inside it, because
                // Realm only allows writes to managed objects during a transaction.
                Phase phase = realm.where(Phase.class)
                        .equalTo("uid", scopeId)
                        .findFirst();
                // start a transaction to update the phase and copy/update it to realm database
                realm.executeTransaction(bgRealm -> {
                    // The phase receives the whole course list; copyToRealmOrUpdate then writes it
                    // back, matching the existing row by its primary key.
                    phase.update(courses);
                    bgRealm.copyToRealmOrUpdate(phase);
                });
            } finally {
                // Closing in finally releases this thread's Realm instance even when the write
                // throws.
                if (realm != null) {
                    realm.close();
                }
            }

            // send course list response event
            EventBus.getDefault().post(new CourseListResponseEvent(scope, scopeId));

        }, error -> {
            EventBus.getDefault().post(new CourseListErrorEvent());
            Log.d(TAG, "Error receiving courses list response : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(coursesRequest);
    }

    /**
     * Call REST API to get the user's curriculum list for Qbank
     */
    public void getCurriculumList() {
        // Curriculum list for the Qbank screen; the parsed QbankCurriculumList is posted in
        // CurriculumListResponseEvent and is not stored.
        Log.d(TAG, "requesting GET curriculum for Qbank list ");
        String url = WSConfig.getCurriculumForQbank(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        AuthRequest curriculumListRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            QbankCurriculumList curriculums = new Gson().fromJson(response.toString(), QbankCurriculumList.class);

            // send curriculum list response event
            EventBus.getDefault().post(new CurriculumListResponseEvent(curriculums));

            Log.d(TAG, "Successfully got curriculum for Qbank : " + response.toString());
        }, error -> {
            EventBus.getDefault().post(new CurriculumListErrorEvent());
            Log.d(TAG, "Error while getting curriculum for Qbank : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(curriculumListRequest);
    }

    /**
     * Call REST API to attempt to login with Email and Password
     *
     * @param email {@link String} the user's email
     * @param password {@link String} the user's password
     */
    private void login(String email, String password) {
        // JSON login: email and password are sent in a JSON body, and the reply is parsed as User
        // only to read its acknowledged flag. LoginEvent carries that flag on success and false on
        // any Volley error, so the event alone does not tell a network failure from an
        // unacknowledged user. Nothing is written to Realm or preferences here, unlike the form
        // login below.
        Log.d(TAG, "requesting login with username: " + email);
        // The login path from WSConfig.getLoginUrl is expanded into a full platform URL.
        String url = WSConfig.getApiRequestUriForPlatformBy(getApplicationContext(), WSConfig.getLoginUrl());
        Log.d(TAG, "API url : " + url);
        // Make POST request using Volley with the credentials calling the API uri
        Map<String, String> credentials = new HashMap<>();
        credentials.put("email", email);
        credentials.put("password", password);
        Request<JSONObject> loginRequest = new AuthRequest(Request.Method.POST, url, new JSONObject(credentials), response -> {
            User user = new Gson().fromJson(response.toString(), User.class);

            // send login response event
            EventBus.getDefault().post(new LoginEvent(user.isAcknowledged()));

            Log.d(TAG, "Successfully logged in : " + response.toString());
        }, error -> {
            EventBus.getDefault().post(new LoginEvent(false));
            Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        loginRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(loginRequest);
    }

    /**
     * Form login: the map is sent form-encoded through getParams, and the reply's Set-Cookie
     * header is stored before the body is parsed. The body becomes a User that is saved as the
     * current user. The success callback always posts AutoLoginEvent with a status code, while a
     * Volley error is only logged and posts nothing.
     */
    private void login(final String username, final Map<String, String> postParamsMap, String uri) {
        Log.d(TAG, "requesting login with username: " + username);
        String url = WSConfig.getApiRequestUriForPlatformBy(getApplicationContext(), uri);
        Log.d(TAG, "API url : " + url + "-" + postParamsMap.toString());
        // Make POST request using Volley calling the API uri
        StringRequest loginRequest = new StringRequest(Request.Method.POST, url, (response) -> {
            Log.d(TAG, "Successfully logged in : " + response);

            // Starts as a failure, so a null body ends as AUTHENTICATION_FAILED.
            ResponseStatusCode responsCode = ResponseStatusCode.AUTHENTICATION_FAILED;

            if (response != null) {
                try {
                    // When the User parse leaves username null, the same JSON is read again as
                    // EruditeUser, and its name, numeric id (converted to text) and username are
                    // copied onto the user.
                    User loggedIn = new Gson().fromJson(response, User.class);
                    if(loggedIn.getUsername() == null) {
                        EruditeUser extra = new Gson().fromJson(response, EruditeUser.class);
                        if (extra != null) {
                            loggedIn.setName(extra.getName());
                            loggedIn.setUId(Long.toString(extra.getId()));
                            loggedIn.setUsername(extra.getUsername());
                        }
                    }

                    // The user id is written to preferences and the default Realm is switched to
                    // that user before the Realm instance below is opened, so the user record
                    // lands in that user's database.
                    if (loggedIn != null) {
                        preferences.writePreference("user_uid", loggedIn.getUId());
                        RealmConfig.setDefaultRealmForUser(loggedIn.getUId());

                        // open a transaction to update the logged in user
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.executeTransaction(r -> {
                                // insert update the logged in user
                                r.insertOrUpdate(loggedIn);
                            });
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        // Success is set only after the user has been stored, so an exception in
                        // the Realm write leaves the code at AUTHENTICATION_FAILED through the
                        // generic catch.
                        responsCode = ResponseStatusCode.SUCCESSFUL_AUTHENTICATION;
                    }

                } catch (JsonSyntaxException e) {
                    // Malformed JSON maps to NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED. Any
                    // other exception is reported to Crashlytics with the raw response and maps to
                    // AUTHENTICATION_FAILED.
                    Log.e(TAG, "Can not parse the JSON server response", e);
                    responsCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                } catch (Exception ex) {
                    Log.e(TAG, "Can not authenticate the user", ex);
                    Crashlytics.logException(new JsonSyntaxException(String.format("Can not authenticate the user: Status code: %s", response), ex));
                    responsCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                }
            }

            // Both outcomes travel as AutoLoginEvent, the same event autoLogin posts, so one
            // listener handles both paths.
            EventBus.getDefault().post(new AutoLoginEvent(responsCode));
        }, error -> {
            // A transport failure only logs here; unlike the JSON login, no event is posted.
            Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage());
        }){
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Volley calls this while building the body and form-encodes the returned pairs;
                // the map passed into login is sent as it is.
                Log.d("http", "get params: login" + String.valueOf(postParamsMap));
                return postParamsMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley's base getHeaders returns an immutable empty map; it is swapped for a
                // HashMap so the returned header map is mutable.
                Map<String, String> headers = super.getHeaders();
                Log.d("http", "Heders:" + headers);
                if (headers == null
                        || headers.equals(Collections.emptyMap())) {
                    headers = new HashMap<String, String>();
                }

                return headers;
            }

            /**
             * Processes the network response from login request and saves the cookies.
             */
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Runs on a Volley network thread before the reply is delivered, so the cookie is
                // stored before the success callback saves the user. super then decodes the body
                // into a String using the response charset.
                Log.i("http", "parseNetworkResponse heders:" + response.headers.toString());
                Response<String> responseString = null;
                Map<String, String> headers = response.headers;

                String rawCookies = headers.get(SET_COOKIE_KEY); // This is the cookie the server intends to set.
                Log.d("http", "rawCookies" + rawCookies);

                // The cookie must be saved before returning, since this is the only place the raw
                // headers are read.
                saveCookie(headers);
                responseString = super.parseNetworkResponse(response);
                return responseString;
            }
        };
        loginRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(loginRequest);
    }

    /**
     * Saves the cookie from login response in cookies manager
     */
    private void saveCookie(Map<String, String> headers) {
        Log.d("http", "heders:" + headers);

        // Does nothing when the header is absent. Otherwise a non-empty value is stored twice: the
        // first cookie parsed from it goes into the java.net cookie store created in
        // getRequestQueue, and its name=value part goes into the WebView cookie store for the
        // server address.
        if (headers.containsKey(SET_COOKIE_KEY)) {
            String rawCookie = headers.get(SET_COOKIE_KEY);
            if(rawCookie.length() > 0) {
                Log.d("http", "cookie:" + rawCookie);
                CookieStore cookieStore = cmrCookieManager.getCookieStore();
                List<HttpCookie> myCookies = HttpCookie.parse(rawCookie);
                // The cookie is added with a null URI, so it is stored without being tied to a
                // request address; only the first parsed cookie is kept.
                cookieStore.add(null, myCookies.get(0));

                // The part before the first semicolon is the name=value pair: for sid=abc; Path=/
                // it is sid=abc.
                String cookiesMng = rawCookie.substring(0, rawCookie.indexOf(";"));
                Log.d("http", "SAVEcookie:" + cookiesMng);
                // android.webkit.CookieManager is the WebView's own store, separate from the
                // java.net manager above; setting the cookie there lets pages loaded in a WebView
                // send the same session.
                android.webkit.CookieManager localCookieManager = android.webkit.CookieManager.getInstance();
                localCookieManager.setCookie(WSConfig.server("https://www.learning.example/"), cookiesMng);
            }
        }

    }

    /**
     * Call REST API to logout
     */
    private void logout() {
        // On success the stored user id is cleared to an empty string; on failure it is kept.
        // LogoutUserEvent is posted on both paths, so listeners get the same event either way.
        Log.d(TAG, "requesting logout ");
        String url = WSConfig.getLogoutUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> logoutRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            preferences.writePreference("user_uid", "");
            Log.d(TAG, "Successfully logged out: " + response.toString());
            EventBus.getDefault().post(new LogoutUserEvent());
        }, error -> {
            EventBus.getDefault().post(new LogoutUserEvent());
            Log.d(TAG, "Error while logging out: " + error.getLocalizedMessage());
        });

        // Do not cache this call
        logoutRequest.setShouldCache(false);
        // A new DefaultRetryPolicy applies Volley's default timeout and retry count to this call.
        logoutRequest.setRetryPolicy(new DefaultRetryPolicy());
        // Add the request to the RequestQueue.
        getRequestQueue().add(logoutRequest);
    }

    /**
     * Call REST API to get the recent lectures from a phase
     *
     * @param conversionId {@link int} phase id
     */
    private void getRecentLectures(int conversionId) {
        // The parameter is the phase id that arrived as EXTRA_SCOPE_ID, 0 when the extra was
        // missing; the reply is posted as RecentLectures without being stored.
        Log.d(TAG, "requesting GET recent lectures for phase with id: " + conversionId);
        String url = WSConfig.getRecentLecturesUrl(getApplicationContext(), conversionId);
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> recentLecturesRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            RecentLectures recentLectures = new Gson().fromJson(response.toString(), RecentLectures.class);

            // send recent lectures response event
            EventBus.getDefault().post(new RecentLecturesResponseEvent(recentLectures));

            Log.d(TAG, "Successfully got recent lectures list. ");
        }, error -> {
            EventBus.getDefault().post(new RecentLecturesErrorEvent());
            Log.d(TAG, "Error while getting recent lectures list : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        recentLecturesRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(recentLecturesRequest);
    }

    /**
     * Call REST API to get the lectures recommended for the user
     */
    private void getRecommendedLectures() {
        // Reads the lectures array, then asks getOnlineProgress to attach progress to those items
        // before the card event is posted. The event therefore arrives after a second request, and
        // only if that progress reply holds a progress object.
        Log.d(TAG, "requesting GET recommended lectures for the user");
        String url = WSConfig.getRecommendedLecturesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> recommendedLecturesRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                Type itemType = new TypeToken<List<Item>>() {}.getType();
                // A reply without a lectures array throws JSONException, which posts
                // RecommendedLecturesErrorEvent.
                List<Item> items = new Gson().fromJson(response.getJSONArray("lectures").toString(), itemType);
                if(items != null && !items.isEmpty()) {
                    // Scope lecture makes concatItemIds build the lectures?&lectures[]=... query
                    // for the progress URL.
                    getOnlineProgress(items, "lecture", new RecommendedLecturesCardResponseEvent());
                } else {
                    // No recommendations is a valid answer: it is posted empty, so the recent
                    // lectures that follow it are still requested.
                    RecommendedLecturesCardResponseEvent event = new RecommendedLecturesCardResponseEvent();
                    event.setItems(new ArrayList<>());
                    EventBus.getDefault().post(event);
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
                EventBus.getDefault().post(new RecommendedLecturesErrorEvent());
            }
            Log.d(TAG, "Successfully got recommended lectures list.");
        }, error -> {
            EventBus.getDefault().post(new RecommendedLecturesErrorEvent());
            Log.d(TAG, "Error while getting recommended lectures list : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        recommendedLecturesRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(recommendedLecturesRequest);
    }

    /**
     * Call REST API to get the user's assignments from a page
     *
     * @param userId {@link String} the user's id
     * @param page {@link int} the assignments page to get ( audits )
     */
    private void getAssignments(String userId, int page) {
        // Loads one page of the user's assignments and posts them with a flag that tells whether
        // the page is the first one.
        Log.d(TAG, "requesting GET assignments for user with id: " + userId + "page:" + page);
        String url = WSConfig.getAssignmentsUrl(getApplicationContext(), userId, page);
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> assignmentsRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            AssignmentsResponse assignments = new Gson().fromJson(response.toString(), AssignmentsResponse.class);
            AssignmentsResponseEvent responseEvent = new AssignmentsResponseEvent(assignments);
            // page != 1 flags a show-more page: page 1 gives false, page 3 gives true.
            responseEvent.setOnShowMore(page != 1);

            // send assignments response event
            EventBus.getDefault().post(responseEvent);

            Log.d(TAG, "Successfully got assignments list.");
        }, error -> {
            EventBus.getDefault().post(new AssignmetsErrorEvent());
            Log.d(TAG, "Error while getting assignments list : " + error.getLocalizedMessage());
        });
        // Do not cache this call
        assignmentsRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(assignmentsRequest);
    }

    /**
     * Call REST API to get the Quiz overview for a specific search term
     *
     * @param searchTerm - {@link String} the unique search term for the Quiz questions
     */
    private void getSpacedRepQuizOverviewSearch(String searchTerm) {
        // Overview for a search term, using scope search with id 0 in both the URL and the posted
        // event.
        Log.d(TAG, "requesting GET spaced repetition quiz overview for search term: " + searchTerm);
        String url = WSConfig.getQuizOverviewUri(getApplicationContext(), "search", 0L, searchTerm);
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> quizOverviewRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            QuizOverview quizOverview = new Gson().fromJson(response.toString(), QuizOverview.class);
            // use the due questions number as the wrong questions count
            if (response.has("due")) {
                try {
                    // The parsed wrong count is overwritten with the due count whenever the reply
                    // has due: due 7 sets wrong to 7, whatever Gson had read.
                    quizOverview.setWrong(response.getInt("due"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // send overview response event
            EventBus.getDefault().post(new QuizOverviewResponseEvent(quizOverview, "search", 0L));

            Log.d(TAG, "Successfully received search Quiz overview response : " + quizOverview.toString());
        }, error -> {
            EventBus.getDefault().post(new QuizOverviewErrorEvent());
            Log.d(TAG, "Error receiving search Quiz overview response : " + error.getLocalizedMessage());
        });
        // Do not cache this call
        quizOverviewRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(quizOverviewRequest);
    }

    /**
     * Call REST API to get the spaced repetition questions for a lecture
     *
     * @param lectureId - {@link long} the unique lecture id
     */
    private void getSpacedRepAllQuestionsLecture(long lectureId) {
        // The lecture id arrives as an int extra, defaulting to -1, and is widened to long. The
        // items array is mapped to QuizQuestion objects.
        Log.d(TAG, "requesting GET spaced repetition all questions for lecture : " + lectureId);
        String url = WSConfig.getSpacedRepetitionAllQuestionsForLectureUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> allQuestionsForLectureRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                // get the type of the list
                Type itemType = new TypeToken<List<QuizQuestion>>() {}.getType();
                // A reply without items throws JSONException, which is only logged, so no event at
                // all is posted in that case.
                List<QuizQuestion> questionList = new Gson().fromJson(response.get("items").toString(), itemType);
                EventBus.getDefault().post(new SpacedRepQuizQuestionsAllResponseEvent(questionList));

                Log.d(TAG, "Successfully got spaced rep all questions for lecture: " + response.toString());
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
        }, error -> {
            EventBus.getDefault().post(new SpacedRepQuizQuestionOpenErrorEvent());
            Log.d(TAG, "Error while getting spaced rep all questions for lecture : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        allQuestionsForLectureRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(allQuestionsForLectureRequest);
    }

    /**
     * Call REST API for single sign on login
     *
     * @param token - {@link String} the sso authentication token
     */
    private void loginEndriss(String token) {
        // SSO login: the token goes into the GET URL. The parsed User is handed to SSOLoginEvent
        // without being saved here, and a failure posts the SSO error event with code 0.
        Log.d(TAG, "requesting login with token");
        String url = WSConfig.getEndrissLoginUrl(getApplicationContext(), token);
        Log.d(TAG, "API url : " + url);
        // Make GET request using Volley with auth headers calling the API uri
        Request<JSONObject> loginSSORequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            User user = new Gson().fromJson(response.toString(), User.class);

            // send login response event
            EventBus.getDefault().post(new SSOLoginEvent(user));

            Log.d(TAG, "Successfully logged in : " + response.toString());

        }, error -> {
            EventBus.getDefault().post(new EndrissLoginErrorEvent(0));
            Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        loginSSORequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(loginSSORequest);
    }

    /**
     * Call REST API to get autocomplete search term suggestions
     *
     * @param searchTerm - {@link String} the search term input
     * @param size - {@link int} the size of the searchTerm suggestions result
     */
    private void getSearchTermSuggestions(String searchTerm, int size) {
        // The reply is a JSON array mapped to SearchSuggestion objects.
        Log.d(TAG, "requesting GET search term suggestions result for : " + searchTerm);
        String url = WSConfig.getSearchSuggestionsUri(getApplicationContext(), searchTerm, size);
        Log.d(TAG, "API url : " + url);
        // Make GET request to using Volley with auth headers calling the API uri
        Request<JSONArray> searchSuggestionsRequest = new AuthJsonArrayRequest(Request.Method.GET, url, null, response -> {

            // get the type of the list
            Type itemType = new TypeToken<List<SearchSuggestion>>() {}.getType();
            // transform the objects into a list
            List<SearchSuggestion> suggestions = new Gson().fromJson(response.toString(), itemType);

            // send search term suggestions result event
            EventBus.getDefault().post(new SearchTermSuggestionsResultEvent(suggestions));

            Log.d(TAG, "Successfully received search term suggestions result : " + suggestions.toString());
        }, error -> {
            // On failure an empty list is posted through the same result event instead of an error
            // event.
            EventBus.getDefault().post(new SearchTermSuggestionsResultEvent(new ArrayList<SearchSuggestion>()));
            Log.d(TAG, "Error receiving search term suggestions : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        searchSuggestionsRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(searchSuggestionsRequest);
    }

    /**
     * Call REST API to get the question of the day - Qotd
     */
    private void getQOTD() {
        // The current date in YY_MM_DD_DATE_FORMAT picks the question in the URL. On success the
        // raw JSON is stored under qotd in preferences before the event is posted; on error
        // QotdResultEvent is posted without a question.
        String dateString = HomeContentFragment.getCurrentQotdDate(HomeContentFragment.YY_MM_DD_DATE_FORMAT);
        Log.d(TAG, "requesting GET Question of the day Qotd for : " + dateString);
        String url = WSConfig.getQOTDUri(getApplicationContext(), dateString);
        String oldQotdJson = preferences.getString("qotd", null);
        Qotd oldQotd = new Gson().fromJson(oldQotdJson, Qotd.class);

        String dateStringLocal = HomeContentFragment.getCurrentQotdDate(HomeContentFragment.YYMMDD_DATE_FORMAT);
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> apiRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // parse the response
            Qotd qotd = new Gson().fromJson(response.toString(), Qotd.class);

            // Stored as raw JSON text, which Gson can parse back into a Qotd.
            preferences.writePreference("qotd", response.toString());

            // send question of the day result event
            EventBus.getDefault().post(new QotdResultEvent(qotd));

            Log.d(TAG, "Successfully received Qotd question of the day : " + qotd.toString());
        }, error -> {
            EventBus.getDefault().post(new QotdResultEvent());
            Log.d(TAG, "Error receiving Qotd question of the day : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        apiRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Call REST API to resend the verification email
     * @param email {@link String} the user's email
     */
    private void resendEmail(String email) {
        // ResendEmailEvent is posted whether the request succeeds or fails, so it marks completion
        // rather than success.
        Log.d(TAG, "Action resent user verification email");
        String url = WSConfig.getResendEmailUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        JSONObject requestJSON = new JSONObject();
        try {
            // The address bytes, in the platform's default charset, are Base64-encoded with the
            // DEFAULT flag before being put in the email field.
            String emailString = new String(Base64.encode(email.getBytes(), Base64.DEFAULT));
            requestJSON.put("email", emailString);
            Log.d(TAG, "Action resent user verification email" + emailString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> apiRequest = new AuthRequest(Request.Method.POST, url, requestJSON, response -> {
            // parse the response
            Qotd qotd = new Gson().fromJson(response.toString(), Qotd.class);

            // send resend email event
            EventBus.getDefault().post(new ResendEmailEvent());

            Log.d(TAG, "Successfully resent email : " + qotd.toString());
        }, error -> {
            EventBus.getDefault().post(new ResendEmailEvent());
            Log.d(TAG, "Error when resent email : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        apiRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     *  Send learn progress calculated for a particular lecture to the server
     * @param id {@param String} The id of the learn progress. Used to get the current progress from the
     *                           realm database.
     */
    private void sendLearnProgress(String id) {
        // Uploads one stored LearnProgress row as form fields and deletes it from Realm only after
        // the server accepts it; on failure the row stays in Realm. Both paths post
        // SyncOperationFinished, and success also posts LectureProgressEvent.
        Log.d(TAG, "Action send learn progress for the lecture");
        String url = WSConfig.getLearnProgressUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        // A StringRequest is used because the body is form fields from getParams and the reply
        // text is not parsed.
        StringRequest apiRequest = new StringRequest(Request.Method.POST, url, response -> {
            // Create an instance of the default Realm - used to write to db
            Realm realm = Realm.getDefaultInstance();
            try {
                // The row is looked up again by id in this callback's own Realm instance, since
                // Realm objects are tied to their thread and the instance used in getParams is
                // already closed.
                LearnProgress learnProgress = LearnProgress.getLearnProgress(realm, id);
                Log.d(TAG, String.format("Sent learn progress for user: %d LectureID: %s - %d %d", learnProgress.getUserId(),
                        learnProgress.getLectureUId(), learnProgress.getSecond(), learnProgress.getTime()));
                // start a transaction to delete the sent learn progress
                realm.executeTransaction(bgRealm -> {
                    // deleted the successfully saved learn progress
                    learnProgress.deleteFromRealm();
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            // send learn progress response event
            EventBus.getDefault().post(new LectureProgressEvent());
            EventBus.getDefault().post(new SyncOperationFinished());

        }, error -> {
            EventBus.getDefault().post(new SyncOperationFinished());
            Log.d(TAG, "Error when sending learn progress: " + error.getLocalizedMessage());
        }) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // getParams runs on a Volley network thread while the body is built, so it opens
                // and closes a separate Realm instance there; the row must still exist at that
                // point for its fields to be read.
                Realm realm = Realm.getDefaultInstance();
                try {
                    LearnProgress learnProgress = LearnProgress.getLearnProgress(realm, id);
                    params.put("lecture_id", learnProgress.getLectureUId());
                    params.put("second", String.valueOf(learnProgress.getSecond()));
                    params.put("time", String.valueOf(learnProgress.getTime()));
                } finally {
                    realm.close();
                }

                return params;
            }
        };

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Posts a new comment for a lecture. The body is the caller's JSON text parsed into a
     * JSONObject, or null if that text is not valid JSON. The reply's comment object replaces the
     * local comment identified by commentId through Comment.update, and then
     * action_comments_changed is broadcast.
     */
    private void addComment(String commentId, String commentJson, String lectureId) {
        Log.d(TAG, "Action add comment");
        String url = WSConfig.getLectureCommentsUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.excludeFieldsWithoutExposeAnnotation().create();

        JSONObject commentContentJson = null;
        try {
            commentContentJson = new JSONObject(commentJson);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        AuthRequest apiRequest = new AuthRequest(Request.Method.POST, url, commentContentJson,
                response -> {
                    try {
                        Log.d(TAG, "Comments response:" + response);
                        // A reply without a comment object throws JSONException, which skips the
                        // update and the broadcast; SyncOperationFinished is still posted after
                        // the catch.
                        JSONObject commentObject = response.getJSONObject("comment");
                        Comment comment = new Gson().fromJson(commentObject.toString(), Comment.class);
                        if (comment != null) {
                            Comment.update(commentId, comment);
                        }
                        sendBroadcast(new Intent("action_comments_changed"));

                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage(), e);
                    }

                    EventBus.getDefault().post(new SyncOperationFinished());
                }, error -> {
            EventBus.getDefault().post(new SyncOperationFinished());
            Log.d(TAG, "Error when adding a comment" + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * The server id goes into the URL. The local copy is deleted only after the server confirms,
     * inside one transaction, and a missing local copy is skipped. SyncOperationFinished follows
     * on both paths.
     */
    private void deleteComment(int commentId) {
        Log.d(TAG, "Action delete comment");
        String url = WSConfig.getCommentsUrl(getApplicationContext(), commentId);
        Log.d(TAG, "API url : " + url);
        AuthRequest apiRequest = new AuthRequest(Request.Method.DELETE, url,
                null, response -> {
            Log.d(TAG, "Deleted comment: " + commentId);
            // Create an instance of the default Realm - used to write to db
            Realm realm = Realm.getDefaultInstance();
            try {
                // start a transaction to delete the comment from the realm database
                realm.executeTransaction(bgRealm -> {
                    // Looked up through bgRealm inside the transaction, so the delete runs on the
                    // instance holding the write.
                    Comment comment = Comment.getComment(bgRealm, commentId);
                    if (comment != null) {
                        Log.d(TAG, "Deleted comment: " + comment.getContent());
                        comment.deleteFromRealm();
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            EventBus.getDefault().post(new SyncOperationFinished());
        }, error -> {
            EventBus.getDefault().post(new SyncOperationFinished());
            Log.d(TAG, "Error when deleting a comment:" + commentId + "-" + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Reads the stored comment by its string id to get the server uid for the URL and its current
     * content for the body. The reply's comment object then replaces the local one under the same
     * string id.
     */
    private void editComment(String commentId) {
        Log.d(TAG, "Action edit comment");
        Realm realm = Realm.getDefaultInstance();
        Comment existingComment = Comment.getComment(realm, commentId);
        // The comment must exist locally; its uid is the int id placed in the URL.
        int id = existingComment.getUid();

        String url = WSConfig.getCommentsUrl(getApplicationContext(), id);
        Log.d(TAG, "API url : " + url);
        JSONObject commentContentJson = new JSONObject();
        try {
            commentContentJson.put("content", existingComment.getContent());
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        // Closed before the request is queued; existingComment cannot be read after this, so
        // everything the request needs has been copied out above.
        realm.close();

        AuthRequest apiRequest = new AuthRequest(Request.Method.POST, url, commentContentJson,
                response -> {
            try {
                JSONObject commentObject = response.getJSONObject("comment");
                Comment comment = new Gson().fromJson(commentObject.toString(), Comment.class);
                    Comment.update(commentId, comment);
                    sendBroadcast(new Intent("action_comments_changed"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(new SyncOperationFinished());
        }, error -> {
            EventBus.getDefault().post(new SyncOperationFinished());
            Log.d(TAG, "Error when adding a comment" + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Same flow as addComment, for notes: the reply's note object replaces the local note
     * identified by noteId, and action_notes_changed is broadcast.
     */
    private void addNote(String noteId, String noteJson, String lectureId) {
        Log.d(TAG, "Action add note");
        String url = WSConfig.getLectureNotesUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.excludeFieldsWithoutExposeAnnotation().create();


        JSONObject noteContentJson = null;
        try {
            noteContentJson = new JSONObject(noteJson);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        AuthRequest apiRequest = new AuthRequest(Request.Method.POST, url, noteContentJson,
                response -> {
            try {
                JSONObject noteObject = response.getJSONObject("note");
                Note note = new Gson().fromJson(noteObject.toString(), Note.class);
                if (note != null) {
                    Note.update(noteId, note);
                }
                sendBroadcast(new Intent("action_notes_changed"));
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }

            EventBus.getDefault().post(new SyncOperationFinished());
        }, error -> {
            EventBus.getDefault().post(new SyncOperationFinished());
            Log.d(TAG, "Error when adding a note" + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Mirrors deleteComment: the local note is removed only after the server confirms the DELETE,
     * and SyncOperationFinished is posted on both paths.
     */
    private void deleteNote(int noteId) {
        Log.d(TAG, "Action delete note");
        String url = WSConfig.getNotesUrl(getApplicationContext(), noteId);
        Log.d(TAG, "API url : " + url);
        AuthRequest apiRequest = new AuthRequest(Request.Method.DELETE, url,
                null, response -> {

            // start a transaction to delete the note from the realm database
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(bgRealm -> {
                    Note note = Note.getNote(bgRealm, noteId);
                    if (note != null) {
                        Log.d(TAG, "Deleted note: " + note.getContent());
                        note.deleteFromRealm();
                    }
                });
            } finally {
                realm.close();
            }

            EventBus.getDefault().post(new SyncOperationFinished());
        }, error -> {
            EventBus.getDefault().post(new SyncOperationFinished());
            Log.d(TAG, "Error when deleting a note with uid:" + noteId + "-" + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Builds the URL and body from the stored note inside try/finally, so Realm is closed even if
     * the lookup throws; url stays null until the note has been read.
     */
    private void editNote(String noteId) {
        Log.d(TAG, "Action edit note");
        JSONObject noteContentJson = new JSONObject();
        String url = null;

        Realm realm = Realm.getDefaultInstance();
        try {
            Note existingNote = Note.getNote(realm, noteId);
            // The note must exist locally; its uid is the int id placed in the URL.
            int id = existingNote.getUid();

            url = WSConfig.getNotesUrl(getApplicationContext(), id);
            Log.d(TAG, "API url : " + url);

            try {
                noteContentJson.put("content", existingNote.getContent());
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }

            Log.d("http", "commentContentJson:" + noteContentJson);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        AuthRequest apiRequest = new AuthRequest(Request.Method.POST, url, noteContentJson,
                response -> {
            // Unlike addNote, the whole reply is parsed as the Note rather than a note sub-object.
            Note note = new Gson().fromJson(response.toString(), Note.class);
                Note.update(noteId, note);
                sendBroadcast(new Intent("action_notes_changed"));
            EventBus.getDefault().post(new SyncOperationFinished());
        }, error -> {
            EventBus.getDefault().post(new SyncOperationFinished());
            Log.d(TAG, "Error when editing a note" + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Call REST API to check if user has subscription
     */
    private void actionHasUserSubscription() {
        // When the reply has active, OpenSubscriptionWallEvent carries that flag together with the
        // next payment date text, or null when the date is absent. A reply without active posts
        // nothing. A Volley error posts the one-argument event with true.
        Log.d(TAG, "Action medicine subscribtion");
        String url = WSConfig.getMedicineSubscriptionUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> medicineSubscritionRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                // check if key status exists in the response
                if (response.has("active")) {
                    boolean active = response.getBoolean("active");
                    String nextPaymentText = null;
                    // there is a next payment date
                    if (response.has("next_payment_date")) {
                        nextPaymentText = response.getString("next_payment_date");
                    }

                    // send subscription event with subscription status
                    EventBus.getDefault().post(new OpenSubscriptionWallEvent(nextPaymentText, active));
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }

        }, error -> {
            EventBus.getDefault().post(new OpenSubscriptionWallEvent(true));
            Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        medicineSubscritionRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(medicineSubscritionRequest);
    }

    private void actionGrandUserFreeTrial() {
        // Grants the trial with a POST and, on success, calls actionUserTrial so the stored trial
        // and subscription state are read again from the server; a failure is only logged.
        Log.d(TAG, "Action start user free trial");
        String url = WSConfig.getUserGrandFreeTrialUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> startFreeTrialrequest =
                new AuthRequest(Request.Method.POST, url, null, response -> actionUserTrial(),
                        error -> Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage()));

        // Do not cache this call
        startFreeTrialrequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(startFreeTrialrequest);
    }

    private void userOptIn() {
        // Sends an empty PUT; OptInEvent is posted only on success, and a failure is only logged.
        Log.d(TAG, "Action user Opt in");
        String url = WSConfig.getUserAcknowledgeUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        Request<JSONObject> opttInUserRequest = new AuthRequest(Request.Method.PUT, url, null, response -> {
            Log.d(TAG, "Success user opt in");
            EventBus.getDefault().post(new OptInEvent());
        }, error -> {
            Log.d(TAG, "Error user opt in : " + error.getLocalizedMessage());
        });

        // Do not cache this call
        opttInUserRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        getRequestQueue().add(opttInUserRequest);
    }

    /**
     * Call REST API to get the pre register user flow
     */
    private void actionGetOnbordingFlow() {
        // The flow is parsed into UserRegisterFlow and posted; a failure only logs, so listeners
        // receive no event then.
        Log.d(TAG, "Action get pre register user flow");
        String url = WSConfig.getUserPreregisterFlowUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest flowRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // parse the response
            UserRegisterFlow registerFlow = new Gson().fromJson(response.toString(), UserRegisterFlow.class);

            // send onbording flow response event
            EventBus.getDefault().post(new UserRegisterFlowEvent(registerFlow));
        }, error -> {
            Log.d(TAG, "Error while getting user register flow : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(flowRequest);
    }

    /**
     * Call REST API to get all user bookmark lists
     */
    private void actionGetBookmarks() {
        // Stores the items array as Bookmark objects through Bookmark.save before posting them. A
        // reply without items posts nothing, and a parse failure is only printed. Adding or
        // deleting a list ends by calling this method, so it is the refresh path for lists.
        Log.d(TAG, "Action get all bookmarks");
        String url = WSConfig.getBookmarksUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest bookmarksRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                if (response.has("items")) {
                    Type itemType = new TypeToken<List<Bookmark>>() {}.getType();
                    List<Bookmark> bookmarks = new Gson().fromJson(response.get("items").toString(), itemType);
                    Bookmark.save(bookmarks);
                    // send bookmark response event
                    EventBus.getDefault().post(new BookmarksResponseEvent(bookmarks));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting bookmarks : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(bookmarksRequest);
    }

    /**
     * Call REST API to get all bookmarked courses
     */
    private void actionGetBookmarkedCourses() {
        // The items are written into Realm's bookmark flags by updateBookmarkedCourses before the
        // event is posted with scope course, so one event type serves both courses and lectures.
        Log.d(TAG, "Action get all bookmarked courses");
        String url = WSConfig.getBookmarkedCoursesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest bookmarksRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                if (response.has("items")) {
                    Type itemType = new TypeToken<List<Item>>() {}.getType();
                    List<Item> items = new Gson().fromJson(response.get("items").toString(), itemType);
                    updateBookmarkedCourses(items);
                    BookmarkedItemsResponseEvent bookmarkResponseEvent = new BookmarkedItemsResponseEvent(items);
                    bookmarkResponseEvent.setScope("course");

                    EventBus.getDefault().post(bookmarkResponseEvent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting bookmarks : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(bookmarksRequest);
    }

    /**
     * Update the bookmarked courses in the REALM db. Set them to true or
     * false depending if the course is actually bookmarked or not. Not the user wants to unbookmark
     * a course. So we need to look through all db courses and set them to false first, than set to
     * true for all bookmarked courses found.
     * @param bookmarkedItems {@list list<Item>} the bookmarked courses
     */
    private void updateBookmarkedCourses(List<Item> bookmarkedItems) {
        // Create an instance of the default Realm - used to write to db
        Realm realm = Realm.getDefaultInstance();
        // Example: stored courses 1, 2 and 3 with reply items 2 and 9 leave 1 and 3 false and 2
        // true, while 9 is skipped because no stored course matches. Each change is its own
        // transaction, so a failure partway leaves the earlier changes written.
        try {
            RealmResults<Course> courses = realm.where(Course.class).findAll();
            for (Course course : courses) {
                // start a transaction to update a course bookmark, copy/update to realm database
                realm.executeTransaction(bgRealm -> {
                    course.setBookmarked(false);
                });
            }

            for (Item item : bookmarkedItems) {
                // Item ids are numeric and stored course uIds are strings, hence the
                // String.valueOf before comparing.
                Course course = realm.where(Course.class)
                        .equalTo("uId", String.valueOf(item.getId()))
                        .findFirst();
                if (course != null) {
                    // start a transaction to update a course bookmark, copy/update to realm database
                    realm.executeTransaction(bgRealm -> {
                        course.setBookmarked(true);
                    });
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Update the bookmarked lectures in the REALM db. Set them to true or
     * false depending if the lecture is actually bookmarked or not. Not the user wants to unbookmark
     * a course. So we need to look through all db lectures and set them to false first, than set to
     * true for all bookmarked lectures found.
     * @param bookmarkedItems {@list list<Item>} the bookmarked lectures
     */
    private void updateBookmarkedLectures(List<Item> bookmarkedItems) {
        // Create an instance of the default Realm - used to write to db
        Realm realm = Realm.getDefaultInstance();
        // Same reset-then-set pass as updateBookmarkedCourses, but each item id is first converted
        // with Lecture.getLuid to the stored uId form.
        try {
            RealmResults<Lecture> lectures = realm.where(Lecture.class).findAll();
            for (Lecture lecture : lectures) {
                // start a transaction to update a lecture bookmark, copy/update to realm database
                realm.executeTransaction(bgRealm -> {
                    lecture.setBookmarked(false);
                });
            }

            for (Item item : bookmarkedItems) {
                Lecture lecture = realm.where(Lecture.class)
                        .equalTo("uId", Lecture.getLuid(item.getId().intValue()))
                        .findFirst();
                if (lecture != null) {
                    // start a transaction to update a lecture bookmark, copy/update to realm database
                    realm.executeTransaction(bgRealm -> {
                        lecture.setBookmarked(true);
                    });
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Call REST API to get all bookmarked lectures
     */
    private void actionGetBookmarkedLectures() {
        // The items are written into the lecture bookmark flags before the event is posted with
        // scope lecture.
        Log.d(TAG, "Action get all bookmarked lectures");
        String url = WSConfig.getBookmarkedLecturesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest bookmarksRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                if (response.has("items")) {
                    Type itemType = new TypeToken<List<Item>>() {}.getType();
                    List<Item> items = new Gson().fromJson(response.get("items").toString(), itemType);
                    updateBookmarkedLectures(items);
                    BookmarkedItemsResponseEvent bookmarkResponseEvent = new BookmarkedItemsResponseEvent(items);
                    bookmarkResponseEvent.setScope("lecture");

                    EventBus.getDefault().post(bookmarkResponseEvent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting bookmarks : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(bookmarksRequest);
    }

    /**
     * Call REST API to get user's schedule cards
     */
    private void getSchedules() {
        // The reply is parsed into SchedulesResponse and posted without being stored.
        Log.d(TAG, "Action get schedules card");
        String url = WSConfig.getSchedulesCardUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest bookmarksRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            SchedulesResponse schedulesResponse = new Gson().fromJson(response.toString(), SchedulesResponse.class);
            EventBus.getDefault().post(new SchedulesCardResponseEvent(schedulesResponse));
        }, error -> {
            Log.d(TAG, "Error while getting schedules card content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new SchedulesCardErrorResponseEvent());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(bookmarksRequest);
    }

    /**
     * Get the subscribed tests for the QBank card
     */
    private void getQbankTests() {
        // Any exception while parsing or posting is caught and logged, so a malformed reply posts
        // neither the card event nor the error event.
        Log.d(TAG, "Action get qbank tests");
        String url = WSConfig.getQbankCardUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest bookmarksRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                Qbank qbankResponse = new Gson().fromJson(response.toString(), Qbank.class);
                EventBus.getDefault().post(new QbankCardResponseEvent(qbankResponse));
            }
            catch (Exception e) {
                Log.e(TAG,"",e);
            }
        }, error -> {
            Log.d(TAG, "Error while getting qbank tests card content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new QbankCardErrorResponseEvent());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(bookmarksRequest);
    }

    /**
     * Loads one list's contents. The stored Bookmark with this id gets its courses and lectures
     * replaced from the reply, then progress is requested for the ids now in the list. Only the
     * sections present in the reply are touched, and the bookmark must already be in Realm, for
     * example saved by actionGetBookmarks.
     */
    private void actionGetBookmarkList(int id) {
        String url = WSConfig.getBookmarkListUrl(getApplicationContext(), id);
        Log.d(TAG, "API url : " + url);
        AuthRequest apiRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                Bookmark existingBookmark = realm.where(Bookmark.class)
                                                .equalTo("id", id)
                                                .findFirst();
                if (response.has("courses")) {
                    Type coursesType = new TypeToken<List<Item>>() {}.getType();
                    List<Item> courseItems =
                            new Gson().fromJson(response.get("courses").toString(), coursesType);
                    // Course progress goes through getProgress, which stores it on each course and
                    // posts CourseProgressEvent with scope course.
                    existingBookmark.updateCourses(convertToCourses(courseItems));
                    getProgress(getIds(existingBookmark, "course"), "course");
                }

                if (response.has("lectures")) {
                    Type coursesType = new TypeToken<List<Item>>() {}.getType();
                    List<Item> lectureItems =
                            new Gson().fromJson(response.get("lectures").toString(), coursesType);
                    existingBookmark.updateLectures(convertToLectures(lectureItems));
                    // Lecture progress uses getProgressLectures, which matches ids through
                    // Lecture.getLuid; its returned list is not used here.
                    getProgressLectures(getIds(existingBookmark, "lecture"));
                }
            } catch (JSONException e) {
                Log.d(TAG, "Error while getting bookmark list : " + e.getLocalizedMessage());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

        }, error -> {
            Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(apiRequest);
    }

    /**
     * Collects ids for one scope from the stored bookmark: course uIds as stored, and lecture uids
     * as numbers converted to text. Course ids are read only when hasCourses is true. Any scope
     * other than course or lecture gives an empty list.
     */
    private List<String> getIds(Bookmark existingBookmark, String scope) {
        List<String> ids = new ArrayList<>();
        boolean hasCourses = existingBookmark.hasCourses();
        switch (scope) {
            case "course":
                if (hasCourses) {
                    for (Course course : existingBookmark.getCourses()) {
                        ids.add(course.getUId());
                    }
                }
                break;
            case "lecture":
                for (Lecture lecture : existingBookmark.getLectures()) {
                    ids.add(String.valueOf(lecture.getUidLong()));
                }
                break;
        }

        return ids;
    }

    /**
     * Builds the scope part of the progress URL by adding s to the scope and repeating an array
     * parameter for each id. Example: scope lecture with ids 12 and 34 gives
     * lectures?&lectures[]=12&lectures[]=34, and an empty list gives just lectures?.
     */
    private String concatIds(String scope, List<String> ids) {
        String url = scope + "s?";
        for (String id : ids) {
            String param = "&" + scope + "s[]=" + id;
            url = url.concat(param);
        }

        return url;
    }

    /**
     * Same format as concatIds, taking each Item's getIdCast value as the id.
     */
    private String concatItemIds(String scope, List<Item> ids) {
        String url = scope + "s?";
        for (Item item : ids) {
            String param = "&" + scope + "s[]=" + item.getIdCast();
            url = url.concat(param);
        }

        return url;
    }

    /**
     * Fetches progress for items shown on home cards and attaches it to the Item objects in memory
     * only; nothing is written to Realm. The card event passed in receives the same list and is
     * posted only when the reply holds a progress object. Any Volley error posts
     * BookmarkResponseErrorEvent.
     */
    private void getOnlineProgress(List<Item> ids, String scope, ProgressResponseEvent event) {
        Log.d(TAG, "Action get progress for lectures and courses without Saving to database");
        String uris = concatItemIds(scope, ids);
        String url = WSConfig.getProgressUrl(getApplicationContext(), uris);
        Log.d(TAG, "API url : " + url);

        AuthRequest apiRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                // Only update progress if we have received a progress object
                if (response.has("progress") &&
                        (response.get("progress") instanceof  JSONObject)) {

                    JSONObject json = response.getJSONObject("progress");

                    // Each key of the progress object is an item id matched against getIdCast, and
                    // the first matching item gets the parsed Progress. Example: keys 5 and 8 with
                    // items 5, 6 and 8 give progress to 5 and 8, while 6 keeps whatever it had.
                    JSONArray keys = json.names();
                    for (int i = 0; i < keys.length (); i++) {

                        // getString returns each value's JSON text, which Gson then parses into
                        // Progress.
                        String key = keys.getString(i);
                        String value = json.getString(key);

                            for (Item item : ids) {
                                if (item.getIdCast().equals(key)) {
                                    Progress progress = new Gson().fromJson(value, Progress.class);
                                    item.setProgress(progress);
                                    break;
                                }
                            }
                    }

                    event.setItems(ids);
                    EventBus.getDefault().post(event);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });
        // add the request to the RequestQueue
        getRequestQueue().add(apiRequest);
    }

    /**
     * Fetches progress for stored courses or lectures and writes it into Realm. For each key of
     * the progress object that equals a requested id, the stored object's old Progress is deleted
     * and the new one is copied in. CourseProgressEvent with the scope follows once every key has
     * been handled.
     */
    private void getProgress(List<String> ids, String scope) {
        Log.d(TAG, "Action get progress for " + scope);
        String uris = concatIds(scope, ids);
        String url = WSConfig.getProgressUrl(getApplicationContext(), uris);
        Log.d(TAG, "API url : " + url);

        AuthRequest apiRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                // Only update progress if we have received a progress object
                if (response.has("progress") &&
                        (response.get("progress") instanceof  JSONObject)) {

                    JSONObject json = response.getJSONObject("progress");

                    JSONArray keys = json.names();
                    for (int i = 0; i < keys.length (); i++) {

                        String key = keys.getString(i);
                        String value = json.getString(key);
                        for (String id : ids) {
                            if (id.equals(key)) {
                                Progress progress = new Gson().fromJson(value, Progress.class);

                                // Create an instance of the default Realm - used to write to db
                                Realm realm = Realm.getDefaultInstance();
                                try {
                                    // Courses match on uId directly; for lectures, either the raw
                                    // id or its Lecture.getLuid form matches, so both id styles
                                    // find the lecture.
                                    if (scope.equals("course")) {
                                        Course course = realm.where(Course.class)
                                                .equalTo("uId", id)
                                                .findFirst();

                                        if (course != null) {
                                            // start a transaction to update the progress, copy/update to realm database
                                            realm.executeTransaction(bgRealm -> {
                                                // make sure progress that does not belong to a course will not be updated when deleted
                                                if (course.getProgress() != null) {
                                                    // Progress rows are separate Realm objects, so
                                                    // pointing the course at a new row without deleting
                                                    // the old one would leave the old row stored.
                                                    course.getProgress().deleteFromRealm();
                                                }
                                                // copyToRealmOrUpdate returns the managed copy, and
                                                // the course must point to that copy rather than to
                                                // the parsed object.
                                                course.setProgress(realm.copyToRealmOrUpdate(progress));
                                            });

                                        }
                                    } else {
                                        Lecture lecture = realm.where(Lecture.class)
                                                .equalTo("uId", id)
                                                .or().equalTo("uId", Lecture.getLuid(id))
                                                .findFirst();
                                        if (lecture != null) {
                                            // start a transaction to update the progress, copy/update to realm database
                                            realm.executeTransaction(bgRealm -> {
                                                // make sure progress that does not belong to a lecture will not be updated when deleted
                                                if (lecture.getProgress() != null) {
                                                    lecture.getProgress().deleteFromRealm();
                                                }
                                                lecture.setProgress(realm.copyToRealmOrUpdate(progress));
                                            });
                                        }
                                    }
                                } finally {
                                    if (realm != null) {
                                        realm.close();
                                    }
                                }
                                // The break stops at the first matching id, so each key updates at
                                // most one stored object.
                                break;
                            }
                        }
                    }

                    // send course progress event to update the course progress info
                    EventBus.getDefault().post(new CourseProgressEvent(scope));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });
        // add the request to the RequestQueue
        getRequestQueue().add(apiRequest);
    }

    /**
     * Lecture-only variant used for bookmark lists: ids are looked up through Lecture.getLuid, and
     * each updated lecture is added to the returned list inside the response callback.
     * CourseProgressEvent with scope course is posted after any reply that parses, even one
     * without a progress object.
     */
    private List<Lecture> getProgressLectures(List<String> ids) {
        Log.d(TAG, "Action get progress for lectures");
        String uris = concatIds("lecture", ids);
        String url = WSConfig.getProgressUrl(getApplicationContext(), uris);
        Log.d(TAG, "API url : " + url);
        final List<Lecture> lectures = new ArrayList<>();
        AuthRequest apiRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                // Only update progress if we have received a progress object
                if (response.has("progress") &&
                        (response.get("progress") instanceof  JSONObject)) {

                    JSONObject json = response.getJSONObject("progress");

                    JSONArray keys = json.names();
                    for (int i = 0; i < keys.length (); i++) {

                        String key = keys.getString(i);
                        String value = json.getString(key);
                        for (String id : ids) {
                            if (id.equals(key)) {
                                Progress progress = new Gson().fromJson(value, Progress.class);

                                // Create an instance of the default Realm - used to write to db
                                Realm realm = Realm.getDefaultInstance();
                                try {
                                    final Lecture lecture = realm.where(Lecture.class)
                                            .equalTo("uId", Lecture.getLuid(id))
                                            .findFirst();
                                    Log.d("http", id + "LECTURE IS NOT NULL:" + lecture);
                                    if (lecture != null) {
                                        // start a transaction to update the progress, copy/update to realm database
                                        realm.executeTransaction(bgRealm -> {
                                            // make sure progress that does not belong to a lecture will not be updated when deleted
                                            if (lecture.getProgress() != null) {
                                                lecture.getProgress().deleteFromRealm();
                                            }
                                            lecture.setProgress(realm.copyToRealmOrUpdate(progress));
                                        });
                                        lectures.add(lecture);
                                    }
                                } finally {
                                    if (realm != null) {
                                        realm.close();
                                    }
                                }
                                break;
                            }
                        }
                    }
                }

                // send course progress event to update the course progress info
                EventBus.getDefault().post(new CourseProgressEvent("course"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });
        // add the request to the RequestQueue
        getRequestQueue().add(apiRequest);

        return lectures;
    }

    /**
     * Sends the new title with PUT. The reply is the updated list, which is merged into the stored
     * Bookmark with the same id, or inserted when none exists, and then posted in
     * ShowBookmarkListEvent.
     */
    private void actionRenameBookmarkList(int id, String title) {
        Log.d(TAG, "Action rename bookmark list");
        String url = WSConfig.getBookmarkListUrl(getApplicationContext(), id);
        Log.d(TAG, "API url : " + url);

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("title", title);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        Request<JSONObject> renameBookmarkListRequest = new AuthRequest(Request.Method.PUT, url, jsonParams, response -> {
            Bookmark newList = new Gson().fromJson(response.toString(), Bookmark.class);
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(bgRealm -> {
                    // Uses the outer realm, which inside executeTransaction is the same instance
                    // as bgRealm.
                    Bookmark bookmark = Bookmark.getBookmark(realm, newList.getId());
                    if (bookmark != null) {
                        bookmark.update(newList);
                        bgRealm.copyToRealmOrUpdate(bookmark);
                    } else {
                        bgRealm.copyToRealmOrUpdate(newList);
                    }

                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            EventBus.getDefault().post(new ShowBookmarkListEvent(newList));

        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Do not cache this call
        renameBookmarkListRequest.setShouldCache(false);

        getRequestQueue().add(renameBookmarkListRequest);
    }

    /**
     * Creation uses the list URL with id 0; after success all lists are reloaded through
     * actionGetBookmarks instead of reading the reply.
     */
    private void actionAddBookmarkList(String title) {
        Log.d(TAG, "Action add bookmark list");
        String url = WSConfig.getBookmarkListUrl(getApplicationContext(), 0);
        Log.d(TAG, "API url : " + url);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("title", title);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        Request<JSONObject> addBookmarkListRequest = new AuthRequest(Request.Method.POST, url, jsonParams, response -> {
            actionGetBookmarks();
        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Do not cache this call
        addBookmarkListRequest.setShouldCache(false);
        getRequestQueue().add(addBookmarkListRequest);
    }

    /**
     * The reply is parsed as the deleted Bookmark for DeleteBookmarkListEvent, after which all
     * lists are reloaded.
     */
    private void actionDeleteBookmarkList(int id) {
        Log.d(TAG, "Action delete selected bookmark list");
        String url = WSConfig.getBookmarkListUrl(getApplicationContext(), id);
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> deleteBookmarkListRequest = new AuthRequest(Request.Method.DELETE, url, null, response -> {
            Bookmark deletedBookmarkList = new Gson().fromJson(response.toString(), Bookmark.class);
            EventBus.getDefault().post(new DeleteBookmarkListEvent(deletedBookmarkList));

            actionGetBookmarks();
        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Do not cache this call
        deleteBookmarkListRequest.setShouldCache(false);
        getRequestQueue().add(deleteBookmarkListRequest);
    }

    /**
     * Adds or removes one item in a list. The URL holds the scope, list id and item id, and the
     * HTTP method alone selects the operation.
     */
    private void actionAddItemToBookmarkList(String scope, boolean shouldDelete, int id, int itemId) {
        Log.d(TAG, "Action add bookmark list");
        String url = WSConfig.getAddItemToBookmarkListUrl(getApplicationContext(), scope, id, itemId);
        // shouldDelete true keeps POST and false switches to DELETE; onHandleWork reads the flag
        // with a default of true.
        int method = Request.Method.POST;
        if (shouldDelete) {
            method = Request.Method.POST;
        } else {
            method = Request.Method.DELETE;
        }
        Log.d(TAG, "API url : " + url + " method:" + method);

        Request<JSONObject> addItemToBookmarkListRequest = new AuthRequest(method, url, null,
                response -> {
            // Both reloads run whichever scope changed, so the Realm flags and both
            // bookmarked-item events are refreshed together.
            actionGetBookmarkedLectures();
            actionGetBookmarkedCourses();
        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });

        // Do not cache this call
        addItemToBookmarkListRequest.setShouldCache(false);
        getRequestQueue().add(addItemToBookmarkListRequest);
    }

    /**
     * Stores the user's selected topic in preferences. The topic id is written only while a user
     * is logged in, the topic titles whenever they come with a topic id, and the Qbank curriculum
     * id per user. UserMedicineTopicEvent is posted on success and on a Volley error; a JSON
     * failure skips it.
     */
    private void getUserMedicineTopic() {
        Log.d(TAG, "Action get selected topic by the user");
        String url = WSConfig.getUserMedicineTopic(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest userMedicineTopicRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                if (response.has("topicId")) {
                    User loggedInUser = ((SelvivoApplication) getApplicationContext()).getLoggedInUser();
                    if (loggedInUser != null) {
                        // getCurriculumContent later reads param_selected_mission to build its
                        // URL, so this value decides which curriculum loads.
                        preferences.writePreference("param_selected_mission", response.getInt("topicId"));
                    }
                    if (response.has("topicTitle")) {
                        String topicTitle = response.getString("topicTitle");
                        preferences.writePreference("param_selected_mission_title", topicTitle);
                    }
                    if (response.has("mainTopicTitle")) {
                        String mainTopicTitle = response.getString("mainTopicTitle");
                        preferences.writePreference("param_selected_mission_main_title", mainTopicTitle);
                    }
                }

                if (response.has("qbankId")) {
                    User loggedInUser = ((SelvivoApplication) getApplicationContext()).getLoggedInUser();
                    if (loggedInUser != null) {
                        // optInt gives 0 for a missing or non-numeric value, and 0 is stored as
                        // -1: qbankId 0 stores -1, qbankId 42 stores 42.
                        preferences.setQbankCurriculumId(loggedInUser.getUId(), (response.optInt("qbankId") == 0) ? -1 : response.optInt("qbankId"));
                    }
                }

                // Send user subscription user medicine topic event
                EventBus.getDefault().post(new UserMedicineTopicEvent());

                Log.d(TAG, "Successfully getting the selected user medicine topic");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting the selected user medicine topic : " + error.getLocalizedMessage());
            // Send user subscription user medicine topic fail event
            EventBus.getDefault().post(new UserMedicineTopicEvent());
        });

        getRequestQueue().add(userMedicineTopicRequest);
    }

    /**
     * Copies subscription settings into preferences when status equals OK in any letter case.
     * configurations and subscriptions are read as strings and parsed again, which works whether
     * the server sends them as nested objects or as JSON text, because getString returns an
     * object's JSON text.
     */
    private void getSubscriptionsConfigurations() {
        Log.d(TAG, "Action get subscription configurations");
        String url = WSConfig.getSubscriptionConfigurations(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest subscriptionConfigurations = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                if (response != null && response.has("status") && response.getString("status").equalsIgnoreCase("OK")) {
                    JSONObject configurations = new JSONObject(response.getString("configurations"));
                    JSONObject subscriptions = new JSONObject(configurations.getString("subscriptions"));
                    // get keys iterator
                    Iterator<String> it = subscriptions.keys();
                    // iterate on all keys
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = subscriptions.getString(key);
                        // Each key is lower-cased and given a suffix: Monthly with 9.99 is stored
                        // as monthly_price with the value 9.99. The mapping entry is itself a key
                        // of subscriptions, so it is also stored, as mapping_price holding its
                        // JSON text.
                        preferences.writePreference(key.toLowerCase().concat("_price"), value);
                    }

                    JSONObject subscriptionIds = new JSONObject(subscriptions.getString("mapping"));
                    // get keys iterator
                    Iterator<String> itdrow = subscriptionIds.keys();
                    // iterate on all keys
                    while (itdrow.hasNext()) {
                        String key = itdrow.next();
                        String value = subscriptionIds.getString(key);
                        // Mapping entries are stored under their lower-cased key with no suffix.
                        preferences.writePreference(key.toLowerCase(), value);
                    }
                }
                Log.d(TAG, "Successfully getting the subscription configurations");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
        });

        getRequestQueue().add(subscriptionConfigurations);
    }

    /**
     * Loads the phase tree and stores it in one transaction. PhasesEvent follows when the reply
     * has phases, even if their parsing failed, and also on a Volley error, so it marks completion
     * rather than success. A reply without phases posts nothing.
     */
    private void getPhases() {
        Log.d(TAG, "Action get phases");
        String url = WSConfig.getPhasesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> phasesRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            if (response.has("phases")) {
                try {
                    // Only fields marked with @Expose are read, so other fields keep their default
                    // values on the parsed phases.
                    Type type = new TypeToken<List<Phase>>() {}.getType();
                    final List<Phase> phases =
                            new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()
                            .fromJson(response.getString("phases"), type);

                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.executeTransaction(bgRealm -> {
                            // The loop index becomes the order: top-level phases A and B get 0 and
                            // 1, and B's children C and D get 0 and 1 within B. Only two levels
                            // are walked.
                            for (int i = 0; i < phases.size(); i++) {
                                updatePhase(phases.get(i), realm, i);
                                if (phases.get(i).getPhases() != null) {
                                    for (int j = 0; j < phases.get(i).getPhases().size(); j++) {
                                        updatePhase(phases.get(i).getPhases().get(j), realm, j);
                                    }
                                }
                            }
                        });
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                EventBus.getDefault().post(new PhasesEvent());
            }
        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new PhasesEvent());
        });

        // Do not cache this call
        phasesRequest.setShouldCache(false);
        getRequestQueue().add(phasesRequest);
    }

    /**
     * Checks the stored session. The reply is parsed as User and, when it has a security token,
     * saved with User.update. The token must parse as a number above zero for AUTO_LOGIN_SUCCESS:
     * 15 succeeds, 0 fails, and non-numeric text throws NumberFormatException and fails. Malformed
     * JSON gives NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED, and a Volley error gives
     * AUTHENTICATION_FAILED.
     */
    private void autoLogin() {
        Log.d(TAG, "Action autologin");
        String url = WSConfig.getAutoLoginUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest autoLogin = new AuthRequest(Request.Method.GET, url, null, response -> {
            String json = response.toString();

            if (json != null) {
                ResponseStatusCode responsCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                try {
                    User loggedIn = new Gson().fromJson(json, User.class);
                    if (loggedIn != null && loggedIn.getSecurityToken() != null) {
                        // The user is saved before the token value is checked, so a user whose
                        // token is 0 is still stored.
                        User.update(loggedIn);
                        if(Long.parseLong(loggedIn.getSecurityToken()) > 0) {
                            responsCode = ResponseStatusCode.AUTO_LOGIN_SUCCESS;
                        }
                    }

                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Can not parse the JSON response", e);
                    responsCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                } catch (NumberFormatException ex) {
                    Log.e(TAG, "Can not parse the JSON response", ex);
                    // the token security was a blank at this point
                    responsCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                }

                EventBus.getDefault().post(new AutoLoginEvent(responsCode));
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
            EventBus.getDefault().post(new AutoLoginEvent(ResponseStatusCode.AUTHENTICATION_FAILED));
        });

        getRequestQueue().add(autoLogin);
    }

    /**
     * Must run inside a transaction on realm. An existing phase with the same uid is updated in
     * place with the new data and order; otherwise the parsed phase gets the order and is copied
     * in as a new row.
     */
    private void updatePhase(Phase phase, Realm realm, int order) {
        Phase existingPhase = realm.where(Phase.class)
                .equalTo("uid", phase.getUid())
                .findFirst();
        if (existingPhase != null) {
            existingPhase.update(phase, order);
            realm.copyToRealmOrUpdate(existingPhase);
        } else {
            phase.setOrder(order);
            realm.copyToRealmOrUpdate(phase);
        }
    }

    /**
     * Call REST API to check if user has subscription
     */
    private void actionUserTrial() {
        // Reads the trial state and stores it for the logged-in user; nothing is stored when no
        // user is logged in. UserActiveMedicineSubscriptionEvent is posted whenever the reply has
        // state, even after a JSON failure, and nothing is posted on a Volley error.
        Log.d(TAG, "Action medicine subscription status");
        String url = WSConfig.getUserTrialUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> userTrialRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            // check if key status exists in the response
            if (response.has("state")) {
                try {
                    String status = response.getString("state");
                    User user = application.getLoggedInUser();

                    if (user != null) {
                        // The flag key is per user: uid 17 gives 17_has_subscription, which is set
                        // true only when state equals s exactly.
                        String name = String.format("%s_%s", user.getUId(), "has_subscription");
                        preferences.writePreference(name, status.equals("s"));
                        String trialTimestamp = null;
                        // there is a trial timestamp
                        if (response.has("trial")) {
                            trialTimestamp = response.getString("trial");
                        }
                        // trial is written even when the reply lacks it, with the value null.
                        preferences.writePreference("trial", trialTimestamp);

                        if (response.has("user")) {
                            JSONObject fetchedUserObj = response.getJSONObject("user");
                            String accessLevel = (String) fetchedUserObj.get("access_level");
                            preferences.writePreference("access_level", accessLevel);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }

                // send empty event to notify that the subscription status was updated
                EventBus.getDefault().post(new UserActiveMedicineSubscriptionEvent());
            }

        }, error -> {
            Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
        });

        // do not cache this request
        userTrialRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        getRequestQueue().add(userTrialRequest);
    }

    private void getCurriculumContent() {
        Log.d(TAG, "Action get curriculum content");
        // The mission id stored by getUserMedicineTopic selects the curriculum, and 0 is used when
        // none has been stored yet.
        int userMission = preferences.getInt("param_selected_mission", 0);
        String url = WSConfig.getCurriculumListUrl(getApplicationContext(), userMission);
        Log.d(TAG, "API url : " + url);
        AuthRequest curriculumRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                Type itemType = new TypeToken<List<Item>>() {}.getType();
                // A non-empty list goes to getOnlineProgress with scope course and a
                // CurriculumCardResponseEvent, so the card event arrives only after the progress
                // reply. An empty list posts no card event, and a missing items array is only
                // logged.
                List<Item> curriculumItems = new Gson().fromJson(response.getJSONArray("items").toString(), itemType);
                if(curriculumItems != null && !curriculumItems.isEmpty()) {
                    getOnlineProgress(curriculumItems, "course", new CurriculumCardResponseEvent());
                }

                Log.d(TAG, "Success getting curriculum content: " + curriculumItems);
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
        }, error -> {
            Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
        });
        getRequestQueue().add(curriculumRequest);
    }

    /**
     * Replaces the stored notes of one lecture with the reply's notes through
     * Note.insertOrReplace, then posts LectureNotesEvent, also when the reply had no notes; a
     * Volley error is only logged.
     */
    private void getLectureNotes(String lectureId) {
        Log.d(TAG, "Action get lecture notes");
        String url = WSConfig.getLectureNotesUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        AuthRequest notesRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                if(response.has("notes")) {
                    Type listType = new TypeToken<List<Note>>() {}.getType();
                    List<Note> notes = new Gson().fromJson(response.get("notes").toString(), listType);
                    if(notes != null) {
                        Note.insertOrReplace(notes, lectureId);
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }

            EventBus.getDefault().post(new LectureNotesEvent());

        }, error -> {
            Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage());
        });

        // Add the request to the RequestQueue.
        getRequestQueue().add(notesRequest);
    }
}
