/*
 * Fills the application and genericModule fields of an existing LectureModule. injectMembers asks
 * each provider for a value on every call and writes it through the static setters.
 * LectureModule_Factory reuses the same setters after constructing a module, so field injection
 * follows one path for both.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LectureModule_MembersInjector implements MembersInjector<LectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LectureModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<LectureModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new LectureModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(LectureModule instance) {  
    // Each call to injectMembers overwrites both fields, so injecting twice replaces any earlier
    // values.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns the package-visible field directly; a null argument is stored as given.
   */
  public static void injectApplication(LectureModule instance, SelvivoApplication application) {  
    instance.application = application;
  }

  public static void injectGenericModule(LectureModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
