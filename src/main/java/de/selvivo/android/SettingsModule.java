/*
 * Builds the intent that opens settings. GenericModule supplies the base intent, and this class
 * sets its target from ModuleIdentifier.SETTINGS against the application context.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class SettingsModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    /**
     * Shared by both build methods; each call overwrites it.
     */
    Intent intent;

    @Inject
    public SettingsModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.SETTINGS.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }
}
