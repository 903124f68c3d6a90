/*
 * Builds the Intent that opens the class named by ModuleIdentifier.LECTURE. It takes the base
 * Intent and its NEW_TASK flag from GenericModule and adds no flags of its own.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class LectureModule implements ApplicationModule {

    @Inject
    GenericModule genericModule;
    @Inject
    SelvivoApplication application;

    Intent intent;

    @Inject
    public LectureModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.LECTURE.getName());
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
