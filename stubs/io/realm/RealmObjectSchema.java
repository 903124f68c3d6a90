// Stand-in for Realm's io.realm.RealmObjectSchema, as a migration calls it; migrations never run here.
package io.realm;

public abstract class RealmObjectSchema {
    public abstract boolean hasField(String fieldName);

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);
}
