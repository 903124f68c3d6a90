/*
 * Fills a QuizBookmarksFragment from seven providers that are kept for the injector's lifetime.
 * injectMembers sets the three BaseAppFragment members first through
 * BaseAppFragment_MembersInjector, then the four fields the fragment declares itself, in
 * constructor parameter order. Each static inject method writes one field and can be called on its
 * own; injectMembers runs all of them in sequence and asks each provider once per call.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class QuizBookmarksFragment_MembersInjector implements MembersInjector<QuizBookmarksFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the application field that QuizBookmarksFragment declares itself; applicationProvider
   * feeds the base-class member of the same type.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * This Bundle comes from the component's binding, not from the fragment's arguments.
   */
  private final Provider<Bundle> bundleProvider;

  /**
   * Kept separate from preferencesProvider: this one fills the fragment's own appSharedPreferences
   * field, the other fills the base-class preferences member.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public QuizBookmarksFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<QuizBookmarksFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QuizBookmarksFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QuizBookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectBundle(instance, bundleProvider.get());
    // This is the last step; once it returns, all seven members are set, as long as no provider
    // threw.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(QuizBookmarksFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(QuizBookmarksFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Replaces whatever Bundle reference the field held before; the object is stored as given, not
   * copied.
   */
  public static void injectBundle(QuizBookmarksFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(QuizBookmarksFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
