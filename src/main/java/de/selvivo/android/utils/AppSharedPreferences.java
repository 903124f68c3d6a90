package de.selvivo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.model.User;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Stored keys are built from the format strings below. Changing a string or its placeholders
 * leaves values saved under the old key unreadable.
 */
public class AppSharedPreferences implements IAppSharedPreferences {

    // Used just as prefix for "dismissed for user" keys (format at the end)
    public static final String PLEASE_LOGIN_WARNING_DISMISSED_FOR_USER = "please_login_warning_dismissed_for_user_%s";

    // Used just as prefix for "dismissed for user" keys (format at the end)
    public static final String OFFLINE_CONTENT_DELETION_WARNING_DISMISSED_FOR_USER = "offline_content_deletion_warning_dismissed_for_user%s";

    public static final String SELECTED_DEVICE_LANGUAGE = "selected_device_language";

    public static final String FAILED_PAYMENT_STATUS_CODE = "failed_payment_status_code";
    public static final String FAILED_PAYMENT_RETRY_COUNT = "failed_payment_retry_count";

    private static final String SHOULD_RELOAD_ASSIGNMENTS = "shouldReloadAssignments";
    private static final String VIDEO_DOWNLOAD_QUALITY = "video_download_quality";

    public static final String SSO_LOGIN_TOKEN = "sso_login_token";

    // The variable is the user id
    public static final String DEFAULT_BOOK = "default_book_user_%s";
    public static final String FREE_TRIAL_GRANTED = "free_trial_user_%s";

    private static final String WELCOME_CARD_SHOWN = "shown_welcome_card%s";
    public static final String BOOKMATCHER_SHOWN_START = "bookmatcher_shown_user";

    // The first %s is userId and the second the date (day of month, month and year)
    public static final String SCANNED_PAGES_COUNTER_START = "scanned_pages_counter_user";
    /**
     * The second placeholder is day, zero-based month and year, concatenated with no separator.
     * For example, day 5 and MONTH 2 give "52" followed by the year.
     */
    public static final String SCANNED_PAGES_COUNTER = SCANNED_PAGES_COUNTER_START + "_%s_day_%s";

    public static final String QBANK_CURRICULUM_ID = "qbank_curriculum_id%s";
    public static final String QBANK_CURRICULUM_NAME = "qbank_curriculum_name%s";
    public static final String QBANK_CURRICULUM_TYPE = "qbank_curriculum_type%s";

    public static final String SUBTITLES_LANGUAGE = "subtitles_language";

    public static final String QBANK_SHOW_PREVIOUS_TESTS = "extra_show_previous_tests";
    public static final String EXTRA_SHOW_TEST_RESULT_PAGE = "extra_show_test_result_page";

    private static final String USER_ASNWERED_QOTD = "user_answered_qotd_%s_date_%s";
    private static final String SHOW_QOTD_DEEPLINK = "show_qotd_deeplink";
    private static final String QOTD_NOTIFICATIONS_ENABLED = "qotd_notifications_enabled";

    private static final String VIDEO_DOWNLOAD_QUALITY_SD = "sd";

    /**
     * Only the "opt_out_" keys in the tracking methods below are built from this token, so all
     * four methods must use the same value.
     */
    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    SharedPreferences appPreferences;

    @Inject
    SelvivoApplication application;

    @Inject
    public AppSharedPreferences(SharedPreferences sharedPreferences) {
        this.appPreferences = sharedPreferences;
    }


    /**********************************************************************************************/

    public void writePreference(String key, String value) {
        SharedPreferences.Editor editor = appPreferences.edit();

        editor.putString(key, value);
        editor.apply();
    }

    public void writePreference(String key, Boolean value) {
        SharedPreferences.Editor editor = appPreferences.edit();

        editor.putBoolean(key, value);
        editor.apply();
    }

    public void writePreference(String key, Long value) {
        SharedPreferences.Editor editor = appPreferences.edit();

        editor.putLong(key, value);
        editor.apply();
    }

    public void writePreference(String key, int value) {
        SharedPreferences.Editor editor = appPreferences.edit();

        editor.putInt(key, value);
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = appPreferences.edit();

        editor.remove(key);
        editor.apply();
    }

    /**
     * Checks if a key exists in preferences
     * @param key key to be searched
     * @return true of preference exists, false otherwise
     */
    public boolean contains(String key) {
        // Returns false, never throws, when no preferences object was supplied.
        return appPreferences != null && appPreferences.contains(key);
    }

    /**
     * Gets a string from SharedPreferences under a specific key
     *
     * @param key        the key to found it in the SharedPreferences
     * @param defaultVal the default value if the key is not found
     * @return the string which appears under this key or the default value if
     * the key is not found or null if the preferences are not available
     */
    public String getString(String key, String defaultVal) {
        // With no preferences this returns null, not defaultVal.
        return appPreferences == null
                ? null
                : appPreferences.getString(key, defaultVal);
    }

