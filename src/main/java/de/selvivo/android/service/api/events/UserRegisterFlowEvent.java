/*
 * Wraps one UserRegisterFlow, final after construction and returned as is, with the same shape as
 * the next-step event.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

public class UserRegisterFlowEvent {

    private final UserRegisterFlow userRegisterFlow;

    public UserRegisterFlowEvent(UserRegisterFlow userRegisterFlow) {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow() {
        return userRegisterFlow;
    }
}
