/*
 * Fills the injected fields of an already-built HomeFragment from ten providers. injectMembers
 * asks each provider once and assigns the results, first to the base-class fields through
 * BaseAppFragment_MembersInjector, then to HomeFragment's own fields. The static per-field setters
 * are plain assignments to HomeFragment's package-private fields, and HomeFragment_Factory.get
 * calls the same setters after constructing an instance, so both paths leave a fragment in the
 * same state. Since application and prefrences are declared again on HomeFragment, they are filled
 * from a second pair of providers apart from the base-class copies.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Same set and order of providers as HomeFragment_Factory takes, so one provider list can serve
   * both.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  private final Provider<EmptyHomeFragment> emptyHomeFragmentProvider;

  private final Provider<AssignmentsFragment> assignmentsFragmentProvider;

  private final Provider<SpacedRepetitionQuizOverviewFragment> spacedRepetitionHomeQuizOverviewFragmentProvider;

  private final Provider<HomeContentFragment> homeContentFragmentProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public HomeFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<EmptyHomeFragment> emptyHomeFragmentProvider,
      Provider<AssignmentsFragment> assignmentsFragmentProvider,
      Provider<SpacedRepetitionQuizOverviewFragment> spacedRepetitionHomeQuizOverviewFragmentProvider,
      Provider<HomeContentFragment> homeContentFragmentProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.emptyHomeFragmentProvider = emptyHomeFragmentProvider;
    this.assignmentsFragmentProvider = assignmentsFragmentProvider;
    this.spacedRepetitionHomeQuizOverviewFragmentProvider = spacedRepetitionHomeQuizOverviewFragmentProvider;
    this.homeContentFragmentProvider = homeContentFragmentProvider;
    this.applicationProvider2 = applicationProvider2;
    this.prefrencesProvider = prefrencesProvider;
  }

  /**
   * Static shortcut that forwards its providers unchanged to the constructor and returns the
   * injector typed as MembersInjector<HomeFragment>.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<EmptyHomeFragment> emptyHomeFragmentProvider,
      Provider<AssignmentsFragment> assignmentsFragmentProvider,
      Provider<SpacedRepetitionQuizOverviewFragment> spacedRepetitionHomeQuizOverviewFragmentProvider,
      Provider<HomeContentFragment> homeContentFragmentProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider) {
    return new HomeFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, settingsFragmentProvider, emptyHomeFragmentProvider, assignmentsFragmentProvider, spacedRepetitionHomeQuizOverviewFragmentProvider, homeContentFragmentProvider, applicationProvider2, prefrencesProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same fragment twice can replace its
   * fields with different objects; fields are overwritten, not merged.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSettingsFragment(instance, settingsFragmentProvider.get());
    injectEmptyHomeFragment(instance, emptyHomeFragmentProvider.get());
    injectAssignmentsFragment(instance, assignmentsFragmentProvider.get());
    injectSpacedRepetitionHomeQuizOverviewFragment(instance, spacedRepetitionHomeQuizOverviewFragmentProvider.get());
    injectHomeContentFragment(instance, homeContentFragmentProvider.get());
    // These target HomeFragment's own application and prefrences fields, separate from those set
    // by the base-class injector above.
    injectApplication(instance, applicationProvider2.get());
    injectPrefrences(instance, prefrencesProvider.get());
  }

  /**
   * Each setter is a direct field write with no null check, so whatever the provider returned,
   * null included, is stored as is.
   */
  public static void injectSettingsFragment(HomeFragment instance,
      SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }

  public static void injectEmptyHomeFragment(HomeFragment instance,
      EmptyHomeFragment emptyHomeFragment) {
    instance.emptyHomeFragment = emptyHomeFragment;
  }

  public static void injectAssignmentsFragment(HomeFragment instance,
      AssignmentsFragment assignmentsFragment) {
    // HomeFragment.onShowAssignments later overwrites this field with a newly built fragment.
    instance.assignmentsFragment = assignmentsFragment;
  }

  public static void injectSpacedRepetitionHomeQuizOverviewFragment(HomeFragment instance,
      SpacedRepetitionQuizOverviewFragment spacedRepetitionHomeQuizOverviewFragment) {
    // HomeFragment.onShowQuizOverview later overwrites this field with an instance from
    // createInstance.
    instance.spacedRepetitionHomeQuizOverviewFragment = spacedRepetitionHomeQuizOverviewFragment;
  }

  public static void injectHomeContentFragment(HomeFragment instance,
      HomeContentFragment homeContentFragment) {
    instance.homeContentFragment = homeContentFragment;
  }

  /**
   * Sets HomeFragment's own application field; the base-class field of that name is set by
   * BaseAppFragment_MembersInjector.injectApplication.
   */
  public static void injectApplication(HomeFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Name matches HomeFragment's field prefrences as spelled there.
   */
  public static void injectPrefrences(HomeFragment instance, AppSharedPreferences prefrences) {
    instance.prefrences = prefrences;
  }
}
