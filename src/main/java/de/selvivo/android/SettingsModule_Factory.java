/*
 * Creates SettingsModule instances. get() calls the empty constructor, then sets application and
 * genericModule through SettingsModule_MembersInjector's static setters before returning.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModule_Factory implements Factory<SettingsModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SettingsModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SettingsModule get() {
    SettingsModule instance = newInstance();
    // Both providers are asked on each get(). The module's buildIntent reads both fields, so it
    // needs an injected instance.
    SettingsModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SettingsModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SettingsModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SettingsModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns a module with null fields, for callers that inject it themselves.
   */
  public static SettingsModule newInstance() {
    return new SettingsModule();
  }
}
