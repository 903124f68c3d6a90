package de.selvivo.android.service.api.events;

/**
 * active tells whether the user has confirmed the account; a failed login reports false.
 */
public class LoginEvent {

    private final boolean active;

    public LoginEvent(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
