/*
 * Fills the injectable fields of a DocumentsSearchResultsFragment from six providers.
 * injectMembers first sets the three BaseAppFragment fields through that class's static inject
 * methods, then the fragment's own application, message handler and download manager. Two of the
 * fragment's fields have the same types as base-class fields. Each copy is filled from its own
 * provider with its own get call.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injection calls get again.
 */
public final class DocumentsSearchResultsFragment_MembersInjector implements MembersInjector<DocumentsSearchResultsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the application field declared on the fragment itself.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the fragment's own uiMessagesHandler, which download uses for the offline alert and the
   * toast.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  /**
   * Supplies the download manager that download uses to queue files.
   */
  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  public DocumentsSearchResultsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  /**
   * Hands its arguments straight to the constructor. The order matters, because the two
   * application providers share a type, as do the two message-handler providers.
   */
  public static MembersInjector<DocumentsSearchResultsFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider) {
    return new DocumentsSearchResultsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, uiMessagesHandlerProvider2, fileDownloadManagerProvider);
  }

  @Override
  public void injectMembers(DocumentsSearchResultsFragment instance) {
    // The base-class fields are set first, then the three fields declared on the fragment.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
  }

  public static void injectApplication(DocumentsSearchResultsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Assigns only the subclass field; the base-class field of the same type is set through
   * BaseAppFragment_MembersInjector.
   */
  public static void injectUiMessagesHandler(DocumentsSearchResultsFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * Assigns the value as given; a null manager would fail only when a download is tapped.
   */
  public static void injectFileDownloadManager(DocumentsSearchResultsFragment instance, ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }
}
