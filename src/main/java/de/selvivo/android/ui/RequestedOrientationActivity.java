/*
 * Base activity that, on creation, injects its dependencies, locks phones to portrait, installs an
 * app-wide uncaught exception handler and passes the launch intent to handleDeepLink. On resume
 * and after configuration changes it applies the stored device language again through Lingver. On
 * resume it also runs the offline content and period checks once whenever the check_offline
 * preference is set. Sticky EventBus events trigger the same offline check or one of three
 * non-cancelable warning dialogs, but only in activities that isUserLoggedIn accepts. Each handler
 * removes its sticky event once it acts, and the dialog fields hold one instance per warning so
 * repeated events do not stack dialogs.
 */
package de.selvivo.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.service.api.events.CheckOfflineStatus;
import de.selvivo.android.service.api.events.ShowContentDeletedWarning;
import de.selvivo.android.service.api.events.ShowPleaseLoginWarning;
import de.selvivo.android.service.api.events.ShowPreliminaryDeletionWarning;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Set a requested orientation for the activity.
 */
public abstract class RequestedOrientationActivity extends AppCompatActivity {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    ApplicationDownloadManager applicationDownloadManager;

    /**
     * One dialog per warning type; a handler builds a new one only when the field is null or the
     * old dialog is no longer showing, so a second event while a dialog is open adds nothing.
     */
    AlertDialog showContentDeletedWarningAlertBuilder, showPreliminaryDeletionWarningAlertBuilder, showPleaseLoginWarningAlertBuilder;

    private final String LOG_TAG = RequestedOrientationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        setDeviceRequestedOrientation();

