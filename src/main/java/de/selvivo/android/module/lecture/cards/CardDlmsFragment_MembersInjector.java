/*
 * Sets the injectable fields of a CardDlmsFragment from five stored providers. Each injectMembers
 * call draws one value per provider. The UI message handler, application and preferences go to the
 * inherited fields through BaseAppFragment_MembersInjector. An ApplicationDownloadManager and a
 * second application value then go to the fragment's own fields.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * A <code>dagger.MembersInjector</code> implementation for object graphs containing members that can be Dependency-Injected,
 * in this case {@link de.selvivo.android.module.lecture.cards.CardDlmsFragment}.
 */
public final class CardDlmsFragment_MembersInjector implements MembersInjector<CardDlmsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment field named fileDownloadManager, though the type it provides is
   * ApplicationDownloadManager.
   */
  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  /**
   * Separate from applicationProvider; it fills the fragment's own application field rather than
   * the base-class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CardDlmsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<CardDlmsFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CardDlmsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fileDownloadManagerProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(CardDlmsFragment instance) {
    // The base-class calls come first, in the same order as the constructor's parameters.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // A new get on each call, so every injected fragment receives whatever the download manager
    // provider returns at that moment.
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Public and static, so this single field can be set without constructing an injector.
   */
  public static void injectFileDownloadManager(CardDlmsFragment instance, ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }

  public static void injectApplication(CardDlmsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
