/*
 * Creates BookmarkListModule instances with both injected fields filled. get() runs the
 * no-argument constructor, then writes application and genericModule through the static helpers of
 * BookmarkListModule_MembersInjector.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkListModule_Factory implements Factory<BookmarkListModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmarkListModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public BookmarkListModule get() {
    BookmarkListModule instance = newInstance();
    // Each get() asks both providers again; whether that yields shared or fresh objects is up to
    // the providers.
    BookmarkListModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    BookmarkListModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static BookmarkListModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmarkListModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Leaves application and genericModule null. buildIntent dereferences genericModule, so callers
   * must inject both fields before building.
   */
  public static BookmarkListModule newInstance() {
    return new BookmarkListModule();
  }
}
