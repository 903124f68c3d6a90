/*
 * Dagger members injector for SelectableCoursesCardViewAdapter, which has two fields named
 * imageWrapper: the one inherited from CoursesCardViewAdapter and its own. Each provider fills one
 * of them.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SelectableCoursesCardViewAdapter_MembersInjector implements MembersInjector<SelectableCoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<ImageWrapper> imageWrapperProvider2;

  public SelectableCoursesCardViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider, Provider<ImageWrapper> imageWrapperProvider2) {
    this.imageWrapperProvider = imageWrapperProvider;
    this.imageWrapperProvider2 = imageWrapperProvider2;
  }

  public static MembersInjector<SelectableCoursesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider, Provider<ImageWrapper> imageWrapperProvider2) {
    return new SelectableCoursesCardViewAdapter_MembersInjector(imageWrapperProvider, imageWrapperProvider2);
  }

  @Override
  public void injectMembers(SelectableCoursesCardViewAdapter instance) {
    // The inherited field, which CoursesCardViewAdapter's onBindViewHolder reads, is set through
    // that class's injector; the next line fills the subclass field.
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, imageWrapperProvider.get());
    injectImageWrapper(instance, imageWrapperProvider2.get());
  }

  /**
   * The static type SelectableCoursesCardViewAdapter makes this assignment hit the subclass field,
   * not the inherited one.
   */
  @Named("glide")
  public static void injectImageWrapper(SelectableCoursesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
