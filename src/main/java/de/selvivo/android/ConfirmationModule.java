/*
 * Builds the intent for the confirmation screen from a GenericModule base intent. It targets
 * ModuleIdentifier.CONFIRMATION and asks Android to clear the task the screen starts in.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class ConfirmationModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public ConfirmationModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.CONFIRMATION.getName());
        // addFlags keeps the base intent's flags. Android applies CLEAR_TASK only alongside
        // FLAG_ACTIVITY_NEW_TASK, which this method doesn't add.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }
}
