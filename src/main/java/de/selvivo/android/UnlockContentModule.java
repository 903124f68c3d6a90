/*
 * Builds the intent that opens the unlock-content screen. GenericModule supplies the base intent,
 * and this class sets its target class from ModuleIdentifier.UNLOCK_CONTENT.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class UnlockContentModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public UnlockContentModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        // The name is resolved against the application's package, so the target class must belong
        // to this app.
        intent.setClassName(application, ModuleIdentifier.UNLOCK_CONTENT.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }
}
