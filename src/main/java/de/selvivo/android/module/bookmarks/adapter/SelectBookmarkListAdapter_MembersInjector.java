/*
 * Sets the only @Inject field of SelectBookmarkListAdapter, the application: injectMembers takes
 * one value from the provider and writes it through the static injectApplication into the
 * package-private field.
 */
package de.selvivo.android.module.bookmarks.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SelectBookmarkListAdapter_MembersInjector
    implements MembersInjector<SelectBookmarkListAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  public SelectBookmarkListAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SelectBookmarkListAdapter> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new SelectBookmarkListAdapter_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(SelectBookmarkListAdapter instance) {
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Lets a caller set the field directly without going through a provider.
   */
  public static void injectApplication(
      SelectBookmarkListAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }
}
