/*
 * Creates ConfirmationModule instances. get() constructs one with the empty constructor and
 * immediately fills application and genericModule via ConfirmationModule_MembersInjector, so the
 * result can build intents at once.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationModule_Factory implements Factory<ConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public ConfirmationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public ConfirmationModule get() {
    ConfirmationModule instance = newInstance();
    // Providers are queried on every get(), so each call may hand over a different application or
    // genericModule, depending on the provider.
    ConfirmationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    ConfirmationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static ConfirmationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new ConfirmationModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Skips injection; the returned module has null fields.
   */
  public static ConfirmationModule newInstance() {
    return new ConfirmationModule();
  }
}
