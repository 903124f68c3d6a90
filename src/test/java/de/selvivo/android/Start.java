package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): the local server, then the app from its launcher. Prints the
 * texts of the first screen and writes target/screen-1.png; with -Dlogin=EMAIL:PASSWORD it logs in
 * through the login screen and shows the main screen the same way (target/screen-2.png). The
 * flavour comes from -Dselvivo.flavor, as for the app.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws IOException {
        Activity screen = launcher();
        show(screen, 1);
        String login = System.getProperty("login");
        if (login != null && login.contains(":")) {
            click(screen, app().getString(R.string.action_login));
            Activity form = next();
            if (form.findViewById(R.id.email) == null) {
                show(form, 2); // the institution's login page (sso), whose form is a web page
                return;
            }
            logIn(form, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
            // the main screen, or the login form with its message (e.g. a wrong password)
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            Activity main = next();
            show(main != null ? main : form, 2);
        }
    }

    private void show(Activity activity, int number) throws IOException {
        System.out.println("== Screen " + number + ": " + activity.getClass().getSimpleName());
        for (String text : texts(activity)) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + number + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
    }
}
