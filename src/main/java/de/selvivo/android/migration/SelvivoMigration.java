package de.selvivo.android.migration;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.Constants;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Runs the one-time database migration of a user, once per user and device. It is called each time
 * a user's Realm is selected, so it must not select one itself (no getLoggedInUser here).
 */
public class SelvivoMigration {

    @Inject
    AppSharedPreferences preferences;

    public SelvivoMigration() {
        SelvivoApplication.getInstance().component().inject(this);
    }

    public void migrateForUserWithId(String userId) {
        String migratedKey = String.format(Constants.HAS_MIGRATED_DATABASE_FOR_USER, userId);
        if (preferences.getBoolean(migratedKey, false)) {
            return;
        }

        preferences.writePreference(migratedKey, true);
    }
}
