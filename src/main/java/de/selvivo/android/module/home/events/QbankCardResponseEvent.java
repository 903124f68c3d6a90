/*
 * Carries a Qbank result as an event payload; whatever the constructor or setter stores,
 * getResponse returns unchanged.
 */
package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.home.Qbank;

public class QbankCardResponseEvent {
    private Qbank response;

    public Qbank getResponse() {
        return response;
    }

    public void setResponse(Qbank response) {
        this.response = response;
    }

    public QbankCardResponseEvent(Qbank response) {
        this.response = response;
    }
}
