package de.selvivo.android.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Makes a new pool for a screen's requests, so they run side by side.
 */
public class ThreadPoolFactory {

    public Executor getThreadPoolExecutor() {
        return Executors.newCachedThreadPool();
    }
}
