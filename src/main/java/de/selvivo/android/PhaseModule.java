/*
 * Builds the intent that opens the phase screen: the base intent comes from GenericModule, and the
 * target class name comes from ModuleIdentifier.PHASE. FLAG_ACTIVITY_CLEAR_TASK is added on top.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class PhaseModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public PhaseModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.PHASE.getName());
        // CLEAR_TASK has effect only together with FLAG_ACTIVITY_NEW_TASK, so the base intent's
        // flags decide whether the existing task is cleared.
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
