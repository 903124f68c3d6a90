/*
 * Produces the Intent that opens the medical course level screen. GenericModule supplies the base
 * Intent, and the class name comes from ModuleIdentifier.MEDICAL_COURSE_LEVEL, resolved against
 * the injected application as the package context.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalCourseLevelModule implements ApplicationModule {
    @Inject
    SelvivoApplication application;

    /**
     * Holds the Intent from the latest build call, and both overloads write to it.
     */
    Intent intent;

    @Inject
    GenericModule genericModule;

    @Inject
    public MedicalCourseLevelModule () {}

    @Override
    public Intent buildIntent () {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_COURSE_LEVEL.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();
        return intent;
    }
}
