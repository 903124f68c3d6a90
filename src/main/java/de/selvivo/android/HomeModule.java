/*
 * Builds the Intent that opens the class named by ModuleIdentifier.USER_CONTENTS_DISCOVERY. It
 * starts from the GenericModule Intent and sets flags so that the target replaces the current task
 * without an animation.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class HomeModule implements ApplicationModule {

    @Inject
    GenericModule genericModule;
    @Inject
    SelvivoApplication application;

    Intent intent;

    @Inject
    public HomeModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.USER_CONTENTS_DISCOVERY.getName());
        // setFlags replaces every earlier flag, including the NEW_TASK flag set by GenericModule,
        // so NEW_TASK has to be added again on the next line.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Combined with NEW_TASK, CLEAR_TASK clears the existing task before the target activity
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle data) {
        intent = genericModule.buildIntent(data);
        // Sets the target class and flags. Because it reassigns intent from
        // genericModule.buildIntent(), the value returned is the Intent from that call.
        buildIntent();
        return intent;
    }
}
