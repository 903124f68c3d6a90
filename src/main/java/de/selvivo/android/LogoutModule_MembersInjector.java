/*
 * Fills the application and genericModule fields of an existing LogoutModule. injectMembers asks
 * each provider for a value on every call and writes it through the static setters.
 * LogoutModule_Factory reuses the same setters after constructing a module, so field injection
 * follows one path for both.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutModule_MembersInjector implements MembersInjector<LogoutModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LogoutModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<LogoutModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new LogoutModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(LogoutModule instance) {  
    // Each call to injectMembers overwrites both fields, so injecting twice replaces any earlier
    // values.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns the package-visible field directly; a null argument is stored as given.
   */
  public static void injectApplication(LogoutModule instance, SelvivoApplication application) {  
    instance.application = application;
  }

  public static void injectGenericModule(LogoutModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
