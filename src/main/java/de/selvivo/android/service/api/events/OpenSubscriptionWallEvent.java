package de.selvivo.android.service.api.events;

/**
 * Subscription state of the user: active with the next payment date, or a server error.
 */
public class OpenSubscriptionWallEvent {

    private String nextPaymentDate;
    private boolean active;
    private boolean hasServerError;

    public OpenSubscriptionWallEvent(String nextPaymentDate, boolean active) {
        this.nextPaymentDate = nextPaymentDate;
        this.active = active;
    }

    public OpenSubscriptionWallEvent(boolean hasServerError) {
        this.hasServerError = hasServerError;
    }

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHasServerError() {
        return hasServerError;
    }
}