        handleDeepLink(getIntent());
    }

    /**
     * Sets AppExceptionHandler as the process-wide default handler for uncaught exceptions,
     * installed again each time any subclass is created. Portrait is forced only where the
     * is_tablet resource is false, so tablets keep free rotation.
     */
    protected void setDeviceRequestedOrientation() {
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this));
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the check runs, so one setting of check_offline yields
        // exactly one check, even if the activity resumes again or the check throws.
        if (preferences.getBoolean("check_offline", false)) {
            preferences.writePreference("check_offline", false);
            checkOfflineStatus();
        }

        // Runs on every resume, so a language changed while this activity was in the background
        // takes effect when it returns to the front.
        application.setupLanguage();
        Lingver.getInstance().setLocale(this, preferences.getDeviceLanguage());
    }

    /**
     * Sticky delivery means an event posted before this activity subscribed still arrives. In
     * activities that isUserLoggedIn rejects, the event stays sticky so a later accepted activity
     * can handle it.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onCheckOfflineStatus(CheckOfflineStatus checkOfflineStatus) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(checkOfflineStatus);
            checkOfflineStatus();
        }
    }

    /**
     * Decides by activity type only: every subclass except AutoLoginActivity and SliderActivity
     * counts as logged in, without looking at the stored user.
     */
    public boolean isUserLoggedIn() {
        return !(this instanceof AutoLoginActivity) && !(this instanceof SliderActivity);
    }

    /**
     * Shared by the onResume flag path and the sticky event path; content is checked first, then
     * the offline period.
     */
    private void checkOfflineStatus() {
        applicationDownloadManager.checkOfflineContent();
        applicationDownloadManager.checkOfflinePeriod();
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onShowContentDeletedWarning(ShowContentDeletedWarning ignored) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(ignored);

            // Unlike the other two warnings, this one ignores any per-user dismissal flag and
            // shows whenever no instance is currently visible.
            if (showContentDeletedWarningAlertBuilder == null || !showContentDeletedWarningAlertBuilder.isShowing()) {
                showContentDeletedWarningAlertBuilder = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.headline_mark_download_content_for_deletion))
                        .setMessage(getString(R.string.message_download_content_for_deleted))
                        .setPositiveButton(getString(R.string.subscribe_now_button), (dialog, id) -> {
                            dialog.dismiss();
                            moduleMediator.openPaymentWall(null);
                        })
                        .setNeutralButton(getString(R.string.response_got_it), (dialog, id) -> {
                            // Writes the same per-user flag that onShowPreliminaryDeletionWarning
                            // reads, so acknowledging this dialog also suppresses later
                            // preliminary warnings for that user.
                            preferences.offlineContentDeletionWarningDismissed(application.getLoggedInUser().getUId(), true);
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create();

                showContentDeletedWarningAlertBuilder.show();
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onShowPreliminaryDeletionWarning(ShowPreliminaryDeletionWarning showPreliminaryDeletionWarning) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(showPreliminaryDeletionWarning);

            // Skipped when no user is stored or when this user already acknowledged a deletion
            // warning through the neutral button of either deletion dialog.
            if (application.getLoggedInUser() != null && !preferences.isOfflineContentDeletionWarningDismissed(application.getLoggedInUser().getUId())) {
                if (showPreliminaryDeletionWarningAlertBuilder == null || !showPreliminaryDeletionWarningAlertBuilder.isShowing()) {
                    showPreliminaryDeletionWarningAlertBuilder = new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.headline_mark_download_content_for_deletion))
                            .setMessage(getString(R.string.message_mark_download_content_for_deletion))
                            .setPositiveButton(getString(R.string.subscribe_now_button), (dialog, id) -> {
                                dialog.dismiss();
                                moduleMediator.openPaymentWall(null);
                            })
                            .setNeutralButton(getString(R.string.response_got_it), (dialog, id) -> {
                                preferences.offlineContentDeletionWarningDismissed(application.getLoggedInUser().getUId(), true);
                                dialog.dismiss();
                            })
                            .setCancelable(false)
                            .create();

                    showPreliminaryDeletionWarningAlertBuilder.show();
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onShowPleaseLoginWarning(ShowPleaseLoginWarning showPleaseLoginWarning) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(showPleaseLoginWarning);

            // Skipped when no user is stored or when this user already pressed the button of an
            // earlier please-login dialog.
            if (application.getLoggedInUser() != null && !preferences.isPleaseLoginWarningDismissed(application.getLoggedInUser().getUId())) {
                if (showPleaseLoginWarningAlertBuilder == null || !showPleaseLoginWarningAlertBuilder.isShowing()) {
                    // getDays() from the event fills the title's format string. Locale.US keeps
                    // the number in ASCII digits whatever the device language, so 7 days renders
                    // as 7.
                    showPleaseLoginWarningAlertBuilder = new AlertDialog.Builder(this)
                            .setTitle(String.format(Locale.US, getString(R.string.headline_please_login_warning), showPleaseLoginWarning.getDays()))
                            .setMessage(getString(R.string.message_please_login_warning))
                            .setPositiveButton(getString(R.string.response_got_it), (dialog, id) -> {
                                preferences.pleaseLoginWarningDismissed(application.getLoggedInUser().getUId(), true);
                                dialog.dismiss();
                            })
                            .setCancelable(false)
                            .create();

                    showPleaseLoginWarningAlertBuilder.show();
                }
            }
        }
    }

    /**
     * ACCELEROMETER_ROTATION is 1 when system auto-rotate is on, so any other value counts as
     * locked. If the setting cannot be read, the error is logged and false, meaning unlocked, is
     * returned.
     */
    protected boolean isOrientationLocked() {
        try {
            return android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) != 1;
        } catch (Settings.SettingNotFoundException e) {
            Log.e(LOG_TAG, "Can not read the screen orientation");
        }

        return false;
    }

    /**
     * A null view is ignored. Hiding uses GONE, so the loading screen also gives up its layout
     * space.
     */
    protected void showLoadingScreen(View loadingScreen, boolean visible) {
        if (loadingScreen != null) {
            loadingScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called from onCreate with the launching intent; returns at once when the intent carries no
     * data string.
     */
    protected void handleDeepLink(Intent intent) {
        if (intent.getDataString() == null) {
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Applies the stored language again after each configuration change, so the activity keeps
        // that language instead of the locale carried by the new configuration.
        Lingver.getInstance().setLocale(this, preferences.getDeviceLanguage());
    }
}
