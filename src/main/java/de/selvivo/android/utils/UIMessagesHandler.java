/*
 * Shows toasts and OK-only alert dialogs for screens. The handler keeps no state, so one instance
 * can serve any number of screens. Every method shows its message at once, so call it from the
 * main thread.
 */
package de.selvivo.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

/**
 * Shows toasts and simple alert dialogs with one OK button.
 */
public class UIMessagesHandler {

    private static final int TOAST_REPEAT_INTERVAL = 1000;

    @Inject
    public UIMessagesHandler() {
    }

    public void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A toast can only be short or long, so it is shown again every second until the duration in
     * milliseconds has passed.
     */
    public void showToastMessageFor(Context context, String message, int duration) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();

        // CountDownTimer calls onTick at start and then about once per second; with duration 3000
        // the toast is shown at about 0, 1 and 2 seconds and cancelled at 3.
        new CountDownTimer(duration, TOAST_REPEAT_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                // Cancelling here also cuts the toast short when duration is below the long toast
                // length.
                toast.cancel();
            }
        }.start();
    }

    /**
     * A long toast with the drawable left of the message.
     */
    public void showCustomToastMessageFor(Context context, String message, int drawableRes) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);

        // The custom view replaces the default layout, so the text shown comes from the TextView;
        // a drawableRes of 0 shows no icon.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public void setAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void setAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
