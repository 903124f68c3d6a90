package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets application and genericModule on an existing EndrissAuthenticationModule. The factory calls
 * the static setters below and does not use this class.
 */
public final class EndrissAuthenticationModule_MembersInjector implements MembersInjector<EndrissAuthenticationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public EndrissAuthenticationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<EndrissAuthenticationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new EndrissAuthenticationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(EndrissAuthenticationModule instance) {
    // Neither setter reads the other field, so swapping these two calls changes nothing.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Direct field write with no null check, which requires the field to be visible within the
   * package rather than private.
   */
  public static void injectApplication(EndrissAuthenticationModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(EndrissAuthenticationModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
