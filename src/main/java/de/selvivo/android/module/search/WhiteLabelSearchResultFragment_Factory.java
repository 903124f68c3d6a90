/*
 * Creates WhiteLabelSearchResultFragment instances for Dagger from eleven providers. The
 * constructor and create only store the providers. get() builds the fragment with its no-argument
 * constructor and then writes one value from each provider into it: the first three through
 * BaseAppFragment's injector, the other eight through
 * WhiteLabelSearchResultFragment_MembersInjector's static setters, in that order. The handler type
 * and the application type each appear twice, once per injector, with separate providers. Those
 * two writes can therefore receive different objects, depending on the bindings behind them.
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

public final class WhiteLabelSearchResultFragment_Factory implements Factory<WhiteLabelSearchResultFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This second handler provider feeds the subclass setter, not the BaseAppFragment one. Its value
   * is written after the base value, so if both setters reach the same field, this value is the
   * one that remains.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Kept apart from applicationProvider although the type matches. As with the handler, its write
   * comes after the base-class write, so it wins if both setters target one field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * The titles list and the tab image list are handed to the fragment exactly as the providers
   * return them. Nothing in this factory copies them or checks that their sizes match.
   */
  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  /**
   * A Bundle supplied from the graph and stored in a field. This factory does not install it as
   * the fragment's arguments, and which Bundle arrives depends on its binding.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public WhiteLabelSearchResultFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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
  public WhiteLabelSearchResultFragment get() {
    // The fragment exists with no members set at this point. Every later step only assigns a
    // field, so no step here depends on another having run.
    WhiteLabelSearchResultFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Subclass members follow the base-class ones. Reordering these calls would change which write
    // to a duplicated type comes last.
    WhiteLabelSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static WhiteLabelSearchResultFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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
    return new WhiteLabelSearchResultFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  /**
   * Static creator used by get(). It returns a fragment with no members set, so a caller that uses
   * it alone must inject the members before the fragment is used.
   */
  public static WhiteLabelSearchResultFragment newInstance() {
    return new WhiteLabelSearchResultFragment();
  }
}
