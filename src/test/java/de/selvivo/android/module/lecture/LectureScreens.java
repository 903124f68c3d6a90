package de.selvivo.android.module.lecture;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import de.selvivo.android.LectureModule_Factory;
import de.selvivo.android.MedicalLectureModule_Factory;
import de.selvivo.android.R;
import de.selvivo.android.SignedInTest;
import de.selvivo.android.module.lecture.player.VideoPlayerService;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Base of the lecture tests: the demo user signed in, a lecture screen started from the intent its
 * module builds (or from the course page), and VideoPlayerService run as the system runs a bound
 * and started service. The player is the real Exoplayer on the local server's stream; its clock is
 * the test's clock.
 */
@Config(shadows = LectureScreens.Binds.class)
public abstract class LectureScreens extends SignedInTest {

    protected VideoPlayerService service;

    protected Activity home;

    protected Activity coursePage;

    /** The intent the app's LectureModule builds for these extras. */
    protected Intent lectureIntent(Bundle extras) {
        return LectureModule_Factory.create(application, genericModule).get().buildIntent(extras);
    }

    /** The intent the medical flavour's MedicalLectureModule builds for these extras. */
    protected Intent medicalLectureIntent(Bundle extras) {
        return MedicalLectureModule_Factory.create(application, genericModule).get().buildIntent(extras);
    }

    /** The extras a lecture's list entry or search result gives the lecture screen. */
    protected static Bundle lecture(String uid, String title) {
        Bundle extras = new Bundle();
        extras.putString("arg_lecture_uid", uid);
        extras.putString("title", title);
        return extras;
    }

    /**
     * Starts a lecture screen as the system would: what a closing screen still sent (its
     * ACTION_RELEASE_PLAYER) reaches the service it ran; then a fresh player service is created and
     * gets the INITIALIZE the screen starts it with from onCreate before the screen's binding
     * connects (the order on a device).
     */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        run();
        newService();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        while (startNext()) {
            // the INITIALIZE the screen started the service with, before its binding connects
        }
        controllers.add(controller.start().postCreate(null).resume().visible().topActivityResumed(true));
        run();
        return controller.get();
    }

    /** A fresh player service, bound to whoever binds it next; the phone-state permission granted. */
    protected void newService() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        ServiceController<VideoPlayerService> controller = Robolectric.buildService(VideoPlayerService.class).create();
        // the service installs a process-wide crash handler that would end the test runner
        Thread.setDefaultUncaughtExceptionHandler(handler);
        service = controller.get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), VideoPlayerService.class), service.onBind(null));
    }

    /** Settles, delivering every intent the app started the service with, in order. */
    protected void run() {
        settle();
        while (startNext()) {
            settle();
        }
    }

    /** Hands the service the next intent the app started it with; false when none is left. */
    private boolean startNext() {
        Intent started = shadowOf(app()).getNextStartedService();
        if (started == null) {
            return false;
        }
        if (Binds.BOUND.containsKey(started)) {
            Binds.BOUND.computeIfPresent(started, (bound, count) -> count > 1 ? count - 1 : null);
        } else if (service != null) {
            service.onStartCommand(started, 0, 0);
        }
        return true;
    }

    /**
     * The host lists each bindService intent among the started services as well, though a device
     * starts nothing for it. This counts each intent's binds, so that startNext() skips as many.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class Binds extends ShadowContextImpl {

        static final Map<Intent, Integer> BOUND = new IdentityHashMap<>();

        @Override
        @Implementation
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            BOUND.merge(intent, 1, Integer::sum);
            return super.bindService(intent, connection, flags);
        }
    }

    /** Opens a course of "My courses" and taps one of its lectures: the lecture screen it starts. */
    protected LectureActivity openFromCoursePage(String course, String lecture) {
        home = signIn();
        click(home, course);
        coursePage = nextScreen();
        click(coursePage, lecture);
        return openNext();
    }

    /** Starts the lecture screen the app asked for, with a fresh player service as the system would. */
    protected LectureActivity openNext() {
        settle();
        return open(LectureActivity.class, shadowOf(app()).getNextStartedActivity());
    }

    /** Drags the player's seek bar to the given thousandth of the lecture. */
    protected static void seek(Activity screen, int permille) {
        SeekBar bar = screen.findViewById(R.id.controller_seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, permille, true);
        listener.onStopTrackingTouch(bar);
    }

    /** Types the text into a card's editor (a note's or a question's) and adds it. */
    protected void type(View editor, String text) {
        ((EditText) editor.findViewById(R.id.note_view)).setText(text);
        editor.findViewById(R.id.action_add_note).performClick();
        run();
    }

    /** Leaves the screen with the back key, as the system then pauses, stops and destroys it. */
    protected void back(Activity screen) {
        screen.onBackPressed();
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen && screen.isFinishing()) {
                controller.pause().stop().destroy();
            }
        }
        run();
    }

    /**
     * The user leaves the lecture screens still open with back, as their players and clock ticks
     * are released only then (the medical screen's tick outlives a plain destroy).
     */
    @After
    public void leaveLectureScreens() {
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            Activity screen = controller.get();
            if ((screen instanceof LectureActivity || screen instanceof MedicalVideoLectureActivity) && !screen.isDestroyed()) {
                for (int i = 0; i < 3 && !screen.isFinishing(); i++) {
                    screen.onBackPressed();
                }
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already paused or stopped by the test
                }
            }
        }
    }

    /** Comes back to a screen the user left open underneath: it is stopped and started again. */
    protected void returnTo(Activity screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().resume();
            }
        }
        run();
    }

    protected int seconds() {
        return service.getCurrentPosition() / 1000;
    }

    /** Lets the given time pass, as the player's and the screen's clocks see it. */
    protected void play(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(5);
        }
        tick();
    }

    /** Lets the screen's clock tick (every 500 ms of real time) run while the player's time stands still. */
    protected void tick() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        run();
    }
}
