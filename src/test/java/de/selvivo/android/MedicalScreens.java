package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests of the medical flavour's screens: the app runs as the medicine flavour, whose
 * mediator the graph then builds. Users sign up or the demo user signs in.
 */
public abstract class MedicalScreens extends AppTest {

    @BeforeClass
    public static void medicineFlavour() {
        System.setProperty("selvivo.flavor", "medicine");
    }

    /** The medical main screen, started from the intent its module builds (as showMainScreen does). */
    protected HomeMedActivity openHome() {
        return launch(HomeMedActivity.class, MissionModule_Factory.create(application, genericModule).get().buildIntent());
    }

    /** Logs the demo user in from the launcher, as a user would, and starts the main screen the app then opens. */
    protected Activity logInFromLauncher() {
        click(launcher(), "Log in");
        logIn(next(), EMAIL, PASSWORD);
        return nextScreen();
    }

    /** A new user, signed up and not yet confirmed, whose access level the app has read. */
    protected String newUser() {
        String email = "student-" + System.nanoTime() + "@example.com";
        register(launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class)), email, "pass-123", true);
        shadowOf(app()).clearNextStartedActivities();
        readAccess();
        return email;
    }

    /** Logs the demo user in, paid or not, and reads the access level as the medical main screen does. */
    protected void demoUser(boolean paid) {
        server.setPaid(EMAIL, paid);
        logIn(EMAIL, PASSWORD);
        readAccess();
    }

    /** Makes the demo user paid on the server and lets the app learn it, as its trial check does. */
    protected void becomePaid() {
        server.setPaid(EMAIL, true);
        readAccess();
    }

    /** The app's trial check: it asks the server for the user's access level and stores it. */
    protected void readAccess() {
        long before = count("GET " + API + "user.json");
        ApiService.startActionUserTrial(app());
        waitFor(() -> count("GET " + API + "user.json") > before);
        settle();
    }

    /** The app's preferences, as its screens read them. */
    protected AppSharedPreferences preferences() {
        return app().appSharedPreferences;
    }

    /** Whether the app lets the logged-in user at premium content (subscription or trial). */
    protected boolean hasAccess() {
        return preferences().hasUserAccess(app().getLoggedInUser().getUId());
    }

    /** The access level the app stored from the server ("trial_not_used", "not_verified", ...). */
    protected String accessLevel() {
        return preferences().getString("access_level", "");
    }

    /** The intent of the screen the app started last, without starting it. */
    protected Intent started() {
        settle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The views of the dialog shown last (a dialog fragment's too). */
    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts of the dialog shown last (platform or appcompat), or none. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }
}
