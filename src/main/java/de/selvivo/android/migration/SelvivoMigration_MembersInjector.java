/*
 * Copies a value from the Provider into a SelvivoMigration's preferences field; create and the
 * constructor only keep the provider, and nothing is fetched until injectMembers runs.
 */
package de.selvivo.android.migration;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SelvivoMigration_MembersInjector implements MembersInjector<SelvivoMigration> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public SelvivoMigration_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelvivoMigration> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SelvivoMigration_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SelvivoMigration instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectPreferences(SelvivoMigration instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
