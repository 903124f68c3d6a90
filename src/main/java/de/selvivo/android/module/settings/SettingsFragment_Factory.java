/*
 * Builds a SettingsFragment for dependency injection. get() creates the fragment through its
 * no-argument constructor, then fills its four injected fields through the static setters of
 * SettingsFragment_MembersInjector, taking one value from each stored provider on every call.
 * create() is how a Dagger component gets the factory, and newInstance() returns a bare fragment
 * with nothing injected.
 */
package de.selvivo.android.module.settings;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SettingsFragment_Factory implements Factory<SettingsFragment> {
  /**
   * The four providers are stored as given and read only inside get(). Each get() call asks every
   * provider again, so whether two fragments share a dependency depends on how that provider is
   * scoped.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SettingsFragment_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public SettingsFragment get() {
    // The object must exist before its fields can be set, so construction comes first. The four
    // setters then run in declaration order, and a provider that throws stops get() before the
    // fragment is returned.
    SettingsFragment instance = newInstance();
    SettingsFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    SettingsFragment_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static SettingsFragment_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new SettingsFragment_Factory(applicationProvider, offlineContentManagerProvider, sharedPreferencesProvider, moduleMediatorProvider);
  }

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }
}
