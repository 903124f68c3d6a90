/*
 * Sets the only injected field of ScanLimitReachedTransparentActivity, its application, from a
 * provider kept since construction. create builds the same object as the constructor. The provider
 * is asked again on each injectMembers call, so the activity gets whatever value the provider
 * hands out at that moment.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class ScanLimitReachedTransparentActivity_MembersInjector implements MembersInjector<ScanLimitReachedTransparentActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  public ScanLimitReachedTransparentActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ScanLimitReachedTransparentActivity> create(Provider<SelvivoApplication> applicationProvider) {
    return new ScanLimitReachedTransparentActivity_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(ScanLimitReachedTransparentActivity instance) {
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so the activity's application field must stay non-private.
   */
  public static void injectApplication(ScanLimitReachedTransparentActivity instance, SelvivoApplication application) {
    instance.application = application;
  }
}
