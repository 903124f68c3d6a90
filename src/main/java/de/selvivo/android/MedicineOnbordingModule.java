/*
 * Produces the Intent that opens the medicine onboarding screen. GenericModule supplies the base
 * Intent, and the class name comes from ModuleIdentifier.MEDICINE_ONBORDING, resolved against the
 * injected application.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicineOnbordingModule implements ApplicationModule {
    @Inject
    SelvivoApplication application;

    /**
     * Holds the Intent from the latest build call, and both overloads assign it.
     */
    Intent intent;

    @Inject
    GenericModule genericModule;

    @Inject
    public MedicineOnbordingModule () {}

    @Override
    public Intent buildIntent () {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICINE_ONBORDING.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();
        return intent;
    }
}
