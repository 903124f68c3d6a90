package de.selvivo.android;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import de.selvivo.android.service.api.events.CheckOfflineStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * Each time the app comes to the foreground, asks for the offline content and offline period
 * check. The event is sticky: RequestedOrientationActivity runs the check on the first screen of a
 * logged-in user that takes it.
 */
public class ForegroundBackgroundListener implements LifecycleObserver {

    private final SelvivoApplication application;

    public ForegroundBackgroundListener(SelvivoApplication application) {
        this.application = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        EventBus.getDefault().postSticky(new CheckOfflineStatus());
    }
}
