/*
 * Fills the injected fields of a SubscribedUserActivity from six Dagger providers. The constructor
 * or the static create method captures the providers. injectMembers then pulls one value from each
 * and assigns them in a fixed order: first the five fields declared by the
 * RequestedOrientationActivity superclass, and last the activity's own fragment field. The static
 * injectSubscribedUserFragment setter can also be called on its own.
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

public final class SubscribedUserActivity_MembersInjector implements MembersInjector<SubscribedUserActivity> {
  /**
   * The first five providers serve the superclass fields; only the last one is specific to this
   * activity.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<SubscribedUserFragment> subscribedUserFragmentProvider;

  public SubscribedUserActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscribedUserFragment> subscribedUserFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.subscribedUserFragmentProvider = subscribedUserFragmentProvider;
  }

  public static MembersInjector<SubscribedUserActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscribedUserFragment> subscribedUserFragmentProvider) {
    // Equivalent to the constructor, but it returns the MembersInjector interface type.
    return new SubscribedUserActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, subscribedUserFragmentProvider);
  }

  @Override
  public void injectMembers(SubscribedUserActivity instance) {
    // Superclass fields are set before the subclass field, so every inherited dependency is in
    // place by the time the fragment is assigned.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The fragment is fetched from its provider at injection time. The activity attaches it only
    // later, in onCreate, after setting its arguments from the intent extras.
    injectSubscribedUserFragment(instance, subscribedUserFragmentProvider.get());
  }

  public static void injectSubscribedUserFragment(SubscribedUserActivity instance,
      SubscribedUserFragment subscribedUserFragment) {
    // Writes the package-private field directly, which works because this injector shares the
    // activity's package.
    instance.subscribedUserFragment = subscribedUserFragment;
  }
}