    /**
     * Gets an int from SharedPreferences under a specific key
     *
     * @param key        the key to found it in the SharedPreferences
     * @param defaultVal the default value if the key is not found
     * @return the int which appears under this key or the default value if
     * the key is not found or 0 if the preferences are not available
     */
    public int getInt(String key, int defaultVal) {
        // With no preferences this returns 0, not defaultVal.
        return appPreferences == null
                ? 0
                : appPreferences.getInt(key, defaultVal);
    }

    /**
     * Gets an boolean from SharedPreferences under a specific key
     *
     * @param key        the key to found it in the SharedPreferences
     * @param defaultVal the default value if the key is not found
     * @return the boolean which appears under this key or the default value if
     * the key is not found or false if the preferences are not available
     */
    public Boolean getBoolean(String key, Boolean defaultVal) {
        // With no preferences this returns false, whatever the default. That includes callers that
        // pass true, such as getQotdNotificationsEnabled.
        return appPreferences != null && appPreferences.getBoolean(key, defaultVal);
    }

    /**
     * Gets a long from SharedPreferences under a specific key
     *
     * @param key        the key to found it in the SharedPreferences
     * @param defaultVal the default value if the key is not found
     * @return the long which appears under this key or the default value if
     * the key is not found or 0 if the preferences are not available
     */
    public Long getLong(String key, Long defaultVal) {
        // With no preferences this returns 0, not defaultVal.
        return appPreferences == null
                ? 0
                : appPreferences.getLong(key, defaultVal);
    }

