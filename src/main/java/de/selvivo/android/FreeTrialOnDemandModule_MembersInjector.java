/*
 * Fills the two injected fields of an existing FreeTrialOnDemandModule, its application and its
 * GenericModule, from the providers given to the constructor or to create. injectMembers asks each
 * provider for a fresh value on every call and writes it through the static setters. Those setters
 * can also be called alone to set just one field.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrialOnDemandModule_MembersInjector implements MembersInjector<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<FreeTrialOnDemandModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new FreeTrialOnDemandModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(FreeTrialOnDemandModule instance) {  
    // Application is set before genericModule, but neither setter reads the other field, so the
    // order has no effect on the result.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns the package-visible field directly; a null argument is stored as given.
   */
  public static void injectApplication(FreeTrialOnDemandModule instance, SelvivoApplication application) {  
    instance.application = application;
  }

  public static void injectGenericModule(FreeTrialOnDemandModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
