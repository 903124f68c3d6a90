/*
 * Sets the preferences field of an ActiveUserService that already exists, from one Dagger
 * provider. injectMembers fetches a fresh value on each call and hands it to the static
 * injectPreferences, which can also be called directly.
 */
package de.selvivo.android.module.autologin.service;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ActiveUserService_MembersInjector implements MembersInjector<ActiveUserService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public ActiveUserService_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ActiveUserService> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new ActiveUserService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ActiveUserService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ActiveUserService instance,
      AppSharedPreferences preferences) {
    // The field is written directly, so it has to stay visible to this package.
    instance.preferences = preferences;
  }
}
