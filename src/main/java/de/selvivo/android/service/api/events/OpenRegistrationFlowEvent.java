package de.selvivo.android.service.api.events;

/**
 * Opens the registration for the topic chosen at the end of the flow.
 */
public class OpenRegistrationFlowEvent {

    private final Integer topicId;

    public OpenRegistrationFlowEvent(Integer topicId) {
        this.topicId = topicId;
    }

    public Integer getTopicId() {
        return topicId;
    }
}
