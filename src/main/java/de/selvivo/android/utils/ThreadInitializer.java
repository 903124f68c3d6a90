/*
 * Moves Runnables between the main thread and a background thread. executeOnBackgroundThread hands
 * main-thread calls to a single-thread executor and runs other calls inline. executeOnMainThread
 * runs directly on the main thread or posts through a lazily created Handler on the main looper.
 */
package de.selvivo.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadInitializer {
    private static ExecutorService backgroundExecutor  = Executors.newSingleThreadExecutor();
    private static Handler mainHandler;

    public static void executeOnBackgroundThread(Runnable task) {
            // From the main thread, the current executor is shut down, which still lets its
            // submitted tasks finish, and a new executor takes the task. Tasks from successive
            // calls may therefore run at the same time. Off the main thread, the task runs on the
            // caller's thread.
            if (isMainThread()) {
                backgroundExecutor.shutdown();
                backgroundExecutor = Executors.newSingleThreadExecutor();
                backgroundExecutor.submit(task);
            } else {
                task.run();
            }
    }

    public static void shutdown () {
        // Interrupts only the current executor; the next main-thread call to
        // executeOnBackgroundThread creates a new one.
        backgroundExecutor.shutdownNow();
    }

    public static void executeOnMainThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }

            mainHandler .post(task);
        }
    }

    /**
     * Always posts, even from the main thread, so the task runs no sooner than delayMilli later.
     */
    public static void executeOnMainThread(Runnable task, long delayMilli) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.postDelayed(task, delayMilli);
    }

    public static final boolean isMainThread() {
        // myLooper is null on a thread without a looper, and that compares as not the main thread.
        return Looper.getMainLooper().equals(Looper.myLooper());
    }
}
