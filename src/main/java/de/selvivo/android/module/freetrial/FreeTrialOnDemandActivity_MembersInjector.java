/*
 * Dagger members injector for FreeTrialOnDemandActivity. injectMembers first fills the five
 * members the activity inherits from RequestedOrientationActivity, delegating to that class's
 * static inject methods. It then sets the activity's own FreeTrialOnDemandFragment. Each member
 * comes from its own provider, read once per call.
 */
package de.selvivo.android.module.freetrial;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class FreeTrialOnDemandActivity_MembersInjector implements MembersInjector<FreeTrialOnDemandActivity> {
  /**
   * One provider per injected member; the five before freeTrialOnDemandFragmentProvider feed the
   * RequestedOrientationActivity fields.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider;

  /**
   * Parameter order matches create and the field order; all six types differ, so a mismatched
   * order does not compile.
   */
  public FreeTrialOnDemandActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.freeTrialOnDemandFragmentProvider = freeTrialOnDemandFragmentProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<FreeTrialOnDemandActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider) {
    return new FreeTrialOnDemandActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, freeTrialOnDemandFragmentProvider);
  }

  @Override
  public void injectMembers(FreeTrialOnDemandActivity instance) {
    // Superclass members are set before the subclass's own, following the class hierarchy; reusing
    // RequestedOrientationActivity_MembersInjector keeps those field writes in that class's
    // injector.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // get is called on each injection, so whether the activity receives a fresh fragment or a
    // shared one depends on how the provider is bound.
    injectFreeTrialOnDemandFragment(instance, freeTrialOnDemandFragmentProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so the field must not become private.
   */
  public static void injectFreeTrialOnDemandFragment(FreeTrialOnDemandActivity instance,
      FreeTrialOnDemandFragment freeTrialOnDemandFragment) {
    instance.freeTrialOnDemandFragment = freeTrialOnDemandFragment;
  }
}
