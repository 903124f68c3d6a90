/*
 * Fills the application field of a CommentsAdapter from one stored Provider. create simply wraps
 * the constructor. Each injectMembers call takes a new value from the provider and hands it to the
 * static injectApplication, which can also set that field directly on an adapter without an
 * injector.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

/**
 * A <code>dagger.MembersInjector</code> implementation for object graphs containing members that can be Dependency-Injected,
 * in this case {@link de.selvivo.android.module.lecture.cards.CommentsAdapter}.
 */
public final class CommentsAdapter_MembersInjector implements MembersInjector<CommentsAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  public CommentsAdapter_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CommentsAdapter> create(Provider<SelvivoApplication> applicationProvider) {
    return new CommentsAdapter_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(CommentsAdapter instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(CommentsAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }
}
