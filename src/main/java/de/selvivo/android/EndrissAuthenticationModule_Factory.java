package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an EndrissAuthenticationModule with its empty constructor, then sets its fields through
 * the members injector's static setters.
 */
public final class EndrissAuthenticationModule_Factory implements Factory<EndrissAuthenticationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public EndrissAuthenticationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public EndrissAuthenticationModule get() {
    // Construction runs before injection, so application and genericModule are still null while
    // the constructor runs.
    EndrissAuthenticationModule instance = newInstance();
    EndrissAuthenticationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    EndrissAuthenticationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static EndrissAuthenticationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new EndrissAuthenticationModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns an uninjected instance. Callers using it directly must set both fields themselves.
   */
  public static EndrissAuthenticationModule newInstance() {
    return new EndrissAuthenticationModule();
  }
}
