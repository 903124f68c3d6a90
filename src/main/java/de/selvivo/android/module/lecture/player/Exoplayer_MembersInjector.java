/*
 * Fills the two injected fields of an Exoplayer from providers; injectMembers assigns the
 * application first, then the preferences.
 */
package de.selvivo.android.module.lecture.player;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * A <code>dagger.MembersInjector</code> implementation for object graphs containing members that can be Dependency-Injected,
 * in this case {@link de.selvivo.android.module.lecture.player.Exoplayer}.
 */
public final class Exoplayer_MembersInjector implements MembersInjector<Exoplayer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public Exoplayer_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<Exoplayer> create(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new Exoplayer_MembersInjector(applicationProvider, preferencesProvider);
  }

  /**
   * A value is fetched from each provider on every call, so the providers decide whether instances
   * are shared.
   */
  @Override
  public void injectMembers(Exoplayer instance) {
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Direct assignment works because the target fields are package-private and this class lives in
   * Exoplayer's package.
   */
  public static void injectApplication(Exoplayer instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(Exoplayer instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