    /**
     * Increases the scanned page counter for a given user id.
     * The resetting of the counter is achieved only by changing the key (in {@link #SCANNED_PAGES_COUNTER})
     * That way there is no point using intents to reset the counter, because the day will have changed
     * @param userId get scanned counter for this user
     * @return increased value
     */
    public int increaseScanCounter(String userId) {
        // UTC is used so the day, and with it the counter, changes at UTC midnight rather than
        // local midnight. The key must be built exactly as in setScanCounter and getScanCounter.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        String key = String.format(SCANNED_PAGES_COUNTER, userId, calendar.get(Calendar.DAY_OF_MONTH)
                + "" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.YEAR));
        // A missing key, for example on the first scan of a new UTC day, counts as 0, so the first
        // call returns 1.
        int newCount = getInt(key, 0) + 1;
        writePreference(key, newCount);
        return newCount;
    }

    /**
     * Used for resetting the scanned counter
     *
     * @param userId get scanned counter for this user
     * @return the set value
     */
    public int setScanCounter(String userId, int newCount) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        String key = String.format(SCANNED_PAGES_COUNTER, userId, calendar.get(Calendar.DAY_OF_MONTH)
                + "" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.YEAR));
        writePreference(key, newCount);
        return newCount;
    }

    /**
     * Gets the scanned page counter for a given user id.
     * The key is built from the userId and the actual day, month and year
     *
     * @param userId get scanned counter for this user
     * @return saved value
     */
    public int getScanCounter(String userId) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        String key = String.format(SCANNED_PAGES_COUNTER, userId, calendar.get(Calendar.DAY_OF_MONTH)
                + "" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.YEAR));
        return getInt(key, 0);
    }

    @Override
    public boolean hasShownFreeTrialGranted(String userId) {
        return getBoolean(String.format(FREE_TRIAL_GRANTED, userId), false);
    }

    @Override
    public void setShownFreeTrialGranted(boolean shownFreeTrial, String userId) {
        writePreference(String.format(FREE_TRIAL_GRANTED, userId), shownFreeTrial);
    }

    @Override
    public boolean hasUserAccess(String userId) {
        // True if either flag is stored as true. Users with no stored flags have no access.
        return hasUserRealSubscription(userId) || hasUserFreeTrial(userId);
    }

    @Override
    public boolean hasUserFreeTrial(String userId) {
        return getBoolean(String.format("%s_%s", userId, "has_free_trial"), false);
    }

    @Override
    public boolean hasUserRealSubscription(String userId) {
        return getBoolean(String.format("%s_%s", userId, "has_subscription"), false);
    }

    @Override
    public boolean isUserSubscribed(String userId) {
        // Requires a real subscription and no value at all under the global "trial" key. Any
        // stored string, even an empty one, makes this false.
        return hasUserRealSubscription(userId) && getString("trial", null) == null;
    }

    @Override
    public boolean hasUserChangedSubscriptionState(boolean wasSubscribed) {
        // Uses the injected application, so it needs field injection to have run. With no
        // logged-in user this returns false.
        User user = application.getLoggedInUser();
        return user != null && wasSubscribed != hasUserAccess(user.getUId());
    }

    @Override
    public void setDefaultBook(BookModel defaultBook, String userId) {
        writePreference(String.format(DEFAULT_BOOK, userId), new Gson().toJson(defaultBook));
    }

    @Override
    public void resetDefaultBook(String userId) {
        // An empty string is written rather than the key being removed. getDefaultBook treats
        // empty and missing the same way.
        writePreference(String.format(DEFAULT_BOOK, userId), "");
    }

    @Override
    public BookModel getDefaultBook(String userId) {
        String defaultBookJson = getString(String.format(DEFAULT_BOOK, userId), "");

        // Covers both a never-set book and one reset to "". In both cases null is returned instead
        // of parsing.
        if (TextUtils.isEmpty(defaultBookJson))
            return null;

        return new Gson().fromJson(defaultBookJson, BookModel.class);
    }

    @Override
    public void setQbankCurriculumId(String userId, int curriculumId) {
        writePreference(String.format(QBANK_CURRICULUM_ID, userId), curriculumId);
    }

    @Override
    public void setShowPreviousTests(String userId, boolean showPrevious) {
        // The userId parameter is not part of this key. One value is shared by all users.
        writePreference(QBANK_SHOW_PREVIOUS_TESTS, showPrevious);
    }

    public boolean getShowPreviousTests() {

        return getBoolean(QBANK_SHOW_PREVIOUS_TESTS, false);
    }

    @Override
    public void setShowTestResultPage(String userId, boolean showTestResultPage) {
        // The userId parameter is not part of this key. One value is shared by all users.
        writePreference(EXTRA_SHOW_TEST_RESULT_PAGE, showTestResultPage);
    }

    public boolean getShowTestResultPage() {

        return getBoolean(EXTRA_SHOW_TEST_RESULT_PAGE, false);
    }

    @Override
    public int getQbankCurriculumId(String userId) {
        // -1 means no curriculum has been stored for this user.
        return getInt(String.format(QBANK_CURRICULUM_ID, userId), -1);
    }

    @Override
    public void setQbankCurriculumName(String userId, String curriculumName) {
        writePreference(String.format(QBANK_CURRICULUM_NAME, userId), curriculumName);
    }

    @Override
    public String getQbankCurriculumName(String userId) {
        return getString(String.format(QBANK_CURRICULUM_NAME, userId), null);
    }

    @Override
    public void setQbankCurriculumType(String userId, Boolean curriculumType) {
        writePreference(String.format(QBANK_CURRICULUM_TYPE, userId), curriculumType);
    }

    /**
     * Qbank Curriculum Type
     *
     * @return the stored curriculum type of the user, default: false
     */
    @Override
    public boolean getQbankCurriculumType(String userId) {
        return getBoolean(String.format(QBANK_CURRICULUM_TYPE, userId), false);
    }

    public String getSSOLoginToken() {
        return getString(SSO_LOGIN_TOKEN, null);
    }

    public void setSSOLoginToken(String token) {
        writePreference(SSO_LOGIN_TOKEN, token);
    }

    @Override
    public String getSubtitleLanguage() {
        String selectedLanguage = getString(SUBTITLES_LANGUAGE, null);
        // Falls back to the stored device language. That value is itself null when never set, so
        // callers can still get null.
        return selectedLanguage != null ? selectedLanguage : getDeviceLanguage();
    }

    @Override
    public void setSubtitleLanguage(String isoLangCode) {
        writePreference(SUBTITLES_LANGUAGE, isoLangCode);
    }

    @Override
    public boolean getShowWelcomeCard(String userId) {
        return getBoolean(String.format(WELCOME_CARD_SHOWN, userId), false);
    }

    @Override
    public void setShowWelcomeCard(String userId, boolean show) {
        writePreference(String.format(WELCOME_CARD_SHOWN, userId), show);
    }

    @Override
    public boolean getUserAnsweredQotd(String userId, String date) {
        return getBoolean(String.format(USER_ASNWERED_QOTD, userId, date), false);
    }

    @Override
    public void setUserAnsweredQotd(String userId, String date, boolean answered) {
        writePreference(String.format(USER_ASNWERED_QOTD, userId, date), answered);
    }

    @Override
    public boolean getOpenQotdDeeplink() {
        return getBoolean(SHOW_QOTD_DEEPLINK, false);
    }

    @Override
    public void setOpenQotdDeeplink(boolean openLink) {
        writePreference(SHOW_QOTD_DEEPLINK, openLink);
    }

    @Override
    public boolean getQotdNotificationsEnabled() {
        // Defaults to enabled when never set.
        return getBoolean(QOTD_NOTIFICATIONS_ENABLED, true);
    }

    @Override
    public void setQotdNotificationsEnabled(boolean enabled) {
        writePreference(QOTD_NOTIFICATIONS_ENABLED, enabled);
    }

    @Override
    public String getVideoDownloadQuality() {
        // Downloads use "sd" until a quality is stored.
        return getString(VIDEO_DOWNLOAD_QUALITY, VIDEO_DOWNLOAD_QUALITY_SD);
    }

    @Override
    public void setVideoDownloadQuality(String quality) {
        writePreference(VIDEO_DOWNLOAD_QUALITY, quality);
    }

    public void setShouldReloadAssignments(boolean shouldReloadAssignments) {
        writePreference(SHOULD_RELOAD_ASSIGNMENTS, shouldReloadAssignments);
    }

    public boolean shouldReloadAssingments() {
        return getBoolean(SHOULD_RELOAD_ASSIGNMENTS, false);
    }


    @Override
    public void offlineContentDeletionWarningDismissed(String userId, boolean state) {
        writePreference(String.format(Locale.US, OFFLINE_CONTENT_DELETION_WARNING_DISMISSED_FOR_USER, userId), state);
    }


    @Override
    public boolean isOfflineContentDeletionWarningDismissed(String userId) {
        return getBoolean(String.format(Locale.US, OFFLINE_CONTENT_DELETION_WARNING_DISMISSED_FOR_USER, userId), false);
    }


    @Override
    public void pleaseLoginWarningDismissed(String userId, boolean state) {
        writePreference(String.format(Locale.US, PLEASE_LOGIN_WARNING_DISMISSED_FOR_USER, userId), state);
    }


    @Override
    public boolean isPleaseLoginWarningDismissed(String userId) {
        return getBoolean(String.format(Locale.US, PLEASE_LOGIN_WARNING_DISMISSED_FOR_USER, userId), false);
    }

    @Override
    public int getFailedPaymentStatusCode() {
        // -1 means no failed payment status has been recorded.
        return getInt(FAILED_PAYMENT_STATUS_CODE, -1);
    }

    @Override
    public void setFailedPaymentStatusCode(int statusCode) {
        writePreference(FAILED_PAYMENT_STATUS_CODE, statusCode);
    }

    @Override
    public int getFailedPaymentRetryCount() {
        return getInt(FAILED_PAYMENT_RETRY_COUNT, 0);
    }

    @Override
    public void setFailedPaymentRetryCount(int retryCount) {
        writePreference(FAILED_PAYMENT_RETRY_COUNT, retryCount);
    }

    @Override
    public String getDeviceLanguage() {
        return getString(SELECTED_DEVICE_LANGUAGE, null);
    }

    @Override
    public void setDeviceLanguage(String language) {
        writePreference(SELECTED_DEVICE_LANGUAGE, language);
    }

    @Override
    public boolean isTrackingEnabled() {
        String opt_out_tracking_key = "opt_out_" + MIXPANEL_TOKEN;
        // Tracking stays enabled unless the opt-out flag was explicitly stored as true.
        return !getBoolean(opt_out_tracking_key, false);
    }
    @Override
    public void optInTracking() {
        String opt_out_tracking_key = "opt_out_" + MIXPANEL_TOKEN;
        writePreference(opt_out_tracking_key, false);
    }
    @Override
    public void optOutTracking() {
        String opt_out_tracking_key = "opt_out_" + MIXPANEL_TOKEN;
        writePreference(opt_out_tracking_key, true);
    }
    @Override
    public void migrateTrackingOptOutSettings(Context context) {
        Log.d("http", "HOME: MIGHRATE: Tracking out out");
        // The migration is guarded by this flag. It is written only after the copy, so an
        // interrupted run repeats. Repeating is harmless because it only overwrites the same key.
        boolean alreadyMigrated = getBoolean("opt_out_user_tracking_setting_migrated", false);
        if(!alreadyMigrated){
            String sharedPreferencesPrefix = "com.mixpanel.android.mpmetrics.Mixpanel";
            SharedPreferences mixpanelPrefs = context.getSharedPreferences(sharedPreferencesPrefix, Context.MODE_PRIVATE);
            String opt_out_tracking_key = "opt_out_" + MIXPANEL_TOKEN;
            // Reads the same "opt_out_" key from the other file. A missing value counts as not
            // opted out, so the user is opted in here.
            boolean oldOptOutSetting = mixpanelPrefs.getBoolean(opt_out_tracking_key, false);
            if(oldOptOutSetting){
                optOutTracking();
            }else{
                optInTracking();
            }
            Log.d("http", "HOME: TRACKING_USER_OPT_OUT_SETTING_MIGRATED:"+oldOptOutSetting);
            writePreference("opt_out_user_tracking_setting_migrated", true);
        }
    }
}
