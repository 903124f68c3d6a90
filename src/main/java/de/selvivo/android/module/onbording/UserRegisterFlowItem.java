package de.selvivo.android.module.onbording;

import java.io.Serializable;

/**
 * A choice of a registration flow step. It either leads to the next step or names the topic the
 * user registers for.
 */
public class UserRegisterFlowItem implements Serializable {

    private String title;

    private Integer topicId;

    private UserRegisterFlow next;

    public String getTitle() {
        return title;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public UserRegisterFlow getNext() {
        return next;
    }
}
