package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.service.api.ApiService;

import org.junit.Before;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Screens of the medical flavour, whose mediator the graph does not bind: it is built by its own
 * factory (each module from its factory), and a screen's navigation is routed through it.
 */
public abstract class MedicalTest extends AppTest {

    protected static final String API = "/api/en/v16/android/";

    private int firstRequest;

    @Before
    public void markRequests() {
        firstRequest = server.received().size();
    }

    protected MedicineSubscriptionMediator medical() {
        SelvivoApplication app = app();
        Provider<SelvivoApplication> a = () -> app;
        Provider<GenericModule> g = GenericModule_Factory.create(AppModule_ProvideIntentFactory.create(new AppModule(app)));
        return MedicineSubscriptionMediator_Factory.create(
                AuthenticationModule_Factory.create(a, g),
                MissionModule_Factory.create(a, g),
                MedicineOnbordingModule_Factory.create(a, g),
                MedicalCourseLevelModule_Factory.create(a, g),
                MedicalLectureModule_Factory.create(a, g),
                SettingsModule_Factory.create(a, g),
                SubscriptionModule_Factory.create(a, g),
                SubscribedUserModule_Factory.create(a, g),
                () -> app.appSharedPreferences,
                a,
                MedicalConfirmationModule_Factory.create(a, g),
                MedicalSearchModule_Factory.create(a, g),
                UnlockContentModule_Factory.create(a, g),
                BookmatcherBookPageModule_Factory.create(a, g),
                LogoutModule_Factory.create(a, g),
                BookmarkListModule_Factory.create(a, g),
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

    /** Fills in and sends the registration form of the given screen (agreement accepted). */
    protected void register(Activity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((CheckBox) screen.findViewById(R.id.accept_agreement_checkbox)).setChecked(true);
        screen.findViewById(R.id.authentication_button).performClick();
        settle();
    }

    /** A new user, signed up and not yet confirmed, whose access level the app has read. */
    protected String newUser() {
        String email = "student-" + System.nanoTime() + "@example.com";
        register(launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class)), email, "pass-123");
        shadowOfApp().clearNextStartedActivities();
        readAccess();
        return email;
    }

    /** Logs the demo user in, paid or not, and reads the access level as the medical main screen does. */
    protected void demoUser(boolean paid) {
        server.setPaid("demo@example.com", paid);
        logIn("demo@example.com", "demo-pass-1");
        readAccess();
    }

    protected void readAccess() {
        long before = count("GET " + API + "user.json");
        ApiService.startActionUserTrial(app());
        waitFor(() -> count("GET " + API + "user.json") > before);
        settle();
    }

    /** Whether the app lets the logged-in user at premium content (subscription or trial). */
    protected boolean hasAccess() {
        return app().appSharedPreferences.hasUserAccess(app().getLoggedInUser().getUId());
    }

    /** The access level the app stored from the server ("trial_not_used", "not_verified", ...). */
    protected String accessLevel() {
        return app().appSharedPreferences.getString("access_level", "");
    }

    protected ShadowApplication shadowOfApp() {
        return shadowOf(app());
    }

    /** The requests the server got in this test, as "METHOD path?query body". */
    protected List<String> requests() {
        List<String> all = server.received();
        return all.subList(firstRequest, all.size());
    }

    /** How many requests of this test start with the given "METHOD path". */
    protected long count(String request) {
        return requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /** The texts of the dialog shown last (platform or appcompat), or none. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
