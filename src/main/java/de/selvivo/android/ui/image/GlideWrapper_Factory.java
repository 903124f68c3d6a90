/*
 * Builds a GlideWrapper for Dagger: get makes a new wrapper with the no-argument constructor and
 * then sets its application context through the members injector.
 */
package de.selvivo.android.ui.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideWrapper_Factory implements Factory<GlideWrapper> {
  private final Provider<Context> applicationProvider;

  public GlideWrapper_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlideWrapper get() {
    GlideWrapper instance = newInstance();
    GlideWrapper_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GlideWrapper_Factory create(Provider<Context> applicationProvider) {
    return new GlideWrapper_Factory(applicationProvider);
  }

  /**
   * Leaves the application field unset; only get fills it.
   */
  public static GlideWrapper newInstance() {
    return new GlideWrapper();
  }
}
