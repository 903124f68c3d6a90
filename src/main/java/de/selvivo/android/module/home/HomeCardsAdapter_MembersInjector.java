/*
 * Copies five dependencies into a HomeCardsAdapter's fields: the instance keeps one Provider per
 * field, and injectMembers pulls a value from each and hands it to the matching static inject
 * method, which just assigns the field. The static methods can also be called on their own to set
 * a single field. Each setter writes the adapter's field directly, so those fields must be
 * reachable from this package.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class HomeCardsAdapter_MembersInjector implements MembersInjector<HomeCardsAdapter> {
  // Providers are stored unread; get() is only called inside injectMembers, so each injection asks
  // again and receives whatever the binding's scope yields.
  private final Provider<AssignmentsFragment> fragmentProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public HomeCardsAdapter_MembersInjector(Provider<AssignmentsFragment> fragmentProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider, Provider<ImageWrapper> imageWrapperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<HomeCardsAdapter> create(
      Provider<AssignmentsFragment> fragmentProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider, Provider<ImageWrapper> imageWrapperProvider) {
    return new HomeCardsAdapter_MembersInjector(fragmentProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(HomeCardsAdapter instance) {
    // Fields are set in declaration order with one get() per field; if a provider throws, the
    // fields after it stay unset.
    injectFragment(instance, fragmentProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  public static void injectFragment(HomeCardsAdapter instance, AssignmentsFragment fragment) {
    instance.fragment = fragment;
  }

  public static void injectApplication(HomeCardsAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(HomeCardsAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  // The qualifier names the ModuleMediator binding whose provider must be passed in; it does not
  // change what the assignment does.
  @Named("application")
  public static void injectModuleMediator(HomeCardsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  // Likewise names the ImageWrapper binding expected for this setter.
  @Named("glide")
  public static void injectImageWrapper(HomeCardsAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
