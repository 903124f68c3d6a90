/*
 * Fills the injected fields of a RequestedOrientationActivity from five providers, one per field.
 * injectMembers asks each provider for a value at the moment of injection, in field order, and
 * hands it to the matching static setter. Whether the activity receives a shared or a fresh object
 * therefore depends on how each provider is bound. The static setters can also be called one at a
 * time, and create is a static factory equal to calling the constructor.
 */
package de.selvivo.android.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class RequestedOrientationActivity_MembersInjector implements MembersInjector<RequestedOrientationActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call resolves its values at that
   * time, not when the injector is built.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public RequestedOrientationActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  public static MembersInjector<RequestedOrientationActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new RequestedOrientationActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider);
  }

  @Override
  public void injectMembers(RequestedOrientationActivity instance) {
    // Each get() happens just before its assignment. A provider that throws stops injection,
    // leaving earlier fields set and later ones null.
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the activity's
   * package.
   */
  public static void injectApplication(RequestedOrientationActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("application")
  public static void injectModuleMediator(RequestedOrientationActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(RequestedOrientationActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSharedPreferences(RequestedOrientationActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectApplicationDownloadManager(RequestedOrientationActivity instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }
}
