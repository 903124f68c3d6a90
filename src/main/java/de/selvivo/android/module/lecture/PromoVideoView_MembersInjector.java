/*
 * Injects the single application field of a PromoVideoView. create stores one Provider, and each
 * injectMembers call takes a fresh get from it and passes the value to the static
 * injectApplication. That method can also be called on its own to set the field directly.
 */
package de.selvivo.android.module.lecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

/**
 * A <code>dagger.MembersInjector</code> implementation for object graphs containing members that can be Dependency-Injected,
 * in this case {@link de.selvivo.android.module.lecture.PromoVideoView}.
 */
public final class PromoVideoView_MembersInjector implements MembersInjector<PromoVideoView> {
  private final Provider<SelvivoApplication> applicationProvider;

  public PromoVideoView_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PromoVideoView> create(Provider<SelvivoApplication> applicationProvider) {
    return new PromoVideoView_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(PromoVideoView instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(PromoVideoView instance, SelvivoApplication application) {
    instance.application = application;
  }
}
