// Stand-in for Realm's io.realm.Realm: an in-process object store (the native library does not load on a desktop JVM).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A handle on the store of one configuration name. Every handle of that name, on any thread,
 * sees the same stored objects; the data lives as long as the process.
 */
public class Realm implements Closeable {

    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return new Realm(RealmStore.forName(configuration.getRealmFileName()));
    }

    /**
     * Runs the transaction holding the store's lock. A nested call on the same thread just runs.
     * Objects left unmanaged inside stored ones (set through a setter) are stored at the end.
     */
    public void executeTransaction(Transaction transaction) {
        store.executeTransaction(this, transaction);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, type);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(RealmObject object) {
        store.copyToRealmOrUpdate(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (store) {
            return (E) RealmStore.detach(object, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> copied = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : objects) {
                copies.add((E) RealmStore.detach(object, copied));
            }
        }
        return copies;
    }

    public void refresh() {
        RealmStore.advanceView();
    }

    @Override
    public void close() {
    }
}
