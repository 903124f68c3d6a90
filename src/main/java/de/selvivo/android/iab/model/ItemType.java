// Stand-in for the Play billing helper: Play billing is not available on this host, so billing always reports unavailable.
package de.selvivo.android.iab.model;

/**
 * Kind of product: a one-time in-app product or a subscription.
 */
public enum ItemType {
    INAPP,
    SUBS
}
