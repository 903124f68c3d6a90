// Part of the Realm stand-in (no Realm counterpart): the objects stored under one configuration name, shared by all threads.
package io.realm;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the stored instances themselves, so that a setter called on an object the store handed
 * out changes the stored data. A stored object's persisted fields are the non-static,
 * non-transient fields of its class and superclasses below RealmObject; @LinkingObjects fields
 * are filled with live back-link results. Every method runs under the store's lock.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> PERSISTED = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private int transactionDepth;

    /** Counts each thread's writes and refreshes: results read on a looper thread show them at once. */
    private static final ThreadLocal<int[]> VIEWS = ThreadLocal.withInitial(() -> new int[1]);

    static synchronized RealmStore forName(String name) {
        // Instances handed out are shared by every thread, whereas Realm throws when a managed
        // object is used on a thread other than its own.
        return STORES.computeIfAbsent(name, key -> new RealmStore());
    }

    synchronized void executeTransaction(Realm realm, Realm.Transaction transaction) {
        // A nested transaction on the same thread just runs inside the outer one, whereas Realm
        // throws IllegalStateException when a write transaction is already open.
        transactionDepth++;
        try {
            // An exception keeps every change made before it, whereas Realm's executeTransaction
            // cancels the transaction and discards them.
            transaction.execute(realm);
        } finally {
            transactionDepth--;
            advanceView();
        }
        if (transactionDepth == 0) {
            IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
            for (List<RealmObject> table : new ArrayList<>(tables.values())) {
                for (RealmObject object : new ArrayList<>(table)) {
                    upsert(object, done);
                }
            }
        }
    }

    static int viewOfThisThread() {
        return VIEWS.get()[0];
    }

    static void advanceView() {
        VIEWS.get()[0]++;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> type) {
        return new ArrayList<>((List<E>) table(type));
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // Writes are accepted outside a transaction too, whereas Realm throws
        // IllegalStateException for them.
        advanceView();
        return (E) upsert(object, new IdentityHashMap<>());
    }

    synchronized void delete(RealmObject object) {
        advanceView();
        table(object.getClass()).removeIf(stored -> stored == object);
        // The deleted instance stays readable as a plain object, whereas Realm marks it invalid
        // and throws on any field access.
        object.store = null;
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject stored : table) {
                for (Field field : persistedFields(stored.getClass())) {
                    Object value = get(field, stored);
                    if (value == object) {
                        set(field, stored, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(element -> element == object);
                    }
                }
            }
        }
    }

    /**
     * Stores a copy of an unmanaged object, or merges it into the stored object with the same
     * primary key, and returns the stored one. Linked objects and lists are stored the same way.
     * An object already stored here is returned as it is, after storing what it links to.
     */
    private RealmObject upsert(RealmObject source, Map<Object, RealmObject> done) {
        if (source == null) {
            return null;
        }
        RealmObject target = done.get(source);
        if (target != null) {
            return target;
        }
        if (source.store == this) {
            done.put(source, source);
            for (Field field : persistedFields(source.getClass())) {
                Object value = get(field, source);
                Object stored = storedValue(field, value, value, done);
                if (stored != value) {
                    set(field, source, stored);
                }
            }
            return source;
        }
        Class<? extends RealmObject> type = source.getClass();
        Field primaryKey = primaryKey(type);
        // A class without @PrimaryKey is simply stored as a new copy, whereas Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for it.
        if (primaryKey != null) {
            Object key = get(primaryKey, source);
            for (RealmObject stored : table(type)) {
                if (Objects.equals(get(primaryKey, stored), key)) {
                    target = stored;
                    break;
                }
            }
        }
        if (target == null) {
            target = newInstance(type);
            target.store = this;
            table(type).add(target);
            fillBackLinks(target);
        }
        done.put(source, target);
        for (Field field : persistedFields(type)) {
            set(field, target, storedValue(field, get(field, source), get(field, target), done));
        }
        return target;
    }

    /** A stored object's lists are never null, belong to the store and hold stored objects. */
    @SuppressWarnings("unchecked")
    private Object storedValue(Field field, Object value, Object current, Map<Object, RealmObject> done) {
        if (value instanceof RealmObject) {
            return upsert((RealmObject) value, done);
        }
        if (!RealmList.class.isAssignableFrom(field.getType())) {
            return value;
        }
        List<Object> elements = new ArrayList<>();
        if (value != null) {
            for (Object element : (RealmList<Object>) value) {
                elements.add(element instanceof RealmObject ? upsert((RealmObject) element, done) : element);
            }
        }
        RealmList<Object> list = current != null ? (RealmList<Object>) current : new RealmList<>();
        list.store = this;
        if (list == value) {
            // The list is already the stored one: only unstored elements are replaced, in place,
            // so that other threads iterating it are not disturbed.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != elements.get(i)) {
                    list.set(i, elements.get(i));
                }
            }
        } else {
            list.clear();
            list.addAll(elements);
        }
        return list;
    }

    private void fillBackLinks(RealmObject target) {
        for (Class<?> type = target.getClass(); type != RealmObject.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                LinkingObjects linkingObjects = field.getAnnotation(LinkingObjects.class);
                if (linkingObjects != null) {
                    Class<?> sourceType = (Class<?>) ((ParameterizedType) field.getGenericType())
                            .getActualTypeArguments()[0];
                    String sourceField = linkingObjects.value();
                    field.setAccessible(true);
                    set(field, target, new RealmResults<>(this, () -> linking(sourceType, sourceField, target)));
                }
            }
        }
    }

    private synchronized List<RealmObject> linking(Class<?> sourceType, String sourceField, RealmObject target) {
        List<RealmObject> sources = new ArrayList<>();
        Field field = table(sourceType).isEmpty() ? null : field(sourceType, sourceField);
        for (RealmObject source : table(sourceType)) {
            Object value = get(field, source);
            boolean links = value == target;
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    links |= element == target;
                }
            }
            if (links) {
                sources.add(source);
            }
        }
        return sources;
    }

    private List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, key -> new ArrayList<>());
    }

    /** A detached deep copy: linked objects and lists are copied too, each object once. */
    static Object detach(Object value, Map<Object, Object> copies) {
        // Unmanaged objects are copied too, whereas Realm's copyFromRealm throws
        // IllegalArgumentException for an object it does not manage.
        if (copies.containsKey(value)) {
            return copies.get(value);
        }
        if (value instanceof RealmObject) {
            RealmObject copy = newInstance(((RealmObject) value).getClass());
            copies.put(value, copy);
            for (Field field : persistedFields(value.getClass())) {
                set(field, copy, detach(get(field, value), copies));
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            copies.put(value, copy);
            for (Object element : (RealmList<?>) value) {
                copy.add(detach(element, copies));
            }
            return copy;
        }
        return value;
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + type.getName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> persistedFields(Class<?> type) {
        return PERSISTED.computeIfAbsent(type, key -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = key; c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(LinkingObjects.class) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : persistedFields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static RealmObject newInstance(Class<? extends RealmObject> type) {
        try {
            Constructor<? extends RealmObject> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
