/*
 * Supplies the ConfirmAccountFragment that AppModule.provideConfirmAccountFragment returns. The
 * factory holds only the module reference and calls it afresh on every get(), so no fragment is
 * kept here between requests.
 */
package de.selvivo.android;

import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConfirmAccountFragmentFactory implements Factory<ConfirmAccountFragment> {
  private final AppModule module;

  public AppModule_ProvideConfirmAccountFragmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfirmAccountFragment get() {
    return provideConfirmAccountFragment(module);
  }

  public static AppModule_ProvideConfirmAccountFragmentFactory create(AppModule module) {
    return new AppModule_ProvideConfirmAccountFragmentFactory(module);
  }

  public static ConfirmAccountFragment provideConfirmAccountFragment(AppModule instance) {
    // Refusing null here means a missing fragment fails at injection time with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideConfirmAccountFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
