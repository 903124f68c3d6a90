/*
 * Holds an injected AppSharedPreferences in a field and nothing else.
 */
package de.selvivo.android.migration;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

public class DatabaseExtractManager {

    @Inject
    AppSharedPreferences preferences;
}
