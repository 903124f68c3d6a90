/*
 * Builds Intents that open the screen named by ModuleIdentifier.AUTHENTICATION. It takes a base
 * Intent from genericModule and sets its target class name within the application's package.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

@dagger.Module
public class AuthenticationModule implements ApplicationModule {

    @Inject SelvivoApplication application;

    @Inject GenericModule genericModule;

    /**
     * Both buildIntent methods write this field on every call and then return it.
     */
    Intent intent;
    @Inject
    public AuthenticationModule(){}


    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();

        intent.setClassName(application, ModuleIdentifier.AUTHENTICATION.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);

        buildIntent();

        return intent;
    }
}
