/*
 * Dagger member injector for QbankCurriculumPickerFragment. The constructor stores the application
 * and preferences providers. On every call, injectMembers pulls one value from each and writes
 * them directly into the fragment's fields, application first. No BaseAppFragment fields are
 * injected here, so the fragment gets only these two.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class QbankCurriculumPickerFragment_MembersInjector implements MembersInjector<QbankCurriculumPickerFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public QbankCurriculumPickerFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<QbankCurriculumPickerFragment> create(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QbankCurriculumPickerFragment_MembersInjector(applicationProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QbankCurriculumPickerFragment instance) {
    // Each call fetches new values, so injecting the same fragment twice overwrites both fields
    // with whatever the providers return then.
    injectApplication(instance, applicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  public static void injectApplication(QbankCurriculumPickerFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Static and public, so other code can set only this field.
   */
  public static void injectAppSharedPreferences(QbankCurriculumPickerFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
