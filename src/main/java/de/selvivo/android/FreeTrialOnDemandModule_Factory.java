/*
 * Supplies FreeTrialOnDemandModule instances. get() constructs one with the empty constructor,
 * then sets application and genericModule from the two providers through the members injector's
 * static setters, asking each provider once per call.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeTrialOnDemandModule_Factory implements Factory<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public FreeTrialOnDemandModule get() {
    FreeTrialOnDemandModule instance = newInstance();
    FreeTrialOnDemandModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    FreeTrialOnDemandModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static FreeTrialOnDemandModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    // Only wraps the providers; nothing is fetched from them until get() runs.
    return new FreeTrialOnDemandModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns a module with both fields null; buildIntent on it throws NullPointerException until
   * the fields are set.
   */
  public static FreeTrialOnDemandModule newInstance() {
    return new FreeTrialOnDemandModule();
  }
}
