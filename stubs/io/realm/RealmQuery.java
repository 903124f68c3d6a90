// Stand-in for Realm's io.realm.RealmQuery: the conditions the app uses, evaluated over the stored objects by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions in a row must all hold; or() starts another row of conditions that may hold
 * instead. Numbers compare by value, so an int field matches a long argument.
 */
public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> type;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(RealmStore store, Class<E> type) {
        this.store = store;
        this.type = type;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    /** Case-sensitive, as Realm's default. */
    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = RealmStore.field(type, fieldName);
        alternatives.get(alternatives.size() - 1).add(object -> {
            Object stored = RealmStore.get(field, object);
            return stored != null && ((String) stored).contains(value);
        });
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Nulls come first in ascending order. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(type, fieldName);
        Comparator<Object> byField = Comparator.comparing(object -> (Comparable<Object>) RealmStore.get(field, object),
                Comparator.nullsFirst(Comparator.<Comparable<Object>>naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    /** The largest value of the field over the matches (a Long, or a Double for decimals), or null. */
    public Number max(String fieldName) {
        Field field = RealmStore.field(type, fieldName);
        Number max = null;
        for (E object : evaluate()) {
            Number value = (Number) RealmStore.get(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        // A float field yields a Double here, whereas Realm's max returns a Float for it.
        return max instanceof Double || max instanceof Float ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this::evaluate);
    }

    public E findFirst() {
        List<E> results = evaluate();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> equalToValue(String fieldName, Object value) {
        // A dotted path through a link names no field here, so this throws, whereas Realm follows
        // the link to the named field.
        Field field = RealmStore.field(type, fieldName);
        alternatives.get(alternatives.size() - 1).add(object -> same(RealmStore.get(field, object), value));
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    private List<E> evaluate() {
        List<E> results = new ArrayList<>();
        synchronized (store) {
            for (E object : store.all(type)) {
                if (matches(object)) {
                    results.add(object);
                }
            }
        }
        if (order != null) {
            results.sort(order);
        }
        return results;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> conditions : alternatives) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                return true;
            }
        }
        return false;
    }
}
