// Stand-in for Realm's io.realm.RealmSchema, as a migration calls it; migrations never run here.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);
}
