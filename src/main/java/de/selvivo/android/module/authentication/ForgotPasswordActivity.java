/*
 * WebViewActivity subclass whose only addition is a factory intent that puts WSConfig's password
 * reset URL and a localized title into the PARAM_REQUESTED_URL and PARAM_TITLE extras.
 */
package de.selvivo.android.module.authentication;

import android.content.Context;
import android.content.Intent;

import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.settings.WebViewActivity;

/**
 * Shows the server's password reset page in the in-app browser.
 */
public class ForgotPasswordActivity extends WebViewActivity {

    /**
     * The caller must start the returned intent; no flags are set, so the screen opens on top of
     * the current task.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.putExtra(PARAM_REQUESTED_URL, WSConfig.getForgotPasswordUrl());
        intent.putExtra(PARAM_TITLE, context.getString(R.string.action_forgot_password));
        return intent;
    }
}
