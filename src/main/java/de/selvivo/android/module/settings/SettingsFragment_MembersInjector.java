/*
 * Fills the injected fields of a SettingsFragment that already exists. injectMembers() takes one
 * value from each of the four stored providers and passes it to the matching static setter.
 * SettingsFragment_Factory.get() calls those same setters, so both paths assign the fields the
 * same way. The setters write the fragment's fields directly, so those fields must be non-final
 * and visible within this package.
 */
package de.selvivo.android.module.settings;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SettingsFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Static entry point that only wraps the providers without calling them; nothing is resolved
   * until injectMembers() runs.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new SettingsFragment_MembersInjector(applicationProvider, offlineContentManagerProvider, sharedPreferencesProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each provider is asked once per call, in field order. Calling injectMembers() again on the
    // same fragment overwrites every field with fresh provider results.
    injectApplication(instance, applicationProvider.get());
    injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(SettingsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectOfflineContentManager(SettingsFragment instance,
      OfflineContentManager offlineContentManager) {
    instance.offlineContentManager = offlineContentManager;
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      AppSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * The qualifier marks which ModuleMediator binding this setter expects; the setter itself
   * assigns whatever value it receives, null included.
   */
  @Named("application")
  public static void injectModuleMediator(SettingsFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
