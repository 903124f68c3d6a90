/*
 * Creates an AssignmentsFragment for Dagger. get() constructs the fragment, sets three
 * BaseAppFragment fields, then sets its own application and preferences fields, all from stored
 * providers. AssignmentsFragment_MembersInjector sets the same five values in the same order on a
 * fragment created some other way.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class AssignmentsFragment_Factory implements Factory<AssignmentsFragment> {
  /**
   * Each provider is read again on every get() call, so each fragment receives whatever its
   * binding yields at that moment.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * The order must match create(), because the two application providers and the two preferences
   * providers each share a type and a swap would not be caught by the compiler.
   */
  public AssignmentsFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
  }

  @Override
  public AssignmentsFragment get() {
    AssignmentsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass's own application and preferences fields are set after the base ones, from
    // separate providers.
    AssignmentsFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    AssignmentsFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    return instance;
  }

  public static AssignmentsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new AssignmentsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2);
  }

  /**
   * Bare construction; the returned fragment has none of its injected fields set.
   */
  public static AssignmentsFragment newInstance() {
    return new AssignmentsFragment();
  }
}
