/*
 * Supplies an OfflineCoursesCardViewAdapter with its image wrapper. The stored provider is asked
 * once per injectMembers call, and the static method then writes the field directly.
 */
package de.selvivo.android.module.course.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class OfflineCoursesCardViewAdapter_MembersInjector implements MembersInjector<OfflineCoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public OfflineCoursesCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<OfflineCoursesCardViewAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new OfflineCoursesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(OfflineCoursesCardViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * The qualifier is only a marker on this method. A direct call assigns the argument without
   * checking the binding it came from.
   */
  @Named("glide")
  public static void injectImageWrapper(OfflineCoursesCardViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
