/*
 * Wraps an integer item type and orders items by that type ascending, so sorting groups items of
 * the same type together.
 */
package de.selvivo.android.module.home;

public class HomeItem implements Comparable {
    int itemType;

    public HomeItem(int type) {
        this.itemType = type;
    }

    @Override
    public int compareTo(Object o) {
        // Non-HomeItem arguments fail the cast and compare as equal, returning 0.
        try {
            HomeItem otherItem = (HomeItem) o;
            if (otherItem.itemType > this.itemType) {
                return -1;
            } else if (otherItem.itemType == this.itemType) {
                return 0;
            }else
                return 1;
        } catch (ClassCastException e) {
            return 0;
        }
    }
}
