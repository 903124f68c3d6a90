/*
 * Fills the application and genericModule fields of an existing HomeModule. injectMembers asks
 * each provider for a value on every call and writes it through the static setters.
 * HomeModule_Factory reuses the same setters after constructing a module, so field injection
 * follows one path for both.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeModule_MembersInjector implements MembersInjector<HomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public HomeModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<HomeModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new HomeModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(HomeModule instance) {  
    // Each call to injectMembers overwrites both fields, so injecting twice replaces any earlier
    // values.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns the package-visible field directly; a null argument is stored as given.
   */
  public static void injectApplication(HomeModule instance, SelvivoApplication application) {  
    instance.application = application;
  }

  public static void injectGenericModule(HomeModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
