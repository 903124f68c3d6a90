/*
 * Fills the message handler and application fields of a BaseFragment from two Dagger providers. It
 * asks each provider on every injectMembers call and writes the fields directly, so they must not
 * be private.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public BaseFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new BaseFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider);
  }

  /**
   * Sets the message handler before the application; neither setter reads the other field, so the
   * order carries no dependency.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectUiMessagesHandler(
      BaseFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * Overwrites any earlier value, so injecting twice leaves the objects from the second call.
   */
  public static void injectApplication(BaseFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
