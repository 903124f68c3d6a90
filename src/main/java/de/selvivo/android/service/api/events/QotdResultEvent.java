package de.selvivo.android.service.api.events;

import de.selvivo.android.module.qbank.model.Qotd;

/**
 * The question of the day, or none (null) when it could not be loaded.
 */
public class QotdResultEvent {

    private Qotd qotd;

    public QotdResultEvent() {
    }

    public QotdResultEvent(Qotd qotd) {
        this.qotd = qotd;
    }

    public Qotd getQOTD() {
        return qotd;
    }
}
