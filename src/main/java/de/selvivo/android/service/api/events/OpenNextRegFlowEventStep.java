/*
 * Wraps a single UserRegisterFlow reference that is final, returned unchanged and not checked for
 * null.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

/**
 * Opens the next step of the registration flow.
 */
public class OpenNextRegFlowEventStep {

    private final UserRegisterFlow userRegisterFlow;

    public OpenNextRegFlowEventStep(UserRegisterFlow userRegisterFlow) {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow() {
        return userRegisterFlow;
    }
}
