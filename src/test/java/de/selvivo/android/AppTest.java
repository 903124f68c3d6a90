package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseApp;

import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.service.api.ApiWork;

import localserver.LocalServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

/**
 * Runs the app under Robolectric against the local server, as a user would: screens start from
 * the intents the app itself starts, and the main looper, background work and ApiService's queue
 * run until the screen settles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ApiWork.class, PlainTabHost.class, PlainTabHost.Spec.class})
public abstract class AppTest {

    /** The seed's demo user. */
    protected static final String EMAIL = "demo@example.com";
    protected static final String PASSWORD = "demo-pass-1";

    /** The path of the app's API calls on the server. */
    protected static final String API = "/api/en/v16/android/";

    protected static LocalServer server;

    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The application and the GenericModule, as DaggerAppComponent hands them to the modules' factories. */
    protected final Provider<SelvivoApplication> application = this::app;

    protected final Provider<GenericModule> genericModule =
            () -> GenericModule_Factory.create(AppModule_ProvideIntentFactory.create(new AppModule(app()))).get();

    private int firstRequest;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = LocalServer.start(0);
        }
        server.reset();
        firstRequest = server.received().size();
        System.setProperty("selvivo.server", server.baseUrl());
        clearRealmStores();
        ApiWork.clear();
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        if (FirebaseApp.getApps(app()).isEmpty()) {
            // as firebase-common's init provider does at process start (the host installs no providers)
            FirebaseApp.initializeApp(app());
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
    }

    /** A test class that runs the app as another flavour sets selvivo.flavor before its first test. */
    @AfterClass
    public static void defaultFlavour() {
        System.clearProperty("selvivo.flavor");
    }

    protected SelvivoApplication app() {
        return (SelvivoApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts a screen with the given intent, as the system would. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** Starts the app from its launcher icon, as a user does, and returns the first screen it opens. */
    protected Activity launcher() {
        launch(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return next();
    }

    /** Starts the screen the app asked for last (from any context), or returns null. */
    @SuppressWarnings("unchecked")
    protected Activity next() {
        settle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app asks for a screen. */
    protected void waitForScreen() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    /** Waits for the screen the app starts, then starts it. */
    protected Activity nextScreen() {
        waitForScreen();
        return next();
    }

    /** Fills in and sends the login form of the given screen. */
    protected void logIn(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.authentication_button).performClick();
        settle();
    }

    /** Logs in on the login screen (as "Log in" opens it) and starts the screen the app then asks for. */
    protected Activity logIn(String email, String password) {
        logIn(launch(LoginActivity.class, new Intent(app(), LoginActivity.class)), email, password);
        return nextScreen();
    }

    /** Signs the demo user in on the login screen; the main screen it asks for is not started. */
    protected void logInOnly() {
        logIn(launch(LoginActivity.class, new Intent(app(), LoginActivity.class)), EMAIL, PASSWORD);
        waitForScreen();
        shadowOf(app()).clearNextStartedActivities();
        settle();
    }

    /** Fills in and sends the registration form of the given screen, its agreement accepted or not. */
    protected void register(Activity screen, String email, String password, boolean accept) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((CheckBox) screen.findViewById(R.id.accept_agreement_checkbox)).setChecked(accept);
        screen.findViewById(R.id.authentication_button).performClick();
        settle();
    }

    /** The requests the server got since the mark (an earlier server.received().size()), as "METHOD path?query body". */
    protected static List<String> since(int mark) {
        List<String> all = server.received();
        return all.subList(mark, all.size());
    }

    /** The requests the server got in this test. */
    protected List<String> requests() {
        return since(firstRequest);
    }

    /** How many requests of this test start with the given "METHOD path" (e.g. "GET " + API + "user.json"). */
    protected long count(String request) {
        return requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /** Turns the network on (wifi) or off and broadcasts the change, as the system does. */
    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    /** Runs the main looper, ApiService's queue and background work (AsyncTasks included) until nothing is left. */
    protected void settle() {
        long quiet = 0;
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = ApiWork.run();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= !shadowOf(Looper.getMainLooper()).isIdle();
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            busy |= tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty();
            if (busy) {
                quiet = 0;
            } else if (++quiet > 20) {
                return;
            }
            sleep(10);
        }
    }

    protected void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            ApiWork.run();
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    protected void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity).contains(text));
    }

    /** The texts the screen shows, in layout order. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under a view (a card, a dialog, a list row), in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, true)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Clicks the shown text where a finger would: on its list row or its nearest clickable container (e.g. a tab). */
    protected void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown text under root (e.g. a dialog's views) as {@link #click(Activity, String)} does. */
    protected void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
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

    /** Picks the entry with this label in the list dialog shown last (e.g. a list preference's choices). */
    protected static void choose(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                // A list preference closes its dialog from the dialog's next frame, which is not drawn here.
                dialog.dismiss();
                return;
            }
        }
        throw new AssertionError("no choice \"" + label + "\"");
    }

    /** "Title: message" of the alert shown last, or null. */
    protected static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    /** The shown view under root that carries the given text, or null. */
    protected static View find(View root, String text) {
        for (View view : views(root, true)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    /** The first view under root (itself included) of the given type, shown or not, or null. */
    protected static <T> T find(View root, Class<T> type) {
        for (View view : views(root, false)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** The views under root, itself included, in layout order; if shownOnly, none hidden or inside a hidden one. */
    private static List<View> views(View root, boolean shownOnly) {
        List<View> views = new ArrayList<>();
        if (!shownOnly || root.getVisibility() == View.VISIBLE) {
            views.add(root);
            if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.addAll(views(group.getChildAt(i), shownOnly));
                }
            }
        }
        return views;
    }

    /** Drops the app's stored data (the Realm stores), as if it had never run. */
    protected static void clearRealmStores() throws ReflectiveOperationException {
        Field stores = Class.forName("io.realm.RealmStore").getDeclaredField("STORES");
        stores.setAccessible(true);
        synchronized (stores.getDeclaringClass()) {
            ((Map<?, ?>) stores.get(null)).clear();
        }
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
