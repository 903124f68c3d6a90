package de.selvivo.android.utils;

import android.os.SystemClock;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.tracking.Speed;

import java.util.HashMap;
import java.util.Map;

/**
 * Times named spans and sends each finished one as an app-speed hit. Used from the main thread and
 * from background tasks.
 */
public class Timer {

    private static Timer instance;

    private final Map<Speed, Long> startTimes = new HashMap<>();

    private Timer() {
    }

    public static synchronized Timer getInstance() {
        if (instance == null) {
            instance = new Timer();
        }
        return instance;
    }

    /**
     * Starting a span again restarts it.
     */
    public synchronized void startFor(Speed speed) {
        startTimes.put(speed, SystemClock.elapsedRealtime());
    }

    /**
     * A span that was not started is ignored.
     */
    public void stopFor(Speed speed) {
        Long start;
        synchronized (this) {
            start = startTimes.remove(speed);
        }
        if (start != null) {
            SelvivoApplication.getInstance().trackAppSpeed(speed.getCategory(), speed.getVariable(),
                    speed.getLabel(), SystemClock.elapsedRealtime() - start);
        }
    }

    public synchronized void remove(Speed speed) {
        startTimes.remove(speed);
    }

    public synchronized void clear() {
        startTimes.clear();
    }
}
