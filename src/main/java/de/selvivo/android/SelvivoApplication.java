/*
 * Acts as the process-wide application object. At start it sets up crash reporting, Adjust
 * attribution, the dependency graph, a connectivity receiver, foreground and background
 * observation, Realm and the app language. After that it serves as a shared helper for network
 * checks, loading the logged-in user and sending Google Analytics hits. onCreate fixes the order:
 * setupGraph must run before anything reads appSharedPreferences or connectivityManager, and
 * Realm.init must run before getLoggedInUser. Other code reaches the shared state, the static
 * instance and the per-name tracker cache, through getInstance, get and the track methods.
 */
package de.selvivo.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.User;
import de.selvivo.android.utils.AppSharedPreferences;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelvivoApplication extends MultiDexApplication {

    /**
     * Logger tag
     **/
    private static final String LOG_TAG = SelvivoApplication.class.getSimpleName();
    /**
     * Built once in setupGraph and returned by component(); it is null until onCreate reaches that
     * step.
     */
    private AppComponent component;

    /**
     * Set at the start of onCreate, so getInstance returns null before the application has been
     * created.
     */
    static SelvivoApplication instance;

    /**
     * Filled by component.inject in setupGraph and null until then. setupLanguage, the attribution
     * listener and onConfigurationChanged all read it.
     */
    @Inject
    AppSharedPreferences appSharedPreferences;
    /**
     * Injected together with the preferences. haveNetworkConnection uses it without a null check,
     * while getNetworkInfo checks for null.
     */
    @Inject
    ConnectivityManager connectivityManager;

    /**
     * Action names for call and sleep broadcasts, kept here so senders and receivers share one
     * value.
     */
    public static final String CALL_ENDED_INTENT = "de.selvivo.android.CallEndedIntent";
    public static final String INCOMING_CALL_INTENT = "de.selvivo.android.IncomingCallIntent";
    public static final String SLEEP_INTENT = "de.selvivo.android.SleepIntent";

    /**
     * Caches one Analytics tracker per TrackerName. getTracker fills it lazily and is the only
     * method that touches it, always while holding the lock.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    public static SelvivoApplication getInstance() {
        return instance;
    }

    /**
     * screenNameFormat is a format pattern. Locale.US keeps the output independent of the device locale, for
     * example "Lecture %s" with "42" gives "Lecture 42".
     */
    public String buildGAScreenView(String screenNameFormat, String detail) {
        return String.format(Locale.US, screenNameFormat, detail);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code triggered during startup can already reach
        // getInstance.
        instance = this;

        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .disabled(false)
                .build();

        // Initialize the Fabric with the crashlyticsKit.
        Fabric.with(this, crashlyticsKit);

        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);

        config.setLogLevel(LogLevel.VERBOSE);
        // Only non-empty tracker token and name values are stored. The listener reads
        // appSharedPreferences, which setupGraph injects further down, so a call that arrived
        // before that step would find the field null.
        config.setOnAttributionChangedListener(attribution -> {
            if (attribution != null) {
                if (attribution.trackerToken != null && !attribution.trackerToken.isEmpty()) {
                    appSharedPreferences.writePreference("param_adjust_token", attribution.trackerToken);
                }
                if (attribution.trackerName != null && !attribution.trackerName.isEmpty()) {
                    appSharedPreferences.writePreference("param_adjust_name", attribution.trackerName);
                }
            }
        });

        Adjust.onCreate(config);
        // The registered callbacks forward each activity resume and pause to Adjust for session
        // tracking.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        // Must come before setupLanguage and the network methods, which all read the fields
        // injected here.
        setupGraph();

        IntentFilter intentFilter = new IntentFilter();
        // ConnectionChangeReceiver is called for each system connectivity change broadcast while
        // the process runs.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        registerReceiver(new ConnectionChangeReceiver(), intentFilter);
        
        // Observes the whole process moving between foreground and background, not single
        // activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundBackgroundListener(this));

        // Must run before any Realm access, such as getLoggedInUser.
        Realm.init(this);

        // setupLanguage both stores and returns the code Lingver starts with, so the first launch
        // already uses the chosen language.
        Lingver.init(this, setupLanguage());
    }

    /**
     * Chooses the language once and keeps it in preferences. If none is stored, the device
     * language is saved when it appears in R.array.languages_values; otherwise "en" is saved. For
     * example, a device language of "fr" that is absent from the array gives "en". Later calls
     * return the stored value without checking the device again.
     */
    public String setupLanguage() {
        if (appSharedPreferences.getDeviceLanguage() == null) {
            String deviceLanguage = Locale.getDefault().getLanguage();
            String[] lang = getResources().getStringArray(R.array.languages_values);

            // The loop does not stop at the first match; a repeated entry only writes the same
            // value again.
            for (int i = 0; i < lang.length; i++) {
                if (TextUtils.equals(lang[i], deviceLanguage)) {
                    appSharedPreferences.setDeviceLanguage(deviceLanguage);
                }
            }
            // Still null here means no array entry matched the device language.
            if (appSharedPreferences.getDeviceLanguage() == null) {
                appSharedPreferences.setDeviceLanguage("en");
            }
        }

        Log.d(LOG_TAG, "language: " + appSharedPreferences.getDeviceLanguage());

        return appSharedPreferences.getDeviceLanguage();
    }

    /**
     * Builds the graph with an AppModule that holds this application, then injects this object's
     * fields. It is called once, from onCreate.
     */
    private void setupGraph() {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        component.inject(this);
    }

    /**
     * Casts the application context of any context from this app. A context whose application is
     * not a SelvivoApplication throws ClassCastException.
     */
    public static SelvivoApplication get(Context context) {
        return (SelvivoApplication) context.getApplicationContext();
    }

    public AppComponent component() {
        return component;
    }

    private String capitalize(String line) {
        if (line == null || line.length() == 0)
            return "";
        return Character.isUpperCase(line.charAt(0)) ? line : (Character.toUpperCase(line.charAt(0)) + line.substring(1));
    }

    /**
     * Result of the last haveNetworkConnection call: true when the active network was Wi-Fi, WiMAX
     * or Ethernet, and false otherwise or when there was no network.
     */
    private boolean isWifi;

    /**
     * Refreshes isWifi through haveNetworkConnection before reading it, so the value reflects the
     * current network. The boxed result is never null.
     */
    public Boolean isConnectedThroughWifi() {
        haveNetworkConnection();
        return isWifi;
    }

    /**
     * Only TYPE_WIFI counts here, and the network must be fully connected, not merely connecting.
     */
    public boolean isConnectedWifi() {
        NetworkInfo networkInfo = getNetworkInfo();
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Selects the Realm for the stored user id before reading it. With no stored id, the empty
     * string is passed.
     */
    public User getLoggedInUser() {
        String userId = appSharedPreferences.getString("user_uid", "");

        RealmConfig.setDefaultRealmForUser(userId);

        return readStoredUser();
    }

    private User readStoredUser() {
        User storedUser = null;
        // try-with-resources closes the Realm, so the first User is copied out with copyFromRealm
        // and stays readable afterwards. When no User is stored, the method returns null.
        try (Realm userRealm = Realm.getDefaultInstance()) {
            RealmResults<User> users = userRealm.where(User.class).findAll();
            if (!users.isEmpty()) {
                storedUser = userRealm.copyFromRealm(users.first());
            }
        }
        return storedUser;
    }

    /**
     * Returns true whenever the active network is connected or connecting, whatever its type. As a
     * side effect it updates isWifi: Wi-Fi, WiMAX and Ethernet set it true, while any other type
     * or no network sets it false.
     */
    public boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                    activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX ||
                    activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) {
                haveConnectedWifi = true;
                isWifi = true;
            } else {
                isWifi = false;
            }

            haveConnectedMobile = true;
        } else {
            isWifi = false;
        }

        return haveConnectedWifi || haveConnectedMobile;
    }

    public NetworkInfo getNetworkInfo() {
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    /**
     * Counts a connecting network as connected, unlike isConnectedWifi.
     */
    public boolean isConnected() {
        NetworkInfo networkInfo = getNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     *
     * Trackers are kept in the Application object so that each one is created only once.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Creates the tracker for a name on first request and caches it. The method is synchronized,
     * so two threads cannot build the same tracker twice. APP_TRACKER is built from a property id
     * string, while GLOBAL_TRACKER and any other name load R.xml.global_tracker.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker("UA-00000000-0");
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.global_tracker);
            }
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }

    // CUSTOM DIMENSIONS
    // dimension1 = connection status
    public void trackView(String screenName) {
        Tracker t = getTracker(TrackerName.APP_TRACKER);
        // The screen name stays set on the shared APP_TRACKER, so later hits from it also carry
        // this name until another trackView call.
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action, String label) {
        Tracker t = getTracker(TrackerName.APP_TRACKER);

        // The connection label is computed again for each hit, so it reflects the network at send
        // time.
        t.send(new HitBuilders.EventBuilder(category, action)
                .setLabel(label)
                .setCustomDimension(1, getNetworkDimention())
                .build());
    }

    public void trackEvent(String source, String category, String action, String label) {
        Tracker t = getTracker(TrackerName.APP_TRACKER);

        // A null or empty source is reported as "Organic".
        if (source == null || source.isEmpty()) {
            source = "Organic";
        }
        
        // "&cs" and "&cn" are the Measurement Protocol campaign source and campaign name
        // parameters, and both receive the same source value. Unlike the three-argument overload,
        // this hit carries no connection dimension.
        t.send(new HitBuilders.EventBuilder(category, action)
                .setLabel(label)
                .set("&cs", source)
                .set("&cn", source)
                .build());
    }

    public void trackTransaction(int id, String affiliation, Double revenue, Double tax, Double shipping, String currencyConde) {
        Tracker t = getTracker(TrackerName.APP_TRACKER);
        // The int id is sent as its decimal string, for example 42 becomes "42". trackItem hits
        // must send the same id to be tied to this transaction.
        t.send(new HitBuilders.TransactionBuilder()
                .setTransactionId(String.valueOf(id))
                .setAffiliation(affiliation)
                .setRevenue(revenue)
                .setTax(tax)
                .setShipping(shipping)
                .setCurrencyCode(currencyConde)
                .setCustomDimension(1, getNetworkDimention())
                .build());
    }

    public void trackItem(int transactionId, String name, String sku, String category, Double price, Long quantity, String currencyCode) {
        Tracker t = getTracker(TrackerName.APP_TRACKER);
        // transactionId links the item to the matching trackTransaction hit, so both calls must
        // use the same number.
        t.send(new HitBuilders.ItemBuilder()
                .setTransactionId(String.valueOf(transactionId))
                .setName(name)
                .setSku(sku)
                .setCategory(category)
                .setPrice(price)
                .setQuantity(quantity)
                .setCurrencyCode(currencyCode)
                .setCustomDimension(1, getNetworkDimention())
                .build());
    }

    /**
     * To measure the latency of a particular resource. For example, the time it takes to load an external resource or data from a web service.
     * To measure the execution time of a method.
     */
    public void trackAppSpeed(String category, String name, String label, long time) {
        Tracker t = getTracker(TrackerName.APP_TRACKER);
        // time is the measured duration. The other strings group and label it in the reports.
        t.send(new HitBuilders.TimingBuilder()
                .setCustomDimension(1, getNetworkDimention())
                .setCategory(category)
                .setVariable(name)
                .setLabel(label)
                .setValue(time)
                .build());
    }

    /**
     * Returns "WiFi" when the connection is TYPE_WIFI and fully connected. Any other connected or
     * connecting network gives "3G", and no network gives "".
     */
    public String getNetworkDimention() {
        return isConnected()
                ?
                isConnectedWifi()
                        ? "WiFi"
                        : "3G"
                : "";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language after a configuration change, such as a device locale
        // switch, so the app keeps its own choice.
        Lingver.getInstance().setLocale(this, appSharedPreferences.getDeviceLanguage());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards activity resume and pause to Adjust; the other lifecycle callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override
        public void onActivityStarted(Activity activity) { }
        @Override
        public void onActivityStopped(Activity activity) { }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override
        public void onActivityDestroyed(Activity activity) { }
    }
}
