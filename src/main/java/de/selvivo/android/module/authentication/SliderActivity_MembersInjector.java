/*
 * Fills the dependency fields of a SliderActivity from seven providers. injectMembers first passes
 * five values to the static setters of RequestedOrientationActivity_MembersInjector. It then
 * writes the activity's moduleMediator and application fields through this class's own static
 * setters, using two separate providers. Each provider's get() is called once per injectMembers
 * call, in a fixed order. Because the two own fields are written last, if an inherited setter
 * touches the same field, the value from namedModuleMediatorProvider or namedApplicationProvider
 * is the one that remains.
 */
package de.selvivo.android.module.authentication;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class SliderActivity_MembersInjector implements MembersInjector<SliderActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Kept apart from moduleMediatorProvider because it serves the activity's own moduleMediator
   * field, which is filled after the inherited fields.
   */
  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  /**
   * Serves the activity's own application field, written as the final step of injectMembers.
   */
  private final Provider<SelvivoApplication> namedApplicationProvider;

  public SliderActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
    this.namedApplicationProvider = namedApplicationProvider;
  }

  /**
   * Static factory that does the same as the constructor; the seven arguments must be passed in
   * the same order, or values reach the wrong fields.
   */
  public static MembersInjector<SliderActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider) {
    return new SliderActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        sharedPreferencesProvider,
        applicationDownloadManagerProvider,
        namedModuleMediatorProvider,
        namedApplicationProvider);
  }

  @Override
  public void injectMembers(SliderActivity instance) {
    // Inherited fields are filled first, so the subclass's own setters below run against an
    // activity whose base fields are already set.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // These two writes come after the inherited ones, so whatever the inherited setters assigned,
    // these fields end with the values from the two last providers.
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
    injectApplication(instance, namedApplicationProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(SliderActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Assigns the field directly, so application must not become private or this assignment no
   * longer compiles.
   */
  public static void injectApplication(SliderActivity instance, SelvivoApplication application) {
    instance.application = application;
  }
}
