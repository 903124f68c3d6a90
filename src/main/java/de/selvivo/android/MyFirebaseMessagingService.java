/*
 * Turns each incoming push message into a system notification that opens AutoLoginActivity when
 * tapped, copying the message's data pairs into that activity's intent as string extras.
 * onMessageReceived reads the optional notification part for the title and body. It builds the tap
 * intent, creates the "Default" channel on Android O and later, and posts under one fixed ID, so a
 * newer message replaces the visible one. onNewToken only logs the refreshed token.
 */
package de.selvivo.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.quiz.EndlessAdapter;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A string resource ID serves as the notification ID; since every notify call passes it, at
     * most one notification from this service is shown at a time.
     */
    private final int NOTIFICATION_ID = R.string.app_name;

    private final String LOG_TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onNewToken(String s) {
        // The token is only logged, under another class's tag; it is not stored or sent anywhere
        // here.
        Log.d(EndlessAdapter.TAG, "Refreshed token: " + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(LOG_TAG, "From: " + remoteMessage.getFrom());

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages have no notification part; title and body below then stay null, but a
        // notification is still posted.
        if (notification != null) {
            Log.d(LOG_TAG, "Message Notification Body: " + notification.getBody());
        }

        Intent intent = new Intent(this, AutoLoginActivity.class);
        // With CLEAR_TOP, if AutoLoginActivity is already in the task, the activities above it are
        // closed and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each data pair becomes a string extra, e.g. data {"courseId": "7"} arrives as extra
        // courseId = "7".
        if (remoteMessage.getData().size() > 0) {
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = "Default";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.application))
                .setContentTitle(notification != null ? notification.getTitle() : null)
                .setContentText(notification != null ? notification.getBody() : null)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating the same channel ID again does not add a
        // second channel, so doing it on each message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
