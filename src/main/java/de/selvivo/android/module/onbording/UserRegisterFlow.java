package de.selvivo.android.module.onbording;

import java.io.Serializable;
import java.util.List;

/**
 * One step of the pre-registration flow: a heading and the choices offered on it.
 */
public class UserRegisterFlow implements Serializable {

    private String headingText;

    private List<UserRegisterFlowItem> items;

    public String getHeadingText() {
        return headingText;
    }

    public List<UserRegisterFlowItem> getItems() {
        return items;
    }
}
