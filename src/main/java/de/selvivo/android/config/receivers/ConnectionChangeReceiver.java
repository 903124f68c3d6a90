/*
 * On each connectivity broadcast, fills its two injected fields from the application component and
 * reads the current state from the application. It posts that state on the default EventBus as a
 * ConnectionChangeEvent whether connected or not. Only when connected does it ask the
 * OfflineContentManager to consider resuming downloads.
 */
package de.selvivo.android.config.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered at runtime by SelvivoApplication for connectivity changes. Tells the screens the new
 * state and, once connected again, lets pending downloads go on.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Inject
    SelvivoApplication application;

    @Inject
    OfflineContentManager offlineContentManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        // Injection runs at the start of every onReceive, so both fields are set by the time this
        // reads them.
        boolean connected = application.isConnected();
        EventBus.getDefault().post(new ConnectionChangeEvent(connected));

        if (connected) {
            offlineContentManager.considerResumingDownloads();
        }
    }

    public static class ConnectionChangeEvent {
        private final boolean hasNetworkConnectivity;

        public ConnectionChangeEvent(boolean hasNetworkConnectivity) {
            this.hasNetworkConnectivity = hasNetworkConnectivity;
        }

        public boolean hasNetworkConnectivity() {
            return hasNetworkConnectivity;
        }
    }
}
