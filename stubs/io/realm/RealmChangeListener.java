// Stand-in for Realm's io.realm.RealmChangeListener (the app only declares a field of this type).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
