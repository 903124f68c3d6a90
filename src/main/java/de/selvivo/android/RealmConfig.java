/*
 * Points Realm's default configuration at a per-user database file. If the user ID is null or
 * empty, Realm's default file is used instead. After that, SelvivoMigration runs, but only for a
 * non-empty user ID. The configuration declares schema version 2, with a migration that adds two
 * Date fields to User when the file on disk is at version 0 or 1.
 */
package de.selvivo.android;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import de.selvivo.android.migration.SelvivoMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class RealmConfig {

    private static  String LOG = RealmConfig.class.getSimpleName();

    public static void setDefaultRealmForUser(String userId) {
        RealmConfiguration realmConfiguration = getRealmConfiguration(userId);

        Crashlytics.log("Create Realm database instance for user or default:" + userId);
        Realm.setDefaultConfiguration(realmConfiguration);
        // Null or empty IDs share the default file and skip SelvivoMigration.
        if (userId != null  && !userId.isEmpty()) new SelvivoMigration().migrateForUserWithId(userId);
    }

    private static RealmConfiguration getRealmConfiguration(String userId) {

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                .schemaVersion(2)
                .migration((realm, oldVersion, newVersion) -> {
                    RealmSchema schema = realm.getSchema();
                    Log.d(LOG, "Old version:" + oldVersion+ " to newVersion:" + newVersion );
                    // The hasField checks let this step run on a file that already has one of the
                    // fields. A version-1 file ends at 2, and a version-0 file goes 0 to 1 to 2.
                    // The counter is only logged afterwards.
                    if(oldVersion <= 1) {
                        RealmObjectSchema userSchema = schema.get("User");
                        if(!userSchema.hasField("deletionMarkDate")) {
                            userSchema.addField("deletionMarkDate", Date.class);
                        }
                        if(!userSchema.hasField("lastServerLoginDate")) {
                            userSchema.addField("lastServerLoginDate", Date.class);
                        }

                        if(oldVersion == 0) {
                            oldVersion++;
                        }
                        oldVersion++;
                    }
                    Log.d(LOG, "Old version increased to " +oldVersion );
                });

        if (userId != null  && !userId.isEmpty()) {
            // For example, user ID "abc" selects the file "abc.realm".
            builder.name(String.format("%s.realm", userId));
        }

        return builder.build();
    }
}
