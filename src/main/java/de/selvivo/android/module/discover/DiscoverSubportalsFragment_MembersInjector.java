package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for DiscoverSubportalsFragment, laid out like the one for
 * DiscoverCourseContentFragment. The UI message handler, the application and the preferences go
 * into the base fragment through BaseAppFragment_MembersInjector. A second SelvivoApplication
 * provider fills the subclass's own application field. Each injectMembers call queries all four
 * Providers once, in the order the fields are declared.
 */
public final class DiscoverSubportalsFragment_MembersInjector implements MembersInjector<DiscoverSubportalsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This provider is kept separate from applicationProvider because it targets the subclass field
   * rather than the base-class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public DiscoverSubportalsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Static counterpart of the constructor. The two application providers must be passed in the
   * same positions.
   */
  public static MembersInjector<DiscoverSubportalsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new DiscoverSubportalsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(DiscoverSubportalsFragment instance) {
    // The base-class fields come first. If this order changes, injectApplication must still run so
    // that the subclass field gets set.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This call sets DiscoverSubportalsFragment.application, which is separate from the base-class
    // field set at the start of this method.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Plain field assignment, so the field must stay visible to classes in this package.
   */
  public static void injectApplication(DiscoverSubportalsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
