/*
 * Fills EnterBookPageActivity's injected fields from providers. It first sets the five fields
 * declared in RequestedOrientationActivity through that class's injector, then the activity's own
 * application, preferences and mediator. Application, preferences and mediator thus come from
 * separate providers for the base and subclass fields. Each provider's get() is called on every
 * injectMembers call.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class EnterBookPageActivity_MembersInjector implements MembersInjector<EnterBookPageActivity> {
  /**
   * The first five providers serve only the base class fields.
   */
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<ModuleMediator> moduleMediatorProvider;
  private final Provider<AppSharedPreferences> preferencesProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
  /**
   * The last three providers serve the activity's own fields, separate from the base class fields
   * of similar type.
   */
  private final Provider<SelvivoApplication> applicationProvider2;
  private final Provider<AppSharedPreferences> preferencesProvider2;
  private final Provider<ModuleMediator> mediatorProvider;

  /**
   * Argument order must match the order used by create and by injectMembers.
   */
  public EnterBookPageActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Static factory taking the same eight providers in the same order.
   */
  public static MembersInjector<EnterBookPageActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    return new EnterBookPageActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, applicationProvider2, preferencesProvider2, mediatorProvider);
  }

  @Override
  public void injectMembers(EnterBookPageActivity instance) {
    // Base class fields are set first, superclass before subclass.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The activity's own fields, set after all the base class fields.
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectApplication(EnterBookPageActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(EnterBookPageActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The qualifier matches the one on the field, selecting the "application" ModuleMediator
   * binding.
   */
  @Named("application")
  public static void injectMediator(EnterBookPageActivity instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
