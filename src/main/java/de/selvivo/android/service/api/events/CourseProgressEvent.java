package de.selvivo.android.service.api.events;

/**
 * The progress of the scope's ("course" or "lecture") items was stored.
 */
public class CourseProgressEvent {

    private final String scope;

    public CourseProgressEvent(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }
}
