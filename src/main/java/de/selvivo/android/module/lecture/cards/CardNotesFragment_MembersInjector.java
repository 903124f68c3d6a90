/*
 * Sets the four injectable fields of a CardNotesFragment from four stored providers. Each
 * injectMembers call gets one value from every provider. Three values go to inherited fields
 * through BaseAppFragment_MembersInjector. The last goes to the fragment's own application field
 * through injectApplication, which is public and static, so it can set that field alone.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * A <code>dagger.MembersInjector</code> implementation for object graphs containing members that can be Dependency-Injected,
 * in this case {@link de.selvivo.android.module.lecture.cards.CardNotesFragment}.
 */
public final class CardNotesFragment_MembersInjector implements MembersInjector<CardNotesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Same type as applicationProvider but kept separate; it is the only provider feeding a field
   * declared on the fragment itself.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CardNotesFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<CardNotesFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CardNotesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(CardNotesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Runs after the inherited application field has been set, using a separate get call on the
    // second provider.
    injectApplication(instance, applicationProvider2.get());
  }

  public static void injectApplication(CardNotesFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
