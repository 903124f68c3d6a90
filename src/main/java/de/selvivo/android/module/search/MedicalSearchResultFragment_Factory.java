/*
 * Builds a fully injected MedicalSearchResultFragment: get constructs it through newInstance and
 * then fills each injected field from its Provider, first the three fields set through
 * BaseAppFragment_MembersInjector, then the eight declared in the fragment itself. Providers of
 * the same type appear twice (UIMessagesHandler, SelvivoApplication, AppSharedPreferences) because
 * one copy feeds the base class setter and the other the subclass field. The constructor and
 * create only store providers; nothing is resolved until get runs, and each get call makes a new
 * fragment.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.internal.Factory;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

public final class MedicalSearchResultFragment_Factory implements Factory<MedicalSearchResultFragment> {
  /**
   * The first three providers serve the base class setters; the rest serve the fragment's own
   * fields.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the uiMessagesHandler field declared in MedicalSearchResultFragment, while
   * uiMessagesHandlerProvider goes through the base class setter.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Argument order must match create and the members injector, since providers of the same type
   * are told apart only by position.
   */
  public MedicalSearchResultFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public MedicalSearchResultFragment get() {
    // The fragment is built with no arguments, so every dependency arrives through fields after
    // construction and none is there while the constructor runs.
    MedicalSearchResultFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Subclass fields are set after the base class ones, using the same static setters as the
    // members injector, so both paths fill the fields alike.
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MedicalSearchResultFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MedicalSearchResultFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MedicalSearchResultFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  /**
   * Plain constructor call with no injection; a fragment made this way has every injected field
   * still null.
   */
  public static MedicalSearchResultFragment newInstance() {
    return new MedicalSearchResultFragment();
  }
}
