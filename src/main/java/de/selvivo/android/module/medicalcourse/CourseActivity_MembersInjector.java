/*
 * Dagger members injector for CourseActivity. It holds one Provider per injected field, and
 * injectMembers pulls a value from each and writes it into the activity. The five
 * RequestedOrientationActivity fields are written through that class's static injectors, then the
 * activity's own fragment field.
 */
package de.selvivo.android.module.medicalcourse;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Instances come from create, which receives the providers in the same order as the constructor
 * parameters.
 */
public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<CourseTrinityFragment> medicalCourseFragmentProvider;

  public CourseActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<CourseTrinityFragment> medicalCourseFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.medicalCourseFragmentProvider = medicalCourseFragmentProvider;
  }

  /**
   * Static factory used in place of the constructor; it only forwards the six providers.
   */
  public static MembersInjector<CourseActivity> create(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<CourseTrinityFragment> medicalCourseFragmentProvider) {
    return new CourseActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, medicalCourseFragmentProvider);
  }

  /**
   * Base-class fields are set first, so the inherited ones are in place before the activity's own
   * field. Each get() asks the provider anew, and whether that yields a new or a shared object
   * depends on the binding behind it.
   */
  @Override
  public void injectMembers(CourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // A fragment is obtained on every injection, but CourseActivity adds it to its layout only on
    // first creation.
    injectMedicalCourseFragment(instance, medicalCourseFragmentProvider.get());
  }

  /**
   * Static so that other injectors can set this field directly. It writes the package-private
   * field, so it has to stay in CourseActivity's package.
   */
  public static void injectMedicalCourseFragment(CourseActivity instance, CourseTrinityFragment medicalCourseFragment) {
    instance.medicalCourseFragment = medicalCourseFragment;
  }
}
