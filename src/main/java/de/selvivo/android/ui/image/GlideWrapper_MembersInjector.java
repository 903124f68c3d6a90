/*
 * Sets the application context field of an existing GlideWrapper from a Dagger provider, asking
 * the provider on each injectMembers call.
 */
package de.selvivo.android.ui.image;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlideWrapper_MembersInjector implements MembersInjector<GlideWrapper> {
  private final Provider<Context> applicationProvider;

  public GlideWrapper_MembersInjector(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GlideWrapper> create(Provider<Context> applicationProvider) {
    return new GlideWrapper_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(GlideWrapper instance) {
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigned directly, so the field must not be private; the factory calls this after
   * construction.
   */
  public static void injectApplication(GlideWrapper instance, Context application) {
    instance.application = application;
  }
}
