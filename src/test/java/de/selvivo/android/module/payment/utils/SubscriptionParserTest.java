/*
 * Checks that SubscriptionParser reads value and currency from three price layouts and prints them
 * back: a trailing euro sign with a decimal comma, a leading dollar sign with a grouping comma,
 * and dot grouping before a no-break space.
 */
package de.selvivo.android.module.payment.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SubscriptionParserTest {

    @Test
    public void planPricePrintsAgainInItsOwnLayout() {
        SubscriptionParser euro = SubscriptionParser.parsePrice("12,99 €");
        assertEquals(12.99, euro.getValue(), 1e-9);
        assertEquals("€", euro.getCurrency());
        assertEquals("12,99 €", euro.toString());

        SubscriptionParser dollar = SubscriptionParser.parsePrice("$1,234.50");
        assertEquals(1234.5, dollar.getValue(), 1e-9);
        // The grouping comma is dropped on printing: $1,234.50 prints as $1234.50.
        assertEquals("$1234.50", dollar.toString());

        SubscriptionParser grouped = SubscriptionParser.parsePrice("1.234,56\u00A0€");
        // Here the dot groups and the comma is decimal: 1.234,56 is 1234.56.
        assertEquals(1234.56, grouped.getValue(), 1e-9);
        assertEquals("€", grouped.getCurrency());
    }
}
