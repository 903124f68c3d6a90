/*
 * Declares the store of settings and flags the app reads and writes. Most members take a user id,
 * so their values can differ per user. Subtitle language, QOTD deep link and notifications, video
 * download quality, failed payment code and retry count, device language and tracking are read and
 * written without one.
 */
package de.selvivo.android.utils;

import android.content.Context;

import de.selvivo.android.dao.model.bookmatcher.BookModel;

public interface IAppSharedPreferences {
    boolean hasShownFreeTrialGranted(String userId);

    /**
     * Unlike most setters here, this one and setDefaultBook take the user id last, after the
     * value.
     */
    void setShownFreeTrialGranted(boolean shownFreeTrial, String userId);

    boolean hasUserAccess(String userId);

    boolean hasUserFreeTrial(String userId);

    boolean hasUserRealSubscription(String userId);

    boolean isUserSubscribed(String userId);

    boolean hasUserChangedSubscriptionState(boolean wasSubscribed);

    void setDefaultBook(BookModel defaultBook, String userId);

    void resetDefaultBook(String userId);

    BookModel getDefaultBook(String userId);

    void setQbankCurriculumId(String userId, int curriculumId);

    void setShowPreviousTests(String userId, boolean showPrevious);

    void setShowTestResultPage(String userId, boolean showTestResultPage);

    int getQbankCurriculumId(String userId);

    void setQbankCurriculumName(String userId, String curriculumName);

    String getQbankCurriculumName(String userId);

    void setQbankCurriculumType(String userId, Boolean curriculumType);

    boolean getQbankCurriculumType(String userId);

    String getSubtitleLanguage();

    void setSubtitleLanguage(String isoLangCode);

    boolean getShowWelcomeCard(String userId);

    void setShowWelcomeCard(String userId, boolean show);

    /**
     * Looked up by user and date together.
     */
    boolean getUserAnsweredQotd(String userId, String date);

    void setUserAnsweredQotd(String userId, String date, boolean answered);

    boolean getOpenQotdDeeplink();

    void setOpenQotdDeeplink(boolean openLink);

    boolean getQotdNotificationsEnabled();

    void setQotdNotificationsEnabled(boolean enabled);

    String getVideoDownloadQuality();

    void setVideoDownloadQuality(String quality);

    void offlineContentDeletionWarningDismissed(String userId, boolean state);

    boolean isOfflineContentDeletionWarningDismissed(String userId);

    void pleaseLoginWarningDismissed(String userId, boolean state);

    boolean isPleaseLoginWarningDismissed(String userId);

    int getFailedPaymentStatusCode();

    void setFailedPaymentStatusCode(int statusCode);

    int getFailedPaymentRetryCount();

    void setFailedPaymentRetryCount(int retryCount);

    String getDeviceLanguage();

    void setDeviceLanguage(String language);

    boolean isTrackingEnabled();

    /**
     * Opting in and out take no arguments, so consent is not set per user through this interface.
     */
    void optInTracking();

    void optOutTracking();

    /**
     * Needs a Context, unlike the other members.
     */
    void migrateTrackingOptOutSettings(Context context);
}
