/*
 * Sets the preferences field of a DatabaseExtractManager from a Provider: injectMembers asks the
 * provider for a value on each call and hands it to the static injectPreferences, which other code
 * can also call directly with a value it already has.
 */
package de.selvivo.android.migration;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DatabaseExtractManager_MembersInjector
    implements MembersInjector<DatabaseExtractManager> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public DatabaseExtractManager_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DatabaseExtractManager> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new DatabaseExtractManager_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DatabaseExtractManager instance) {
    // The provider is asked again for every injection, so whether instances share one preferences
    // object depends on the provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      DatabaseExtractManager instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
