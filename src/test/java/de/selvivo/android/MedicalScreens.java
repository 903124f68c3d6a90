package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Base of the tests of the medical flavour's screens: the demo user signed in, and the screens'
 * intents built by their modules, each module from its factory as DaggerAppComponent builds the
 * application's.
 */
public abstract class MedicalScreens extends AppTest {

    protected static final String EMAIL = "demo@example.com";

    protected final Provider<SelvivoApplication> application = this::app;

    protected final Provider<GenericModule> genericModule =
            () -> GenericModule_Factory.create(AppModule_ProvideIntentFactory.create(new AppModule(app()))).get();

    /** Signs the demo user in on the login screen; the main screen it asks for is not started. */
    protected void signIn() {
        Activity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.password)).setText("demo-pass-1");
        login.findViewById(R.id.authentication_button).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        shadowOf(app()).clearNextStartedActivities();
        settle();
    }

    /** The app's preferences, as its screens read them. */
    protected AppSharedPreferences preferences() {
        return app().appSharedPreferences;
    }

    /** Makes the demo user paid on the server and lets the app learn it, as its trial check does. */
    protected void becomePaid() {
        server.setPaid(EMAIL, true);
        ApiService.startActionUserTrial(app());
        settle();
    }

    /** The intent of the screen the app started last, without starting it. */
    protected Intent started() {
        settle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The requests the server got since the given count, as "METHOD path?query body". */
    protected static List<String> since(int mark) {
        List<String> all = server.received();
        return all.subList(mark, all.size());
    }

    /** The views of the dialog shown last (a dialog fragment's too). */
    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        walk(root, view -> {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            return false;
        });
        return texts;
    }

    @Override
    protected void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text under root: clicks it, the nearest view around it that takes clicks, or its list row. */
    protected void click(View root, String text) {
        View[] found = new View[1];
        walk(root, view -> {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                found[0] = view;
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        View target = found[0];
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }

    private interface Visit {
        boolean stop(View view);
    }

    private static boolean walk(View view, Visit visit) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (visit.stop(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (walk(((ViewGroup) view).getChildAt(i), visit)) {
                    return true;
                }
            }
        }
        return false;
    }
}
