/*
 * Handles an incoming push message intent: when its extras carry a "badge" value of "true" it sets
 * the launcher icon badge count to 1, then adds an icon-name extra to any non-null intent.
 */
package de.selvivo.android.config.receivers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class GCMReceiver {

    public void onReceive(Context context, Intent intent) {

        if (intent != null && intent.getExtras() != null
                && TextUtils.equals(intent.getExtras().getString("badge"), "true")) {
            showNotificationBadge(context);
        }

        if (intent != null) {
            intent.putExtra("mp_icnm", "ic_notification");
        }
    }

    private void showNotificationBadge(Context context) {
        ShortcutBadger.applyCount(context, 1);
    }
}
