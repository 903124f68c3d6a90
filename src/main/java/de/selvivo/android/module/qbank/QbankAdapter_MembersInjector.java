/*
 * Dagger member injector for QbankAdapter with two providers, one for the application and one for
 * the preferences. injectMembers takes a value from each and assigns it to the adapter's
 * package-visible fields. Unlike the qbank fragments, there is no base-class injection step here.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class QbankAdapter_MembersInjector implements MembersInjector<QbankAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public QbankAdapter_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * create only forwards both providers to the constructor.
   */
  public static MembersInjector<QbankAdapter> create(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new QbankAdapter_MembersInjector(applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(QbankAdapter instance) {
    // The two assignments are independent, so their order has no effect.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(QbankAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(QbankAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
