/*
 * Sets the application and genericModule fields of an already constructed
 * BookmatcherBookPageModule. injectMembers pulls one value from each provider per call; the static
 * helpers let BookmatcherBookPageModule_Factory make the same writes without an injector instance.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmatcherBookPageModule_MembersInjector implements MembersInjector<BookmatcherBookPageModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmatcherBookPageModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<BookmatcherBookPageModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmatcherBookPageModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(BookmatcherBookPageModule instance) {
    // Each call overwrites any earlier values, so injecting twice replaces the application and
    // genericModule.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Direct field access depends on the field staying non-private and on this class remaining in
   * de.selvivo.android.
   */
  public static void injectApplication(BookmatcherBookPageModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(BookmatcherBookPageModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
