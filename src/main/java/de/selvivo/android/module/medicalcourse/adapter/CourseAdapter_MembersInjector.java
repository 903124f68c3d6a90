/*
 * Fills CourseAdapter's three injected fields from providers. The constructor or create stores the
 * providers, and injectMembers calls get() on each once and passes the value to a static setter
 * that assigns the field directly. CourseAdapter's constructors start this injection through the
 * application component.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseAdapter_MembersInjector implements MembersInjector<CourseAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public CourseAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CourseAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new CourseAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  /**
   * Order does not matter here, since each setter writes an independent field.
   */
  @Override
  public void injectMembers(CourseAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The qualifier marks which ModuleMediator binding is meant; the body only assigns.
   */
  @Named("application")
  public static void injectModuleMediator(
      CourseAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(CourseAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      CourseAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
