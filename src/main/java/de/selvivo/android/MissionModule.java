/*
 * Builds the intent that opens the activity named by ModuleIdentifier.MISSION. It starts from the
 * generic module's intent and adds the action "empty_search" plus flags that open the activity in
 * a fresh task.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MissionModule implements ApplicationModule {
    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    /**
     * Overwritten by every buildIntent call and returned to the caller, so an instance holds only
     * the last intent it built.
     */
    Intent intent;

    @Inject
    public MissionModule() {

    }

    @Override
    public Intent buildIntent() {

        intent = genericModule.buildIntent();

        intent.setClassName(application, ModuleIdentifier.MISSION.getName());

        intent.setAction("empty_search");
        /*
        * Start the home activity without a transition animation
        * */
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The setFlags call above drops any flags the generic intent carried. Clearing the task
        // takes effect only together with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*
        * Clear any existing task so the home activity becomes its root
        * */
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
