/*
 * Produces the Intent that opens the medical lecture screen. GenericModule supplies the base
 * Intent, and ModuleIdentifier.MEDICAL_LECTURE supplies the class name, resolved against the
 * injected application.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalLectureModule implements ApplicationModule {
    @Inject
    SelvivoApplication application;

    /**
     * Holds the Intent from the most recent build call, and both overloads assign it.
     */
    Intent intent;

    @Inject
    GenericModule genericModule;

    @Inject
    public MedicalLectureModule () {}

    @Override
    public Intent buildIntent () {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_LECTURE.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();
        return intent;
    }
}
