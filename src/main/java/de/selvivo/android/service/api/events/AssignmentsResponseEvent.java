/*
 * Event carrying an assignments response to subscribers. The response is fixed at construction,
 * while the onShowMore flag starts false and can be set afterwards.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;

public class AssignmentsResponseEvent {

    public boolean isOnShowMore() {
        return onShowMore;
    }

    public void setOnShowMore(boolean onShowMore) {
        this.onShowMore = onShowMore;
    }

    private boolean onShowMore;
    private final AssignmentsResponse response;

    public AssignmentsResponseEvent(AssignmentsResponse response) {
        this.response = response;
    }

    public AssignmentsResponse getResponse() {
        return response;
    }
}
