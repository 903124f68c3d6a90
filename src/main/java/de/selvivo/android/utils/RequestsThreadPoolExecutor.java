package de.selvivo.android.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One shared pool for server requests, so they run side by side instead of one after another
 * behind AsyncTask's serial executor.
 */
public class RequestsThreadPoolExecutor {

    private static Executor threadPoolExecutor;

    public static synchronized Executor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            threadPoolExecutor = Executors.newCachedThreadPool();
        }
        return threadPoolExecutor;
    }
}
