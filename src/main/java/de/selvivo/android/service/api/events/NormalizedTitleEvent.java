/*
 * Event carrying one title string, fixed at construction and exposed only through the getter.
 */
package de.selvivo.android.service.api.events;

public class NormalizedTitleEvent {
    private String normalizedTitle;

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public NormalizedTitleEvent(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }
}
