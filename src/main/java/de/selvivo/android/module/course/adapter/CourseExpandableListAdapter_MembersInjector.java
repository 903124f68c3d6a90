/*
 * Sets the image wrapper field of a CourseExpandableListAdapter from a single provider. Each
 * injectMembers call takes a value from the provider and passes it to the static
 * injectImageWrapper, which writes the field directly.
 */
package de.selvivo.android.module.course.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseExpandableListAdapter_MembersInjector implements MembersInjector<CourseExpandableListAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CourseExpandableListAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CourseExpandableListAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new CourseExpandableListAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(CourseExpandableListAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * The name qualifier records which binding is meant. The method itself assigns whatever it is
   * given.
   */
  @Named("glide")
  public static void injectImageWrapper(CourseExpandableListAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
