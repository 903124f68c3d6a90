package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncService;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

import io.realm.Realm;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Tests that start signed in: the demo user logs in on the login screen and lands on the main
 * screen. Screens load in the background, so the helpers wait for what the user would see.
 */
public abstract class SignedInTest extends AppTest {

    protected static final String EMAIL = "demo@example.com";
    protected static final String API = "/api/en/v16/android/";

    protected HomeActivity signIn() {
        Activity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.password)).setText("demo-pass-1");
        login.findViewById(R.id.authentication_button).performClick();
        return (HomeActivity) nextScreen();
    }

    /** From the Discover tab to the shop page of a course of the "Medicine" subportal. */
    protected Activity openShop(String title) {
        HomeActivity home = signIn();
        waitForText(home, "Medical Terminology");
        tap(home, "Discover");
        waitForText(home, "Medicine");
        tap(home, "Medicine");
        Activity subportal = nextScreen();
        waitForText(subportal, title);
        tap(subportal, title);
        return nextScreen();
    }

    /** From My courses to the course page, once its content and the user's relation have loaded. */
    protected Activity openCourse(HomeActivity home, String title) {
        waitForText(home, title);
        long before = count("GET course/");
        tap(home, title);
        Activity course = nextScreen();
        waitFor(() -> count("GET course/") >= before + 2);
        settle();
        return course;
    }

    /** Waits for the screen the app starts, then starts it. */
    protected Activity nextScreen() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return next();
    }

    /** Waits for the intent of the next screen the app starts, without starting it. */
    protected Intent nextIntent() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    protected void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity).contains(text));
    }

    /** Requests the server received whose "METHOD path" starts with the given API call. */
    protected long count(String call) {
        String[] parts = call.split(" ", 2);
        return server.received().stream().filter(r -> r.startsWith(parts[0] + " " + API + parts[1])).count();
    }

    /** Taps the shown text where a finger would: on its list row or its nearest clickable container. */
    protected void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (the view with the given id) that shows the text. */
    protected static View row(Activity activity, String text, int rowId) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view.getId() != rowId) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Pulls the screen's list down, as the refresh gesture does. */
    protected void pullToRefresh(Activity activity) throws ReflectiveOperationException {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swipe_container);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
    }

    /** Playback progress as the lecture player stores it (synced later). */
    protected void watched(String lectureUid, int second) {
        LearnProgress progress = new LearnProgress();
        progress.setLectureUId(lectureUid);
        progress.setSecond(second);
        progress.setTime((int) (System.currentTimeMillis() / 1000));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(progress));
        }
    }

    /** The sync framework's run: SyncService's adapter performs a sync. */
    protected SyncAdapter sync() throws ReflectiveOperationException {
        Field adapterField = SyncService.class.getDeclaredField("syncAdapter");
        adapterField.setAccessible(true);
        Field running = SyncAdapter.class.getDeclaredField("stopLight");
        running.setAccessible(true);
        // the adapter is kept per process; each test's app gets its own
        adapterField.set(null, null);
        running.set(null, 0);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        // the adapter ends the process on an uncaught exception; keep the test runner alive
        Thread.setDefaultUncaughtExceptionHandler(handler);
        SyncAdapter adapter = (SyncAdapter) adapterField.get(service);
        adapter.onPerformSync(GenericAccountService.GetAccount(EMAIL), new Bundle(), SyncAdapter.AUTHORITY, null,
                new SyncResult());
        settle();
        return adapter;
    }
}
