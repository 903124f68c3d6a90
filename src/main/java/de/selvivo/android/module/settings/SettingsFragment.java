/*
 * Preference screen for the settings. On every resume it fills summaries such as the version and
 * logged-in user, wires link buttons to a web view or an external app, and syncs switches and
 * lists with AppSharedPreferences. Their change listeners persist and apply the new values.
 * Injection runs in onCreate after the preference XML loads, so the injected fields are ready when
 * onResume calls init. The tracking switch controls whether the QotD notification switch is
 * enabled.
 */
package de.selvivo.android.module.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsFragment extends PreferenceFragment {

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    OfflineContentManager offlineContentManager;

    @Inject
    AppSharedPreferences sharedPreferences;

    @Inject
    SelvivoApplication application;

    @Inject
    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be loaded before init looks up preferences by key.
        addPreferencesFromResource(R.xml.preferences);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The background colour goes on the view built by the base class, and a null view is
        // returned untouched.
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        if (convertView != null) {
            convertView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_grey));
        }
        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so values are re-read from storage and listeners reinstalled each
        // time the screen returns, for example after the language change recreates the activity.
        init();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the search and save-offline actions of the activity menu while settings are shown.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_save_offline).setVisible(false);
    }

    private void init() {
        // update version
        findPreference(Constants.APP_VERSION).setSummary("3.22");

        // show current user
        findPreference("user_logged_in_as").setSummary(application.getLoggedInUser().getUsername());

        Preference termsOfUse = getPreferenceManager().findPreference("button_terms_and_conditions");
        if (termsOfUse != null) {
            termsOfUse.setOnPreferenceClickListener(preference -> {
                // Each link button joins the server base from WSConfig.server with a path from
                // string resources and opens it in WebViewActivity.
                openWebViewFor(WSConfig.server("https://www.learning-portal.example/")
                        .concat(getString(R.string.company_term_of_use)));
                return true;
            });
        }

        Preference privacyPolicy = getPreferenceManager().findPreference("button_data_privacy_policy");
        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener(preference -> {
                openWebViewFor(WSConfig.server("https://www.learning-portal.example/")
                        .concat(getString(R.string.company_data_privacy)));
                return true;
            });
        }

        Preference imprint = getPreferenceManager().findPreference("button_data_imprint");
        if (imprint != null) {
            imprint.setOnPreferenceClickListener(preference -> {
                openWebViewFor(WSConfig.server("https://www.learning-portal.example/")
                        .concat(getString(R.string.company_imprint)));
                return true;
            });
        }

        Preference legalDataPrivacy = getPreferenceManager().findPreference("button_legal_terms_and_conditions");
        if (legalDataPrivacy != null) {
            legalDataPrivacy.setOnPreferenceClickListener(preference -> {
                String url = (WSConfig.server("https://www.learning-portal.example/")
                        .concat(getString(R.string.company_data_privacy)));
                // This one opens outside the app through an ACTION_VIEW intent instead of the
                // in-app web view.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(i);
                return true;
            });
        }

        SwitchPreference downloadOnlyOnWifiSwitch = (SwitchPreference) findPreference("enabled_download_only_on_wifi");

        downloadOnlyOnWifiSwitch.setOnPreferenceChangeListener((preference, newValue) -> {

            // Returning true lets the switch store the new value, and the active-download check
            // receives the activity and the switch itself.
            offlineContentManager.hasActiveDownloads(getActivity(), downloadOnlyOnWifiSwitch);
            return true;
        });

        // Defaults to checked when nothing is stored under this key.
        downloadOnlyOnWifiSwitch.setChecked(sharedPreferences.getBoolean("enabled_download_only_on_wifi", true));

        SwitchPreference videoAutoPlaySwitch = (SwitchPreference) findPreference("enabled_video_auto_play");
        videoAutoPlaySwitch.setChecked(sharedPreferences.getBoolean("enabled_video_auto_play", true));

        Preference feedbackForum = getPreferenceManager().findPreference("button_feedback_forum");
        if (feedbackForum != null) {
            feedbackForum.setOnPreferenceClickListener(preference -> {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.link_feedback_forum)));
                startActivity(i);
                return true;
            });
        }

        ListPreference videoDownloadQualitySwitch = (ListPreference) findPreference("switch_video_download_quality");
        String selectedQuality = sharedPreferences.getVideoDownloadQuality();

        if (videoDownloadQualitySwitch != null) {
            videoDownloadQualitySwitch.setValue(selectedQuality);
            // getEntry looks up the display label for the value just set, so the summary shows the
            // readable quality name.
            videoDownloadQualitySwitch.setSummary(videoDownloadQualitySwitch.getEntry());
            videoDownloadQualitySwitch.setOnPreferenceChangeListener((preference, newValue) -> {

                sharedPreferences.setVideoDownloadQuality((String) newValue);
                videoDownloadQualitySwitch.setValue(((String) newValue));
                videoDownloadQualitySwitch.setSummary(videoDownloadQualitySwitch.getEntry());
                // Returns false after saving and applying the value itself, so the framework does
                // not also persist it and AppSharedPreferences stays the one store.
                return false;
            });
        }

        ListPreference selectLanguage = (ListPreference) findPreference("switch_language");
        String language = sharedPreferences.getDeviceLanguage();

        if (selectLanguage != null) {
            selectLanguage.setValue(language);
            selectLanguage.setSummary(selectLanguage.getEntry());
            selectLanguage.setOnPreferenceChangeListener((preference, newValue) -> {

                selectLanguage.setValue(((String) newValue));
                selectLanguage.setSummary(selectLanguage.getEntry());
                sharedPreferences.setDeviceLanguage((String) newValue);

                // Lingver applies the stored language, then recreate rebuilds the activity so
                // views reload resources in the new locale. The cast requires the context to be an
                // Activity.
                Lingver.getInstance().setLocale(getContext(), sharedPreferences.getDeviceLanguage());
                ((Activity) getContext()).recreate();

                return false;
            });

            // With one language or none configured, the language list is removed from the "user"
            // category, so no choice is offered.
            if (getResources().getStringArray(R.array.languages).length <= 1) {
                PreferenceCategory userCategory = (PreferenceCategory) findPreference("user");
                if (userCategory != null) {
                    userCategory.removePreference(selectLanguage);
                }
            }
        }

        Preference feedback = getPreferenceManager().findPreference("button_feedback");
        if (feedback != null) {
            feedback.setOnPreferenceClickListener(preference -> {
                moduleMediator.showFeedbackView(getContext());
                return true;
            });
        }

        Preference logout = getPreferenceManager().findPreference("user_logout");
        if (logout != null) {
            logout.setOnPreferenceClickListener(preference -> {
                moduleMediator.logout(false);
                // Disabled right away so a second tap cannot start another logout.
                logout.setEnabled(false);
                return true;
            });
        }

        SwitchPreference qotdNotificationsSwitch = (SwitchPreference) findPreference("enabled_qotd_notifications");
        if (qotdNotificationsSwitch != null) {
            qotdNotificationsSwitch.setOnPreferenceChangeListener((preference, newValue) -> {

                // For a switch the new value is a Boolean, and comparing its string form with
                // "true" picks the branch.
                if (newValue.toString().equals("true")) {
                    sharedPreferences.setQotdNotificationsEnabled(true);
                    FirebaseAnalyticsTracker.getInstance().subscribeToQotD();
                } else {
                    sharedPreferences.setQotdNotificationsEnabled(false);
                    FirebaseAnalyticsTracker.getInstance().unSubscribeToQotD();
                }
                return true;
            });

            // Set after the listener is installed, and setChecked does not call change listeners,
            // so loading the state does not subscribe or unsubscribe.
            qotdNotificationsSwitch.setChecked(sharedPreferences.getQotdNotificationsEnabled());
        }

        SwitchPreference trackingSwitch = (SwitchPreference) findPreference("enabled_tracking");
        if (trackingSwitch != null) {
            trackingSwitch.setOnPreferenceChangeListener((preference, newValue) -> {

                // Turning tracking on re-enables the QotD switch, and turning it off disables it,
                // leaving its stored value unchanged.
                if (newValue.toString().equals("true")) {
                    FirebaseAnalyticsTracker.getInstance().enableTracking();
                    sharedPreferences.optInTracking();
                    if (qotdNotificationsSwitch != null) {
                        qotdNotificationsSwitch.setEnabled(true);
                    }
                } else {
                    FirebaseAnalyticsTracker.getInstance().disableTracking();
                    sharedPreferences.optOutTracking();
                    if (qotdNotificationsSwitch != null) {
                        qotdNotificationsSwitch.setEnabled(false);
                    }
                }
                return true;
            });

            boolean isTrackingEnabled = sharedPreferences.isTrackingEnabled();
            trackingSwitch.setChecked(isTrackingEnabled);

            // The same rule applies on load, so with tracking off the QotD switch starts disabled.
            if (!isTrackingEnabled) {
                if (qotdNotificationsSwitch != null) {
                    qotdNotificationsSwitch.setEnabled(false);
                }
            }
        }
    }

    private void openWebViewFor(String url) {
        // Passes the activity, the URL, the app name and a close-icon drawable to
        // WebViewActivity's intent factory.
        Intent requestedIntent = WebViewActivity.createIntent(getActivity(),
                url,
                getString(R.string.app_name),
                R.drawable.ic_close_black_24dp);
        startActivity(requestedIntent);
    }
}
