/*
 * Dagger MembersInjector that fills the injected fields of ConfirmAccountActivity. It keeps one
 * provider per field from construction. injectMembers first sets the five fields declared in
 * RequestedOrientationActivity through that class's injector and then sets the activity's own
 * fragment field. Each call asks every provider again, so the provider's scope decides whether
 * instances are shared between activities.
 */
package de.selvivo.android.module.authentication;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ConfirmAccountActivity_MembersInjector implements MembersInjector<ConfirmAccountActivity> {
  /**
   * Providers for the fields declared in RequestedOrientationActivity, stored in the same order as
   * the constructor and create parameters.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Provider for the one field declared on ConfirmAccountActivity itself.
   */
  private final Provider<ConfirmAccountFragment> confirmAccountFragmentProvider;

  public ConfirmAccountActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConfirmAccountFragment> confirmAccountFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.confirmAccountFragmentProvider = confirmAccountFragmentProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only stores them; nothing is
   * fetched until injectMembers runs.
   */
  public static MembersInjector<ConfirmAccountActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConfirmAccountFragment> confirmAccountFragmentProvider) {
    return new ConfirmAccountActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, confirmAccountFragmentProvider);
  }

  @Override
  public void injectMembers(ConfirmAccountActivity instance) {
    // Superclass fields are set first through RequestedOrientationActivity's own injector, then
    // this class's field; each get() asks its provider anew.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectConfirmAccountFragment(instance, confirmAccountFragmentProvider.get());
  }

  public static void injectConfirmAccountFragment(ConfirmAccountActivity instance,
      ConfirmAccountFragment confirmAccountFragment) {
    // Writes the package-private field directly, which is why that field cannot be private.
    instance.confirmAccountFragment = confirmAccountFragment;
  }
}
