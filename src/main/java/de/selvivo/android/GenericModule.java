/*
 * Supplies the base Intent for the other modules: both buildIntent variants add
 * FLAG_ACTIVITY_NEW_TASK to the injected Intent and return that same object.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class GenericModule implements ApplicationModule {

    @Inject
    Intent intent;

    @Inject
    public GenericModule() {
    }

    @Override
    public Intent buildIntent() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle data) {
        // A null bundle is rejected with IllegalArgumentException instead of returning an Intent
        // without extras.
        if (data != null) {
            // replaceExtras drops any extras already on the Intent, so data from an earlier call
            // does not carry over.
            intent.replaceExtras(data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        throw new IllegalArgumentException();
    }
}
