/*
 * Fills the injected fields of a SubscriptionActivity from seven Dagger providers. The constructor
 * or create captures them, and injectMembers takes one value from each. It first sets the five
 * RequestedOrientationActivity fields through that class's injector, then the activity's own
 * subscriptionFragment and preferences fields through the two static setters below.
 */
package de.selvivo.android.module.payment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the fragment that the activity attaches in onCreate and forwards billing results to.
   */
  private final Provider<SubscriptionFragment> subscriptionFragmentProvider;

  /**
   * Second AppSharedPreferences provider: preferencesProvider feeds the superclass field, and this
   * one feeds the preferences field the activity declares itself.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  public SubscriptionActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscriptionFragment> subscriptionFragmentProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.subscriptionFragmentProvider = subscriptionFragmentProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscriptionFragment> subscriptionFragmentProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    // Argument order must match the constructor. The two AppSharedPreferences providers share a
    // type, so swapping them would still compile but route each value to the other field.
    return new SubscriptionActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, subscriptionFragmentProvider, preferencesProvider2);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The fragment is set before the activity reads it, because the activity triggers this
    // injection itself right after setContentView and before touching the field.
    injectSubscriptionFragment(instance, subscriptionFragmentProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  public static void injectSubscriptionFragment(SubscriptionActivity instance,
      SubscriptionFragment subscriptionFragment) {
    instance.subscriptionFragment = subscriptionFragment;
  }

  /**
   * Has the same name as the superclass injector's setter, but this one writes the subclass's own
   * preferences field.
   */
  public static void injectPreferences(SubscriptionActivity instance,
      AppSharedPreferences preferences) {
    // Writes the package-private field directly, which works because the injector lives in the
    // activity's package.
    instance.preferences = preferences;
  }
}
