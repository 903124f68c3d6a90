/*
 * Builds the Intent that opens the class named by ModuleIdentifier.MEDICAL_CONFIRMATION, starting
 * from the GenericModule Intent and clearing the existing task on launch.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalConfirmationModule implements ApplicationModule {

    @Inject
    GenericModule genericModule;
    @Inject
    SelvivoApplication application;

    Intent intent;

    @Inject
    public MedicalConfirmationModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_CONFIRMATION.getName());
        // CLEAR_TASK works together with the NEW_TASK flag already set by GenericModule, so any
        // existing task is cleared before this activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle data) {
        intent = genericModule.buildIntent(data);
        // Sets the target class and flags. Because it reassigns intent from
        // genericModule.buildIntent(), the returned Intent is the one from that call.
        buildIntent();
        return intent;
    }
}
