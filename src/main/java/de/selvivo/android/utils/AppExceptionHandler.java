/*
 * Handles uncaught exceptions by turning the throwable's stack trace into text, logging it to
 * Logcat and Crashlytics, finishing an activity if one was given, and then ending the process. Two
 * constructors pick the mode: one stores an activity, the other a context plus a class for
 * building an intent.
 */
package de.selvivo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class AppExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String LOG_TAG = AppExceptionHandler.class.getSimpleName();

    private Activity activity;
    private Context context;
    private Class<?> appClass;

    public AppExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    public AppExceptionHandler(Context context, Class<?> appClass) {
        this.context = context;
        this.appClass = appClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // The stack trace is printed into a StringWriter so it can be read back as a string for
        // the intent extras.
        throwable.printStackTrace(printWriter);

        Log.e(LOG_TAG, "", throwable);

        Crashlytics.logException(throwable);

        // Only the two-argument constructor sets context, so an activity-based handler skips this
        // block.
        if (context != null) {
            Intent intent = new Intent(context, appClass);
            String stacktrace = result.toString();

            intent.putExtra("uncaughtException", "Exception is: " + result.toString());
            intent.putExtra("stacktrace", stacktrace);
        }

        if (activity != null)
            activity.finish();

        // Exits with status 2 whichever constructor was used.
        System.exit(2);
    }
}
