/*
 * Robolectric shadow of the platform job scheduler. Besides normal scheduling, it records the
 * intent of every enqueued work item in a static queue. run drains the queue by creating an
 * ApiService and passing each intent to onHandleWork on the calling thread. clear drops pending
 * work between tests.
 */
package de.selvivo.android.service.api;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The host's job scheduler keeps ApiService's work; tests run it as the system would.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ApiWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /**
     * Static, so work enqueued through any scheduler instance is seen by run and clear; every
     * access locks on it.
     */
    private static final Queue<Intent> QUEUE = new ArrayDeque<>();

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (QUEUE) {
            QUEUE.add(work.getIntent());
        }
        // The work is still handed to the parent shadow, so its return value and bookkeeping stay
        // as Robolectric gives them.
        return super.enqueue(job, work);
    }

    /** Runs the queued work; returns false when there was none. */
    public static boolean run() {
        boolean ran = false;
        while (true) {
            Intent intent;
            synchronized (QUEUE) {
                // One intent is taken per lock, so work enqueued while an earlier intent is being
                // handled is picked up in the same run.
                intent = QUEUE.poll();
            }
            if (intent == null) {
                return ran;
            }
            // Each intent gets a newly created service.
            Robolectric.buildService(ApiService.class).create().get().onHandleWork(intent);
            ran = true;
        }
    }

    public static void clear() {
        synchronized (QUEUE) {
            QUEUE.clear();
        }
    }
}
