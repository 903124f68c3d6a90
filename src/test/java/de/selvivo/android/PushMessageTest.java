/*
 * Checks the path of a push message with a question-of-the-day deep link. The messaging service
 * turns it into exactly one notification, and tapping that notification starts auto-login with the
 * message's slug. That screen then leads to the main screen, and the question of the day is
 * flagged to open.
 */
package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class PushMessageTest extends AppTest {

    @Test
    public void tapOnThePushNotificationStartsTheAppWithTheMessagesDeepLink() throws Exception {
        // Signing in first gives the auto-login screen a user, so it goes on to the main screen.
        logIn(EMAIL, PASSWORD);
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("deeplink.entity", "qotd")
                .addData("slug", "heart-valve")
                .build();

        // create() runs the service's onCreate before the message is handed in.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // Sending the content intent stands for the tap; the activity it asks for is what next()
        // starts.
        shown.get(0).contentIntent.send();

        Activity start = next();
        assertEquals(AutoLoginActivity.class, start.getClass());
        assertEquals("heart-valve", start.getIntent().getStringExtra("slug"));
        // The auto-login screen in turn asks for the main screen, which this second next() starts.
        assertEquals(HomeActivity.class, next().getClass());
        assertTrue("the question of the day is to open", new AppSharedPreferences(
                PreferenceManager.getDefaultSharedPreferences(app())).getOpenQotdDeeplink());
    }
}
