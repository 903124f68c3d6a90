/*
 * Fills the injected fields of a MenuOptionsActivity from seven providers. injectMembers first
 * sets the five fields handled by RequestedOrientationActivity's static injectors, then sets the
 * subclass's own moduleMediator and application. Each provider's get is called once per injection,
 * so whether instances are shared depends on each provider.
 */
package de.selvivo.android.module.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class MenuOptionsActivity_MembersInjector implements MembersInjector<MenuOptionsActivity> {
  /**
   * Feeds the base-class application, while namedApplicationProvider feeds the field
   * MenuOptionsActivity declares itself.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  private final Provider<SelvivoApplication> namedApplicationProvider;

  public MenuOptionsActivity_MembersInjector(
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
   * Equivalent to the constructor, and because the arguments are positional, two providers of the
   * same type swapped here would feed the wrong fields.
   */
  public static MembersInjector<MenuOptionsActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider) {
    return new MenuOptionsActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, namedModuleMediatorProvider, namedApplicationProvider);
  }

  @Override
  public void injectMembers(MenuOptionsActivity instance) {
    // The base-class fields are set first, before the subclass fields below.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // These assign the fields MenuOptionsActivity declares itself, which are separate from any
    // same-named fields of its base class.
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
    injectApplication(instance, namedApplicationProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance. It writes the
   * package-visible field directly, which needs the same package.
   */
  @Named("application")
  public static void injectModuleMediator(MenuOptionsActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Like injectModuleMediator, it writes the package-visible application field of the given
   * activity directly.
   */
  public static void injectApplication(MenuOptionsActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
