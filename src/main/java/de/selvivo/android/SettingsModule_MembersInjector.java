/*
 * Sets the application and genericModule fields of an existing SettingsModule. injectMembers pulls
 * one value from each provider and passes it to the static setters, which SettingsModule_Factory
 * also calls after construction.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsModule_MembersInjector implements MembersInjector<SettingsModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SettingsModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SettingsModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SettingsModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SettingsModule instance) {
    // Calling this again replaces both fields with the providers' current values; the two writes
    // are independent of each other.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Writes the package-private field directly, which ties this class to the de.selvivo.android
   * package.
   */
  public static void injectApplication(SettingsModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(SettingsModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
