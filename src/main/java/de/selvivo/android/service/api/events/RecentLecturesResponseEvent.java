/*
 * Holds one RecentLectures value, fixed at construction and returned unchanged to whoever reads
 * it.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.home.RecentLectures;

public class RecentLecturesResponseEvent {

    private final RecentLectures response;

    public RecentLecturesResponseEvent(RecentLectures response) {
        this.response = response;
    }

    public RecentLectures getResponse() {
        return response;
    }
}
