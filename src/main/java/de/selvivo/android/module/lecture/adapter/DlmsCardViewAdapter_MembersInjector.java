/*
 * Fills the four dependency fields of a DlmsCardViewAdapter: a download manager, a UI message
 * handler, a module mediator and the application. The constructor and the static create method
 * each store one Provider per dependency. injectMembers then asks every provider for a value at
 * injection time and hands it to the matching static setter, which assigns the adapter field
 * directly. The setters can also be called on their own with a value already in hand. Because the
 * assignments are direct, the adapter fields must be visible from this package.
 */
package de.selvivo.android.module.lecture.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * A <code>dagger.MembersInjector</code> implementation for object graphs containing members that can be Dependency-Injected,
 * in this case {@link de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter}.
 */
public final class DlmsCardViewAdapter_MembersInjector implements MembersInjector<DlmsCardViewAdapter> {
  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Keeps the providers unchanged; no dependency is resolved until injectMembers runs.
   */
  public DlmsCardViewAdapter_MembersInjector(
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<DlmsCardViewAdapter> create(
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new DlmsCardViewAdapter_MembersInjector(
        fileDownloadManagerProvider, uiMessagesHandlerProvider, moduleMediatorProvider, applicationProvider);
  }

  @Override
  public void injectMembers(DlmsCardViewAdapter instance) {
    // Each call queries every provider afresh. Whether the adapter gets a shared or a new instance
    // therefore depends on how the graph binds each type. The four fields are assigned in the
    // order shown.
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Each setter does a plain field write with no checks. A null value leaves the field null.
   */
  public static void injectFileDownloadManager(
      DlmsCardViewAdapter instance, ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }

  public static void injectUiMessagesHandler(
      DlmsCardViewAdapter instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  @Named("application")
  public static void injectModuleMediator(DlmsCardViewAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(DlmsCardViewAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }
}
