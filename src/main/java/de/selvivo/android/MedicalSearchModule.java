/*
 * Produces the Intent that opens the medical search screen. GenericModule supplies the base
 * Intent, ModuleIdentifier.MEDICAL_SEARCH supplies the class name, and the action is set to
 * "empty_search".
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalSearchModule implements ApplicationModule {
    @Inject
    SelvivoApplication application;

    Intent intent;

    @Inject
    GenericModule genericModule;

    @Inject
    public MedicalSearchModule () {}

    @Override
    public Intent buildIntent () {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_SEARCH.getName());
        intent.setAction("empty_search");
        // setFlags replaces any flags the base Intent carried. NEW_TASK lets the Intent start from
        // the application context, and SINGLE_TOP reuses a search screen already on top instead of
        // stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        intent.setAction("empty_search");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        buildIntent();
        return intent;
    }
}
