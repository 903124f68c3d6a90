/*
 * Turns telephony state broadcasts into two app broadcasts. A ringing or off-hook state sends an
 * incoming-call intent, and an idle state sends a call-ended intent. The application object used
 * to send them is injected again on every receive, before the state is read.
 */
package de.selvivo.android.config.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Inject;

public class PhoneStateReceiver extends BroadcastReceiver {

    private final static String LOG_TAG = PhoneStateReceiver.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        // A missing EXTRA_STATE leaves state null, so neither branch fires and nothing is sent.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        // Ringing and off-hook map to the same intent, so an outgoing call going off-hook is
        // reported the same way as an incoming one.
        if (state != null && ((state.equals(TelephonyManager.EXTRA_STATE_RINGING))
                || (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)))) {

            Intent incomingCallIntent = new Intent("de.selvivo.android.IncomingCallIntent");
            application.sendBroadcast(incomingCallIntent);
            Log.d(LOG_TAG, "Phone ringing - call initiated");
        }

        if (state != null && state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            Intent endCallIntent = new Intent("de.selvivo.android.CallEndedIntent");
            application.sendBroadcast(endCallIntent);
            Log.d(LOG_TAG, "Phone call ended");
        }
    }
}
