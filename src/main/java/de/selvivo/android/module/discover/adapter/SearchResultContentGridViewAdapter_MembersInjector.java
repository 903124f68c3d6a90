/*
 * Dagger members injector for SearchResultContentGridViewAdapter: each injectMembers call takes an
 * ImageWrapper from the provider and assigns it to the adapter's package-visible field.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SearchResultContentGridViewAdapter_MembersInjector implements MembersInjector<SearchResultContentGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public SearchResultContentGridViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SearchResultContentGridViewAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new SearchResultContentGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(SearchResultContentGridViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes the given wrapper straight
   * into the field, which must therefore stay visible in this package.
   */
  @Named("glide")
  public static void injectImageWrapper(SearchResultContentGridViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
