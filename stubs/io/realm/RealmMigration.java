// Stand-in for Realm's io.realm.RealmMigration: accepted by the configuration, never run (the in-process store has no old files).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
