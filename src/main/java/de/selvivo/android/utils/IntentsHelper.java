package de.selvivo.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentsHelper {

    /**
     * Opens a new e-mail to the address through the system chooser, which also tells the user when
     * no e-mail app is installed. The context may be the application context.
     */
    public static void openExternalEmailApplication(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
