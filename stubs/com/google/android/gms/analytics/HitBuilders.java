// Stand-in for play-services-analytics' com.google.android.gms.analytics.HitBuilders (not served): each builder fills a Map of hit fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> fields = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            // A null name is stored as a key here, whereas the library's HitBuilder skips it and
            // only logs a warning.
            fields.put(name, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder(String category, String action) {
            set("&t", "event");
            set("&ec", category);
            set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class TransactionBuilder extends HitBuilder<TransactionBuilder> {

        public TransactionBuilder() {
            set("&t", "transaction");
        }

        public TransactionBuilder setTransactionId(String transactionId) {
            return set("&ti", transactionId);
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            return set("&ta", affiliation);
        }

        public TransactionBuilder setRevenue(double revenue) {
            return set("&tr", Double.toString(revenue));
        }

        public TransactionBuilder setTax(double tax) {
            return set("&tt", Double.toString(tax));
        }

        public TransactionBuilder setShipping(double shipping) {
            return set("&ts", Double.toString(shipping));
        }

        public TransactionBuilder setCurrencyCode(String currencyCode) {
            return set("&cu", currencyCode);
        }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {

        public ItemBuilder() {
            set("&t", "item");
        }

        public ItemBuilder setTransactionId(String transactionId) {
            return set("&ti", transactionId);
        }

        public ItemBuilder setName(String name) {
            return set("&in", name);
        }

        public ItemBuilder setSku(String sku) {
            return set("&ic", sku);
        }

        public ItemBuilder setCategory(String category) {
            return set("&iv", category);
        }

        public ItemBuilder setPrice(double price) {
            return set("&ip", Double.toString(price));
        }

        public ItemBuilder setQuantity(long quantity) {
            return set("&iq", Long.toString(quantity));
        }

        public ItemBuilder setCurrencyCode(String currencyCode) {
            return set("&cu", currencyCode);
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {

        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", Long.toString(value));
        }
    }
}
