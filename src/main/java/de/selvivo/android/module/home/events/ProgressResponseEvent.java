package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

/**
 * Items of a home card, filled in with their progress before the event is posted.
 */
public class ProgressResponseEvent {

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
