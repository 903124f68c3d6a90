/*
 * Wraps Firebase Analytics event logging and Firebase Messaging topic subscriptions behind one
 * lazily created shared instance. Each track method fills a Bundle and passes it to trackEvent.
 * trackEvent fetches the FirebaseAnalytics instance for the context, stores it in
 * mFirebaseAnalytics, then logs. setUserPropertySubscribed, enableTracking, disableTracking and
 * identifyUser read that stored field, so trackEvent must have run on the shared instance first,
 * or they throw NullPointerException.
 */
package de.selvivo.android.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseAnalyticsTracker {

    /**
     * Assigned only in trackEvent, so it stays null until the first event is logged.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private static FirebaseAnalyticsTracker trackerInstance;

    public static final String AUTH_CATEGORY_PARAM_NAME = "action";

    public static final String LOGIN_EVENT_METHOD_AUTO = "auto";
    public static final String LOGIN_REG_EVENT_METHOD_EMAIL = "email";
    public static final String LOGIN_REG_EVENT_METHOD_FACEBOOK = "facebook";
    public static final String LOGIN_REG_EVENT_METHOD_GOOGLE = "google";
    public static final String LOGIN_REG_EVENT_METHOD_XING = "xing";

    /**
     * The first call creates the instance and later calls return the same object, so all callers
     * share mFirebaseAnalytics.
     */
    public static FirebaseAnalyticsTracker getInstance(){
        if(trackerInstance == null) {
            trackerInstance = new FirebaseAnalyticsTracker();
        }

        return trackerInstance;
    }

    /**
     * params may be null; the bookmark, quiz, video and QotD methods pass null.
     */
    public void trackEvent(Context context, Bundle params, String event) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        mFirebaseAnalytics.logEvent(event, params);
    }

    /**
     * Logs LOGIN with the sign-in method, then sets the user id. This order matters: trackEvent
     * assigns mFirebaseAnalytics, which the setUserId line reads.
     */
    public void trackLoginEvent(Context context, String method, String shaProfileId) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, method);

        trackEvent(context, params, FirebaseAnalytics.Event.LOGIN);
        mFirebaseAnalytics.setUserId(shaProfileId);
    }

    /**
     * Logs SIGN_UP with the method, the campaign as both source and campaign, and an "action"
     * parameter "submitted_mail|<shaProfileId>". A null or empty campaign is sent as "not set".
     * The user id is set afterwards, once trackEvent has assigned the field.
     */
    public void trackSignUpEvent(Context context, String method, String shaProfileId, String campaign) {
        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.METHOD, method);

        if(campaign == null || campaign.isEmpty()) {
            campaign = "not set";
        }

        params.putString(FirebaseAnalytics.Param.SOURCE, campaign);

        params.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign);
        params.putString(AUTH_CATEGORY_PARAM_NAME, String.format("submitted_mail|%s", shaProfileId));

        trackEvent(context, params, FirebaseAnalytics.Event.SIGN_UP);
        mFirebaseAnalytics.setUserId(shaProfileId);
    }

    /**
     * Stores isSubscriber as the text "true" or "false". Needs an earlier trackEvent so the field
     * is set.
     */
    public void setUserPropertySubscribed(boolean isSubscribed){
        String isSubscribedVal = isSubscribed ? "true" : "false";
        String propertyName = "isSubscriber";
        mFirebaseAnalytics.setUserProperty(propertyName, isSubscribedVal);
    }

    public static final String DOWNLOAD_FILE_EVENT = "file_download";
    public static final String DOWNLOAD_FILE_EVENT_PARAM = "file_name";

    public void trackDownloadFileEvent(Context context, String fileName){
        Bundle params = new Bundle();
        // Keeps at most 100 characters, so a 130-character name is cut to its first 100. A null
        // fileName throws here.
        if(fileName.length() > 100) { // truncate to 100 characters
            fileName = fileName.substring(0, 100);
        }
        params.putString(DOWNLOAD_FILE_EVENT_PARAM, fileName);
        trackEvent(context, params, DOWNLOAD_FILE_EVENT);
    }

    public static final String BOOKMARKS_COURSE_ADD_EVENT = "bookmarks_course_add";

    /**
     * This and the following bookmark, quiz, video and QotD methods send only the event name, with
     * no parameters.
     */
    public void trackBookmarksCourseAddEvent(Context context){
        trackEvent(context, null, BOOKMARKS_COURSE_ADD_EVENT);
    }

    public static final String BOOKMARKS_COURSE_REMOVE_EVENT = "bookmarks_course_remove";

    public void trackBookmarksCourseRemoveEvent(Context context){
        trackEvent(context, null, BOOKMARKS_COURSE_REMOVE_EVENT);
    }

    public static final String BOOKMARKS_LECTURE_ADD_EVENT = "bookmarks_lecture_add";

    public void trackBookmarksLectureAddEvent(Context context){
        trackEvent(context, null, BOOKMARKS_LECTURE_ADD_EVENT);
    }

    public static final String BOOKMARKS_LECTURE_REMOVE_EVENT = "bookmarks_lecture_remove";

    public void trackBookmarksLectureRemoveEvent(Context context){
        trackEvent(context, null, BOOKMARKS_LECTURE_REMOVE_EVENT);
    }

    public static final String QUIZ_ANSWER_SUBMIT_EVENT = "quiz_answer_submit";

    public void trackQuizAnswerSubmitEvent(Context context){
        trackEvent(context, null, QUIZ_ANSWER_SUBMIT_EVENT);
    }

    public static final String QUIZ_START_EVENT = "quiz_start";

    public void trackQuizStartEvent(Context context){
        trackEvent(context, null, QUIZ_START_EVENT);
    }

    public static final String VIDEO_START_EVENT = "video_start";

    public void trackVideoStartEvent(Context context){
        trackEvent(context, null, VIDEO_START_EVENT);
    }

    public static final String VIDEO_QOTD_OPEN = "qotd_open";

    public void trackQotdOpenEvent(Context context){
        trackEvent(context, null, VIDEO_QOTD_OPEN);
    }

    /**
     * Switches collection off through the stored instance, so an event must have been tracked
     * first.
     */
    public void disableTracking() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
    }

    public void enableTracking() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public static final String TOPIC_QOTD = "QotD";

    /**
     * Subscribing runs asynchronously. The listener only logs whether joining the QotD topic
     * succeeded; nothing is retried.
     */
    public void subscribeToQotD() {
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_QOTD)
                .addOnCompleteListener(task -> {
                    Log.d("tag", "User is Subscribed to Qotd. Status: " + task.isSuccessful());
                });
    }

    public void unSubscribeToQotD() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(TOPIC_QOTD)
                .addOnCompleteListener(task -> {
                    Log.d("tag", "User is unsubscribed to Qotd. Status: " + task.isSuccessful());
                });
    }

    /**
     * Sets the analytics user id without logging an event, so it also needs the field set by an
     * earlier trackEvent.
     */
    public void identifyUser(String shaProfileId) {
        mFirebaseAnalytics.setUserId(shaProfileId);
    }
}
