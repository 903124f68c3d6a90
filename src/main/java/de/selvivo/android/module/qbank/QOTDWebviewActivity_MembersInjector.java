/*
 * Dagger members injector that fills the dependency fields of a QOTDWebviewActivity from eight
 * providers given once through create or the constructor. Each injectMembers call asks every
 * provider for one value with get(). The first five values go through the static setters of
 * RequestedOrientationActivity_MembersInjector. The last three go through this class's own static
 * setters, which assign the activity's preferences, application and moduleMediator fields by plain
 * assignment, so those fields must stay visible to this package.
 */
package de.selvivo.android.module.qbank;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The providers are only stored here and no provider is queried until injectMembers runs, so a
 * failing provider surfaces at injection time, not at construction.
 */
public final class QOTDWebviewActivity_MembersInjector implements MembersInjector<QOTDWebviewActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * The three providers ending in 2 feed this class's setters, and their unnumbered twins of the
   * same type feed the RequestedOrientationActivity_MembersInjector setters. The two sets may be
   * bound to different instances.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public QOTDWebviewActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  /**
   * Static factory with the constructor's argument order. Three pairs of arguments share a type,
   * so swapping two of them would still compile and inject the wrong value.
   */
  public static MembersInjector<QOTDWebviewActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new QOTDWebviewActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        sharedPreferencesProvider,
        applicationDownloadManagerProvider,
        preferencesProvider2,
        applicationProvider2,
        moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(QOTDWebviewActivity instance) {
    // The RequestedOrientationActivity_MembersInjector setters run first and this class's own
    // setters last. If both write the same field, the value from the numbered providers is the one
    // left.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }

  /**
   * Being static, this setter can be called without building an injector. It overwrites any
   * earlier value and does no null check.
   */
  public static void injectPreferences(
      QOTDWebviewActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(
      QOTDWebviewActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("application")
  public static void injectModuleMediator(
      QOTDWebviewActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
