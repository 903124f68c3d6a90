/*
 * Dagger members injector that sets the ImageWrapper of a TopicReviewCardViewAdapter from its
 * single provider.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class TopicReviewCardViewAdapter_MembersInjector implements MembersInjector<TopicReviewCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public TopicReviewCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<TopicReviewCardViewAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new TopicReviewCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(TopicReviewCardViewAdapter instance) {
    // Calls get() anew on every injection; the adapter keeps whatever instance the binding
    // returns.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * The qualifier means the provider must supply the ImageWrapper bound under the name "glide",
   * not an unqualified one.
   */
  @Named("glide")
  public static void injectImageWrapper(TopicReviewCardViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
