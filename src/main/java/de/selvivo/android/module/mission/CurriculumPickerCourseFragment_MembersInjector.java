/*
 * Dagger members injector for CurriculumPickerCourseFragment. It keeps one provider per injected
 * field, and on each injectMembers call it asks every provider for a value and writes that value
 * straight into the fragment's field. The bundle is set first, then the shared preferences, the
 * intent and the application. The static inject methods let any single field be set on its own.
 */
package de.selvivo.android.module.mission;

import android.content.Intent;
import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CurriculumPickerCourseFragment_MembersInjector implements MembersInjector<CurriculumPickerCourseFragment> {
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public CurriculumPickerCourseFragment_MembersInjector(Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.intentProvider = intentProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Works the same as the constructor. The providers are stored here but not called, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<CurriculumPickerCourseFragment> create(Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new CurriculumPickerCourseFragment_MembersInjector(bundleProvider, appSharedPreferencesProvider, intentProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CurriculumPickerCourseFragment instance) {
    // get() is called anew for every injection, so whether the fragment receives a shared object
    // or a fresh one depends on each provider's binding. The fragment fields must be visible from
    // this package for these direct writes to compile.
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectIntent(instance, intentProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectBundle(CurriculumPickerCourseFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(CurriculumPickerCourseFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectIntent(CurriculumPickerCourseFragment instance, Intent intent) {
    instance.intent = intent;
  }

  public static void injectApplication(CurriculumPickerCourseFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
