package de.selvivo.android.module.home;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;

/**
 * Opens the assignments list; onShowMore is set when it is opened to show more assignments.
 */
public class ShowAssignmentsEvent {

    private final boolean onShowMore;
    private final AssignmentsResponse assignmentsResponse;

    public ShowAssignmentsEvent(boolean onShowMore, AssignmentsResponse assignmentsResponse) {
        this.onShowMore = onShowMore;
        this.assignmentsResponse = assignmentsResponse;
    }

    public boolean isOnShowMore() {
        return onShowMore;
    }

    public AssignmentsResponse getAssignmentsResponse() {
        return assignmentsResponse;
    }
}
