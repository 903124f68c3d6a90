/*
 * Event carrying a day count for a login warning, fixed at construction.
 */
package de.selvivo.android.service.api.events;

public class ShowPleaseLoginWarning {

    private long days;

    public ShowPleaseLoginWarning(long days) {
        this.days = days;
    }

    public long getDays() {
        return days;
    }
}
