/*
 * Carries one User object, final and returned as passed in.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.model.User;

public class SSOLoginEvent {

    private final User user;

    public SSOLoginEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
