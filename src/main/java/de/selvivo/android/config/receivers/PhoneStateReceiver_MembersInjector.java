/*
 * Fills PhoneStateReceiver's package-visible application field. injectMembers takes a value from
 * the provider on each call and hands it to the static injectApplication, which assigns the field
 * directly.
 */
package de.selvivo.android.config.receivers;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class PhoneStateReceiver_MembersInjector
    implements MembersInjector<PhoneStateReceiver> {
  private final Provider<SelvivoApplication> applicationProvider;

  public PhoneStateReceiver_MembersInjector(
      Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PhoneStateReceiver> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new PhoneStateReceiver_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(PhoneStateReceiver instance) {
    // The provider is asked on every call, so the receiver gets whatever instance the provider
    // returns at that moment.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(
      PhoneStateReceiver instance, SelvivoApplication application) {
    instance.application = application;
  }
}
