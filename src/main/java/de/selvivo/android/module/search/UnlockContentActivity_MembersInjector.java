/*
 * Sets the injected fields of an UnlockContentActivity in two groups: five fields through
 * RequestedOrientationActivity_MembersInjector, then three fields set by this class's own static
 * setters. Each injectMembers call asks every provider once, so the activity gets whatever
 * UnlockContentFragment the provider yields at that moment. The setters assign the activity's
 * fields directly, which the language allows because those fields are not private.
 */
package de.selvivo.android.module.search;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class UnlockContentActivity_MembersInjector implements MembersInjector<UnlockContentActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * The activity receives its UnlockContentFragment as an injected dependency rather than creating
   * it.
   */
  private final Provider<UnlockContentFragment> unlockContentFragmentProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Serves the activity's own application field; applicationProvider goes to the
   * RequestedOrientationActivity setter.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Order must match create, since the two application providers are told apart only by position.
   */
  public UnlockContentActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UnlockContentFragment> unlockContentFragmentProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.unlockContentFragmentProvider = unlockContentFragmentProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<UnlockContentActivity> create(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UnlockContentFragment> unlockContentFragmentProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new UnlockContentActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, unlockContentFragmentProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(UnlockContentActivity instance) {
    // Superclass fields are set first, through the RequestedOrientationActivity setters.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Then the three fields this class sets itself.
    injectUnlockContentFragment(instance, unlockContentFragmentProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Each setter is a plain assignment with no check, so a null from a provider is stored as null.
   */
  public static void injectUnlockContentFragment(UnlockContentActivity instance, UnlockContentFragment unlockContentFragment) {
    instance.unlockContentFragment = unlockContentFragment;
  }

  public static void injectAppSharedPreferences(UnlockContentActivity instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(UnlockContentActivity instance, SelvivoApplication application) {
    instance.application = application;
  }
}
