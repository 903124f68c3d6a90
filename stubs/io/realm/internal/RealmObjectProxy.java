// Stand-in for Realm's io.realm.internal.RealmObjectProxy: no class implements it here, as the replacement stores plain objects.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
