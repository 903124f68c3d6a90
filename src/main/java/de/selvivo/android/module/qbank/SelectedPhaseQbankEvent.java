/*
 * Holds a qbank Item and a previous-tests flag, both set only in the constructor; because the flag
 * arrives as a primitive, getIsPreviousTests never returns null.
 */
package de.selvivo.android.module.qbank;

import de.selvivo.android.dao.model.qbank.Item;

public class SelectedPhaseQbankEvent {

    private Item item;
    private Boolean isPreviousTests;

    public SelectedPhaseQbankEvent(Item item, boolean isPreviousTests) {
        this.item = item;
        this.isPreviousTests = isPreviousTests;
    }

    public Item getItem() {
        return item;
    }

    public Boolean getIsPreviousTests() {
        return isPreviousTests;
    }

}
