/*
 * Sets the image loader of an existing TopicReviewViewAdapter. injectMembers draws one
 * ImageWrapper from its provider per call and passes it to the static setter. That setter writes
 * the adapter's field directly, so the field must be reachable from this package. The setter's
 * qualifier names the glide-named ImageWrapper binding.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class TopicReviewViewAdapter_MembersInjector implements MembersInjector<TopicReviewViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public TopicReviewViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<TopicReviewViewAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new TopicReviewViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(TopicReviewViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(TopicReviewViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
