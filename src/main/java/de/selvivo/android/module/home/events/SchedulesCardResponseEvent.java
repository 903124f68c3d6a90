/*
 * Wraps a SchedulesResponse so it can travel as one event object; the constructor stores it, and
 * the getter and setter read and replace that single field.
 */
package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.home.SchedulesResponse;

public class SchedulesCardResponseEvent {
    private SchedulesResponse response;

    public SchedulesResponse getResponse() {
        return response;
    }

    public void setResponse(SchedulesResponse response) {
        this.response = response;
    }

    public SchedulesCardResponseEvent(SchedulesResponse response) {
        this.response = response;
    }
}
