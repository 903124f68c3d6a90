/*
 * Fills the injectable fields of a MedicalConfirmAccountActivity for Dagger. The seven providers
 * are captured at construction. Each injectMembers call asks every provider for one value and
 * stores it on the activity. The five members the activity inherits go through the
 * RequestedOrientationActivity injector, and the two fragments then go through this class's own
 * static setters. Those setters are public and static, so other code can set one field without a
 * full injection pass. Only the providers are held, so one instance can inject any number of
 * activities.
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

public final class MedicalConfirmAccountActivity_MembersInjector implements MembersInjector<MedicalConfirmAccountActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the e-mail confirmation fragment. Whether each get() returns a new fragment or a
   * shared one is decided by the binding, not by this class.
   */
  private final Provider<MedicalConfirmAccountFragment> confirmAccountFragmentProvider;

  /**
   * Supplies the social-login confirmation fragment, read on every injectMembers call just like
   * the other providers.
   */
  private final Provider<MedicalSocialLoginConfirmAccountFragment> confirmSocialAccountFragmentProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers, so an object that cannot
   * be built yet does not fail here.
   */
  public MedicalConfirmAccountActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<MedicalConfirmAccountFragment> confirmAccountFragmentProvider,
      Provider<MedicalSocialLoginConfirmAccountFragment> confirmSocialAccountFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.confirmAccountFragmentProvider = confirmAccountFragmentProvider;
    this.confirmSocialAccountFragmentProvider = confirmSocialAccountFragmentProvider;
  }

  /**
   * Static entry point that wraps the constructor and takes its parameters in the same order.
   */
  public static MembersInjector<MedicalConfirmAccountActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<MedicalConfirmAccountFragment> confirmAccountFragmentProvider,
      Provider<MedicalSocialLoginConfirmAccountFragment> confirmSocialAccountFragmentProvider) {
    return new MedicalConfirmAccountActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, confirmAccountFragmentProvider, confirmSocialAccountFragmentProvider);
  }

  @Override
  public void injectMembers(MedicalConfirmAccountActivity instance) {
    // Inherited members are set first, in the order the base injector defines, before the two
    // fields declared on the activity itself.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Each fragment is pulled from its provider at injection time, so the activity keeps whatever
    // instance the binding hands out at that moment.
    injectConfirmAccountFragment(instance, confirmAccountFragmentProvider.get());
    injectConfirmSocialAccountFragment(instance, confirmSocialAccountFragmentProvider.get());
  }

  /**
   * Plain field assignment from another class, so the activity's fragment fields cannot be private
   * or this would not compile.
   */
  public static void injectConfirmAccountFragment(MedicalConfirmAccountActivity instance,
      MedicalConfirmAccountFragment confirmAccountFragment) {
    instance.confirmAccountFragment = confirmAccountFragment;
  }

  public static void injectConfirmSocialAccountFragment(MedicalConfirmAccountActivity instance,
      MedicalSocialLoginConfirmAccountFragment confirmSocialAccountFragment) {
    instance.confirmSocialAccountFragment = confirmSocialAccountFragment;
  }
}
