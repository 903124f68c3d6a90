/*
 * Builds the Intent that opens the class named by ModuleIdentifier.LOGOUT, starting from the
 * GenericModule Intent. The variant that takes a bundle first replaces the extras and then sets
 * the target.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class LogoutModule implements ApplicationModule {

    @Inject
    GenericModule genericModule;

    @Inject
    SelvivoApplication application;

    Intent intent;

    @Inject
    public LogoutModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.LOGOUT.getName());
        // GenericModule has already set NEW_TASK. addFlags ORs bits in, so repeating it here
        // leaves the flags unchanged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle data) {
        intent = genericModule.buildIntent(data);
        // Sets the target class on the Intent. Because it reassigns intent from
        // genericModule.buildIntent(), the returned Intent is the one from that call.
        buildIntent();
        return intent;
    }
}
