package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncService;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.module.usercontents.HomeActivity;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/**
 * Tests that start signed in: the demo user logs in on the login screen and lands on the main
 * screen. Screens load in the background, so the helpers wait for what the user would see.
 */
public abstract class SignedInTest extends AppTest {

    protected HomeActivity signIn() {
        return (HomeActivity) logIn(EMAIL, PASSWORD);
    }

    /** From the Discover tab to the shop page of a course of the "Medicine" subportal. */
    protected Activity openShop(String title) {
        HomeActivity home = signIn();
        waitForText(home, "Medical Terminology");
        click(home, "Discover");
        waitForText(home, "Medicine");
        click(home, "Medicine");
        Activity subportal = nextScreen();
        waitForText(subportal, title);
        click(subportal, title);
        return nextScreen();
    }

    /** From My courses to the course page, once its content and the user's relation have loaded. */
    protected Activity openCourse(HomeActivity home, String title) {
        waitForText(home, title);
        long before = count("GET " + API + "course/");
        click(home, title);
        Activity course = nextScreen();
        waitFor(() -> count("GET " + API + "course/") >= before + 2);
        settle();
        return course;
    }

    /** Waits for the intent of the next screen the app starts, without starting it. */
    protected Intent nextIntent() {
        waitForScreen();
        return shadowOf(app()).getNextStartedActivity();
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

    /** The system's download provider installed and the external storage mounted, as on a device. */
    protected void provideDownloads() {
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.enabled = true;
        shadowOf(app().getPackageManager()).installPackage(provider);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
