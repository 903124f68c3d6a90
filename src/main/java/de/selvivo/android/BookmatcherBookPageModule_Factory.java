/*
 * Creates BookmatcherBookPageModule instances ready to build intents. get() calls the no-argument
 * constructor, then sets application and genericModule through
 * BookmatcherBookPageModule_MembersInjector's static helpers.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmatcherBookPageModule_Factory implements Factory<BookmatcherBookPageModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmatcherBookPageModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public BookmatcherBookPageModule get() {
    BookmatcherBookPageModule instance = newInstance();
    // Both fields must be set before buildIntent, which reads application for the user and
    // preferences and genericModule for the base intent.
    BookmatcherBookPageModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    BookmatcherBookPageModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static BookmatcherBookPageModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmatcherBookPageModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns an instance whose fields are still null; it can't build intents until both fields are
   * injected.
   */
  public static BookmatcherBookPageModule newInstance() {
    return new BookmatcherBookPageModule();
  }
}
