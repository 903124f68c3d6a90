package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_Factory;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Base of the tests of the medical flavour's screens. Its mediator is not bound in the graph: it is
 * built by its own factory, each module from its factory as DaggerAppComponent builds the
 * application's, and a screen's navigation can be routed through it. Users sign up or the demo
 * user signs in.
 */
public abstract class MedicalScreens extends AppTest {

    /** The app's preferences as the graph provides them to the mediators. */
    protected Provider<AppSharedPreferences> preferencesProvider() {
        AppModule appModule = new AppModule(app());
        return AppSharedPreferences_Factory.create(AppModule_ProvideSharedPreferencesFactory.create(appModule),
                AppModule_ProvideApplicationFactory.create(appModule));
    }

    protected MedicineSubscriptionMediator medical() {
        Provider<SelvivoApplication> a = application;
        Provider<GenericModule> g = genericModule;
        return MedicineSubscriptionMediator_Factory.create(AuthenticationModule_Factory.create(a, g),
                MissionModule_Factory.create(a, g), MedicineOnbordingModule_Factory.create(a, g),
                MedicalCourseLevelModule_Factory.create(a, g), MedicalLectureModule_Factory.create(a, g),
                SettingsModule_Factory.create(a, g), SubscriptionModule_Factory.create(a, g),
                SubscribedUserModule_Factory.create(a, g), preferencesProvider(), a,
                MedicalConfirmationModule_Factory.create(a, g), MedicalSearchModule_Factory.create(a, g),
                UnlockContentModule_Factory.create(a, g), BookmatcherBookPageModule_Factory.create(a, g),
                LogoutModule_Factory.create(a, g), BookmarkListModule_Factory.create(a, g),
                FreeTrialOnDemandModule_Factory.create(a, g)).get();
    }

    /** Routes the target's navigation (its ModuleMediator fields) through the medical mediator. */
    protected <T> T route(T target) {
        MedicineSubscriptionMediator mediator = medical();
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == ModuleMediator.class) {
                    field.setAccessible(true);
                    try {
                        field.set(target, mediator);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return target;
    }

    /** Routes the fragment a screen shows in its container. */
    protected void routeShownFragment(Activity screen) {
        route(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** The medical main screen, started from the intent its module builds (as showMainScreen does). */
    protected HomeMedActivity openHome() {
        return launch(HomeMedActivity.class, MissionModule_Factory.create(application, genericModule).get().buildIntent());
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
