/*
 * Dagger members injector for SubportalGridViewAdapter: each injectMembers call takes an
 * ImageWrapper from the provider and assigns it to the adapter's package-visible field.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SubportalGridViewAdapter_MembersInjector implements MembersInjector<SubportalGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public SubportalGridViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SubportalGridViewAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new SubportalGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(SubportalGridViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes the given wrapper straight
   * into the field.
   */
  @Named("glide")
  public static void injectImageWrapper(SubportalGridViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
