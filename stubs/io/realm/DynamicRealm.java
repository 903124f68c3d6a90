// Stand-in for Realm's io.realm.DynamicRealm: only the type a migration receives; migrations never run here.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
