// Stand-in for Realm's io.realm.RealmObject: base of the stored model classes, which stay plain Java objects.
package io.realm;

public abstract class RealmObject {

    /** The store holding this very instance, or null while unmanaged (transient: Gson skips it). */
    transient RealmStore store;

    /** Removes the object from its store and from every stored field and list that holds it. */
    public final void deleteFromRealm() {
        if (store != null) {
            store.delete(this);
        }
    }
}
