/*
 * Sets the injected fields of a TopicReviewsSearchResultFragment: the three base class fields
 * through BaseAppFragment_MembersInjector, then the fragment's own application field. Two
 * SelvivoApplication providers are kept because one feeds the base class setter and the other the
 * field the fragment declares itself. Each injectMembers call asks every provider once.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class TopicReviewsSearchResultFragment_MembersInjector implements MembersInjector<TopicReviewsSearchResultFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Serves the fragment's own application field, not the base class setter.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Order must match create, since the two application providers are told apart only by position.
   */
  public TopicReviewsSearchResultFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<TopicReviewsSearchResultFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new TopicReviewsSearchResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(TopicReviewsSearchResultFragment instance) {
    // Base class fields are set before the fragment's own.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Plain assignment with no check, so a null from the provider is stored as null.
   */
  public static void injectApplication(TopicReviewsSearchResultFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
